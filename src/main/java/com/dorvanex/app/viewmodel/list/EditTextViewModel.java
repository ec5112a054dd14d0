/*
 * Configurable text-input row for lists. EditTextBuilder holds defaults for size, text, colours,
 * drawables, padding, margins, length and keyboard behaviour; build copies each value into the
 * view model, whose getters turn resource ids into pixels or drawables for the item_edit_text
 * layout. Only the text and the right drawable can change after build, and both setters notify
 * observers so the bound view refreshes. Text, input type, max lines, right drawable and bottom
 * margin have no builder setter and keep their defaults.
 */
package com.dorvanex.app.viewmodel.list;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemEditTextBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class EditTextViewModel extends BaseViewModel<ViewInterface<ItemEditTextBinding>> {
    private int width;
    private int height;
    private String hint;
    private String text;
    private int textSize;
    private int hintColor;
    private int textColor;
    private int inputType;
    private int maxLines;
    private int leftDrawable;
    private int rightDrawable;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    private int endMargin;
    /**
     * Listener handed to the layout as it is; null unless the builder sets one.
     */
    private TextWatcher textWatcher;
    private int maxLength;
    private TextView.OnEditorActionListener editorActionListener;
    private int imeOptions;

    /**
     * Copies every builder field at build time, so builder changes made after build do not reach
     * this instance.
     */
    public EditTextViewModel(EditTextBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.hint = builder.hint;
        this.text = builder.text;
        this.textSize = builder.textSize;
        this.hintColor = builder.hintColor;
        this.textColor = builder.textColor;
        this.paddingLeft = builder.paddingLeft;
        this.leftDrawable = builder.leftDrawable;
        this.rightDrawable = builder.rightDrawable;
        this.paddingTop = builder.paddingTop;
        this.paddingBottom = builder.paddingBottom;
        this.paddingRight = builder.paddingRight;
        this.leftMargin = builder.leftMargin;
        this.topMargin = builder.topMargin;
        this.bottomMargin = builder.bottomMargin;
        this.rightMargin = builder.rightMargin;
        this.endMargin = builder.endMargin;
        this.inputType = builder.inputType;
        this.maxLines = builder.maxLines;
        this.textWatcher = builder.textWatcher;
        this.maxLength = builder.maxLength;
        this.editorActionListener = builder.editorActionListener;
        this.imeOptions = builder.imeOptions;
    }

    public int getWidth() {
        // -1 and -2 pass through unchanged as raw layout values
        // (ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT). Any other value is treated as a
        // dimension resource id and resolved to pixels; for example, the default -1 returns -1,
        // while R.dimen.dp_14 returns its pixel size.
        return width != -2 && width != -1 ? getResources().getDimensionPixelOffset(width) : width;
    }

    public void setRightDrawable(int rightDrawable) {
        this.rightDrawable = rightDrawable;
        // Notifies observers of the change so the bound view reads getRightDrawable again.
        notifyPropertyChanged(8);
    }

    public void setText(String text) {
        this.text = text;
        // Notifies observers so the bound view reads the bindable getText again.
        notifyPropertyChanged(5);
    }

    public int getHeight() {
        // Same rule as getWidth: -1 and -2 are returned as they are, and other values are resolved
        // as dimension resources; the default -2 comes back unchanged.
        return height != -2 && height != -1 ? getResources().getDimensionPixelOffset(height) : height;
    }

    public String getHint() {
        return hint;
    }

    @Bindable
    public String getText() {
        return text;
    }

    public int getTextSize() {
        // textSize holds a dimension resource id, so this returns a pixel size.
        return getResources().getDimensionPixelOffset(textSize);
    }

    /**
     * Returns the colour resource id as stored; it is not resolved here.
     */
    public int getHintColor() {
        return hintColor;
    }

    public int getTextColor() {
        return textColor;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_edit_text;
    }

    @Override
    public void onViewAttached(View view) {

    }

    public int getInputType() {
        return inputType;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public Drawable getLeftDrawable() {
        // -1 means no drawable and gives null; any other value is loaded from resources on each
        // call.
        return leftDrawable != -1 ? getResources().getDrawable(leftDrawable) : null;
    }

    @Bindable
    public Drawable getRightDrawable() {
        // Same -1 rule as the left drawable; this getter is bindable, so setRightDrawable can swap
        // the icon after build.
        return rightDrawable != -1 ? getResources().getDrawable(rightDrawable) : null;
    }

    /**
     * Padding and margin getters each resolve a dimension resource id to pixels on every call, so
     * every stored value must be a valid dimension id.
     */
    public int getPaddingLeft() {
        return getResources().getDimensionPixelOffset(paddingLeft);
    }

    public int getPaddingTop() {
        return getResources().getDimensionPixelOffset(paddingTop);
    }

    public int getPaddingRight() {
        return getResources().getDimensionPixelOffset(paddingRight);
    }

    public int getPaddingBottom() {
        return getResources().getDimensionPixelOffset(paddingBottom);
    }

    public int getLeftMargin() {
        return getResources().getDimensionPixelOffset(leftMargin);
    }

    public int getTopMargin() {
        return getResources().getDimensionPixelOffset(topMargin);
    }

    public int getRightMargin() {
        return getResources().getDimensionPixelOffset(rightMargin);
    }

    public int getBottomMargin() {
        return getResources().getDimensionPixelOffset(bottomMargin);
    }

    public int getEndMargin() {
        return getResources().getDimensionPixelOffset(endMargin);
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return editorActionListener;
    }

    /**
     * IME action of the keyboard (EditorInfo.IME_*); 0 unless set on the builder.
     */
    public int getImeOptions() {
        return imeOptions;
    }

    /**
     * No builder sets these: 0 keeps the layout background, no drawable padding, text centred
     * vertically.
     */
    public int getBackground() {
        return 0;
    }

    public int getDrawablePadding() {
        return 0;
    }

    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    static public class EditTextBuilder {
        /**
         * The -1 width and -2 height defaults are raw layout values, not resource ids; see
         * getWidth and getHeight.
         */
        private int width = -1;
        private int height = -2;
        private String hint = "";
        private String text = "";
        private int textSize = R.dimen.dp_14;
        private int hintColor = R.color.font_95;
        private int textColor = R.color.white;
        /**
         * The default input type is passed to the layout unchanged; no builder setter changes it.
         */
        private int inputType = 16;
        private int maxLines = 1;
        /**
         * -1 means no drawable for either side.
         */
        private int leftDrawable = -1;
        private int rightDrawable = -1;
        private int paddingLeft = R.dimen.dp_0;
        private int paddingTop = R.dimen.dp_0;
        private int paddingRight = R.dimen.dp_0;
        private int paddingBottom = R.dimen.dp_0;
        private int leftMargin = R.dimen.dp_0;
        private int topMargin = R.dimen.dp_0;
        private int rightMargin = R.dimen.dp_0;
        private int bottomMargin = R.dimen.dp_0;
        private int endMargin = R.dimen.dp_0;
        private TextWatcher textWatcher = null;
        /**
         * The default maximum length is 6 unless setMaxLength overrides it.
         */
        private int maxLength = 6;
        private TextView.OnEditorActionListener editorActionListener = null;
        private int imeOptions;

        /**
         * Takes -1 or -2 as raw layout values, or else a dimension resource id.
         */
        public EditTextBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public EditTextBuilder setTextWatcher(TextWatcher textWatcher) {
            this.textWatcher = textWatcher;
            return this;
        }

        public EditTextBuilder setEditorActionListener(TextView.OnEditorActionListener listener) {
            this.editorActionListener = listener;
            return this;
        }


        public EditTextBuilder setImeOptions(int imeOptions) {
            this.imeOptions = imeOptions;
            return this;
        }

        public EditTextBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public EditTextViewModel build() {
            return new EditTextViewModel(this);
        }

        public EditTextBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public EditTextBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public EditTextBuilder setHintColor(int hintColor) {
            this.hintColor = hintColor;
            return this;
        }

        public EditTextBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Takes a drawable resource id; -1 leaves the left side without a drawable.
         */
        public EditTextBuilder setLeftDrawable(int drawableId) {
            this.leftDrawable = drawableId;
            return this;
        }

        public EditTextBuilder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public EditTextBuilder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public EditTextBuilder setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        public EditTextBuilder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public EditTextBuilder setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        public EditTextBuilder setTopMargin(int topMargin) {
            this.topMargin = topMargin;
            return this;
        }

        public EditTextBuilder setRightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        public EditTextBuilder setEndMargin(int endMargin) {
            this.endMargin = endMargin;
            return this;
        }

        public EditTextBuilder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

    }
}
