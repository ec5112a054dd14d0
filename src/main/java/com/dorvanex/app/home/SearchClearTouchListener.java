/*
 * Clears the search bar and removes its right icon when a touch is released on the edit text's
 * right compound drawable. Every other touch returns false, so the edit text still handles it
 * normally.
 */
package com.dorvanex.app.home;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class SearchClearTouchListener implements View.OnTouchListener {

    final SearchInputAttachListener owner;

    final EditText editText;

    SearchClearTouchListener(final SearchInputAttachListener owner, final EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right-hand drawable.
            Drawable drawable = editText.getCompoundDrawables()[2];
            // 如果右边没有图片，不再处理
            if (drawable == null)
                return false;
            // 如果没有点在右边图片上，不再处理
            if (event.getX() < (editText.getWidth() - drawable.getBounds().width() - editText.getCompoundDrawablePadding() - editText.getPaddingRight())) {
                // For example, with width 600, drawable 48, drawable padding 8 and right padding
                // 16, a release with x below 528 is passed on.
                return false;
            }

            owner.owner.searchBar.setText("");
            owner.owner.searchBar.setRightDrawable(-1);

            return true;
        }
        return false;
    }
}
