/*
 * Holds the content of an empty-state view (top offset, image, text, button label and click
 * action) as bindable fields, configured through a nested Builder. The constructor subscribes
 * EmptyStateObserver to the visible property and ties that subscription to the view model
 * lifecycle. Each setVisible call therefore recopies either the normal state or the builder's
 * retry state into the fields. Errors in that stream are only printed under a tag built from the
 * class name.
 */
package com.dorvanex.app.empty;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.binding.IncludeEmptyBinding;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action0;
import rx.functions.Actions;

public class EmptyViewModel extends BaseViewModel<ViewInterface<IncludeEmptyBinding>> {
    /**
     * A plain settings holder whose fields stay package-private so EmptyStateObserver can read
     * them. The view model keeps a reference to this builder and rereads it on each visibility
     * change, so later changes apply on the next setVisible.
     */
    public static class Builder {
        int topOffset = 0;
        int imageRes = 0;
        String text;
        String buttonText;
        Action0 clickAction;
        Builder retryBuilder;

        public Builder() {
            // The default top offset is read from the dp_90 dimension resource when the builder is
            // created, and imageRes defaults to 0.
            topOffset = AppContext.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_90);
        }

        public Builder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setClickAction(Action0 clickAction) {
            this.clickAction = clickAction;
            return this;
        }

        public EmptyViewModel build() {
            return new EmptyViewModel(this);
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        // Prepares the network error state that is shown when the view model is set invisible
        public Builder setRetry(Action0 action) {
            // A null action leaves any earlier retry state in place rather than clearing it.
            if (action != null) {
                // The retry state is its own Builder, so it also gets the dp_90 top offset, plus
                // the network_error text, the refresh_click button label and the ic_network_empty
                // image.
                retryBuilder = new Builder()
                        .setText(AppContext.getInstance().getString(R.string.network_error))
                        .setClickAction(action)
                        .setButtonText(AppContext.getInstance().getString(R.string.refresh_click))
                        .setImageRes(R.drawable.ic_network_empty);
            }
            return this;
        }
    }

    Builder builder;
    ObservableInt topOffset = new ObservableInt();
    ObservableInt imageRes = new ObservableInt(0);
    ObservableField<String> text = new ObservableField<>();
    ObservableField<String> buttonText = new ObservableField<>();
    Action0 clickAction;

    /**
     * Starts as true, and setVisible pushes new values that EmptyStateObserver turns into field
     * updates.
     */
    private RxProperty<Boolean> visible = new RxProperty<>(true);

    public EmptyViewModel(Builder builder) {
        this.builder = builder;
        // The work happens in doOnNext, so the subscriber's onNext is empty, and bindViewModel
        // ends the subscription with the view model's lifecycle.
        visible.asObservable()
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnNext(new EmptyStateObserver(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(EmptyViewModel.class.getName() + "_" + "EmptyViewModel"));
    }

    public EmptyViewModel setVisible(boolean visible) {
        this.visible.setValue(visible);
        return this;
    }

    /**
     * clickAction is whatever the last visibility update copied in, and with none set a click does
     * nothing.
     */
    public void click() {
        if (clickAction != null) {
            clickAction.call();
        }
    }

    public ObservableInt getTopOffset() {
        return topOffset;
    }

    public ObservableInt getImageRes() {
        return imageRes;
    }

    public ObservableField<String> getText() {
        return text;
    }

    public ObservableField<String> getButtonText() {
        return buttonText;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_empty;
    }

    @Override
    public void onViewAttached(View view) {

    }
}
