/*
 * Backs an input row that has an action button. Each text change runs through an optional
 * validator, which can post a match event on RxBus and call a match or mismatch listener. The
 * button's label, enabled state, resend flag and background are ObservableFields that the layout
 * binds to, and a one-second countdown rewrites them after startCountdown. Settings live in the
 * Builder that build() passes in; input type, length limit and password masking reach the EditText
 * only once a view is attached.
 */
package com.dorvanex.app.view.widget;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.SmartEditTextBinding;
import com.dorvanex.app.bean.Variables;
import com.dorvanex.app.event.EditTextExpressionMatchEvent;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.log.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * <pre>
 *     带输入校验与倒计时按钮的输入框
 * </pre>
 */
public class SmartEditTextViewModel extends BaseViewModel<ViewInterface<SmartEditTextBinding>> {
    /**
     * Last text passed to onTextChanged; the constructor sets it from the builder's initial text.
     */
    private String text = "";
    /**
     * Both listeners stay null until setCallbacks or bindStateCallbacks is called, so the
     * validation run by the constructor never reaches them.
     */
    private Action0 onMismatchListener;
    private Action0 onMatchListener;
    public ObservableField<String> buttonText;
    public ObservableField<Boolean> buttonEnabled;
    public ObservableField<Boolean> canResend;
    public ObservableField<Integer> backgroundRes;
    /**
     * Package-visible so the helper callbacks can read the label and click action.
     */
    Builder builder;
    /**
     * Kept so that onDestroy can cancel the ticker.
     */
    private Subscription countdownSubscription;

    private SmartEditTextViewModel(Builder builder) {
        this.builder = builder;

        // Runs before the ObservableFields below exist; validation and any RxBus event happen
        // here, but no listener is set yet.
        onTextChanged(builder.initialText);

        buttonText = new ObservableField<>(builder.normalLabel);
        // The button starts enabled only when autoEnable is set and the label is non-empty; e.g.
        // autoEnable true with label "" starts disabled.
        buttonEnabled = new ObservableField<>(builder.autoEnable && !builder.normalLabel.equals(""));
        canResend = new ObservableField<>(true);
        backgroundRes = new ObservableField<>(R.drawable.shape_button_corner_blue);
    }

    /**
     * 主动启用被禁用使能的按钮
     */
    public void enableButton() {
        this.buttonEnabled.set(true);
    }

    /**
     * 动态禁用按钮
     */
    public void disableButton() {
        this.buttonEnabled.set(false);
    }

