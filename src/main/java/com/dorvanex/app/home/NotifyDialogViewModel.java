/*
 * Backs a notice dialog with a title and HTML content. The setters raise data-binding change
 * notifications so the dialog layout reads the getters again. confirm passes the dialog's root
 * view to an optional callback, and dismissDialog closes the dialog through the dialog interface.
 */
package com.dorvanex.app.home;

import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.DialogMainNotifyBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.DialogInterface;

import rx.functions.Action1;

public class NotifyDialogViewModel extends BaseViewModel<DialogInterface<DialogMainNotifyBinding>> {

    private String title;
    private String contentHtml;
    private Action1<View> onConfirm;

    @Bindable
    public Spanned getContentHtml() {
        // The content is converted from HTML on every read, so the binding always sees the latest
        // string.
        return Html.fromHtml(contentHtml);
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
        notifyPropertyChanged(5);
    }

    public void setOnConfirm(Action1<View> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(14);
    }

    public void dismissDialog() {
        getView().getDialog().dismiss();
    }

    /**
     * With no callback set, confirm does nothing and the dialog stays open.
     */
    public void confirm() {
        if (onConfirm != null) {
            onConfirm.call(getRootView());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_main_notify;
    }

    @Override
    public void onViewAttached(View view) {
    }
}
