/*
 * Maps each ExtFunction to an OptionItemViewModel whose click callback is a fresh action from
 * MeViewModel.createWebAction.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.ExtFunction;

import rx.functions.Func1;

class ToOptionItemFunc implements Func1<ExtFunction, OptionItemViewModel> {

  final
  MeViewModel viewModel;

  ToOptionItemFunc(MeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public OptionItemViewModel call(ExtFunction extFunction) {
    return new OptionItemViewModel(extFunction, viewModel.createWebAction());
  }
}
