/*
 * Splits a CategoryDetail response into one emission per Good from getDetail(), so
 * loadCategoryDetail can map each good to a list item and regather them with toList.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.CategoryDetail;
import com.dorvanex.app.model.Good;

import rx.Observable;
import rx.functions.Func1;

class CategoryDetailFlatMapper implements Func1<CategoryDetail, Observable<Good>> {
    private final ProductListViewModel owner;

    CategoryDetailFlatMapper(ProductListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<Good> call(CategoryDetail categoryDetail) {
        return Observable.from(categoryDetail.getDetail());
    }
}
