package com.dorvanex.app.itemview.impl;

import com.dorvanex.app.itemview.ConsigneeView;
import com.dorvanex.app.model.Consignee;

/**
 * @module 收货人
 */

public class ConsigneeViewImpl implements ConsigneeView {

    private Builder builder;

    public ConsigneeViewImpl(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String getConsignee() {
        return builder.consignee;
    }

    @Override
    public String getTel() {
        return builder.tel;
    }

    @Override
    public String getAddress() {
        return builder.address;
    }

    public static class Builder {

        String consignee;
        String tel;
        String address;

        public Builder bind(Consignee consignee) {
            this.consignee = consignee.getConsignee();
            tel = consignee.getTel();
            address = consignee.getAddress();

            return this;
        }

        public ConsigneeViewImpl build() {
            return new ConsigneeViewImpl(this);
        }
    }
}
