package com.dorvanex.app.itemview.impl;

import com.dorvanex.app.itemview.GoodView;
import com.dorvanex.app.model.Good;
import com.dorvanex.app.model.OrderGood;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.utils.util.Numbers;

public class GoodViewImpl implements GoodView {

    private Builder builder;

    public GoodViewImpl(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String getId() {
        return builder.id;
    }

    @Override
    public RxProperty<String> getName() {

        return builder.name;
    }

    @Override
    public RxProperty<String> getPrice() {

        return builder.price;
    }

    @Override
    public RxProperty<String> getOrg() {

        return builder.org;
    }

    @Override
    public RxProperty<String> getSrc() {

        return builder.src;
    }

    @Override
    public RxProperty<String> getSales() {

        return builder.sales;
    }

    @Override
    public RxProperty<String> getAttr() {

        return builder.attr;
    }

    @Override
    public RxProperty<String> getSubtotal() {
        return builder.subtotal;
    }

    @Override
    public String getNum() {

        return builder.num;
    }

    public static class Builder {
        String id = "";
        RxProperty<String> name = new RxProperty<>("");
        RxProperty<String> price = new RxProperty<>("");
        RxProperty<String> org = new RxProperty<>("");
        RxProperty<String> src = new RxProperty<>("");
        RxProperty<String> sales = new RxProperty<>("");
        RxProperty<String> attr = new RxProperty<>("");
        RxProperty<String> subtotal = new RxProperty<>("");

        String num = "";
        String cartId = "";

        public Builder bind(Good good) {
            id = good.getId();
            name.setValue(good.getName());
            price.setValue(good.getPrice());
            org.setValue(good.getOrg());
            src.setValue(good.getSrc());
            sales.setValue(good.getSales());
            attr.setValue(good.getAttr());

            num = "" + good.getNum();
            subtotal.setValue(String.format("%.2f", Numbers.toFloat(good.getPrice()) * good.getNum()));
            cartId = good.getCartId();

            return this;
        }

        public Builder bind(OrderGood good) {
            id = good.getGoodsId();

            name.setValue(good.getGoodsName());
            price.setValue(good.getGoodsPrice());
            src.setValue(good.getGoodsThumb());
            attr.setValue(good.getGoodsAttr());

            num = good.getGoodsNumber();
            subtotal.setValue(String.format("%.2f", Numbers.toFloat(good.getGoodsPrice()) * Numbers.toFloat(good.getGoodsNumber())));

            return this;
        }

        public GoodViewImpl build() {
            return new GoodViewImpl(this);
        }
    }
}
