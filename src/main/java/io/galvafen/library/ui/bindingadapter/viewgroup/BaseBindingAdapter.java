package io.galvafen.library.ui.bindingadapter.viewgroup;

import android.animation.LayoutTransition;
import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;

import java.util.List;

/**
 * Binding adapters for view groups.
 */
public class BaseBindingAdapter {

    /** Elevation of a group with elevation enabled, in dp. */
    private static final float ELEVATION_DP = 4;

    /**
     * Replaces the group's children by the views of the given view models, in order.
     */
    public static void appendViewList(ViewGroup group, List<? extends BaseViewModel> viewModels) {
        group.removeAllViews();
        if (viewModels != null) {
            for (BaseViewModel viewModel : viewModels) {
                ViewModelHelper.bind(group, viewModel);
            }
        }
    }

    /**
     * Replaces the group's children by the view of the given view model.
     */
    public static void appendView(ViewGroup group, BaseViewModel viewModel) {
        group.removeAllViews();
        if (viewModel != null) {
            ViewModelHelper.bind(group, viewModel);
        }
    }

    public static void setAnimateLayoutChanges(ViewGroup group, boolean animate) {
        group.setLayoutTransition(animate ? new LayoutTransition() : null);
    }

    public static void setEnableElevation(ViewGroup group, boolean enable) {
        ViewCompat.setElevation(group, enable ? ELEVATION_DP * group.getResources().getDisplayMetrics().density : 0);
    }
}
