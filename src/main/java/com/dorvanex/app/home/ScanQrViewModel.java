package com.dorvanex.app.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.binding.ActivityScanQrCodeBinding;
import com.dorvanex.app.manager.DeepLinkRouter;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.yanzhenjie.permission.AndPermission;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

/**
 * Scan page: asks for the camera (request code 11, answered by ScanQrCodeActivity on
 * "permission_camera"), decodes one code and opens it: a goods link of the app or a web page.
 */
public class ScanQrViewModel extends BaseViewModel<ActivityInterface<ActivityScanQrCodeBinding>> {

    private BarcodeView barcodeView;

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public void onViewAttached(View view) {
        ViewModelHelper.bind((ViewGroup) view.findViewById(R.id.fly_header), this, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .build());
        barcodeView = (BarcodeView) view.findViewById(R.id.zxing_barcode_surface);
        ((ViewfinderView) view.findViewById(R.id.zxing_viewfinder_view)).setCameraPreview(barcodeView);

        RxBus.getDefault().receiveEvent(Boolean.class, "permission_camera")
                .compose(RxVMLifecycle.<Boolean>bindViewModel(this))
                .subscribe(new CameraGrantedAction(this));
        if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA)) {
            startScan();
        } else {
            AndPermission.with(getView().getActivity())
                    .requestCode(Constants.PERMISSION_REQUEST_CODE_CAMERA)
                    .permission(Manifest.permission.CAMERA)
                    .send();
        }
    }

    /**
     * Starts the camera and waits for one code.
     */
    void startScan() {
        barcodeView.resume();
        barcodeView.decodeSingle(new ScanResultCallback(this));
    }

    /**
     * Opens what the code holds and closes the scanner; unknown contents are ignored.
     */
    void openResult(String text) {
        Uri uri = Uri.parse(text);
        String scheme = uri.getScheme();
        Intent intent = null;
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            intent = CommonWebViewActivity.newIntent(getContext(), text);
        } else if (scheme != null) {
            intent = DeepLinkRouter.route(getContext(), uri);
        }
        // Only links that open a page of the app (goods, web page) are followed.
        if (intent != null && intent.getComponent() != null) {
            getContext().startActivity(intent);
        }
        getView().getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (barcodeView != null) {
            barcodeView.pause();
        }
    }
}
