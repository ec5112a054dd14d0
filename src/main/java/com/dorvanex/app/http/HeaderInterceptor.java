package com.dorvanex.app.http;

import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.manager.SessionManager;

import io.galvafen.utils.util.Strings;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session token (read when the request is sent) as query parameter and the common
 * headers of {@link ApiFactory} to every request.
 */
class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        String token = SessionManager.getInstance().getToken();
        if (Strings.isNotEmpty(token)) {
            url.setQueryParameter(Constants.REQUEST_QUERY_TOKEN, token);
        }
        Request.Builder builder = request.newBuilder().url(url.build());
        for (Map.Entry<String, String> header : ApiFactory.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
