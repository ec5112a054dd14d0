/*
 * Converts between layout resource ids and typed binding objects, and between numeric property ids
 * and their names. A view tag such as "layout/item_cart_0" goes through getLayoutId to an R.layout
 * id. That id then goes through getDataBinder to the static bind method of the paired binding
 * class, which receives the view and the component unchanged. convertBrIdToString turns a small
 * integer into a property name by indexing a fixed table held in a nested class. No method writes
 * a field, so calls are independent of one another and may come in any order.
 */
package android.databinding;

import android.view.View;

import com.dorvanex.app.R;

/**
 * Package-private, so only code in this same package can create or call it. Each instance is
 * interchangeable with any other because every lookup is a switch or a static array read.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  /**
   * Nothing to set up here. The class has no instance fields; the constant and the lookup table
   * are static.
   */
  public DataBinderMapper() {
  }
  /**
   * Looks up layoutId in one switch of 114 layouts and returns bind(view, bindingComponent) from
   * the binding class paired with it. Both arguments go through untouched, so whatever the
   * component is, including null, reaches that bind method as is. An id that no case names falls
   * through to a null result, so callers must check for null before using the binding. Each bind
   * method must return something assignable to ViewDataBinding, or this method will not compile.
   */
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Every case label must be a compile-time constant, so each R.layout field used here has to be
    // a static final int. Two layouts sharing a value would be a duplicate-label compile error,
    // which keeps the mapping one-to-one. The order of the cases has no effect on the result.
    switch(layoutId) {
        // Adding a layout means adding one case here that pairs its R.layout id with its binding
        // class. It also needs a matching string case in getLayoutId if the layout is to be found
        // from a view tag.
        case R.layout.activity_add_store_comment:
          return com.dorvanex.app.binding.ActivityAddStoreCommentBinding.bind(view, bindingComponent);
        case R.layout.activity_bottom_tab:
          // Binding classes come from more than one package. The switch treats them all alike,
          // because it only needs their static bind method and its ViewDataBinding-compatible
          // return type.
          return io.galvafen.library.databinding.ActivityBottomTabBinding.bind(view, bindingComponent);
        case R.layout.activity_customer_service:
          return com.dorvanex.app.binding.ActivityCustomerServiceBinding.bind(view, bindingComponent);
        case R.layout.activity_drawer:
          return io.galvafen.library.databinding.ActivityDrawerBinding.bind(view, bindingComponent);
        case R.layout.activity_guide:
          return com.dorvanex.app.binding.ActivityGuideBinding.bind(view, bindingComponent);
        case R.layout.activity_main:
          return com.dorvanex.app.binding.ActivityMainBinding.bind(view, bindingComponent);
        case R.layout.activity_personal_info:
          return com.dorvanex.app.binding.ActivityPersonalInfoBinding.bind(view, bindingComponent);
        case R.layout.activity_scan_qr_code:
          return com.dorvanex.app.binding.ActivityScanQrCodeBinding.bind(view, bindingComponent);
        case R.layout.activity_setting:
          return com.dorvanex.app.binding.ActivitySettingBinding.bind(view, bindingComponent);
        case R.layout.activity_tab:
          return io.galvafen.library.databinding.ActivityTabBinding.bind(view, bindingComponent);
        case R.layout.dialog_app_update:
          // The binding class name need not echo the layout name: dialog_app_update pairs with
          // AppUpdateBinding. This case is the only link between the two, so renaming either side
          // means editing this line by hand.
          return com.dorvanex.app.binding.AppUpdateBinding.bind(view, bindingComponent);
        case R.layout.dialog_choose_type:
          return com.dorvanex.app.binding.ChooseTypeBinding.bind(view, bindingComponent);
        case R.layout.dialog_contact:
          return com.dorvanex.app.binding.ContactBinding.bind(view, bindingComponent);
        case R.layout.dialog_gender:
          return com.dorvanex.app.binding.DialogGenderBinding.bind(view, bindingComponent);
        case R.layout.dialog_main_notify:
          return com.dorvanex.app.binding.DialogMainNotifyBinding.bind(view, bindingComponent);
        case R.layout.dialog_picture_picker:
          return com.dorvanex.app.binding.DialogPicturePickerBinding.bind(view, bindingComponent);
        case R.layout.dialog_share:
          return com.dorvanex.app.binding.DialogShareBinding.bind(view, bindingComponent);
        case R.layout.fragment_category:
          return com.dorvanex.app.binding.FragmentCategoryBinding.bind(view, bindingComponent);
        case R.layout.fragment_list:
          return io.galvafen.library.databinding.FragmentListBinding.bind(view, bindingComponent);
        case R.layout.include_address_edit:
          return com.dorvanex.app.binding.AddressEditBinding.bind(view, bindingComponent);
        case R.layout.include_base_bottom_tab_view_model:
          // include_base_bottom_tab_view_model binds through BottomTabBinding from another
          // package. Renaming a layout therefore cannot be checked against class names; only the
          // case label and the return here tie them together.
          return io.galvafen.viewmodel.binding.BottomTabBinding.bind(view, bindingComponent);
        case R.layout.include_common_web_view:
          return com.dorvanex.app.binding.IncludeWebViewBinding.bind(view, bindingComponent);
        case R.layout.include_custom_scan:
          return com.dorvanex.app.binding.IncludeCustomScanBinding.bind(view, bindingComponent);
        case R.layout.include_edittext_view_model:
          return io.galvafen.viewmodel.binding.EditTextBinding.bind(view, bindingComponent);
        case R.layout.include_empty:
          return com.dorvanex.app.binding.IncludeEmptyBinding.bind(view, bindingComponent);
        case R.layout.include_frame_layout:
          return io.galvafen.viewmodel.binding.FrameLayoutBinding.bind(view, bindingComponent);
        case R.layout.include_full_recycler:
          return com.dorvanex.app.binding.IncludeFullRecyclerBinding.bind(view, bindingComponent);
        case R.layout.include_good_list_header:
          return com.dorvanex.app.binding.IncludeGoodListHeaderBinding.bind(view, bindingComponent);
        case R.layout.include_header:
          return io.galvafen.viewmodel.binding.IncludeHeaderBinding.bind(view, bindingComponent);
        case R.layout.include_hf_recycler:
          return io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding.bind(view, bindingComponent);
        case R.layout.include_hf_swipe_recycler:
          return io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding.bind(view, bindingComponent);
        case R.layout.include_loading:
          return io.galvafen.library.databinding.IncludeLoadingBinding.bind(view, bindingComponent);
        case R.layout.include_order_pay_result:
          return com.dorvanex.app.binding.IncludeOrderPayResultBinding.bind(view, bindingComponent);
        case R.layout.include_order_payment_choose:
          return com.dorvanex.app.binding.IncludeOrderPaymentChooseBinding.bind(view, bindingComponent);
        case R.layout.include_photo_gallery_view_model:
          return io.galvafen.viewmodel.binding.IncludePhotoGalleryBinding.bind(view, bindingComponent);
        case R.layout.include_recycler:
          return io.galvafen.library.databinding.IncludeRecyclerBinding.bind(view, bindingComponent);
        case R.layout.include_stub_view_model:
          return io.galvafen.viewmodel.binding.IncludeStubViewBinding.bind(view, bindingComponent);
        case R.layout.include_tab_item_view_models:
          return io.galvafen.viewmodel.binding.IncludeTabItemViewModelsBinding.bind(view, bindingComponent);
        case R.layout.include_tablayout_view_model:
          return io.galvafen.viewmodel.binding.IncludeTablayoutViewModelBinding.bind(view, bindingComponent);
        case R.layout.include_view_pager:
          return io.galvafen.viewmodel.binding.IncludeViewPagerBinding.bind(view, bindingComponent);
        case R.layout.include_web_view_model:
          return io.galvafen.viewmodel.binding.IncludeWebViewModelBinding.bind(view, bindingComponent);
        case R.layout.item_add_on:
          return com.dorvanex.app.binding.ItemAddOnBinding.bind(view, bindingComponent);
        case R.layout.item_address:
          return com.dorvanex.app.binding.ItemAddressBinding.bind(view, bindingComponent);
        case R.layout.item_address_edit_footer:
          return com.dorvanex.app.binding.ItemAddressEditFooterBinding.bind(view, bindingComponent);
        case R.layout.item_address_footer:
          return com.dorvanex.app.binding.ItemAddressFooterBinding.bind(view, bindingComponent);
        case R.layout.item_balance:
          return com.dorvanex.app.binding.ItemBalanceBinding.bind(view, bindingComponent);
        case R.layout.item_banner:
          return com.dorvanex.app.binding.ItemBannerBinding.bind(view, bindingComponent);
        case R.layout.item_brands_container:
          return com.dorvanex.app.binding.ItemBrandsContainerBinding.bind(view, bindingComponent);
        case R.layout.item_button:
          return com.dorvanex.app.binding.ItemButtonBinding.bind(view, bindingComponent);
        case R.layout.item_cart:
          // Worked path: getLayoutId("layout/item_cart_0") gives R.layout.item_cart. That id lands
          // on this case, which returns CartItemBinding.bind(view, bindingComponent).
          return com.dorvanex.app.binding.CartItemBinding.bind(view, bindingComponent);
        case R.layout.item_cart_footer:
          return com.dorvanex.app.binding.CartFooterBinding.bind(view, bindingComponent);
        case R.layout.item_category:
          return com.dorvanex.app.binding.CategoryItemBinding.bind(view, bindingComponent);
        case R.layout.item_checkout_bottom:
          return com.dorvanex.app.binding.CheckoutBottomBinding.bind(view, bindingComponent);
        case R.layout.item_checkout_footer:
          return com.dorvanex.app.binding.CheckoutFooterBinding.bind(view, bindingComponent);
        case R.layout.item_comment:
          return com.dorvanex.app.binding.CommentItemBinding.bind(view, bindingComponent);
        case R.layout.item_comment_list_header:
          return com.dorvanex.app.binding.CommentListHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_common:
          return com.dorvanex.app.binding.ItemCommonBinding.bind(view, bindingComponent);
        case R.layout.item_contributor:
          return com.dorvanex.app.binding.ItemContributorBinding.bind(view, bindingComponent);
        case R.layout.item_divider:
          return com.dorvanex.app.binding.ItemDividerBinding.bind(view, bindingComponent);
        case R.layout.item_easy_header:
          return com.dorvanex.app.binding.ItemEasyHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_edit_text:
          return com.dorvanex.app.binding.ItemEditTextBinding.bind(view, bindingComponent);
        case R.layout.item_gallery_photo_view:
          return io.galvafen.viewmodel.binding.ItemGalleryPhotoViewBinding.bind(view, bindingComponent);
        case R.layout.item_gift:
          return com.dorvanex.app.binding.ItemGiftBinding.bind(view, bindingComponent);
        case R.layout.item_gift_container:
          return com.dorvanex.app.binding.ItemGiftContainerBinding.bind(view, bindingComponent);
        case R.layout.item_good_banner:
          return com.dorvanex.app.binding.ItemGoodBannerBinding.bind(view, bindingComponent);
        case R.layout.item_good_detail_comment:
          return com.dorvanex.app.binding.ItemGoodDetailCommentBinding.bind(view, bindingComponent);
        case R.layout.item_good_detail_footer:
          return com.dorvanex.app.binding.GoodDetailFooterBinding.bind(view, bindingComponent);
        case R.layout.item_good_detail_image:
          return com.dorvanex.app.binding.GoodDetailImageBinding.bind(view, bindingComponent);
        case R.layout.item_good_detail_spec:
          return com.dorvanex.app.binding.GoodDetailSpecBinding.bind(view, bindingComponent);
        case R.layout.item_good_detail_title:
          return com.dorvanex.app.binding.GoodDetailTitleBinding.bind(view, bindingComponent);
        case R.layout.item_good_detail_type:
          return com.dorvanex.app.binding.GoodDetailTypeBinding.bind(view, bindingComponent);
        case R.layout.item_header:
          return io.galvafen.viewmodel.binding.ItemHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_home_header:
          return com.dorvanex.app.binding.ItemHomeHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_hot:
          return com.dorvanex.app.binding.ItemHotBinding.bind(view, bindingComponent);
        case R.layout.item_hot_container:
          return com.dorvanex.app.binding.ItemHotContainerBinding.bind(view, bindingComponent);
        case R.layout.item_image_view_model:
          return io.galvafen.viewmodel.binding.ItemImageViewModelBinding.bind(view, bindingComponent);
        case R.layout.item_input_component:
          return com.dorvanex.app.binding.ItemInputComponentBinding.bind(view, bindingComponent);
        case R.layout.item_instant_msg:
          return com.dorvanex.app.binding.ItemInstantMsgBinding.bind(view, bindingComponent);
        case R.layout.item_issue:
          return com.dorvanex.app.binding.ItemIssueBinding.bind(view, bindingComponent);
        case R.layout.item_list_good:
          return com.dorvanex.app.binding.ItemListGoodBinding.bind(view, bindingComponent);
        case R.layout.item_me_order:
          return com.dorvanex.app.binding.ItemMeOrderBinding.bind(view, bindingComponent);
        case R.layout.item_me_top_info:
          return com.dorvanex.app.binding.ItemMeTopInfoBinding.bind(view, bindingComponent);
        case R.layout.item_msg:
          return com.dorvanex.app.binding.ItemMsgBinding.bind(view, bindingComponent);
        case R.layout.item_msg_type:
          return com.dorvanex.app.binding.ItemMsgTypeBinding.bind(view, bindingComponent);
        case R.layout.item_my_collection:
          return com.dorvanex.app.binding.ItemMyCollectionBinding.bind(view, bindingComponent);
        case R.layout.item_my_collection_footer:
          return com.dorvanex.app.binding.MyCollectionFooterBinding.bind(view, bindingComponent);
        case R.layout.item_native_tab_sub_category:
          return com.dorvanex.app.binding.NativeTabSubCategoryBinding.bind(view, bindingComponent);
        case R.layout.item_option:
          return com.dorvanex.app.binding.OptionBinding.bind(view, bindingComponent);
        case R.layout.item_order:
          return com.dorvanex.app.binding.OrderBinding.bind(view, bindingComponent);
        case R.layout.item_order_address:
          return com.dorvanex.app.binding.OrderAddressBinding.bind(view, bindingComponent);
        case R.layout.item_order_button:
          return com.dorvanex.app.binding.ItemOrderButtonBinding.bind(view, bindingComponent);
        case R.layout.item_order_comment:
          return com.dorvanex.app.binding.ItemOrderCommentBinding.bind(view, bindingComponent);
        case R.layout.item_order_comment_footer:
          return com.dorvanex.app.binding.ItemOrderCommentFooterBinding.bind(view, bindingComponent);
        case R.layout.item_order_fee:
          return com.dorvanex.app.binding.ItemOrderFeeBinding.bind(view, bindingComponent);
        case R.layout.item_order_payment:
          return com.dorvanex.app.binding.ItemOrderPaymentBinding.bind(view, bindingComponent);
        case R.layout.item_order_product:
          return com.dorvanex.app.binding.ItemOrderProductBinding.bind(view, bindingComponent);
        case R.layout.item_order_status:
          return com.dorvanex.app.binding.ItemOrderStatusBinding.bind(view, bindingComponent);
        case R.layout.item_pick_address:
          return com.dorvanex.app.binding.ItemPickAddressBinding.bind(view, bindingComponent);
        case R.layout.item_point:
          return com.dorvanex.app.binding.ItemPointBinding.bind(view, bindingComponent);
        case R.layout.item_popular_recommend:
          return com.dorvanex.app.binding.ItemPopularRecommendBinding.bind(view, bindingComponent);
        case R.layout.item_register_bottom:
          return com.dorvanex.app.binding.ItemRegisterBottomBinding.bind(view, bindingComponent);
        case R.layout.item_search_history:
          return com.dorvanex.app.binding.ItemSearchHistoryBinding.bind(view, bindingComponent);
        case R.layout.item_smart_edit_text:
          return com.dorvanex.app.binding.SmartEditTextBinding.bind(view, bindingComponent);
        case R.layout.item_space_10dp:
          // item_space_10dp maps to SpaceBinding. The pairing comes from this case, not from any
          // rule about names.
          return com.dorvanex.app.binding.SpaceBinding.bind(view, bindingComponent);
        case R.layout.item_store:
          return com.dorvanex.app.binding.StoreItemBinding.bind(view, bindingComponent);
        case R.layout.item_store_detail_activity:
          return com.dorvanex.app.binding.StoreDetailActivityBinding.bind(view, bindingComponent);
        case R.layout.item_store_detail_comment:
          return com.dorvanex.app.binding.StoreDetailCommentBinding.bind(view, bindingComponent);
        case R.layout.item_store_detail_header:
          return com.dorvanex.app.binding.StoreDetailHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_store_detail_intro:
          return com.dorvanex.app.binding.StoreDetailIntroBinding.bind(view, bindingComponent);
        case R.layout.item_sub_category:
          return com.dorvanex.app.binding.ItemSubCategoryBinding.bind(view, bindingComponent);
        case R.layout.item_sub_category_container:
          return com.dorvanex.app.binding.ItemSubCategoryContainerBinding.bind(view, bindingComponent);
        case R.layout.item_tab:
          return com.dorvanex.app.binding.ItemTabBinding.bind(view, bindingComponent);
        case R.layout.item_tab_sub_category:
          return com.dorvanex.app.binding.ItemTabSubCategoryBinding.bind(view, bindingComponent);
        case R.layout.item_text_view_model:
          // The last listed layout. Any layout that should resolve must appear somewhere in the
          // switch above; its position in the list does not matter.
          return io.galvafen.viewmodel.binding.ItemTextViewModelBinding.bind(view, bindingComponent);
    }
    // Reached only when layoutId matches no case. That covers 0, any id from another resource
    // type, and any layout not listed.
    return null;
  }
  /**
   * Overload for an array of views. It ignores every argument and returns null for any array and
   * any id, so callers handing it several root views always get no binding back.
   */
  ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
                                View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns a view tag string into its R.layout id, or 0 when the tag is null or unknown. Every
   * accepted tag has the form "layout/<layout name>_0" and must match exactly, including case.
   * Both "item_cart" without the prefix and "layout/item_cart_1" return 0. Callers can test the
   * result against 0 before passing it on to getDataBinder.
   */
  int getLayoutId(String tag) {
    // This guard must come before the switch, because a switch on a null String throws
    // NullPointerException in Java. With the guard, a view without a tag simply yields 0.
    if (tag == null) {
      return 0;
    }
    // A string switch compares hashCode first and then equals, so matching is exact and
    // case-sensitive. Unlike the int switch above, these cases are in no particular order, and
    // that is fine because order never changes which case matches. A repeated label would be a
    // compile error.
    switch(tag) {
      // Example: the tag "layout/dialog_contact_0" returns R.layout.dialog_contact. getDataBinder
      // then turns that id into a ContactBinding.
      case "layout/dialog_contact_0":
        return R.layout.dialog_contact;
      // Each label is "layout/" plus the layout name plus "_0". A layout is only reachable from
      // its tag if a label built this way is listed here.
      case "layout/item_native_tab_sub_category_0":
        return R.layout.item_native_tab_sub_category;
      case "layout/item_order_status_0":
        return R.layout.item_order_status;
      case "layout/include_empty_0":
        return R.layout.include_empty;
      case "layout/item_my_collection_0":
        return R.layout.item_my_collection;
      case "layout/item_order_address_0":
        return R.layout.item_order_address;
      case "layout/include_order_payment_choose_0":
        return R.layout.include_order_payment_choose;
      case "layout/item_instant_msg_0":
        return R.layout.item_instant_msg;
      case "layout/item_divider_0":
        return R.layout.item_divider;
      case "layout/include_tab_item_view_models_0":
        return R.layout.include_tab_item_view_models;
      case "layout/include_base_bottom_tab_view_model_0":
        return R.layout.include_base_bottom_tab_view_model;
      case "layout/include_tablayout_view_model_0":
        return R.layout.include_tablayout_view_model;
      case "layout/item_comment_0":
        return R.layout.item_comment;
      case "layout/item_issue_0":
        return R.layout.item_issue;
      case "layout/fragment_category_0":
        return R.layout.fragment_category;
      case "layout/item_cart_0":
        return R.layout.item_cart;
      case "layout/include_hf_swipe_recycler_0":
        return R.layout.include_hf_swipe_recycler;
      case "layout/item_me_order_0":
        return R.layout.item_me_order;
      case "layout/item_add_on_0":
        return R.layout.item_add_on;
      case "layout/item_gift_0":
        return R.layout.item_gift;
      case "layout/activity_tab_0":
        return R.layout.activity_tab;
      case "layout/include_web_view_model_0":
        return R.layout.include_web_view_model;
      case "layout/item_store_0":
        return R.layout.item_store;
      case "layout/activity_drawer_0":
        return R.layout.activity_drawer;
      case "layout/activity_personal_info_0":
        return R.layout.activity_personal_info;
      case "layout/item_cart_footer_0":
        return R.layout.item_cart_footer;
      case "layout/dialog_gender_0":
        return R.layout.dialog_gender;
      case "layout/item_header_0":
        return R.layout.item_header;
      case "layout/item_button_0":
        return R.layout.item_button;
      case "layout/item_msg_type_0":
        return R.layout.item_msg_type;
      case "layout/include_custom_scan_0":
        return R.layout.include_custom_scan;
      case "layout/item_address_footer_0":
        return R.layout.item_address_footer;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/activity_scan_qr_code_0":
        return R.layout.activity_scan_qr_code;
      case "layout/item_store_detail_comment_0":
        return R.layout.item_store_detail_comment;
      case "layout/include_good_list_header_0":
        return R.layout.include_good_list_header;
      case "layout/item_order_fee_0":
        return R.layout.item_order_fee;
      case "layout/include_hf_recycler_0":
        return R.layout.include_hf_recycler;
      case "layout/item_common_0":
        return R.layout.item_common;
      case "layout/fragment_list_0":
        return R.layout.fragment_list;
      case "layout/item_edit_text_0":
        return R.layout.item_edit_text;
      case "layout/item_order_0":
        return R.layout.item_order;
      case "layout/dialog_choose_type_0":
        return R.layout.dialog_choose_type;
      case "layout/include_order_pay_result_0":
        return R.layout.include_order_pay_result;
      case "layout/dialog_main_notify_0":
        return R.layout.dialog_main_notify;
      case "layout/item_input_component_0":
        return R.layout.item_input_component;
      case "layout/item_text_view_model_0":
        return R.layout.item_text_view_model;
      case "layout/include_edittext_view_model_0":
        return R.layout.include_edittext_view_model;
      case "layout/item_good_detail_footer_0":
        return R.layout.item_good_detail_footer;
      case "layout/item_option_0":
        return R.layout.item_option;
      case "layout/item_image_view_model_0":
        return R.layout.item_image_view_model;
      case "layout/item_smart_edit_text_0":
        return R.layout.item_smart_edit_text;
      case "layout/include_common_web_view_0":
        return R.layout.include_common_web_view;
      case "layout/item_store_detail_header_0":
        return R.layout.item_store_detail_header;
      case "layout/item_good_detail_comment_0":
        return R.layout.item_good_detail_comment;
      case "layout/include_photo_gallery_view_model_0":
        return R.layout.include_photo_gallery_view_model;
      case "layout/item_order_button_0":
        return R.layout.item_order_button;
      case "layout/activity_guide_0":
        return R.layout.activity_guide;
      case "layout/item_comment_list_header_0":
        return R.layout.item_comment_list_header;
      case "layout/item_order_comment_0":
        return R.layout.item_order_comment;
      case "layout/item_register_bottom_0":
        return R.layout.item_register_bottom;
      case "layout/item_point_0":
        return R.layout.item_point;
      case "layout/activity_add_store_comment_0":
        return R.layout.activity_add_store_comment;
      case "layout/item_search_history_0":
        return R.layout.item_search_history;
      case "layout/item_me_top_info_0":
        return R.layout.item_me_top_info;
      case "layout/item_balance_0":
        return R.layout.item_balance;
      case "layout/item_good_detail_spec_0":
        return R.layout.item_good_detail_spec;
      case "layout/item_good_detail_type_0":
        return R.layout.item_good_detail_type;
      case "layout/item_hot_container_0":
        return R.layout.item_hot_container;
      case "layout/include_frame_layout_0":
        return R.layout.include_frame_layout;
      case "layout/include_full_recycler_0":
        return R.layout.include_full_recycler;
      case "layout/item_order_product_0":
        return R.layout.item_order_product;
      case "layout/item_good_detail_image_0":
        return R.layout.item_good_detail_image;
      case "layout/item_checkout_footer_0":
        return R.layout.item_checkout_footer;
      case "layout/activity_customer_service_0":
        return R.layout.activity_customer_service;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/item_address_0":
        return R.layout.item_address;
      case "layout/item_category_0":
        return R.layout.item_category;
      case "layout/item_home_header_0":
        return R.layout.item_home_header;
      case "layout/dialog_app_update_0":
        return R.layout.dialog_app_update;
      case "layout/item_popular_recommend_0":
        return R.layout.item_popular_recommend;
      case "layout/item_pick_address_0":
        return R.layout.item_pick_address;
      case "layout/item_tab_sub_category_0":
        return R.layout.item_tab_sub_category;
      case "layout/item_order_comment_footer_0":
        return R.layout.item_order_comment_footer;
      case "layout/item_good_banner_0":
        return R.layout.item_good_banner;
      case "layout/item_hot_0":
        return R.layout.item_hot;
      case "layout/item_msg_0":
        return R.layout.item_msg;
      case "layout/item_tab_0":
        return R.layout.item_tab;
      case "layout/item_my_collection_footer_0":
        return R.layout.item_my_collection_footer;
      case "layout/item_order_payment_0":
        return R.layout.item_order_payment;
      case "layout/item_contributor_0":
        return R.layout.item_contributor;
      case "layout/item_list_good_0":
        return R.layout.item_list_good;
      case "layout/include_view_pager_0":
        return R.layout.include_view_pager;
      case "layout/item_store_detail_intro_0":
        return R.layout.item_store_detail_intro;
      case "layout/item_good_detail_title_0":
        return R.layout.item_good_detail_title;
      case "layout/include_recycler_0":
        return R.layout.include_recycler;
      case "layout/item_store_detail_activity_0":
        return R.layout.item_store_detail_activity;
      case "layout/include_loading_0":
        return R.layout.include_loading;
      case "layout/item_gallery_photo_view_0":
        return R.layout.item_gallery_photo_view;
      case "layout/item_address_edit_footer_0":
        return R.layout.item_address_edit_footer;
      case "layout/include_address_edit_0":
        return R.layout.include_address_edit;
      case "layout/activity_bottom_tab_0":
        return R.layout.activity_bottom_tab;
      case "layout/item_sub_category_container_0":
        return R.layout.item_sub_category_container;
      case "layout/include_header_0":
        return R.layout.include_header;
      case "layout/item_brands_container_0":
        return R.layout.item_brands_container;
      case "layout/item_banner_0":
        return R.layout.item_banner;
      case "layout/item_gift_container_0":
        return R.layout.item_gift_container;
      case "layout/item_sub_category_0":
        return R.layout.item_sub_category;
      case "layout/dialog_picture_picker_0":
        return R.layout.dialog_picture_picker;
      case "layout/dialog_share_0":
        return R.layout.dialog_share;
      case "layout/include_stub_view_model_0":
        return R.layout.include_stub_view_model;
      case "layout/item_space_10dp_0":
        return R.layout.item_space_10dp;
      case "layout/item_easy_header_0":
        return R.layout.item_easy_header;
      // The last tag case. A tag added to a layout file is only recognized once a label for it is
      // added to this switch.
      case "layout/item_checkout_bottom_0":
        return R.layout.item_checkout_bottom;
    }
    // Reached for any non-null tag that matches no label, such as one with a different suffix or a
    // misspelled name. The 0 result means the same thing as the null-tag case above.
    return 0;
  }

  /**
   * Returns the property name stored at position id in the lookup table, or null when id lies
   * outside it. With 27 names the valid ids are 0 through 26: 0 gives "_all", 13 gives "listener",
   * 26 gives "vmList", and 27 or -1 give null.
   */
  String convertBrIdToString(int id) {
    // Checking both ends before indexing keeps a negative or too-large id from throwing
    // ArrayIndexOutOfBoundsException. An out-of-range id returns null instead. The upper bound
    // follows the array length, so it stays correct if names are added.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is used directly as an array index. The mapping therefore depends on each name
    // keeping its position in sKeys.
    return InnerBrLookup.sKeys[id];
  }

    /**
     * A nested class holds the table, so Java builds the array when InnerBrLookup is first used,
     * which is the first in-range lookup here, rather than when the mapper is loaded. Only
     * convertBrIdToString reads it.
     */
    private static class InnerBrLookup {
    /**
     * Names appear in ascending character order, with "_all" first because the underscore sorts
     * before lowercase letters. Position is the id, so inserting, removing or reordering an entry
     * changes the name returned for every later index. For example, adding a name before
     * "listener" would make id 13 return that new name.
     */
    static String[] sKeys = new String[]{
     "_all"
    ,"adapter"
    ,"asDefault"
    ,"button"
    ,"checked"
    ,"content"
    ,"data"
    ,"detail"
    ,"drawableRight"
    ,"hint"
    ,"hotDrawable"
    ,"isAddressVisible"
    ,"isShowHistory"
    ,"listener"
    ,"name"
    ,"paymentName"
    ,"phone"
    ,"priceDrawable"
    ,"remark"
    ,"selected"
    ,"serviceFee"
    ,"shippingFee"
    ,"status"
    ,"sum"
    ,"vh"
    ,"visible"
    ,"vmList"};
  }
}
