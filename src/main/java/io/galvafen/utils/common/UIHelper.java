/*
 * Static helpers that make a view's click close an activity or dialog, finish or restart an
 * activity, and show a long Snackbar whose action defaults to a dismiss button.
 */
package io.galvafen.utils.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import io.galvafen.utils.R;
import io.galvafen.utils.util.Strings;

public class UIHelper {

  public static void bindActionBack(final Activity activity, View v) {
    // A null activity or view leaves the view's click handling untouched instead of failing.
    if (activity != null && v != null) {
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          activity.finish();
        }
      });
    }
  }

  public static void bindActionBack(final Dialog dialog, View v) {
    if (dialog != null && v != null) {
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });
    }
  }

  /**
   * Default Snackbar action: it only dismisses the Snackbar it was built for.
   */
  private static View.OnClickListener emptyOnClickListener(final Snackbar snackbar) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (snackbar != null) snackbar.dismiss();
      }
    };
  }

  /**
   * Close activity if object is null
   *
   * @return if need finish activity
   */
  public static <T> boolean finishActivity(Activity activity, T object) {
    boolean isFinish = false;
    // Finishes only when the activity exists and the object is null, so a null activity returns
    // false even for a null object.
    if (activity != null && object == null) {
      activity.finish();
      isFinish = true;
    }
    return isFinish;
  }

  /**
   * 重新启动activity
   */
  public static void restartActivity(Activity activity) {
    // The intent is read before finish so that the new instance is started with the same intent.
    Intent intent = activity.getIntent();
    activity.finish();
    activity.startActivity(intent);
  }

  public static void snackBar(View view, String text) {
    snackBar(view, text, null, null);
  }

  public static void snackBar(View view, String text, String action, View.OnClickListener onClick) {
    try {
      final Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
      // An action label for which Strings.isEmpty holds falls back to the 隐藏 text, and a null
      // listener falls back to the dismiss-only one, so the action always has a label and a
      // handler.
      snackbar.setAction(Strings.isEmpty(action) ? "隐藏" : action,
          onClick == null ? emptyOnClickListener(snackbar) : onClick)
          .setActionTextColor(view.getContext().getResources().getColor(R.color.colorAccent));
      ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
      snackbar.show();
    } catch (NullPointerException ne) {
      // A NullPointerException anywhere while building, such as a view without a context or a
      // lookup of the snackbar text view that returns null, is only logged and the Snackbar is not
      // shown.
      Log.e("error:", "snackBar: can't not find context of view");
    }
  }
}
