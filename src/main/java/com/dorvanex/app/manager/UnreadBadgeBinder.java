package com.dorvanex.app.manager;

import com.dorvanex.app.view.widget.BadgeUtils;
import com.dorvanex.app.viewmodel.list.HeaderViewModel;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;

import rx.android.schedulers.AndroidSchedulers;

final class UnreadBadgeBinder implements BaseViewModel.OnViewAttachListener {
  final HeaderViewModel view;
  final BaseViewModel viewModel;

  UnreadBadgeBinder(HeaderViewModel view, BaseViewModel viewModel) {
    this.view = view;
    this.viewModel = viewModel;
  }

  @Override
  public void onViewAttached(BaseViewModel viewModel) {
    BadgeUtils.addBadge(view.getView().getBinding().icon);
    RxBus.getDefault().receiveStickyEvent(Integer.class, "message_count_signal")
                      .compose(RxVMLifecycle.bindViewModel(this.viewModel))
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new UnreadBadgeUpdater(this));
  }
}
