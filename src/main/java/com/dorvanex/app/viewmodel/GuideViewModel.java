/*
 * Drives the first-run guide screen. On attach it marks the app as opened, builds one full-size
 * ImageView page per guide image into a CommonPageAdapter, and seeds the two dot drawables.
 * GuidePageChangeListener then updates the dots and notLastPage as pages change, and enterMain()
 * moves on to MainActivity.
 */
package com.dorvanex.app.viewmodel;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dorvanex.app.FirstOpenSetting;
import com.dorvanex.app.R;
import com.dorvanex.app.binding.ActivityGuideBinding;
import com.dorvanex.app.view.activity.MainActivity;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.adapter.CommonPageAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideViewModel extends BaseViewModel<ActivityInterface<ActivityGuideBinding>> {

    private List<View> pageViews = new ArrayList<>();
    private CommonPageAdapter pageAdapter;


    /**
     * Array order sets page order. GuidePageChangeListener treats index 2 as the last page, so
     * adding or removing images means changing that listener too.
     */
    int[] guideImages = new int[]{R.drawable.bg_guide_one,
            R.drawable.bg_guide_two,
            R.drawable.bg_guide_three
    };

    /**
     * Starts true because the pager opens on the first page; the listener sets it false only on
     * the last page.
     */
    RxProperty<Boolean> notLastPage = new RxProperty<>(true);
    RxProperty<Drawable> selectedDot = new RxProperty<>();
    RxProperty<Drawable> normalDot = new RxProperty<>();

    /**
     * The listener keeps a back reference to this view model and writes straight into the
     * package-private properties above.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new GuidePageChangeListener(this);

    @Override
    public void onViewAttached(View view) {
        //设置已经打开软件
        FirstOpenSetting.setFirstOpen(false);
        initPages();
        // The initial values match page 0: selectedDot holds the selected image and normalDot the
        // plain one.
        selectedDot.setValue(ContextCompat.getDrawable(getContext(), R.drawable.ic_dot_selected));
        normalDot.setValue(ContextCompat.getDrawable(getContext(), R.drawable.ic_dot_normal));
    }

    @Override
    public int getItemLayoutId() {

        return R.layout.activity_guide;
    }

    public void enterMain() {
        getView().getActivity().getWindow().setFlags(2048, 2048);
        getView().getActivity().startActivity(MainActivity.newIntent(getContext()));
        // Finishing the guide after starting MainActivity removes it from the back stack, so Back
        // does not return to it.
        getView().getActivity().finish();
    }

    private void initPages() {
        for (int i = 0, size = guideImages.length; i < size; i++) {
            pageViews.add(createPageView(guideImages[i]));
        }
        // The adapter is created only after every page view is in the list it receives.
        pageAdapter = new CommonPageAdapter(pageViews);
        getPageAdapter().notifyDataSetChanged();
    }

    private ImageView createPageView(@DrawableRes int resId) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(resId));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    public CommonPageAdapter getPageAdapter() {
        return pageAdapter;
    }

    public RxProperty<Boolean> getNotLastPage() {
        return notLastPage;
    }

    public RxProperty<Drawable> getSelectedDot() {
        return selectedDot;
    }

    public RxProperty<Drawable> getNormalDot() {
        return normalDot;
    }
}
