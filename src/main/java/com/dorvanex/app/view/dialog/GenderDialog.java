/*
 * Bottom sheet for picking a gender. Tapping male or female sends 1 or 2 to the server, fetches
 * the user profile again and stores it in the session, and any tap closes the sheet. The request
 * chain in changeGender keeps running after dismissal. It uses GenderUpdateFunc for the second
 * fetch and SaveUserInfoAction for the save, and both refer back to this dialog, GenderUpdateFunc
 * for its api field.
 */
package com.dorvanex.app.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.binding.DialogGenderBinding;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.SessionManager;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <p>性别选择Dialog
 */
public class GenderDialog extends BottomSheetDialog implements View.OnClickListener {
   private DialogGenderBinding binding;
    /**
     * Package-private so GenderUpdateFunc can reuse this service for the follow-up profile fetch.
     */
    UserApi api = ApiFactory.createService(UserApi.class);

    public GenderDialog(@NonNull Context context) {
        super(context);
        initBinding();
        initViews();
        initData();
        bindClickListeners();
    }

    private void initBinding(){
        binding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_gender, null, false);
        setContentView(binding.getRoot());
    }

    private void changeGender(final int gender) {
        // withLogin wraps the update request. The loading text appears on subscribe and the
        // success text on the fetched profile. The 400 ms delay keeps that text visible before the
        // loading view is hidden on unsubscribe and the result is saved on the main thread.
        SessionManager.getInstance().withLogin(api.updateUserInfo(gender))
                .compose(new ErrorHandlingTransformer<>())
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getContext().getResources().getString(R.string.change_ing)))
                .flatMap(new GenderUpdateFunc(this))
                .doOnNext(RxLoadingHelper.showLoadingAction1(getContext(), getContext().getResources().getString(R.string.change_success)))
                .delay(400, TimeUnit.MILLISECONDS)
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveUserInfoAction(this), RxActions.printThrowable(getClass().getSimpleName() + "_changeGender"));
    }

    private void initViews() {

    }

    private void initData() {

    }

    private void bindClickListeners() {
        binding.tvMale.setOnClickListener(this);
        binding.tvFemale.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_male:
                changeGender(1);
                break;
            case R.id.tv_female:
                changeGender(2);
                break;
        }
        // Runs for every click, including cancel and the male or female taps whose requests
        // continue in the background.
        this.dismiss();
    }
}
