/*
 * Drives a horizontal, page-snapping banner carousel with a dot indicator and optional timed
 * auto-scroll. The builder fixes sizes and colours as resource ids, which become pixels and colour
 * ints only when items are shown. onViewAttached must run first, because it captures the binding
 * and creates the recycler model that setItems and loadImages fill. setItems refreshes the list in
 * a posted task and then starts a 3-second interval timer. That timer's subscription is kept in
 * one field, replaced on each start and released in onDestroy.
 */
package com.dorvanex.app.home;

import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemBannerBinding;
import com.dorvanex.app.view.adapter.LoopViewModelAdapter;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.gallery.ItemImageViewModel;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Numbers;
import io.galvafen.utils.util.Systems;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BannerViewModel extends BaseViewModel<ViewInterface<ItemBannerBinding>> {

    /**
     * Captured in onViewAttached; the indicator calls in setItems and loadImages depend on it.
     */
    ItemBannerBinding binding;
    /**
     * Created once by initRecyclerView and null until the view is attached.
     */
    RecyclerViewModel recyclerModel;

    /**
     * Holds the banner size value that the layout binds through getWidth; both the constructor and
     * loadImages write it.
     */
    private ObservableInt width = new ObservableInt();

    /**
     * radius, inset and marginRes are dimension resource ids, converted to pixels each time they
     * are used.
     */
    private final int radius;
    private final int inset;
    private final int marginRes;
    /**
     * Colour resource ids for the selected and the other indicator dots, resolved through
     * ContextCompat when items are shown.
     */
    private final int selectedColor;
    private final int normalColor;
    private boolean autoScroll;

    /**
     * The running auto-scroll timer, or null when there is none; startAutoScroll cancels any
     * previous one, so at most one is alive.
     */
    Subscription subscription;

    public BannerViewModel(BannerBuilder builder) {
        // WRAP_CONTENT and MATCH_PARENT pass through unchanged as layout constants; any other
        // value is treated as a dimension resource id and resolved to pixels.
        if (builder.height == LinearLayout.LayoutParams.WRAP_CONTENT || builder.height == LinearLayout.LayoutParams.MATCH_PARENT) {
            width.set(builder.height);
        } else {
            width.set(AppContext.getInstance().getResources().getDimensionPixelOffset(builder.height));
        }

        radius = builder.radius;
        inset = builder.inset;
        marginRes = builder.topMargin;

        selectedColor = builder.selectedColor;
        normalColor = builder.normalColor;
        autoScroll = builder.autoScroll;
    }

    public int getMargin() {
        return getResources().getDimensionPixelOffset(marginRes);
    }

    /**
     * Replaces the whole banner list with the given items. onViewAttached must have run first,
     * because recyclerModel and binding are used directly.
     */
    public <T extends BaseViewModel> void setItems(List<T> items) {
        recyclerModel.getAdapter().clear();

        for (T item : items) {
            recyclerModel.getAdapter().add(item);
        }

        // Marks loading as finished and turns load-more off, since the carousel's items arrive all
        // at once.
        recyclerModel.getAdapter().onFinishLoadMore(true);
        recyclerModel.getAdapter().disableLoadMore();
        // The refresh and scroll run in a posted Runnable on a later pass of the main thread,
        // after the adds above. The auto-scroll timer starts only once that refresh has run.
        recyclerModel.getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                recyclerModel.getAdapter().notifyDataSetChanged();

                recyclerModel.getRecyclerView().scrollBy(1, 0);
                recyclerModel.getRecyclerView().scrollBy(-1, 0);
                recyclerModel.getRecyclerView().scrollToPosition(1);

                startAutoScroll(recyclerModel.getRecyclerView());
            }
        });

        // A single banner hides the indicator; otherwise there is one dot per item, with the first
        // one selected.
        binding.indicator.setVisibility(items.size() == 1 ? View.GONE : View.VISIBLE);
        binding.indicator.setCountAndIndex(items.size(), 0);
        // Style values are resolved again from resources on every call.
        binding.indicator.setRadius(getResources().getDimensionPixelOffset(radius));
        binding.indicator.setInset(getResources().getDimensionPixelOffset(inset));
        binding.indicator.setSelectedColor(ContextCompat.getColor(getContext(), selectedColor));
        binding.indicator.setNormalColor(ContextCompat.getColor(getContext(), normalColor));
    }

    /**
     * Fills the carousel with one image item per URL and sizes the banner from the first two
     * entries of imageSize (width, then height), or from a 730 by 500 default when the list is
     * empty.
     */
    public void loadImages(String[] imageUrl, List<String> imageSize) {
        int width = 730;
        int height = 500;
        if (Collections.isNotEmpty(imageSize)) {
            width = Numbers.toInt(imageSize.get(0));
            height = Numbers.toInt(imageSize.get(1));
        }
        // scale the image height to the screen width
        height = height * Systems.getScreenWidth(AppContext.getInstance()) / width;

        // Example: the 730 by 500 default on a 1080-pixel-wide screen gives 500 * 1080 / 730 = 739
        // with integer division. Multiplying before dividing keeps the precision.
        this.width.set(height);

        for (int i = 0; i < imageUrl.length; i++) {
            // Each image fills the width, keeps its aspect ratio through adjustViewBounds and
            // shows the banner placeholder until it loads.
            ItemImageViewModel model = new ItemImageViewModel.Builder()
                    .setWidth(android.widget.LinearLayout.LayoutParams.MATCH_PARENT)
                    .setAdjustViewBounds(true)
                    .setScaleType(ImageView.ScaleType.FIT_XY)
                    .setBackground(R.color.transparent)
                    .setUrl(imageUrl[i])
                    .setPlaceholder(R.drawable.ic_banner_holder)
                    .setLayoutId(R.layout.item_good_banner)
                    .build();

            recyclerModel.getAdapter().add(model);
        }

        // Unlike setItems, this path does not clear existing items first and does not start the
        // auto-scroll timer.
        recyclerModel.getAdapter().onFinishLoadMore(true);
        recyclerModel.getAdapter().disableLoadMore();
        recyclerModel.getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                recyclerModel.getAdapter().notifyDataSetChanged();
                recyclerModel.getRecyclerView().scrollBy(1, 0);
                recyclerModel.getRecyclerView().scrollBy(-1, 0);
                recyclerModel.getRecyclerView().scrollToPosition(1);
            }
        });

        binding.indicator.setVisibility(imageUrl.length == 1 ? View.GONE : View.VISIBLE);
        binding.indicator.setCountAndIndex(imageUrl.length, 0);
        binding.indicator.setRadius(getResources().getDimensionPixelOffset(radius));
        binding.indicator.setInset(getResources().getDimensionPixelOffset(inset));
        binding.indicator.setSelectedColor(ContextCompat.getColor(getContext(), selectedColor));
        binding.indicator.setNormalColor(ContextCompat.getColor(getContext(), normalColor));
    }

    /**
     * Starts the 3-second page timer. It does nothing when auto-scroll is off, when the view or
     * its adapter is missing, or when there are fewer than two items, since there is nothing to
     * cycle through.
     */
    void startAutoScroll(RecyclerView view) {
        if (!autoScroll || view == null) {
            return;
        }

        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();
        if (itemCount < 2) {
            return;
        }

        // Cancelling the old timer first stops repeated calls from stacking several timers that
        // would each deliver ticks to AutoScrollAction.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        // Ticks are observed on the main thread because each one is handed to AutoScrollAction
        // together with the RecyclerView, and views must be used on the main thread. Errors are
        // only printed.
        subscription = Observable.interval(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutoScrollAction(this, view), RxActions.printThrowable());
    }

    public ObservableInt getWidth() {
        return width;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_banner;
    }

    @Override
    public void onDestroy() {
        // Releasing the timer here stops interval ticks from reaching the view after the model is
        // destroyed.
        super.onDestroy();

        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The null check makes repeat attaches reuse the existing list, adapter and snap helper
        // instead of adding another scroll listener and snap helper each time.
        if (recyclerModel == null) {
            recyclerModel = RecyclerViewModel.linerLayout(getContext(), LinearLayoutManager.HORIZONTAL);
            // LoopViewModelAdapter backs the carousel; setItems and loadImages add their items to
            // it.
            LoopViewModelAdapter adapter = new LoopViewModelAdapter<>(getContext());
            recyclerModel.setRecyclerAdapter(adapter);
            ViewModelHelper.bind(binding.recycler, this, recyclerModel);

            recyclerModel.getRecyclerView().addOnScrollListener(new MsgScrollListener(this));

            // PagerSnapHelper settles each fling or drag on a single item, which gives
            // page-by-page banner movement.
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerModel.getRecyclerView());
        }
    }

    /**
     * Collects the carousel settings as resource ids, with defaults set in its constructor;
     * autoScroll starts as true.
     */
    public static class BannerBuilder {

        private int height;
        private int topMargin;
        private int radius;
        private int inset;
        private int selectedColor;
        private int normalColor;
        private boolean autoScroll;

        public BannerBuilder() {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.topMargin = R.dimen.dp_9;
            this.radius = R.dimen.dp_4;
            this.inset = R.dimen.dp_3;
            this.selectedColor = R.color.white;
            this.normalColor = R.color.color_a50_white;
            this.autoScroll = true;
        }

        /**
         * Accepts either a dimension resource id or one of the WRAP_CONTENT and MATCH_PARENT
         * constants, which the view model's constructor tells apart.
         */
        public BannerBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public BannerBuilder setTopMargin(int topMargin) {
            this.topMargin = topMargin;
            return this;
        }

        public BannerBuilder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public BannerBuilder setInset(int inset) {
            this.inset = inset;
            return this;
        }

        public BannerBuilder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public BannerBuilder setNormalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        public BannerViewModel build() {
            return new BannerViewModel(this);
        }
    }
}
