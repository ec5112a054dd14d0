/*
 * Supplies fixed settings for a bound text input. Only the text can change, and it lives in an
 * observable field that the layout binds in both directions. Every other getter returns a
 * constant: the hint floats, there is no counter and no side icons, the keyboard shows a done
 * action, and input is plain text. A variant changes any of these by overriding the matching
 * getter.
 */
package io.galvafen.viewmodel.gallery;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.EditTextBinding;

/**
 * Plain text field with a floating hint; the text is two-way bound to {@link #getTextField()}.
 */
public class EditTextViewModel extends BaseViewModel<ViewInterface<EditTextBinding>> {

    /**
     * Starts as an empty string rather than null, so reading the text before the user types gives
     * "" and never null.
     */
    private final ObservableField<String> textField = new ObservableField<>("");

    public ObservableField<String> getTextField() {
        return textField;
    }

    public boolean isFloatingHint() {
        return true;
    }

    public boolean isRootVisible() {
        return true;
    }

    public boolean isCounterEnabled() {
        return false;
    }

    public boolean isRightEditPadded() {
        return false;
    }

    public boolean isRightIconVisible() {
        return false;
    }

    public boolean isLeftEditPadded() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isLeftIconVisible() {
        return false;
    }

    /**
     * Returns null here, so no after-change callback is supplied by this class.
     */
    public TextViewBindingAdapter.AfterTextChanged getAfterTextChanged() {
        return null;
    }

    public int getRightIconRes() {
        return 0;
    }

    public int getLeftIconRes() {
        return 0;
    }

    /**
     * The keyboard shows a done action, but getEditorActionListener returns null, so this class
     * supplies no handler for that action.
     */
    public int getImeOptions() {
        return EditorInfo.IME_ACTION_DONE;
    }

    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    /**
     * Returns 0 while isCounterEnabled returns false.
     */
    public int getCounterMaxLength() {
        return 0;
    }

    public View.OnClickListener getRightClickListener() {
        return null;
    }

    public View.OnClickListener getLeftClickListener() {
        return null;
    }

    public String getError() {
        return null;
    }

    public String getHint() {
        return null;
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return null;
    }

    @Override
    public int getItemLayoutId() {
        // The layout inflated for this view model; its binding type is the EditTextBinding named
        // in the class's generic parameter.
        return R.layout.include_edittext_view_model;
    }

    /**
     * No attach work; the view reads its state only through the getters above.
     */
    @Override
    public void onViewAttached(View view) {
    }
}
