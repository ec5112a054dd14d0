// Stand-in for com.qiyukf.unicorn.api.ProductDetail of the Qiyu customer-service SDK, which no
// registry serves. Written for this build.
package com.qiyukf.unicorn.api;

import java.io.Serializable;

/**
 * A product card sent with a consultation.
 */
public class ProductDetail implements Serializable {
    private String title;
    private String picture;
    private String url;
    private String desc;
    private int show;
    private boolean alwaysSend;

    /** Builds a card. */
    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public ProductDetail create() {
            return detail;
        }
    }
}
