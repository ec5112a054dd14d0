/*
 * Wraps another drawable and paints a round count badge over it. draw renders the wrapped delegate
 * first, then an optional overlay drawable shifted by a stored offset, then, while the badge is
 * visible, a filled circle, the count text and a ring in the top-right corner of the bounds.
 * Intrinsic size, opacity, alpha, colour filter and bounds are forwarded to the delegate, so the
 * badge takes up exactly the space of what it wraps. Each of its own setters stores its value and
 * calls invalidateSelf to ask for a redraw.
 */
package com.dorvanex.app.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.dorvanex.app.R;

public class BadgeDrawable extends Drawable {

    private int radius;
    private int badgeColor;
    private int textColor;

    private String text;
    private int textSize;

    private int offsetX;
    private int offsetY;

    private int strokeColor;

    private int strokeWidth;

    private Paint paint;

    private Drawable delegate;
    private Drawable overlay;

    /**
     * Width of text at the paint's text size, cached so draw can centre the string horizontally;
     * setCount measures it again whenever the text changes.
     */
    private float textWidth;


    private boolean visible;

    /**
     * Starts hidden with text "0" and no overlay; sizes and colours come from app resources, and
     * the paint's text size is set once here, which is the size measureText uses for textWidth.
     */
    public BadgeDrawable(Context context, Drawable delegate) {
        this.delegate = delegate;
        this.overlay = null;
        this.visible = false;

        this.radius = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
        this.textSize = context.getResources().getDimensionPixelSize(R.dimen.font_9);
        this.strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_0);

        this.strokeColor = ContextCompat.getColor(context, R.color.transparent);
        this.badgeColor = ContextCompat.getColor(context, R.color.color_main_red);
        this.textColor = ContextCompat.getColor(context, R.color.white);

        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        this.text = "0";
        textWidth = paint.measureText(text);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateSelf();
    }

    /**
     * Shows the badge only for positive counts and caps the label at "99+"; the radius then
     * follows the label length, so 7 gives "7" and dp_6, 42 gives dp_7, and 150 gives "99+" and
     * dp_9. A count of 0 or less still updates the text but hides the badge.
     */
    public void setCount(int count, Context context) {
        visible = count > 0;

        if (count > 99) text = "99+";
        else text = "" + count;

        int dimenRes;
        switch (text.length()) {
            case 0:
                dimenRes = R.dimen.dp_6;
                break;
            case 1:
                dimenRes = R.dimen.dp_6;
                break;
            case 2:
                dimenRes = R.dimen.dp_7;
                break;
            default:
                dimenRes = R.dimen.dp_9;
                break;
        }
        this.radius = context.getResources().getDimensionPixelSize(dimenRes);
        textWidth = paint.measureText(text);

        invalidateSelf();
    }

    /**
     * left and top become the canvas translation applied before the overlay is drawn, and the
     * overlay keeps its intrinsic size instead of being stretched to the bounds.
     */
    public void setOverlay(Drawable drawable, int left, int top) {
        overlay = drawable;
        offsetX = left;
        offsetY = top;
        invalidateSelf();
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
        invalidateSelf();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidateSelf();
    }

    public void setBadgeColor(int color) {
        badgeColor = color;
        invalidateSelf();
    }

    public void setTextSize(int size) {
        textSize = size;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        delegate.draw(canvas);

        if (overlay != null) {
            canvas.save();
            canvas.translate(offsetX, offsetY);
            overlay.setBounds(0, 0, overlay.getIntrinsicWidth(), overlay.getIntrinsicHeight());
            overlay.draw(canvas);
            canvas.restore();
        }

        if (visible) {
            // The centre is inset by radius plus stroke width from the right and top edges so the
            // ring stays inside the bounds; for example right 100, top 0, radius 10 and stroke 2
            // give a centre at (88, 12).
            int cx = getBounds().right - radius - strokeWidth;
            int cy = getBounds().top + radius + strokeWidth;

            //badge circle
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(badgeColor);
            canvas.drawCircle(cx, cy, radius, paint);

            //count text, centered in the circle
            paint.setColor(textColor);
            // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // by half the glyph height and centres the text on cy; ascent -10 and descent 3 put
            // the baseline 3.5 below cy.
            canvas.drawText(text, cx - textWidth / 2, cy - paint.getFontMetrics().ascent / 2 - paint.getFontMetrics().descent / 2, paint);

            //一圈外边框
            paint.setColor(strokeColor);
            // The paint is shared with the fill above, so style and width are switched here, and
            // draw sets FILL again at the start of the next badge; the ring uses the same radius,
            // so half of its stroke lies outside the circle.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        invalidateSelf();
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return delegate.getOpacity();
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        delegate.setAlpha(alpha);
    }

    /**
     * Both setBounds overloads keep the delegate's bounds equal to this drawable's, so the
     * delegate fills the same area and getBounds in draw places the badge on its corner.
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        delegate.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        delegate.setBounds(bounds);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

}
