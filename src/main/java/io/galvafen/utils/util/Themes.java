/*
 * Reports whether the context's theme resolves colorPrimary to a non-zero color.
 */
package io.galvafen.utils.util;

import android.content.Context;
import android.content.res.TypedArray;

import io.galvafen.utils.R;

public class Themes {

  /**
   * 判断Theme里面是否设置相关的属性
   */
  public static boolean checkTheme(Context context) {
    if (context != null) {
      int[] attrs = new int[]{R.attr.colorPrimary};
      TypedArray ta = context.obtainStyledAttributes(attrs);
      try {
        // The default 0 also stands for an absent attribute, so a colorPrimary that resolves to 0
        // (transparent black) yields false too.
        int colorPrimary = ta.getColor(0, 0);
        return colorPrimary != 0 ? true : false;
      } finally {
        // Recycled in finally so the TypedArray is released even if getColor throws.
        ta.recycle();
      }
    }
    return false;
  }

}
