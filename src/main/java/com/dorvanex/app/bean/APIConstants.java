/*
 * Holds the request paths for the app's backend API. Each path sits under /dorvanex/ and has a
 * service query parameter that names a Module.Action pair, such as User.Login or Cart.addToCart.
 * None of them carries a host, so the HTTP layer must resolve them against a base URL. Every value
 * already contains a query string, so any further parameter must be joined with '&', as
 * GET_APP_UPDATE already does with type=Android.
 */
package com.dorvanex.app.bean;

/**
 * Every field is a compile-time String constant, so Java copies the value into each class that
 * reads it; changing a path means recompiling those callers too.
 */
public class APIConstants {
    //about us
    public static final String ABOUT_US = "/dorvanex/?service=Default.GetAboutusUrl";
    /**协议**/
    public static final String USER_PROTOCOL = "/dorvanex/?service=Default.GetProtocalUrl";
    //app share
    public static final String SHARE_APP = "/dorvanex/?service=Default.GetAppShare";
    /**
     * Products are fetched through the Default module, apart from the Goods module used for a
     * single item's details and comments.
     */
    public static final String HOME_GET_PRODUCT ="/dorvanex/?service=Default.GetProducts";
    //首页
    public static final String HOME_INDEX = "/dorvanex/?service=Default.Index";
    //检查新版本
    public static final String GET_APP_UPDATE = "/dorvanex/?service=Default.version&type=Android";
    /**积分**/
    public static final String ACCOUNT_POINT_LOG = "/dorvanex/?service=Account.GetPointLog";
    /**费用**/
    public static final String ACCOUNT_MONEY_LOG = "/dorvanex/?service=Account.GetMoneyLog";
    /**获取分类详情**/
    public static final String GET_CATEGORYDETAIL = "/dorvanex/?service=Category.GetCategoryDetail";
    public static final String HOME_HOT = "/dorvanex/?service=Search.Hot";
    public static final String GET_PV_ORDER_URL = "/dorvanex/?service=Default.getPVOrderUrl";
    /**用户接口**/
    public static final String USER_SENDCODE = "/dorvanex/?service=User.SendCode";
    /**
     * Registration, password reset and password change are three separate actions; the
     * change-password constant calls User.SetPassword, not an action named ChangePassword.
     */
    public static final String USER_REGISTER = "/dorvanex/?service=User.Register";
    public static final String USER_RESETPASSWORD = "/dorvanex/?service=User.ResetPassword";
    public static final String USER_CHANGEPASSWORD = "/dorvanex/?service=User.SetPassword";
    public static final String USER_LOGIN = "/dorvanex/?service=User.Login";
    /**获取扩展功能**/
    public static final String USER_GETEXTFUCTION = "/dorvanex/?service=User.GetExtFuction";
    public static final String USER_UPDATEUSERINFO = "/dorvanex/?service=User.UpdateUserInfo";
    /**
     * Token creation lives in its own Token module, apart from the User actions around it.
     */
    public static final String TOKEN_CREATE = "/dorvanex/?service=Token.Create";
    public static final String USER_GETUSERINFO = "/dorvanex/?service=User.GetUserInfo";
    public static final String USER_CHECK = "/dorvanex/?service=User.Check";
    public static final String USER_LOGOUT = "/dorvanex/?service=User.Logout";
    /**
     * Avatar upload goes to the Upload module even though it sits among the user paths.
     */
    public static final String AVATAR_UPLOAD = "/dorvanex/?service=Upload.AvatarUpload";
    public static final String GET_CONSIGNEE = "/dorvanex/?service=Consignee.GetConsignee";
    public static final String GET_CONSIGNEELIST = "/dorvanex/?service=Consignee.GetConsigneeList";

