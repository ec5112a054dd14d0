/*
 * Flattens one product list response into a stream that emits each Good separately, ready for
 * per-item mapping.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Good;
import com.dorvanex.app.model.ProductList;

import rx.Observable;
import rx.functions.Func1;

class GoodListExtractor implements Func1<ProductList, Observable<Good>> {

    final HomeViewModel host;

    GoodListExtractor(HomeViewModel host) {
        this.host = host;
    }

    @Override
    public Observable<Good> call(ProductList product) {
        return Observable.from(product.getList());
    }
}
