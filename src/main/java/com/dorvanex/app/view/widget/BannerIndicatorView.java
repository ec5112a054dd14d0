/*
 * Draws a horizontal row of count dots that mark the current banner page, the dot at currentIndex
 * in the selected colour and the rest in the normal colour. onMeasure sizes the view to fit the
 * row plus padding, and onDraw centres the row horizontally and the dots vertically inside the
 * padding. Changes to count, radius or inset call requestLayout because they alter the needed
 * size, while colour and index changes only ask for a redraw.
 */
package com.dorvanex.app.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dorvanex.app.R;

public class BannerIndicatorView extends View {

    private int radius;
    private int inset;
    private int count;
    private int selectedColor;
    private int normalColor;

    private int currentIndex;
    private int previousIndex;

    private Paint paint;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    /**
     * Defaults to five dots of dp_4 radius spaced dp_3 apart, white for the selected dot and
     * color_a50_white for the rest.
     */
    private void initDefaults() {
        this.radius = getResources().getDimensionPixelOffset(R.dimen.dp_4);
        this.inset = getResources().getDimensionPixelOffset(R.dimen.dp_3);
        this.selectedColor = getColor(R.color.white);
        this.normalColor = getColor(R.color.color_a50_white);
        this.previousIndex = 0;
        this.currentIndex = 0;
        this.count = 5;

        this.paint = new Paint();
        paint.setAntiAlias(true);
    }

    private int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }


    /**
     * postInvalidate can be called off the UI thread; only a redraw is needed because the number
     * and size of the dots stay the same.
     */
    public void setCurrentIndex(int currentIndex) {
        previousIndex = this.currentIndex;
        this.currentIndex = currentIndex;
        postInvalidate();
    }

    /**
     * The count changes the measured width, so this lays the view out and draws it again.
     */
    public void setCountAndIndex(int count, int currentIndex) {
        this.count = count;
        this.currentIndex = currentIndex;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Vertical centre of the area inside the padding; height 40 with top padding 4 and bottom
        // padding 8 gives 32 / 2 + 4 = 20.
        int centerY = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop();

        int diameter = radius * 2;
        // Row width is count diameters plus count - 1 gaps; radius 4, inset 3 and five dots give
        // 40 + 12 = 52, and in a view 100 wide the row starts at (100 - 52) / 2 = 24, divided as
        // an int so an odd remainder drops half a pixel.
        int wholeWidth = count * diameter + (count - 1) * inset;
        float left = (getWidth() - wholeWidth) / 2;

        for (int i = 0; i < count; i++) {
            float topLeftStartX = left + (diameter + inset) * i;
            float cx = topLeftStartX + radius;
            paint.setColor(i == currentIndex ? selectedColor : normalColor);
            canvas.drawCircle(cx, centerY, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureType = MeasureSpec.getSize(widthMeasureSpec);

        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthNeeded = getPaddingLeft() + getPaddingRight();
        // With no dots only the padding counts, which keeps count - 1 from subtracting an inset
        // and shrinking the width.
        if (count > 0) {
            widthNeeded = 2 * radius * count + inset * (count - 1) + getPaddingLeft() + getPaddingRight();
        }

        int heightNeeded = 2 * radius + getPaddingTop() + getPaddingBottom();


        int finalWidth;
        int finalHeight;

        // EXACTLY takes the given size, AT_MOST takes the needed size capped at the limit, and
        // UNSPECIFIED takes the needed size; height follows the same rule.
        if (widthMeasureMode == MeasureSpec.EXACTLY) {
            finalWidth = widthMeasureType;
        } else if (widthMeasureMode == MeasureSpec.AT_MOST) {
            finalWidth = Math.min(widthNeeded, widthMeasureType);
        } else {
            finalWidth = widthNeeded;
        }

        if (heightMeasureMode == MeasureSpec.EXACTLY) {
            finalHeight = heightMeasureSize;
        } else if (heightMeasureMode == MeasureSpec.AT_MOST) {
            finalHeight = Math.min(heightNeeded, heightMeasureSize);
        } else {
            finalHeight = heightNeeded;
        }


        // Any negative size is clamped to 0 before being reported.
        setMeasuredDimension(finalWidth < 0 ? 0 : finalWidth, finalHeight < 0 ? 0 : finalHeight);
    }

    /**
     * Spacing and radius change the needed width, hence requestLayout; these two setters do not
     * call invalidate themselves.
     */
    public void setInset(int inset) {
        this.inset = inset;
        requestLayout();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        postInvalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        postInvalidate();
    }
}
