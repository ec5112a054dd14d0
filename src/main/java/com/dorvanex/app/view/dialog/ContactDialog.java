/*
 * Bottom sheet for reaching support. The inflated layout gets this dialog as its binding variable
 * and uses callPhone and closeDialog as its actions. callPhone places the call straight away when
 * the call permission is held, otherwise asks for it, and hides the sheet either way.
 */
package com.dorvanex.app.view.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

import com.yanzhenjie.permission.AndPermission;
import com.dorvanex.app.R;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.binding.ContactBinding;

import io.galvafen.library.AppManager;

/**
 * <p>在线客服Dialog
 */
public class ContactDialog extends BottomSheetDialog {

    private ContactBinding binding;

    public ContactDialog(@NonNull Context context) {
        super(context);
        initBinding();
        initViews();
        initData();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_contact, null, false);
        setContentView(binding.getRoot());
        // Gives layout expressions a reference to this dialog so they can call its public methods.
        binding.setDialog(this);
    }

    private void initViews() {
    }

    private void initData() {

    }


    public void callPhone() {
        boolean isHasPermission = AndPermission.hasPermission(getContext(), Manifest.permission.CALL_PHONE);
        // ACTION_CALL dials without asking the user, which is why it is gated on the CALL_PHONE
        // check.
        if (isHasPermission) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:555-0100"));
            getContext().startActivity(intent);
        } else {
            // The request goes through the foreground activity from AppManager rather than this
            // dialog's context. No call is placed here once permission is granted.
            AndPermission.with(AppManager.currentActivity())
                    .requestCode(Constants.PERMISSION_REQUEST_CODE_CALL)
                    .permission(Manifest.permission.CALL_PHONE)
                    .rationale(new CallPermissionRationaleListener(this))
                    .send();
        }
        // hide() keeps the dialog instance, so it can be shown again.
        hide();
    }

    public void closeDialog() {
        hide();
    }
}