    //新增地址
    public static final String ADD_CONSIGNEE = "/dorvanex/?service=Consignee.AddConsignee";
    //修改地址
    public static final String EDIT_CONSIGNEE = "/dorvanex/?service=Consignee.SetConsignee";
    /**
     * Adding, editing and removing an address use AddConsignee, SetConsignee and RemoveConsignee;
     * to trace address edits, search for SetConsignee.
     */
    public static final String REMOVE_CONSIGNEE = "/dorvanex/?service=Consignee.RemoveConsignee";
    /**收藏**/
    public static final String FAVORITE_GETFAVLIST = "/dorvanex/?service=Favorite.GetFavList";
    /**
     * Action names are sent exactly as written, so the spellings AddFavarite and DelFavarite must
     * be kept whenever these strings are touched.
     */
    public static final String FAVORITE_ADDFAVORITE = "/dorvanex/?service=Favorite.AddFavarite";
    public static final String FAVORITE_DELFAVARITE = "/dorvanex/?service=Favorite.DelFavarite";
    public static final String GET_REGION = "/dorvanex/?service=Consignee.GetRegion";
    public static final String SEARCH_GOODS = "/dorvanex/?service=Search.Goods";
    public static final String SEARCH_BRAND = "/dorvanex/?service=Search.Brand";
    /**商品详情**/
    public static final String GOODS_GETINFO = "/dorvanex/?service=Goods.GetInfo";
    /**加入购物车**/
    public static final String ADD_CART = "/dorvanex/?service=Cart.addToCart";
    public static final String GOODS_GETCOMMENTS = "/dorvanex/?service=Goods.GetComments";
    public static final String GET_SYS_MSG_COUNT = "/dorvanex/?service=Message.GetSysMsgCount";
    public static final String GET_SYS_MSG_LIST = "/dorvanex/?service=Message.GetSysMsgList";
    /**分类列表**/
    public static final String GET_CATEGORYLIST = "/dorvanex/?service=Category.GetCategoryList";
    /**
     * Cart actions mix casing: addToCart and getCartGoods start lower-case, while SetGoodsNumber,
     * RemoveCartGoods and GetGiftList start upper-case, so copy each one exactly.
     */
    public static final String CART_GETCARTGOODS = "/dorvanex/?service=Cart.getCartGoods";
    public static final String ORDER_CREATE = "/dorvanex/?service=Order.Create";
    public static final String SET_GOODSNUMBER = "/dorvanex/?service=Cart.SetGoodsNumber";
    public static final String REMOVE_CARTGOODS = "/dorvanex/?service=Cart.RemoveCartGoods";
    /**店铺列表**/
    public static final String GET_SHOPLIST = "/dorvanex/?service=Shops.GetShopList";
    public static final String GET_SHOPS_COMMENT = "/dorvanex/?service=Shops.GetComments";
    public static final String ADD_SHOPS_COMMENT = "/dorvanex/?service=Shops.AddComment";
    public static final String GET_SHOPDETAIL = "/dorvanex/?service=Shops.GetShopDetail";
    /**
     * The pay-info request calls Payment.Pay, while the list of payment methods comes from
     * Payment.GetPaymentList.
     */
    public static final String GET_PAY_INFO = "/dorvanex/?service=Payment.Pay";
    public static final String GET_PAYMENTS = "/dorvanex/?service=Payment.GetPaymentList";
    public static final String ORDER_CANCEL = "/dorvanex/?service=Order.Cancel";
    public static final String ORDER_COMMENT = "/dorvanex/?service=Order.AddComment";
    public static final String ORDER_GET_ORDER_INFO = "/dorvanex/?service=Order.GetOrderInfo";
    public static final String ORDER_CONFIRM = "/dorvanex/?service=Order.Confirm";
    public static final String GET_SYS_MSG_POP = "/dorvanex/?service=Message.GetSysMsgPop";
    public static final String GET_GIFTLIST = "/dorvanex/?service=Cart.GetGiftList";
    public static final String ORDER_GET_ORDERS = "/dorvanex/?service=Order.GetOrders";
    /**
     * Checkout and Create are separate Order actions; nothing in this class fixes which one is
     * called first.
     */
    public static final String ORDER_CHECK_OUT = "/dorvanex/?service=Order.Checkout";
}
