package io.galvafen.viewmodel.view.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.galvafen.library.core.image.PhotoLoader;
import io.galvafen.library.ui.adapter.BasePagerViewAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.LruCacheUtils;
import io.galvafen.viewmodel.gallery.PhotoViewModel;
import io.galvafen.viewmodel.binding.ItemGalleryPhotoViewBinding;
import io.galvafen.viewmodel.model.ImageSizeInfo;

import uk.co.senab.photoview.PhotoView;

/**
 * ImagePagerAdapter
 * <p>
 *  Adapter for ViewPager that shows photos and keeps their size info
 * </p>
 */
public class ImagePagerAdapter extends BasePagerViewAdapter<PhotoViewModel, ItemGalleryPhotoViewBinding> {

    /**
     * Keyed by pager position; an entry exists only after a bitmap for that position has been
     * seen.
     */
    private SparseArray<ImageSizeInfo> sizeInfos = new SparseArray<>();//存储图片大小信息

    private SparseArray<PhotoView> photoViews = new SparseArray<>();

    public ImagePagerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemGalleryPhotoViewBinding> holder, int position) {
        ViewModelHelper.bind(holder.getBinding(), (BaseViewModel) getItem(position));
        String url = getItem(position).getUrl().get();

        //先从缓存中取
        Bitmap bitmap = LruCacheUtils.getInstance().getBitmapFromMemCache(url);

        PhotoView photoView = holder.getBinding().photoView;
        photoViews.put(position, photoView);
        // On a cache miss the size is recorded later, when ImageTarget receives the loaded bitmap.
        if (bitmap != null) {
            // Even on a cache hit, this records the size for this position.
            cacheBitmap(bitmap, url, position);
            photoView.setImageBitmap(bitmap);
        } else {
            //加入缓存
            PhotoLoader.displayImageLruCaches(photoView, url, createTarget(photoView, url, position));
        }
    }


    /**
     * 缓存加载后图片信息
     *
     * @param bitmap   bitmap
     * @param url      图片url
     * @param position the position of item
     */
    void cacheBitmap(Bitmap bitmap, String url, int position) {
        // An existing entry is reused and overwritten, so rebinding a position replaces its sizes.
        ImageSizeInfo sizeInfo = sizeInfos.get(position);
        if (null == sizeInfo) {
            sizeInfo = new ImageSizeInfo();
        }

        // A null bitmap leaves both caches untouched.
        if (null != bitmap) {
            sizeInfo.setWidth(bitmap.getWidth());
            sizeInfo.setHeight(bitmap.getHeight());
            sizeInfos.put(position, sizeInfo);

            LruCacheUtils.getInstance().addBitmapToMemoryCache(url, bitmap);
        }
    }

    /**
     * 创建目标，bitmap 资源加载完成之后进行处理
     *
     * @param imageView image view
     * @param url       url
     * @param position  position
     * @return target 目标
     */
    private BitmapImageViewTarget createTarget(ImageView imageView, final String url, final int position) {

        return new ImageTarget(this,imageView, url, position);
    }

    /**
     * Get image size info, at the position in viewPager
     *
     * @param position the position of viewPager
     * @return image size info
     */
    public ImageSizeInfo getImageSizeInfo(int position) {
        // Null until that position's bitmap has loaded; computeScale treats null as 0 x 0.
        return sizeInfos.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager recreate every page on notifyDataSetChanged instead of
        // keeping existing ones.
        return POSITION_NONE;
    }
}
