/*
 * Wraps one gallery photo. The url sits in an observable field that the photo layout binds, and a
 * tap on the photo, reported by PhotoView's attacher, is forwarded to the click action given at
 * construction. createItems maps a list of titled items to one view model each, all sharing the
 * same click action.
 */
package io.galvafen.viewmodel.gallery;

import android.databinding.ObservableField;
import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.ItemGalleryPhotoViewBinding;
import io.galvafen.viewmodel.model2.TitledItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One zoomable photo of the gallery; a tap runs the click action.
 */
public class PhotoViewModel extends BaseViewModel<ViewInterface<ItemGalleryPhotoViewBinding>> {

    private final ObservableField<String> url;
    private final PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;

    public PhotoViewModel(String url, Action1<View> click) {
        // Wrapped in an ObservableField so the layout binding can observe it.
        this.url = new ObservableField<>(url);
        // One listener per photo, built once and returned on every getOnPhotoTapListener call.
        this.onPhotoTapListener = new TapListener(click);
    }

    /** One photo per item; the item's title is the photo url. */
    public static List<PhotoViewModel> createItems(List<? extends TitledItem> items, Action1<View> click) {
        List<PhotoViewModel> list = new ArrayList<>();
        // Order is kept, so the nth item becomes the nth photo; an empty list gives an empty
        // result.
        for (TitledItem item : items) {
            list.add(new PhotoViewModel(item.getTitle(), click));
        }
        return list;
    }

    public ObservableField<String> getUrl() {
        return url;
    }

    public PhotoViewAttacher.OnPhotoTapListener getOnPhotoTapListener() {
        return onPhotoTapListener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_gallery_photo_view;
    }

    @Override
    public void onViewAttached(View view) {
    }

    static class TapListener implements PhotoViewAttacher.OnPhotoTapListener {
        final Action1<View> click;

        TapListener(Action1<View> click) {
            this.click = click;
        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // A null click action turns taps into no-ops; the tap coordinates are ignored.
            if (click != null) {
                click.call(view);
            }
        }
    }
}
