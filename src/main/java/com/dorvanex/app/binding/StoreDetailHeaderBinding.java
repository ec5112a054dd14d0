/*
 * Keeps a store header layout in sync with a StoreHeaderViewModel. It caches eleven views, watches
 * six observable slots (the view model and five fields of its nested store view) and routes four
 * click targets to the share, goHome, navigateToMap and callStore actions. setViewModel and
 * onFieldChange OR bits into dirtyFlags and request a rebind. executeBindings copies and clears
 * those bits, re-reads only the store fields whose masks are hit, and writes them to the views.
 * The constructor's invalidateAll sets 0x40, the only bit that attaches the click listeners.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.store.detail.StoreHeaderViewModel;

/**
 * Acting as OnClickListener.Listener lets the four listeners report clicks to
 * _internalCallbackOnClick with their source ids.
 */
@SuppressWarnings("unchecked")
public class StoreDetailHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * Both tables are null, so views are found only by binding tags, with no included layouts and no
   * id-only views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.ImageView avatarImage;
  /**
   * Shows the store name, and subtitleText below is filled from the same getStoreName value
   * through a separate slot.
   */
  private final android.widget.TextView nameText;
  private final android.widget.TextView subtitleText;
  private final android.widget.RatingBar ratingBar;
  private final android.widget.TextView scoreText;
  private final android.widget.TextView firstActionText;
  private final android.widget.TextView secondActionText;
  private final android.widget.LinearLayout firstActionContainer;
  /**
   * Filled from getStoreAddress.
   */
  private final android.widget.TextView priceText;
  private final android.widget.LinearLayout secondActionContainer;
  // variables
  private StoreHeaderViewModel viewModel;
  // listeners
  private final android.view.View.OnClickListener firstClickListener;
  /**
   * Source id 3 is attached to firstActionContainer and calls navigateToMap; firstClickListener,
   * id 1, is attached to firstActionText and calls share.
   */
  private final android.view.View.OnClickListener secondClickListener;
  /**
   * Source id 2 is attached to secondActionText and calls goHome.
   */
  private final android.view.View.OnClickListener thirdClickListener;
  /**
   * Source id 4 is attached to secondActionContainer and calls callStore.
   */
  private final android.view.View.OnClickListener fourthClickListener;
  // Dirty flag value for watchers
  private long dirtyFlags = 0xffffffffffffffffL;

  public StoreDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // Reserves six observable slots, numbered 0 to 5, which updateRegistration and onFieldChange
    // refer to.
    super(bindingComponent, root, 6);
    // The count of 11 must match the indexes 0 to 10 cast below; nameText sits at index 10 even
    // though it is declared second.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage = (android.widget.ImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.nameText = (android.widget.TextView) bindings[10];
    this.nameText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.ratingBar = (android.widget.RatingBar) bindings[3];
    this.ratingBar.setTag(null);
    this.scoreText = (android.widget.TextView) bindings[4];
    this.scoreText.setTag(null);
    this.firstActionText = (android.widget.TextView) bindings[5];
    this.firstActionText.setTag(null);
    this.secondActionText = (android.widget.TextView) bindings[6];
    this.secondActionText.setTag(null);
    this.firstActionContainer = (android.widget.LinearLayout) bindings[7];
    this.firstActionContainer.setTag(null);
    this.priceText = (android.widget.TextView) bindings[8];
    this.priceText.setTag(null);
    this.secondActionContainer = (android.widget.LinearLayout) bindings[9];
    this.secondActionContainer.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // listeners
    firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // The source ids, not the field names, decide which view-model action runs in
    // _internalCallbackOnClick.
    secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
    thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    fourthClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
    // Schedules the first full bind, after all views and listeners are assigned.
    invalidateAll();
  }

  public static StoreDetailHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's marker by throwing a RuntimeException before
    // a binding is built.
    if (!"layout/item_store_detail_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new StoreDetailHeaderBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit map: 0x1 title (slot 0), 0x2 banner (slot 1), 0x4 subtitle store name (slot 2), 0x8
        // address (slot 3), 0x10 star (slot 4), 0x20 view model, 0x40 full invalidation. Every
        // value mask includes 0x40 and 0x20.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left in dirtyFlags counts as pending, including one set after the last
      // executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // Variable id 6 is the only one accepted; any other id returns false.
      case 6:
        setViewModel((StoreHeaderViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(StoreHeaderViewModel viewModel) {
    // Moves slot 5's listener to the new view model, or clears it for null.
    updateRegistration(5, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x20 sits in every value mask, so a new view model re-reads all store fields without
      // reattaching listeners.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps changes that arrive during the write phase for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String storeViewModelAvatarUrlGet = null;
    java.lang.String android_R_string_score = null;
    com.dorvanex.app.itemview.StoreDetailView viewModelStoreViewModel = null;
    com.dorvanex.app.store.detail.StoreHeaderViewModel viewModel = this.viewModel;
    // Stays 0f unless the star mask 0x70 runs, and is applied only under that same mask.
    float ioGalvafenUtilUtilNumbersToFloatStoreViewModelScoreGetFieldValueFloat = 0f;
    io.galvafen.library.rx.RxProperty<java.lang.String> viewModelStoreViewModelTitle = null;
    android.databinding.ObservableField<java.lang.String> viewModelStoreViewModelTitleGet1 = null;
    java.lang.String viewModelStoreViewModelTitleGetFieldValue = null;
    io.galvafen.library.rx.RxProperty<java.lang.String> storeViewModelScore = null;
    android.databinding.ObservableField<java.lang.String> storeViewModelScoreGet = null;
    java.lang.String storeViewModelScoreGetFieldValue = null;
    io.galvafen.library.rx.RxProperty<java.lang.String> storeViewModelSubTitle = null;
    android.databinding.ObservableField<java.lang.String> storeViewModelSubTitleGet = null;
    java.lang.String storeViewModelSubTitleGetFieldValue = null;
    io.galvafen.library.rx.RxProperty<java.lang.String> storeViewModelPriceInfo = null;
    android.databinding.ObservableField<java.lang.String> storeViewModelPriceInfoGet = null;
    java.lang.String storeViewModelPriceInfoGetFieldValue = null;
    io.galvafen.library.rx.RxProperty<java.lang.String> storeViewModelAvatarUrl = null;
    android.databinding.ObservableField<java.lang.String> viewModelStoreViewModelAvatarUrlGetField = null;

    // 0x7f covers all seven bits, so storeViewModel is fetched whenever any field needs
    // re-reading.
    if ((dirtyFlags & 0x7fL) != 0) {

            if (viewModel != null) {
                // read viewModel.storeViewModel
                viewModelStoreViewModel = viewModel.getStoreViewModel();
            }

            // 0x61 = 0x40 | 0x20 | 0x1, and the title is read from getStoreName.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModelStoreViewModel != null) {
                            // read viewModel.storeViewModel.title
                            viewModelStoreViewModelTitle = viewModelStoreViewModel.getStoreName();
                        }

                        if (viewModelStoreViewModelTitle != null) {
                            // read viewModel.storeViewModel.title.get
                            viewModelStoreViewModelTitleGet1 = viewModelStoreViewModelTitle.getGet();
                        }
                        // onFieldChange sends slot 0 to onChangeTitleText, which sets 0x1.
                        updateRegistration(0, viewModelStoreViewModelTitleGet1);

                        if (viewModelStoreViewModelTitleGet1 != null) {
                            // read viewModel.storeViewModel.title.get.get()
                            viewModelStoreViewModelTitleGetFieldValue = viewModelStoreViewModelTitleGet1.get();
                        }
            }
            // Example: a star update sets 0x10, which hits only 0x7f and 0x70, so the rating bar
            // and score text are rebound and the name, subtitle, address and banner are left
            // alone.
            if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModelStoreViewModel != null) {
                            // read viewModel.storeViewModel.star
                            storeViewModelScore = viewModelStoreViewModel.getStar();
                        }

                        if (storeViewModelScore != null) {
                            // read viewModel.storeViewModel.star.get
                            storeViewModelScoreGet = storeViewModelScore.getGet();
                        }
                        // onFieldChange sends slot 4 to onChangePriceText, which sets exactly
                        // 0x10.
                        updateRegistration(4, storeViewModelScoreGet);

                        // One star string feeds both Numbers.toFloat for the rating bar and the
                        // R.string.score formatting for scoreText.
                        if (storeViewModelScoreGet != null) {
                            // read viewModel.storeViewModel.star.get.get()
                            storeViewModelScoreGetFieldValue = storeViewModelScoreGet.get();
                        }

                        // read io.galvafen.utils.util.Numbers.toFloat(viewModel.storeViewModel.star.get.get())
                        ioGalvafenUtilUtilNumbersToFloatStoreViewModelScoreGetFieldValueFloat = io.galvafen.utils.util.Numbers.toFloat(storeViewModelScoreGetFieldValue);

                        // read @string/score
                        android_R_string_score = getRoot().getResources().getString(R.string.score, storeViewModelScoreGetFieldValue);
            }
            // 0x64 uses bit 0x4, which onChangeAvatarUrl sets for slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModelStoreViewModel != null) {
                            // read viewModel.storeViewModel.storeName
                            storeViewModelSubTitle = viewModelStoreViewModel.getStoreName();
                        }

                        if (storeViewModelSubTitle != null) {
                            // read viewModel.storeViewModel.storeName.get
                            storeViewModelSubTitleGet = storeViewModelSubTitle.getGet();
                        }
                        // A second registration of the store name's inner field, separate from
                        // slot 0, gives the subtitle its own dirty bit.
                        updateRegistration(2, storeViewModelSubTitleGet);

                        if (storeViewModelSubTitleGet != null) {
                            // read viewModel.storeViewModel.storeName.get.get()
                            storeViewModelSubTitleGetFieldValue = storeViewModelSubTitleGet.get();
                        }
            }
            // 0x68 uses 0x8, which onChangeScoreText sets for slot 3, the store address.
            if ((dirtyFlags & 0x68L) != 0) {

                            if (viewModelStoreViewModel != null) {
                                // read viewModel.storeViewModel.storeAddress
                                storeViewModelPriceInfo = viewModelStoreViewModel.getStoreAddress();
                            }

                            if (storeViewModelPriceInfo != null) {
                                // read viewModel.storeViewModel.storeAddress.get
                                storeViewModelPriceInfoGet = storeViewModelPriceInfo.getGet();
                            }
                            updateRegistration(3, storeViewModelPriceInfoGet);

                            if (storeViewModelPriceInfoGet != null) {
                                // read viewModel.storeViewModel.storeAddress.get.get()
                                storeViewModelPriceInfoGetFieldValue = storeViewModelPriceInfoGet.get();
                            }
            }
            // 0x62 uses 0x2, which onChangeSubtitleText sets for slot 1, the banner.
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModelStoreViewModel != null) {
                            // read viewModel.storeViewModel.banner
                            storeViewModelAvatarUrl = viewModelStoreViewModel.getBanner();
                        }

                        if (storeViewModelAvatarUrl != null) {
                            // read viewModel.storeViewModel.banner.get
                            viewModelStoreViewModelAvatarUrlGetField = storeViewModelAvatarUrl.getGet();
                        }
                        // Called even with null, so slot 1 is cleared when there is no banner
                        // field.
                        updateRegistration(1, viewModelStoreViewModelAvatarUrlGetField);

                        if (viewModelStoreViewModelAvatarUrlGetField != null) {
                            // read viewModel.storeViewModel.banner.get.get()
                            storeViewModelAvatarUrlGet = viewModelStoreViewModelAvatarUrlGetField.get();
                        }
            }
    }
    // Each write repeats its read mask, so only values recomputed above reach the views.
    if ((dirtyFlags & 0x62L) != 0) {

        // Loads the banner URL, which may be null, into avatarImage.
        com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadLruImage(this.avatarImage, storeViewModelAvatarUrlGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelStoreViewModelTitleGetFieldValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, storeViewModelSubTitleGetFieldValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // The rating and the score text come from the same star read, so they change together.
        android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ioGalvafenUtilUtilNumbersToFloatStoreViewModelScoreGetFieldValueFloat);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, android_R_string_score);
    }
    // Attached only when 0x40 is set; the listeners read this.viewModel at click time, so a view
    // model swap needs no reattachment.
    if ((dirtyFlags & 0x40L) != 0) {

        this.firstActionText.setOnClickListener(firstClickListener);
        this.secondActionText.setOnClickListener(thirdClickListener);
        this.firstActionContainer.setOnClickListener(secondClickListener);
        this.secondActionContainer.setOnClickListener(fourthClickListener);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, storeViewModelPriceInfoGetFieldValue);
    }
  }

  /**
   * Dispatches on the source id given to each listener, and does nothing when no view model is
   * set.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        com.dorvanex.app.store.detail.StoreHeaderViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.share();
        }
        break;
      }
      case 3: {
        // viewModel
        com.dorvanex.app.store.detail.StoreHeaderViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.navigateToMap();
        }
        break;
      }
      case 2: {
        // viewModel
        com.dorvanex.app.store.detail.StoreHeaderViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.goHome();
        }
        break;
      }
      case 4: {
        // viewModel
        com.dorvanex.app.store.detail.StoreHeaderViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.callStore();
        }
        break;
      }
    }
  }
  /**
   * fieldId 0 marks a whole-field change, and other ids are ignored; every handler below has the
   * same shape.
   */
  private boolean onChangeTitleText(android.databinding.ObservableField<String> titleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x20, the same bit setViewModel uses, so every store field is re-read.
   */
  private boolean onChangeViewModel(StoreHeaderViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitleText(android.databinding.ObservableField<String> subtitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAvatarUrl(android.databinding.ObservableField<String> avatarUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeScoreText(android.databinding.ObservableField<String> scoreText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePriceText(android.databinding.ObservableField<String> priceText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Go by the bit each handler sets, not by its name: slot 1 (banner) sets 0x2, slot 2 (store
   * name) sets 0x4, slot 3 (address) sets 0x8 and slot 4 (star) sets 0x10.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleText((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeSubtitleText((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeAvatarUrl((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeScoreText((android.databinding.ObservableField<String>) object, fieldId);
      case 4 :
        return onChangePriceText((android.databinding.ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModel((StoreHeaderViewModel) object, fieldId);
    }
    return false;
  }

}
