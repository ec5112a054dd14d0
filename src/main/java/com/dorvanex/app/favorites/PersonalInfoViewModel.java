/*
 * Drives the personal-info screen. It exposes avatar, nickname and gender as properties built from
 * SessionManager's observables, and runs the avatar change flow. That flow goes showPicker,
 * ImageSourceCallback, pickImage, ImagePickedAction, cropImage, CropResultAction and then
 * uploadImage, with each helper class calling back into a package-private method here. cropImage
 * stores the crop output in imageFile, UploadAvatarFunc uploads that file and DeleteTempFileAction
 * deletes it, so uploadImage relies on an earlier cropImage call.
 */
package com.dorvanex.app.favorites;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ActivityPersonalInfoBinding;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.dialog.ActionDialog;
import com.dorvanex.app.view.dialog.GenderDialog;

import io.galvafen.library.Config;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxActivityResult;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class PersonalInfoViewModel extends BaseViewModel<ActivityInterface<ActivityPersonalInfoBinding>> {
    private RxProperty<String> avatarProperty;
    private RxProperty<String> nicknameProperty;
    private RxProperty<String> genderProperty;
    /**
     * Target of the current crop. The package-private helpers read it, and each cropImage call
     * replaces it.
     */
    File imageFile;

    public PersonalInfoViewModel() {
        // The properties are built at construction, before any view attaches, so the getters never
        // return null.
        initProperties();
    }

    /*裁剪图片，结果写入缓存目录*/
    void cropImage(String imagePath) {
        // The name comes from the current time to the second, so two crops within the same second
        // share one file name.
        String photoName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        imageFile = new File(Config.getImageCachePath(), photoName);
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断是否是AndroidN以及更高的版本
            Uri photoUrl = FileProvider.getUriForFile(getContext(), "com.dorvanex.app.fileProvider", new File(imagePath));
            intent.setDataAndType(photoUrl, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Older versions accept the raw file path as a file URI.
            intent.setDataAndType(Uri.parse("file:///" + imagePath), "image/*");
        }

        // With aspectX and aspectY both 1 and a 720x720 output, the crop returns a square JPEG.
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);//Crop object size with proportion
        intent.putExtra("scaleUpIfNeeded", true);//Allow Enlargement
        intent.putExtra("aspectX", 1);//X axis scaling ratio

        //Y axis scaling ratio
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 720);//The width of the cropped image
        intent.putExtra("outputY", 720);//The height of the cropped image
        // The cropper writes its result to imageFile, and return-data false keeps the bitmap out
        // of the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        // The result is observed on the main thread. CropResultAction uploads only on an OK
        // result, and CropErrorAction only logs.
        RxActivityResult.startIntent(getView().getActivity(), intent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CropResultAction(this),
                        new CropErrorAction(this));
    }

    private void initProperties() {
        // Each property wraps the session's observable, so its value follows the matching
        // SessionManager property rather than holding a copy set here.
        avatarProperty = new RxProperty<>(SessionManager.getInstance().avatarProperty().asObservable());
        nicknameProperty = new RxProperty<>(SessionManager.getInstance().nicknameProperty().asObservable());
        genderProperty = new RxProperty<>(SessionManager.getInstance().genderProperty().asObservable());
    }

    public void showPicker() {
        // ActionDialog reports the chosen source to ImageSourceCallback, which calls pickImage
        // with it.
        new ActionDialog(getContext(), new ImageSourceCallback(this)).show();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void onViewAttached(View view) {
        // Binds the header into the toolbarContainer of this activity's binding.
        bindToolbar(getView().getBinding().toolbarContainer);
    }

    /**
     * bind toolbar view
     */
    public void bindToolbar(ViewGroup viewGroup) {
        ViewModelHelper.bind(viewGroup, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.personal_information)))
                .build());
    }

    public void showGenderDialog() {
        new GenderDialog(getContext()).show();
    }

    public RxProperty<String> getAvatarProperty() {
        return avatarProperty;
    }

    public RxProperty<String> getNicknameProperty() {
        return nicknameProperty;
    }

    public RxProperty<String> getGenderProperty() {
        return genderProperty;
    }

    void pickImage(int source) {
        // Each value this chain emits is delivered on the main thread to ImagePickedAction, which
        // casts it to File, and errors go to PickErrorAction, which only logs them.
        com.mlsdev.rximagepicker.c
                .a(getContext())
                .a(source)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImagePickedAction(this), new PickErrorAction(this));
    }

    /**
     * Expects imageFile to hold the cropped image from cropImage, since UploadAvatarFunc uploads
     * that file.
     */
    public void uploadImage() {
        // The chain waits 500 ms, and subscribeOn(main) makes the loading dialog from
        // doOnSubscribe appear on the main thread. It then uploads imageFile, fetches the updated
        // UserInfo and deletes the temporary file. Lifecycle binding ends the chain when the view
        // model goes away. The loading dialog hides on unsubscribe, whether the chain succeeded,
        // failed or was cut short. SaveUserInfoAction stores the user and shows the toast on the
        // main thread, and errors are only printed with an "_uploadImage" tag.
        Observable.timer(500, TimeUnit.MILLISECONDS).doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.change_ing))).subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new UploadAvatarFunc(this))
                .flatMap(new FetchUserInfoFunc(this))
                .doOnNext(new DeleteTempFileAction(this))
                .compose(RxVMLifecycle.bindViewModel(PersonalInfoViewModel.this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new SaveUserInfoAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(PersonalInfoViewModel.class.getName() + "_uploadImage"));
    }

}
