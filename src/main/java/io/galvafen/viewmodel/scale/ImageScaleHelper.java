package io.galvafen.viewmodel.scale;

import android.graphics.Rect;
import android.view.ViewGroup;

import io.galvafen.utils.util.LocationUtils;
import io.galvafen.viewmodel.model.ImageSizeInfo;

/**
 * ImageScaleHelper
 * <p>图片缩放大小缩放辅助类</p>
 */

public class ImageScaleHelper {

    /**
     * 计算大图初始化缩放比例
     *
     * @param rect      小图初始化位置
     * @param info      大图宽高
     * @param screenW   屏幕宽度
     * @param container item 最外层容器
     * @return 缩放比例
     */
    public static float computeScale(Rect rect, ImageSizeInfo info, int screenW, ViewGroup container) {
        // A null info becomes 0 x 0 and takes the container size below.
        info = null == info ? new ImageSizeInfo() : info;
        //宽高为零时使用外层容器的宽高
        if (info.getWidth() == 0 || info.getHeight() == 0) {
            // Writes the container size into the caller's info object.
            info.setWidth(container.getWidth());
            info.setHeight(container.getHeight());
        }
        //先适应屏幕宽度按比例计算图片宽高
        float zoom = screenW * 1.0f / info.getWidth();
        //以长边为基准
        if (info.getWidth() > info.getHeight()) {
            //以长边适应高度
            float scale = heightScale(info, rect, zoom);
            //适应屏幕宽度缩放之后的宽度是否小于小图的宽度，如果小于，长边适应宽度
            if (info.getWidth() * scale * zoom < rect.width()) {
                // Returns the larger of the two ratios, so the image covers the thumbnail both
                // ways. Example: screenW 1080, image 2000x1000, rect 300x200: zoom 0.54, height
                // ratio 0.37, scaled width 400 ≥ 300, so 0.37 is kept.
                scale = widthScale(info, rect, zoom);
            }
            //返回缩放比例
            return scale;
        }
       else {
            //以短边适应宽度
            float scale = widthScale(info, rect, zoom);
            //适应屏幕宽度缩放之后的高度是否小于小图的高度，如果小于，适应高度
            if (info.getHeight() * scale * zoom < rect.height()) {
                // Same rule here; the height ratio wins only when it is larger.
                scale = heightScale(info, rect, zoom);
            }
            //返回缩放比例
            return scale;
        }
    }

    /**
     * 计算适应宽度缩放比例
     *
     * @param info 大图宽高
     * @param rect 小图初始位置
     * @param zoom 基础适应屏幕的宽度计算的缩放比例
     * @return 适应宽度缩放比例
     */
    public static float widthScale(ImageSizeInfo info, Rect rect, float zoom) {
        //适应屏幕宽度缩放之后，适应图片宽度的大小
        float w = info.getWidth() * zoom;
        //返回大图宽度适应小图初始化位置宽度的比例
        return rect.width() / w;
    }

    /**
     * @param rectEnd    结束大小 rect
     * @param rectStart  开始大小 rect
     * @param scale      缩放比例
     * @param pagerCount viewPager size
     * @param position   位置
     */
    public static void adjustRect(Rect rectEnd, Rect rectStart, float scale, int pagerCount, int position) {
        // If the start rect is wider than the end rect, widen the end rect by half the excess on
        // each side. Otherwise grow it vertically and place the extra width by page position.
        if (1.0f * rectStart.width() / rectStart.height() > 1.0f * rectEnd.width() / rectEnd.height()) {

            float containerH = (rectStart.width() * scale - rectEnd.width()) / 2;

            rectEnd.left = (int) (rectEnd.left - containerH);

            rectEnd.right = (int) (rectEnd.right + containerH);

        } else {

            float containerH = (rectStart.height() * scale - rectEnd.height()) / 2;

            rectEnd.top = (int) (rectEnd.top - containerH);

            rectEnd.bottom = (int) (rectEnd.bottom + containerH);

            float containerW = rectStart.width() * scale;

            float containerX = (containerW - rectEnd.width()) / 2;

            boolean isRight = LocationUtils.isRight(position, pagerCount);

            if (pagerCount > 1 && isRight) {

                // On a right-edge page the right edge stays and all extra width goes left.
                // Example: start width 100, scale 3, end width 200 moves left by 100.
                rectEnd.left = (int) (rectEnd.left - (containerW - rectEnd.width()));

            } else if (!isRight && !LocationUtils.isLeft(position, pagerCount)) {
                rectEnd.left = (int) (rectEnd.left - containerX);

                rectEnd.right = (int) (rectEnd.right + containerX);
            }
        }
    }

    /**
     * 计算适应高度的缩放比例
     *
     * @param info 大图宽高
     * @param rect 小图初始位置
     * @param zoom 基础适应屏幕的宽度计算的缩放比例
     * @return 适应高度缩放比例
     */
    public static float heightScale(ImageSizeInfo info, Rect rect, float zoom) {
        //适应屏幕宽度缩放之后，适应图片高度的大小
        float h = info.getHeight() * zoom;
        //返回大图高度适应小图初始化位置高度的比例
        return rect.height() / h;
    }
}
