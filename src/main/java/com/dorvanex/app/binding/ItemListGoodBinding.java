/*
 * Binds one product row: an image, name, subtitle, price and recommend texts, and two badge views,
 * all driven by a GoodItemViewModel and the RxProperty fields of its GoodView. Each observed
 * object has a local id from 0 to 7 with dirty bit 1 << id, and bit 256 forces a full rebind.
 * onFieldChange and setViewModel only set bits; executeBindings later takes the bits, re-registers
 * the nested ObservableFields it reads and updates only the views whose masks match. Clicks on the
 * content layout reach _internalCallbackOnClick, which forwards them to the view model's
 * openDetail.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.itemview.GoodView;
import com.dorvanex.app.view.binding.image.ImageBindingAdapter;
import com.dorvanex.app.view.binding.strike.StrikeBindingAdapter;
import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ItemListGoodBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Single click callback with source id 1, attached to llContent only during a full rebind.
     */
    private final View.OnClickListener mCallback36;
    // one bit per observed object, the top bit marks a full rebind
    private long mDirtyFlags;
    private GoodItemViewModel viewModel;
    public final ImageView ivImage;
    private final LinearLayout llContent;
    private final TextView tvPrice;
    private final TextView tvName;
    private final TextView tvRecommend;
    private final View viewNewBadge;
    private final View viewSoldOutBadge;
    public final TextView tvSubtitle;

    public ItemListGoodBinding(DataBindingComponent bindingComponent, View root) {
        // Eight observed local fields, ids 0 to 7: one for each ObservableField read in
        // executeBindings plus the view model itself at id 5.
        super(bindingComponent, root, 8);
        this.mDirtyFlags = -1L;
        // Binding slots: 0 content layout, 1 image, 2 subtitle, 3 price, 4 name, 5 recommend, 6
        // new badge, 7 sold-out badge.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.ivImage.setTag((Object) null);
        this.llContent = (LinearLayout) bindings[0];
        this.llContent.setTag((Object) null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag((Object) null);
        this.tvName = (TextView) bindings[4];
        this.tvName.setTag((Object) null);
        this.tvRecommend = (TextView) bindings[5];
        this.tvRecommend.setTag((Object) null);
        this.viewNewBadge = (View) bindings[6];
        this.viewNewBadge.setTag((Object) null);
        this.viewSoldOutBadge = (View) bindings[7];
        this.viewSoldOutBadge.setTag((Object) null);
        this.tvSubtitle = (TextView) bindings[2];
        this.tvSubtitle.setTag((Object) null);
        this.setRootTag(root);
        // The first executeBindings pass, requested by invalidateAll just below, attaches this
        // listener to llContent.
        this.mCallback36 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public static ItemListGoodBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_list_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemListGoodBinding(bindingComponent, view);
        }
    }

    /**
     * Each onChange handler maps one local id to its dirty bit: recommend label 1, badge flag 2,
     * image 4, name 8, subtitle 16, view model 32, price 64, new flag 128. Only fieldId 0 sets the
     * bit.
     */
    private boolean onChangeRecommendLabel(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 32 is part of every value mask in executeBindings, so any view model change recomputes
     * all bound values.
     */
    private boolean onChangeViewModel(GoodItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBadgeFlag(ObservableField<Boolean> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeImageUrl(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeNameText(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSubtitleText(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePriceText(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeNewFlag(ObservableField<Boolean> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model when the click happens, so a click before setViewModel, or after it
        // was set to null, does nothing.
        GoodItemViewModel ViewModel = this.viewModel;
        boolean bViewModel = ViewModel != null;
        if (bViewModel) {
            ViewModel.openDetail();
        }

    }

    public void setViewModel(GoodItemViewModel ViewModel) {
        // Local id 5 observes the view model object itself; its nested fields are registered
        // later, inside executeBindings.
        this.updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        // Id 6 is the same variable id that setVariable routes to this setter.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change arriving while binding is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GoodItemViewModel ViewModel = this.viewModel;
        // 511 is all nine bits, so any pending change enters this block.
        if ((dirtyFlags & 511L) != 0L) {
            Boolean viewModelVisible = null;
            // 290 = 256 + 32 + 2: full rebind, view model, or the visible field.
            if ((dirtyFlags & 290L) != 0L) {
                ObservableField<Boolean> groupGoodItemViewModelVisible = ViewModel != null ? ViewModel.visible : null;
                // Re-registers local id 1 on the field of the current view model, so the sold-out
                // badge follows a replaced or null visible field.
                this.updateRegistration(1, groupGoodItemViewModelVisible);
                if (groupGoodItemViewModelVisible != null) {
                    viewModelVisible = groupGoodItemViewModelVisible.get();
                }
            }

            String tvRecommendandroidReso = null;
            String tvNameViewModelGoodN = null;
            GoodView ViewModelGood = null;
            String tvSubtitleViewModelGoodSu = null;
            String tvPriceandroidRes = null;
            String ivImageViewModelGoodI = null;
            // 381 is the union of the five GoodView masks below (296, 304, 352, 292, 289), so
            // getGood() is called only when at least one of them will be recomputed.
            if ((dirtyFlags & 381L) != 0L) {
                if (ViewModel != null) {
                    ViewModelGood = ViewModel.getGood();
                }

                RxProperty<String> viewModelGoodName = null;
                ObservableField<String> viewModelGoodNameGet = null;
                RxProperty<String> viewModelGoodSub = null;
                ObservableField<String> viewModelGoodSubi = null;
                RxProperty<String> viewModelGoodPri = null;
                ObservableField<String> viewModelGoodPriG = null;
                RxProperty<String> viewModelGoodImgU = null;
                ObservableField<String> viewModelGoodImgG = null;
                RxProperty<String> viewModelGoodRec = null;
                ObservableField<String> viewModelGoodRecG = null;
                // 296 = 256 + 32 + 8; the value from getOrg is the one shown in tvName.
                if ((dirtyFlags & 296L) != 0L) {
                    viewModelGoodName = ViewModelGood != null ? ViewModelGood.getOrg() : null;
                    viewModelGoodNameGet = viewModelGoodName != null ? viewModelGoodName.getGet() : null;
                    this.updateRegistration(3, viewModelGoodNameGet);
                    if (viewModelGoodNameGet != null) {
                        tvNameViewModelGoodN = viewModelGoodNameGet.get();
                    }
                }

                // 304 = 256 + 32 + 16; the value from getName is the one shown in tvSubtitle.
                if ((dirtyFlags & 304L) != 0L) {
                    viewModelGoodSub = ViewModelGood != null ? ViewModelGood.getName() : null;
                    viewModelGoodSubi = viewModelGoodSub != null ? viewModelGoodSub.getGet() : null;
                    this.updateRegistration(4, viewModelGoodSubi);
                    if (viewModelGoodSubi != null) {
                        tvSubtitleViewModelGoodSu = viewModelGoodSubi.get();
                    }
                }

                // 352 = 256 + 32 + 64. Unlike the name, the price is always formatted through
                // R.string.common_price, even when the field or its value is null. Example: a
                // price-field change alone sets bit 64, so only this block and the tvPrice update
                // below run.
                if ((dirtyFlags & 352L) != 0L) {
                    viewModelGoodPri = ViewModelGood != null ? ViewModelGood.getPrice() : null;
                    viewModelGoodPriG = viewModelGoodPri != null ? viewModelGoodPri.getGet() : null;
                    this.updateRegistration(6, viewModelGoodPriG);
                    String viewModelGoodPrice = viewModelGoodPriG != null ? viewModelGoodPriG.get() : null;
                    tvPriceandroidRes = this.getRoot().getResources().getString(R.string.common_price, viewModelGoodPrice);
                }

                // 292 = 256 + 32 + 4: the image URL comes from getSrc.
                if ((dirtyFlags & 292L) != 0L) {
                    viewModelGoodImgU = ViewModelGood != null ? ViewModelGood.getSrc() : null;
                    viewModelGoodImgG = viewModelGoodImgU != null ? viewModelGoodImgU.getGet() : null;
                    this.updateRegistration(2, viewModelGoodImgG);
                    if (viewModelGoodImgG != null) {
                        ivImageViewModelGoodI = viewModelGoodImgG.get();
                    }
                }

                // 289 = 256 + 32 + 1: the getSales value is formatted with
                // R.string.home_recommend_sale for tvRecommend, also when it is null.
                if ((dirtyFlags & 289L) != 0L) {
                    viewModelGoodRec = ViewModelGood != null ? ViewModelGood.getSales() : null;
                    viewModelGoodRecG = viewModelGoodRec != null ? viewModelGoodRec.getGet() : null;
                    this.updateRegistration(0, viewModelGoodRecG);
                    String viewModelGoodRecomme = viewModelGoodRecG != null ? viewModelGoodRecG.get() : null;
                    tvRecommendandroidReso = this.getRoot().getResources().getString(R.string.home_recommend_sale, viewModelGoodRecomme);
                }
            }

            Boolean viewModelEvenRowVisibl = null;
            // 416 = 256 + 128 + 32: evenRowVisible drives the new badge.
            if ((dirtyFlags & 416L) != 0L) {
                ObservableField<Boolean> viewModelEvenRowVisibleR = ViewModel != null ? ViewModel.evenRowVisible : null;
                this.updateRegistration(7, viewModelEvenRowVisibleR);
                if (viewModelEvenRowVisibleR != null) {
                    viewModelEvenRowVisibl = viewModelEvenRowVisibleR.get();
                }
            }

            if ((dirtyFlags & 292L) != 0L) {
                // No placeholder drawable is passed, and a null URL is passed on unchanged.
                ImageBindingAdapter.loadImageWithPlaceholder(this.ivImage, ivImageViewModelGoodI, (Drawable) null);
            }

            // Only a full rebind attaches the click listener and sets strike-through on tvName,
            // since neither depends on any observed value.
            if ((dirtyFlags & 256L) != 0L) {
                this.llContent.setOnClickListener(this.mCallback36);
                StrikeBindingAdapter.setStrikeThrough(this.tvName, true);
            }

            // Each view update reuses the mask of the value that feeds it, so a view is written
            // only when its value was recomputed in this pass.
            if ((dirtyFlags & 352L) != 0L) {
                TextViewBindingAdapter.setText(this.tvPrice, tvPriceandroidRes);
            }

            if ((dirtyFlags & 296L) != 0L) {
                TextViewBindingAdapter.setText(this.tvName, tvNameViewModelGoodN);
            }

            if ((dirtyFlags & 289L) != 0L) {
                TextViewBindingAdapter.setText(this.tvRecommend, tvRecommendandroidReso);
            }

            if ((dirtyFlags & 416L) != 0L) {
                BaseBindingAdapter.visible(this.viewNewBadge, viewModelEvenRowVisibl);
            }

            if ((dirtyFlags & 290L) != 0L) {
                BaseBindingAdapter.visible(this.viewSoldOutBadge, viewModelVisible);
            }

            if ((dirtyFlags & 304L) != 0L) {
                TextViewBindingAdapter.setText(this.tvSubtitle, tvSubtitleViewModelGoodSu);
            }
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only the full-rebind bit; since every mask includes 256, all values are
            // recomputed on the next pass.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids must match the ids passed to updateRegistration in setViewModel and
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeRecommendLabel((ObservableField) object, fieldId);
            case 1:
                return this.onChangeBadgeFlag((ObservableField) object, fieldId);
            case 2:
                return this.onChangeImageUrl((ObservableField) object, fieldId);
            case 3:
                return this.onChangeNameText((ObservableField) object, fieldId);
            case 4:
                return this.onChangeSubtitleText((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModel((GoodItemViewModel) object, fieldId);
            case 6:
                return this.onChangePriceText((ObservableField) object, fieldId);
            case 7:
                return this.onChangeNewFlag((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                this.setViewModel((GoodItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
