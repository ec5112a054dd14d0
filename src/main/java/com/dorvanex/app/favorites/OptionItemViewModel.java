/*
 * Menu entry view model built either from a server ExtFunction or from a local title and icon
 * resource. The title and icon come from whichever source was given. A click passes the function's
 * href to the callback, or null for local entries. PaddedItemsAction sets the position later.
 */
package com.dorvanex.app.favorites;

import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.OptionBinding;
import com.dorvanex.app.model.ExtFunction;

import io.galvafen.library.core.image.PhotoLoader;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

public
class OptionItemViewModel extends BaseViewModel<ViewInterface<OptionBinding>> {

  /**
   * Null for entries built from a title and an icon.
   */
  private ExtFunction function;
  /**
   * Null for function-based entries, in which case getTitle falls back to the function's name.
   */
  private String title;
  @DrawableRes
  private int iconRes;
  /**
   * Position starting at 1, set by PaddedItemsAction; 0 until then.
   */
  private int position = 0;
  /**
   * May be null, in which case onClick does nothing.
   */
  private Action1<String> clickCallback;

  public OptionItemViewModel(ExtFunction function, Action1<String> clickCallback) {
    this.function = function;
    this.clickCallback = clickCallback;
  }

  public OptionItemViewModel(
      String title, int iconRes, Action1<String> clickCallback
  ) {
    this.title = title;
    this.iconRes = iconRes;
    this.clickCallback = clickCallback;
  }

  public OptionItemViewModel setPosition(int position) {
    this.position = position;
    return this;
  }

  public String getTitle() {
    return title != null ? title :
        function.getName();
  }

  public void onClick() {
    if (clickCallback != null) {
      // Local entries have no function, so the callback receives null.
      clickCallback.call(function == null ? null : function.getHref());
    }
  }

  public int getPosition() {
    return position;
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_option;
  }

  @Override
  public void onViewAttached(View view) {
    // A local icon resource takes priority. Otherwise the image at the function's src loads only
    // when the function's name is non-empty; if neither holds, the icon is left untouched.
    if (iconRes != 0) {
      getView().getBinding().iconImage.setImageDrawable(ContextCompat.getDrawable(
          getContext(), iconRes
      ));
    } else if (Strings.isNotEmpty(function.getName())) {
      PhotoLoader.displayImage(
          getContext(),
          getView().getBinding().iconImage,
          function.getSrc(),
          null
      );
    }
  }
}
