/*
 * Holds the WeChat pay parameters that Gson fills from the server's JSON, with each field mapped
 * by its serialized name, and turns them into the WeChat SDK request that is sent for payment.
 */
package io.galvafen.paysdk.wechat;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * WeChat pay parameters as the server sends them.
 */
public class WXPayDTO {

    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;

    /**
     * The WeChat SDK request for these parameters.
     */
    public PayReq toPayReq() {
        // Each field is copied as is, so a key missing from the JSON leaves the matching request
        // field null.
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return req;
    }
}
