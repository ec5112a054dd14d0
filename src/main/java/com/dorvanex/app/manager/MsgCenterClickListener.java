package com.dorvanex.app.manager;

import android.content.Context;
import android.view.View;

import com.dorvanex.app.view.activity.MsgCenterActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;

import rx.functions.Action1;

final class MsgCenterClickListener implements Action1<View> {

  @Override
  public void call(View view) {
    Context context = view.getContext();

    //login
    if (!SessionManager.getInstance().isLoggedIn()) {
      view.getContext().startActivity(VerifyPhoneActivity.createVerifyPhoneIntent(context));
      return;
    }

    context.startActivity(MsgCenterActivity.newIntent(context));
  }
}
