package com.dorvanex.app.manager;

import com.dorvanex.app.model.Cart;

import rx.functions.Func1;

class CartGoodsTotalMapper implements Func1 {
    final CartBadgeHolder owner;

    CartGoodsTotalMapper(CartBadgeHolder owner) {
        this.owner = owner;
    }

    public Integer toGoodsTotal(Cart source) {
        return source == null ? 0 : source.getGoodsTotal();
    }

    @Override
    public Object call(Object pItem) {
        return toGoodsTotal((Cart) pItem);
    }
}
