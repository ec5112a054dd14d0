// Stand-in for com.qiyukf.unicorn.api.ConsultSource of the Qiyu customer-service SDK, which no
// registry serves. Written for this build.
package com.qiyukf.unicorn.api;

/**
 * Where a consultation starts: page uri, title, custom data and an optional product card.
 */
public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
