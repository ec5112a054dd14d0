/*
 * flatMap step that turns one ExtFunctionList into an Observable emitting each of its functions in
 * list order, so that later steps can handle every function on its own.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.ExtFunction;
import com.dorvanex.app.model.ExtFunctionList;

import rx.Observable;
import rx.functions.Func1;

class ExtFunctionsFlattenFunc implements Func1<ExtFunctionList, Observable<ExtFunction>> {

  final
  MeViewModel viewModel;

  ExtFunctionsFlattenFunc(MeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Observable<ExtFunction> call(ExtFunctionList list) {
    return Observable.from(list.getFunctions());
  }
}
