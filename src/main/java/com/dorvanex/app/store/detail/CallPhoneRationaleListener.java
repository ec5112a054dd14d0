/*
 * Shows the permission library's rationale dialog for the phone-call request made by
 * StoreHeaderViewModel, using that view model's context; the request code is not read.
 */
package com.dorvanex.app.store.detail;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

class CallPhoneRationaleListener implements RationaleListener {
  final StoreHeaderViewModel viewModel;

  CallPhoneRationaleListener(StoreHeaderViewModel viewModel) {    this.viewModel = viewModel;
  }

  @Override
  public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
    AndPermission.rationaleDialog(viewModel.getContext(), rationale).show();
  }
}
