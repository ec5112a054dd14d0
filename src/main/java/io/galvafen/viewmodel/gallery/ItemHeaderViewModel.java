/*
 * Holds one header item's state as reactive properties that the item layout binds: text, colour,
 * size, style, padding, image and visibility. Setters return this for chaining and turn resource
 * ids into pixel or colour values through Res at the moment they are called. Clicks go through a
 * single ClickForwarder that is handed to the command once, so setClickAction can swap the action
 * later, and setClickable only toggles the command's enabled flag. BackItem and TitleItem are
 * ready-made presets built from these setters.
 */
package io.galvafen.viewmodel.gallery;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.library.rx.RxCommand;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.ItemHeaderBinding;

import rx.Observable;
import rx.functions.Action1;

/**
 * One item of a header bar: a text and/or an image, optionally clickable.
 */
public class ItemHeaderViewModel extends BaseViewModel<ViewInterface<ItemHeaderBinding>> {

    private final RxProperty<Boolean> animateLayoutChanges = new RxProperty<>(false);
    /**
     * Starts at 0 pixels; TitleItem sets a real size.
     */
    private final RxProperty<Integer> textSize = new RxProperty<>(0);
    private final RxProperty<Boolean> imageVisible = new RxProperty<>(false);
    private final RxProperty<Integer> padding = new RxProperty<>(0);
    private final RxProperty<String> text = new RxProperty<>("");
    private final RxProperty<Integer> textStyle = new RxProperty<>(Typeface.NORMAL);
    /**
     * No initial drawable; BackItem supplies one.
     */
    private final RxProperty<Drawable> imageDrawable = new RxProperty<>();
    private final RxProperty<Integer> textColor = new RxProperty<>(Color.WHITE);
    private final RxProperty<Boolean> rootVisible = new RxProperty<>(true);
    /**
     * Shared with the command below. Because the command keeps this one listener, changing its
     * action field is how clicks are rerouted.
     */
    private final ClickForwarder click = new ClickForwarder();
    private final RxCommand<View.OnClickListener> itemHeaderButtonClick = new RxCommand<View.OnClickListener>(click, false);

    public ItemHeaderViewModel setText(String value) {
        text.setValue(value);
        return this;
    }

    /** Follows every text the source emits while this view model lives. */
    public ItemHeaderViewModel setText(Observable<String> source) {
        // Each emitted value reaches the text property through TextAction, so a later
        // setText(String) is overwritten by the next emission.
        source.compose(RxVMLifecycle.<String>bindViewModel(this)).subscribe(new TextAction(this));
        return this;
    }

    public ItemHeaderViewModel setClickable(boolean clickable) {
        // Only the command's enabled flag changes; the click action is kept, so clicking can be
        // turned back on without setting the action again.
        itemHeaderButtonClick.getEnabled().set(clickable);
        return this;
    }

    public ItemHeaderViewModel setTextColorRes(int colorRes) {
        // The id is turned into a colour value at once, and the property stores that value, not
        // the id.
        textColor.setValue(Res.color(colorRes));
        return this;
    }

    public ItemHeaderViewModel setPaddingRes(int dimenRes) {
        // A dimen id of 0 gives 0 padding, because Res.px maps 0 to 0 without a lookup.
        padding.setValue(Res.px(dimenRes));
        return this;
    }

    public ItemHeaderViewModel setClickAction(Action1<? super View> action) {
        // Replaces any earlier action; null makes clicks do nothing, because ClickForwarder checks
        // for it.
        click.action = action;
        return this;
    }

    public RxProperty<Boolean> getAnimateLayoutChanges() {
        return animateLayoutChanges;
    }

    public RxCommand<View.OnClickListener> getItemHeaderButtonClick() {
        return itemHeaderButtonClick;
    }

    public RxProperty<Integer> getTextSize() {
        return textSize;
    }

    public RxProperty<Boolean> getImageVisible() {
        return imageVisible;
    }

    public RxProperty<Integer> getPadding() {
        return padding;
    }

    public RxProperty<String> getText() {
        return text;
    }

    public RxProperty<Integer> getTextStyle() {
        return textStyle;
    }

    public RxProperty<Drawable> getImageDrawable() {
        return imageDrawable;
    }

    public RxProperty<Integer> getTextColor() {
        return textColor;
    }

    public RxProperty<Boolean> getRootVisible() {
        return rootVisible;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_header;
    }

    @Override
    public void onViewAttached(View view) {
    }

    /** Back arrow that finishes the activity unless another click action is set. */
    public static class BackItem extends ItemHeaderViewModel {
        public BackItem(Activity activity) {
            // If the resource cannot be loaded, the image is set to null but is still marked
            // visible below.
            Drawable arrow = AppCompatResources.getDrawable(activity, R.drawable.abc_ic_ab_back_material);
            if (arrow != null) {
                // mutate() gives this item its own drawable state, so tinting it white does not
                // change other users of the same resource drawable.
                arrow = arrow.mutate();
                arrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            getImageDrawable().setValue(arrow);
            getImageVisible().setValue(true);
            // The click finishes the activity passed in; FinishAction keeps a reference to that
            // activity for as long as this item holds the action.
            setPaddingRes(R.dimen.dp_10).setClickable(true).setClickAction(new FinishAction(activity));
        }
    }

    /** Title text, not clickable. */
    public static class TitleItem extends ItemHeaderViewModel {
        public TitleItem(String title) {
            // The size is turned into pixels once, here, and the text is set through the plain
            // setter.
            getTextSize().setValue(Res.px(R.dimen.font_16));
            setText(title);
        }
    }

    /** Click listener handing the view to the current click action. */
    static class ClickForwarder implements View.OnClickListener {
        Action1<? super View> action;

        @Override
        public void onClick(View v) {
            // Null-checked because an item can be made clickable without ever receiving an action.
            if (action != null) {
                action.call(v);
            }
        }
    }

    static class FinishAction implements Action1<View> {
        final Activity activity;

        FinishAction(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(View view) {
            // Ends the activity given to BackItem; the clicked view is ignored.
            activity.finish();
        }
    }

    static class TextAction implements Action1<String> {
        final ItemHeaderViewModel owner;

        TextAction(ItemHeaderViewModel owner) {
            this.owner = owner;
        }

        @Override
        public void call(String value) {
            // Writes the property directly, with the same effect as setText(String).
            owner.text.setValue(value);
        }
    }
}