    /**
     * 启动验证码倒计时
     *
     * @param resendTimeout 倒计时时长 (单位：s)
     */
    public void startCountdown(long resendTimeout) {
        // 设定新的倒计时时间戳
        Variables.SMART_EDIT_TEXT_MILLISECOND = System.currentTimeMillis();

        // 调整布局，获取控件原始宽度，写死宽度，避免文字动态变化时控件宽度面积改变
        TextView textView = getView().getBinding().titleView;
        // Needs a laid-out titleView: its current width is copied into the layout params, and
        // getWidth() is still 0 before the first layout pass.
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        lp.width = textView.getWidth();
        // The ticker started next emits every second on RxJava's computation scheduler; observeOn
        // moves each tick to the main thread because CountdownSubscriber writes UI-bound fields.
        textView.setLayoutParams(lp);

        // 启动新的倒计时订阅(每秒驱动)
        countdownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownSubscriber(this, resendTimeout));
    }

    /**
     * Stores the text and, when a validator exists, reports the result both as an
     * EditTextExpressionMatchEvent (only after setEventTag) and through the matching listener.
     * Without a validator, only a warning is logged, and only when a listener is set.
     */
    public void onTextChanged(String text) {

        this.text = text;

        if (builder.validator != null) {
            if (builder.validator.call(text)) {
                if (builder.sendEvent) {
                    RxBus.getDefault().send(new EditTextExpressionMatchEvent(builder.eventKey, true), builder.eventTag);
                }
                if (onMatchListener != null) {
                    onMatchListener.call();
                }
            } else {
                if (builder.sendEvent) {
                    RxBus.getDefault().send(new EditTextExpressionMatchEvent(builder.eventKey, false), builder.eventTag);
                }
                if (onMismatchListener != null) {
                    onMismatchListener.call();
                }
            }
        } else if (onMatchListener != null || onMismatchListener != null) {
            Logger.e("WARNING: onMatch or onMismatch will not be invoked as the expression is NOT assigned.");
        }
    }

    /**
     * Ties the button to validation: a match disables it and a mismatch enables it. This affects
     * later text changes only, not the constructor's initial check.
     */
    public void bindStateCallbacks() {
        setCallbacks(new ClearStateCallback(this), new SetStateCallback(this));
    }

    public void setCallbacks(Action0 onMatchListener, Action0 onMismatchListener) {
        this.onMatchListener = onMatchListener;
        this.onMismatchListener = onMismatchListener;
    }

    @Bindable
    public String getText() {
        return text;
    }

    @Bindable
    public String getHint() {
        return builder.hint;
    }

    public boolean isEnabledFlag() {
        return builder.flagA;
    }

    public boolean isVisibleFlag() {
        return builder.flagB;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_smart_edit_text;
    }

    /**
     * Returns a new listener on every call; its clicks run the builder's onClickAction, if one is
     * set.
     */
    public View.OnClickListener getClickListener() {
        return new ClickHandler(this);
    }

    public RxProperty<Boolean> getStateProperty() {
        return builder.stateProperty;
    }

    /**
     * Stops the countdown ticker so it no longer writes to this view model's fields.
     */
    @Override
    public void onDestroy() {
        // 取消倒计时订阅
        RxBus.unSubscribe(countdownSubscription);
    }

    /**
     * Copies the builder's input settings onto the bound EditText when a view is attached.
     */
    @Override
    public void onViewAttached(View view) {
        // The default inputType is TYPE_CLASS_TEXT unless a preset or setInputType changes it.
        getView().getBinding().editText.setInputType(builder.inputType);

        // -1 means no limit; otherwise any filters already on the EditText are replaced by a
        // single length filter.
        if (builder.maxLength != -1) {
            getView().getBinding().editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxLength)});
        }

        // Masking is only ever switched on here; false leaves the EditText's current
        // transformation as it is.
        if (builder.passwordMode) {
            getView().getBinding().editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    /**
     * Collects the settings for one input row, and each setter returns the builder for chaining.
     * build() hands this same instance to the view model, which keeps reading fields such as the
     * hint, label and click action after construction.
     */
    public static class Builder {
        private String hint = "";
        private Func1<String, Boolean> validator;
        String normalLabel = "";
        private boolean autoEnable;
        Action0 onClickAction;
        private boolean flagA = false;
        private boolean flagB = false;
        private int inputType = InputType.TYPE_CLASS_TEXT;
        private int maxLength = -1;
        private boolean passwordMode = false;
        private int eventKey = 0;
        private String eventTag;
        private boolean sendEvent = false;
        /**
         * Starts as true; setStateValue changes this property's value without replacing it, and
         * getStateProperty exposes the same instance.
         */
        private RxProperty<Boolean> stateProperty = new RxProperty<>(true);
        private String initialText = "";

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Sets a numeric keyboard, an 11-character limit and MobileValidator; later setters can
         * still override any of these.
         */
        public Builder mobilePreset() {
            return setInputType(InputType.TYPE_CLASS_NUMBER)
                    .setMaxLength(11)
                    .setValidator(new MobileValidator(this));
        }

        /**
         * Turns on RxBus match events; eventKey and tag are sent with every event that
         * onTextChanged posts.
         */
        public Builder setEventTag(int eventKey, String tag) {
            this.eventKey = eventKey;
            this.eventTag = tag;
            this.sendEvent = true;
            return this;
        }

        public Builder setOnClickAction(Action0 action) {
            this.onClickAction = action;
            return this;
        }

        public Builder setValidator(Func1<String, Boolean> validator) {
            this.validator = validator;
            return this;
        }

        public Builder setPasswordMode(boolean value) {
            this.passwordMode = value;
            return this;
        }

        public Builder setFlags(boolean flagA, boolean flagB) {
            this.flagA = flagA;
            this.flagB = flagB;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setInitialText(String text) {
            this.initialText = text;
            return this;
        }

        public Builder setAutoEnable(boolean value) {
            this.autoEnable = value;
            return this;
        }

        /**
         * Call this after the setters that matter at construction, because the initial validation
         * and the button's starting state are computed here.
         */
        public SmartEditTextViewModel build() {
            return new SmartEditTextViewModel(this);
        }

        public Builder setNormalLabel(String label) {
            this.normalLabel = label;
            return this;
        }

        public Builder setStateValue(boolean value) {
            this.stateProperty.setValue(value);
            return this;
        }
    }
}
