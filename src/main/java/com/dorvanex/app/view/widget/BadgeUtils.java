/*
 * Attaches count badges to ordinary views by replacing each view's background with a BadgeDrawable
 * that wraps the old background. addBadge marks a badged view by setting its tag to a generated
 * "v_badge_" string, and setBadgeCount and setBadgeVisible act only on views carrying such a tag
 * and a BadgeDrawable background, returning quietly otherwise. The tag is cast to String, so a
 * view's tag must be a String or null when these methods run.
 */
package com.dorvanex.app.view.widget;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.dorvanex.app.R;

import java.util.concurrent.atomic.AtomicInteger;

public class BadgeUtils {

    /**
     * Counter behind the generated tags; addAndGet(1) increments before use, so the first tag is
     * "v_badge_2".
     */
    private static AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * Default look: dp_5 radius, white text, main red badge and font_9 text, with the transparent,
     * zero-width stroke that the four-argument constructor fills in.
     */
    public static BadgeStyle DEFAULT_STYLE = new BadgeStyle(R.dimen.dp_5, R.color.white, R.color.color_main_red, R.dimen.font_9);

    private static String nextBadgeTag() {
        return "v_badge_" + idCounter.addAndGet(1);
    }

    public static void addBadge(View targetView) {
        addBadge(targetView, DEFAULT_STYLE);
    }

    public static void setBadgeCount(View targetView, int count) {
        if (targetView == null) return;

        Object tag = targetView.getTag();
        if (tag == null)
            return;
        else if (!((String) tag).contains("v_badge_")) return;

        Drawable drawable = targetView.getBackground();

        if (drawable == null)
            return;
        else if (!(drawable instanceof BadgeDrawable)) {
            return;
        }

        ((BadgeDrawable) drawable).setCount(count, targetView.getContext());
    }

    public static void addBadge(View targetView, BadgeStyle style) {
        if (targetView == null) return;

        Object tag = targetView.getTag();
        // A view already tagged as badged is skipped, so a second addBadge call does not wrap one
        // badge inside another.
        if (tag != null && ((String) tag).contains("v_badge_")) return;

        Drawable drawable = createBadgeDrawable(targetView, style);

        // createBadgeDrawable returns null when the view has no background, and the view is then
        // left untagged and unchanged.
        if (drawable != null) {
            targetView.setTag(nextBadgeTag());
            targetView.setBackgroundDrawable(drawable);
        }
    }

    public static void setBadgeVisible(View targetView, boolean visible) {
        if (targetView == null) return;

        Object tag = targetView.getTag();
        if (tag == null)
            return;
        else if (!((String) tag).contains("v_badge_")) return;

        Drawable drawable = targetView.getBackground();

        if (drawable == null) return;
        else if (!(drawable instanceof BadgeDrawable)) return;

        ((BadgeDrawable) drawable).setVisible(visible);
    }

    private static Drawable createBadgeDrawable(View target, BadgeStyle style) {
        Drawable background = target.getBackground();
        // The badge can only wrap an existing drawable, so a view without a background gets none.
        if (background == null) return null;
        BadgeDrawable badgeDrawable = new BadgeDrawable(target.getContext(), background);

        // An ImageView's picture moves into the badge as an overlay offset by the left and top
        // padding, and the view's own image is cleared, so the picture is drawn once, beneath the
        // badge rather than above it.
        if (target instanceof ImageView) {
            Drawable overlay = ((ImageView) target).getDrawable();

            if (overlay != null) {
                badgeDrawable.setOverlay(overlay, target.getPaddingLeft(), target.getPaddingTop());
                ((ImageView) target).setImageDrawable(null);
            }
        }

        // The style holds resource ids, resolved here against the view's context;
        // getDimensionPixelOffset truncates to whole pixels.
        badgeDrawable.setRadius(target.getContext().getResources().getDimensionPixelOffset(style.radiusRes));
        badgeDrawable.setTextColor(ContextCompat.getColor(target.getContext(), style.textColorRes));
        badgeDrawable.setBadgeColor(ContextCompat.getColor(target.getContext(), style.badgeColorRes));
        badgeDrawable.setTextSize(target.getContext().getResources().getDimensionPixelOffset(style.textSizeRes));
        badgeDrawable.setStrokeColor(ContextCompat.getColor(target.getContext(), style.strokeColorRes));
        // Unlike the other fields, strokeWidthRes is passed on as a pixel width without a resource
        // lookup, so the default of 0 gives a zero-width ring.
        badgeDrawable.setStrokeWidth(style.strokeWidthRes);

        return badgeDrawable;
    }

    /**
     * Resource ids describing a badge's look; the four-argument constructor fills in a transparent
     * stroke of width 0.
     */
    public static final class BadgeStyle {
        public int radiusRes;
        public int textColorRes;
        public int badgeColorRes;
        public int textSizeRes;
        public int strokeColorRes;
        public int strokeWidthRes;

        public BadgeStyle(int radiusRes, int textColorRes, int badgeColorRes, int textSizeRes) {
            this.radiusRes = radiusRes;
            this.textColorRes = textColorRes;
            this.badgeColorRes = badgeColorRes;
            this.textSizeRes = textSizeRes;

            this.strokeColorRes = R.color.transparent;
            this.strokeWidthRes = 0;

        }

        public BadgeStyle(int radiusRes, int textColorRes, int badgeColorRes, int textSizeRes, int strokeColorRes, int strokeWidthRes) {
            this.radiusRes = radiusRes;
            this.textColorRes = textColorRes;
            this.badgeColorRes = badgeColorRes;
            this.textSizeRes = textSizeRes;
            this.strokeColorRes = strokeColorRes;
            this.strokeWidthRes = strokeWidthRes;
        }
    }
}
