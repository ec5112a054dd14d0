/*
 * Turns an HttpResponse into its payload or an exception inside ResponseTransformer's map; a throw
 * there reaches subscribers as onError.
 */
package com.dorvanex.app.http;

import rx.functions.Func1;

class ResponseMapper<T> implements Func1<HttpResponse<T>, T> {
    final ResponseTransformer<T> transformer;

    ResponseMapper(ResponseTransformer<T> transformer) {
        this.transformer = transformer;
    }

    public T extractData(HttpResponse<T> httpResponse) {
        int ret = httpResponse.getRet();
        // Only ret 200 with code 0 yields data. For example ret 200 with code 0 returns info; ret
        // 200 with code 3 throws the server msg; ret 402 throws token过期, which ErrorHandler treats
        // as a logout. Ret 500 and any unlisted ret both throw 服务器出错.
        switch (ret) {
            case 200:
                ApiResponse<T> response = httpResponse.getData();
                if (response.getCode() == 0) {
                    return response.getInfo();
                } else {
                    throw new RuntimeException(response.getMsg());
                }
            case 400:
                throw new RuntimeException("参数错误");
            case 402:
                throw new RuntimeException("token过期");
            case 403:
                throw new RuntimeException("设备验证失败");
            case 404:
                throw new RuntimeException("用户没有登录");
            case 500:
                throw new RuntimeException("服务器出错");
            default:
                throw new RuntimeException("服务器出错");
        }
    }

    public T call(HttpResponse<T> httpResponse) {
        return extractData(httpResponse);
    }
}
