/*
 * Answers the app's shop services inside the process from the ShopState objects rather than from a
 * networked backend. Each call() first resets the request, session and user fields, so one
 * instance serves one request at a time. Handlers read and change the shared state directly and
 * report failure by throwing ApiError.
 */
package com.dorvanex.stub.server;

import com.dorvanex.stub.server.ShopServer.ApiError;
import com.dorvanex.stub.server.ShopServer.Request;
import com.dorvanex.stub.server.ShopState.Address;
import com.dorvanex.stub.server.ShopState.Attr;
import com.dorvanex.stub.server.ShopState.Banner;
import com.dorvanex.stub.server.ShopState.Brand;
import com.dorvanex.stub.server.ShopState.CartLine;
import com.dorvanex.stub.server.ShopState.Category;
import com.dorvanex.stub.server.ShopState.Comment;
import com.dorvanex.stub.server.ShopState.Goods;
import com.dorvanex.stub.server.ShopState.Link;
import com.dorvanex.stub.server.ShopState.Log;
import com.dorvanex.stub.server.ShopState.Message;
import com.dorvanex.stub.server.ShopState.Order;
import com.dorvanex.stub.server.ShopState.OrderLine;
import com.dorvanex.stub.server.ShopState.Payment;
import com.dorvanex.stub.server.ShopState.Product;
import com.dorvanex.stub.server.ShopState.Region;
import com.dorvanex.stub.server.ShopState.Session;
import com.dorvanex.stub.server.ShopState.Store;
import com.dorvanex.stub.server.ShopState.User;
import com.dorvanex.stub.server.ShopState.Value;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in for the shop backend: answers each service of the app's api interfaces from
 * {@link ShopState}. Called under the state's lock, one request at a time.
 */
class ShopEndpoints {
    static final int PAGE = 10;
    /** Services that need a logged-in user: unknown token → ret 402, guest → ret 404. */
    private static final Set<String> USER_SERVICES = new HashSet<>(Arrays.asList("User.GetUserInfo",
            "User.UpdateUserInfo", "User.SetPassword", "Upload.AvatarUpload", "Favorite.AddFavarite",
            "Favorite.DelFavarite", "Favorite.GetFavList", "Cart.addToCart", "Cart.getCartGoods",
            "Cart.SetGoodsNumber", "Cart.RemoveCartGoods", "Consignee.GetConsigneeList", "Consignee.AddConsignee",
            "Consignee.SetConsignee", "Consignee.RemoveConsignee", "Order.Checkout", "Order.Create",
            "Order.GetOrders", "Order.GetOrderInfo", "Order.Cancel", "Order.Confirm", "Order.AddComment",
            "Payment.Pay", "Message.GetSysMsgCount", "Message.GetSysMsgList", "Account.GetMoneyLog",
            "Account.GetPointLog", "Shops.AddComment"));

    private final ShopState s;
    private final SecureRandom random = new SecureRandom();
    private Request r;
    private Session session;
    private User u;

    ShopEndpoints(ShopState state) {
        this.s = state;
    }

    Object call(String service, Request request) {
        r = request;
        session = null;
        u = null;
        if (USER_SERVICES.contains(service)) {
            session = s.sessions.get(r.token);
            failIf(session == null, 402, "token过期");
            failIf(session.user == null, 404, "用户没有登录");
            u = session.user;
        } else if (!r.token.isEmpty() && !"Token.Create".equals(service)) {
            session = s.sessions.get(r.token);
            if (session == null) {
                session = new Session();
                s.sessions.put(r.token, session);
            }
            u = session.user;
        }
        switch (service) {
            case "Token.Create": return createToken();
            case "User.Check": return m("user_name", s.user(r.p("username")) != null ? r.p("username") : "");
            case "User.SendCode": return sendCode();
            case "User.Register": return register();
            case "User.Login": return login();
            case "User.ResetPassword": return resetPassword();
            case "User.SetPassword": return setPassword();
            case "User.Logout": return logout();
            case "User.GetUserInfo": return userInfo(u);
            case "User.UpdateUserInfo": return updateUserInfo();
            case "Upload.AvatarUpload": return uploadAvatar();
            case "User.GetExtFuction": return m("functions", links(s.functions));
            case "Default.version": return m("version", s.version.version, "code", s.version.code,
                    "description", s.version.description, "link", abs(s.version.link));
            case "Default.GetAppShare": return m("share", share(s.share.title, s.share.desc, abs(s.share.link),
                    abs(s.share.image)));
            case "Default.GetAboutusUrl": return m("href", abs(s.urls.get("about")));
            case "Default.GetProtocalUrl": return m("href", abs(s.urls.get("protocol")));
            case "Default.getPVOrderUrl": return m("href", abs(s.urls.get("pvorder")));
            case "Default.Index": return homeIndex();
            case "Default.GetProducts": return m("list", goodsPage(onSale()));
            case "Category.GetCategoryList": return categoryList();
            case "Category.GetCategoryDetail": return m("detail", goodsPage(inCategory(r.p("category_id"))));
            case "Search.Hot": return m("list", goodsPage(filter("hot", "")));
            case "Search.Brand": return m("goods", goodsPage(filter("brand", r.p("brand_id"))));
            case "Search.Goods": return m("goods", goodsPage(filter("keyword", r.p("keyword").trim().toLowerCase())));
            case "Cart.GetGiftList": return m("gifts", items(filter("gift", "")));
            case "Goods.GetInfo": return goodsInfo();
            case "Goods.GetComments": return goodsComments();
            case "Favorite.AddFavarite": return addFavorite();
            case "Favorite.DelFavarite": return delFavorite();
            case "Favorite.GetFavList": return favorites(r.i("base"));
            case "Cart.addToCart": return addToCart();
            case "Cart.getCartGoods": return cart();
            case "Cart.SetGoodsNumber": return setGoodsNumber();
            case "Cart.RemoveCartGoods": return removeCartGoods();
            case "Consignee.GetConsigneeList": return consigneeList();
            case "Consignee.AddConsignee": return saveConsignee(null);
            case "Consignee.SetConsignee": return saveConsignee(address(r.p("address_id"), true));
            case "Consignee.RemoveConsignee": return removeConsignee();
            case "Consignee.GetRegion": return regions();
            case "Order.Checkout": return checkout();
            case "Order.Create": return createOrder();
            case "Order.GetOrders": return orders();
            case "Order.GetOrderInfo": return m("order", orderDetail(order()));
            case "Order.Cancel": return cancelOrder();
            case "Order.Confirm": return confirmOrder();
            case "Order.AddComment": return addOrderComment();
            case "Payment.GetPaymentList": return m("payments", payments());
            case "Payment.Pay": return pay();
            case "Message.GetSysMsgCount": return messageCount();
            case "Message.GetSysMsgList": return messageList();
            case "Message.GetSysMsgPop": return messagePop();
            case "Account.GetMoneyLog": return m("list", logs(u.money));
            case "Account.GetPointLog": return m("list", logs(u.points));
            case "Shops.GetShopList": return shopList();
            case "Shops.GetShopDetail": return storeJson(store());
            case "Shops.GetComments": return shopComments();
            case "Shops.AddComment": return addShopComment();
            default: throw new ApiError(400, "参数错误");
        }
    }

    // ---- session and user ----

    private Object createToken() {
        String time = r.p("time");
        failIf(!md5("Token.Create" + time + "v1").equals(r.p("sign").toLowerCase(Locale.US)), 403, "设备验证失败");
        String token = md5(time + System.nanoTime() + random.nextLong());
        s.sessions.put(token, new Session());
        return m("token", token);
    }

    private Object sendCode() {
        String phone = r.p("username");
        failIf(!phone.matches("1\\d{10}"), "手机号码格式错误");
        // The code is only kept in smsCodes for checkCode, and printed to standard output when
        // echoCodes is set. No text message is sent to the phone.
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        s.smsCodes.put(phone, code);
        if (s.echoCodes) {
            System.out.println("SMS code for " + phone + ": " + code);
        }
        return null;
    }

    private void checkCode(String phone) {
        String code = s.smsCodes.get(phone);
        failIf(code == null || !code.equals(r.p("code")), "验证码错误");
        s.smsCodes.remove(phone);
    }

    private static void checkPassword(String password) {
        failIf(password.length() < 6, "密码不能少于6位");
    }

    private Object register() {
        String phone = r.p("username");
        String refer = r.p("refer");
        failIf(s.user(phone) != null, "该手机号已注册");
        checkPassword(r.p("password"));
        failIf(!refer.isEmpty() && s.user(refer) == null, "推荐人不存在");
        checkCode(phone);
        User nu = new User();
        nu.id = s.nextId++;
        nu.phone = phone;
        nu.password = r.p("password");
        nu.refer = refer;
        if (s.registerPoints > 0) {
            log(nu.points, "注册赠送积分", String.valueOf(s.registerPoints));
        }
        s.users.add(nu);
        return bind(nu);
    }

    private Object login() {
        User found = s.user(r.p("username"));
        failIf(found == null, "用户不存在");
        failIf(!found.password.equals(r.p("password")), "密码错误");
        return bind(found);
    }

    private Object bind(User user) {
        failIf(session == null, 402, "token过期");
        session.user = user;
        return userInfo(user);
    }

    private Object resetPassword() {
        User found = s.user(r.p("username"));
        failIf(found == null, "用户不存在");
        checkPassword(r.p("password"));
        checkCode(found.phone);
        found.password = r.p("password");
        return null;
    }

    private Object setPassword() {
        failIf(!u.password.equals(r.p("oldpassword")), "原密码错误");
        checkPassword(r.p("password"));
        u.password = r.p("password");
        return m("user_name", u.phone);
    }

    private Object logout() {
        if (session != null) {
            session.user = null;
        }
        return null;
    }

    private Object updateUserInfo() {
        int sex = r.i("sex");
        failIf(sex < 0 || sex > 2, 400, "参数错误");
        u.sex = String.valueOf(sex);
        return null;
    }

    private Object uploadAvatar() {
        failIf(r.file == null || r.file.length == 0, "请选择图片");
        String name = "avatar-" + u.id + "-" + s.nextId++ + ".jpg";
        s.uploads.put(name, r.file);
        u.headimg = "/upload/" + name;
        return m("url", abs(u.headimg));
    }

    private Map<String, Object> userInfo(User user) {
        int[] count = new int[6];
        for (Order o : user.orders) {
            count[Integer.parseInt(o.status)]++;
        }
        return m("user_id", String.valueOf(user.id), "user_name", user.phone, "headimg", abs(user.headimg),
                "rank", user.rank == null ? "注册会员" : user.rank, "sex", user.sex,
                "order_unpaid", String.valueOf(count[1]), "order_unreceived", String.valueOf(count[2]),
                "order_comment", String.valueOf(count[3]), "order_finished", String.valueOf(count[3] + count[4]));
    }

    // ---- catalogue ----

    private Object homeIndex() {
        List<Object> banners = new ArrayList<>();
        for (Banner b : s.banners) {
            banners.add(m("type", b.type, "goods_id", b.goodsId, "url", abs(b.url), "src", abs(b.src)));
        }
        List<Object> brands = new ArrayList<>();
        for (Brand b : s.brands) {
            brands.add(m("id", b.id, "name", b.name, "src", abs(b.src)));
        }
        List<Object> gifts = new ArrayList<>();
        for (Goods g : filter("gift", "")) {
            gifts.add(m("goods_id", g.id, "goods_name", g.name, "src", abs(g.src)));
        }
        return m("banner", banners, "buttons", links(s.buttons), "hot", items(filter("hot", "")), "brand", brands,
                "gift", gifts, "dajiankang", links(s.dajiankang));
    }

    private Object categoryList() {
        List<Object> list = new ArrayList<>();
        for (Category c : s.categories) {
            if (c.parent.equals(r.p("category_id"))) {
                list.add(m("id", c.id, "name", c.name, "src", abs(c.src)));
            }
        }
        return m("list", list);
    }

    private List<Goods> onSale() {
        List<Goods> list = new ArrayList<>();
        for (Goods g : s.goods) {
            if (g.onSale) {
                list.add(g);
            }
        }
        return list;
    }

    /** Goods on sale matching a filter: hot, gift, brand id, or keyword in name or brief. */
    private List<Goods> filter(String by, String value) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : onSale()) {
            if ("hot".equals(by) ? g.hot : "gift".equals(by) ? g.gift : "brand".equals(by) ? value.equals(g.brand)
                    : (g.name + " " + g.brief).toLowerCase().contains(value)) {
                list.add(g);
            }
        }
        return list;
    }

    private List<Goods> inCategory(String root) {
        Set<String> ids = new HashSet<>(Collections.singleton(root));
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Category c : s.categories) {
                grew |= ids.contains(c.parent) && ids.add(c.id);
            }
        }
        List<Goods> list = new ArrayList<>();
        for (Goods g : onSale()) {
            if (ids.contains(g.category)) {
                list.add(g);
            }
        }
        return list;
    }

    /** Sorts by order (hot = sales, price, click) and desc, then pages by base. */
    private List<Object> goodsPage(List<Goods> list) {
        Collections.sort(list, new GoodsOrder(r.p("order"), "1".equals(r.p("desc"))));
        return items(page(list, r.p("base").isEmpty() ? 0 : r.i("base")));
    }

    private List<Object> items(List<Goods> list) {
        List<Object> out = new ArrayList<>();
        for (Goods g : list) {
            out.add(item(g));
        }
        return out;
    }

    private Map<String, Object> item(Goods g) {
        return m("id", g.id, "name", g.name, "price", money(g.price), "org", money(g.org), "src", abs(g.src),
                "sales", String.valueOf(g.sales), "attr", "");
    }

    private Goods goods(String id) {
        Goods g = s.goods(id);
        failIf(g == null, "good not exists");
        return g;
    }

    private Object goodsInfo() {
        Goods g = goods(r.p("goods_id"));
        g.click++;
        List<String> chosen = ids(r.p("spec_id"));
        double price = price(g, r.p("spec_id"));
        List<Object> specs = new ArrayList<>();
        for (Attr a : g.specs) {
            List<Object> values = new ArrayList<>();
            for (Value v : a.values) {
                boolean on = chosen.contains(v.id);
                values.add(m("id", v.id, "label", v.label, "format_price", "¥" + money(g.price + v.price),
                        "is_active", on ? "1" : "0", "product_number", String.valueOf(v.stock), "product_sn", v.sn));
            }
            specs.add(m("attr_id", a.id, "attr_type", a.type, "name", a.name, "values", values));
        }
        List<Object> pictures = urls(g.pictures, false);
        Brand brand = null;
        for (Brand b : s.brands) {
            brand = b.id.equals(g.brand) ? b : brand;
        }
        boolean collected = u != null && u.favourites.contains(g.id);
        Map<String, Object> detail = m("goods_id", g.id, "goods_name", g.name, "goods_price", money(price),
                "org_price", money(g.org), "goods_thumb", abs(g.src), "goods_img", abs(g.src),
                "goods_pictures", pictures, "goods_pictures_size", pictures.isEmpty() ? pictures
                        : Arrays.asList("400", "400"), "goods_brief", g.brief, "goods_brand", brand == null ? "" : brand.name,
                "goods_sn", g.sn, "goods_weight", String.valueOf(g.weight), "sales", String.valueOf(g.sales),
                "guarantee", g.guarantee, "markup_buy", g.markupBuy, "is_collect", collected ? "1" : "0",
                "goods_number", String.valueOf(g.stock), "is_on_sale", g.onSale ? "1" : "0", "is_alone_sale", "1",
                "shop_price_formated", "¥" + money(price), "market_price_formated", "¥" + money(g.org),
                "add_time", g.addTime, "goods_mobile_canshu", urls(g.params, false), "goods_mobile_miaoshu", urls(g.images, true),
                "specification", specs, "a_comment", g.comments.isEmpty() ? null : comment(g.comments.get(0)),
                "comments_number", String.valueOf(g.comments.size()), "comments_rank", rank(g.comments));
        return m("goods", detail, "share", share(g.name, g.brief, r.base + "/page/goods?id=" + g.id, abs(g.src)));
    }

    private Object goodsComments() {
        Goods g = goods(r.p("goods_id"));
        return m("comments_number", String.valueOf(g.comments.size()), "comments_rank", rank(g.comments),
                "comments", comments(page(g.comments, r.i("base"))));
    }

    // ---- favourites ----

    private Object addFavorite() {
        Goods g = goods(r.p("goods_id"));
        if (!u.favourites.contains(g.id)) {
            u.favourites.add(0, g.id);
        }
        return favorites(0);
    }

    private Object delFavorite() {
        u.favourites.removeAll(ids(r.p("goods_id")));
        return favorites(0);
    }

    private Object favorites(int base) {
        List<Object> list = new ArrayList<>();
        for (String id : page(u.favourites, base)) {
            Goods g = s.goods(id);
            if (g != null) {
                list.add(m("goods_id", g.id, "goods_name", g.name, "desc", g.brief, "price", money(g.price),
                        "src", abs(g.src)));
            }
        }
        return m("list", list);
    }

    // ---- cart ----

    /** Checks a spec choice (one value per attribute) and returns it joined in attribute order. */
    private static String spec(Goods g, String raw) {
        List<String> chosen = ids(raw);
        StringBuilder out = new StringBuilder();
        for (Attr a : g.specs) {
            String pick = null;
            for (Value v : a.values) {
                if (chosen.remove(v.id)) {
                    failIf(pick != null, "请选择规格");
                    pick = v.id;
                }
            }
            failIf(pick == null, "请选择规格");
            out.append(out.length() > 0 ? "," : "").append(pick);
        }
        failIf(!chosen.isEmpty(), "规格不存在");
        return out.toString();
    }

    private static List<Value> values(Goods g, String spec) {
        List<String> ids = ids(spec);
        List<Value> out = new ArrayList<>();
        for (Attr a : g.specs) {
            for (Value v : a.values) {
                if (ids.contains(v.id)) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    private static double price(Goods g, String spec) {
        double price = g.price;
        for (Value v : values(g, spec)) {
            price += v.price;
        }
        return price;
    }

    private static int stock(Goods g, String spec) {
        int stock = g.stock;
        for (Value v : values(g, spec)) {
            stock = Math.min(stock, v.stock);
        }
        return stock;
    }

    private static String attrText(Goods g, String spec) {
        StringBuilder out = new StringBuilder();
        for (Value v : values(g, spec)) {
            out.append(out.length() > 0 ? " " : "").append(v.label);
        }
        return out.toString();
    }

    private Object addToCart() {
        Goods g = goods(r.p("goods_id"));
        String spec = spec(g, r.p("spec"));
        CartLine line = null;
        for (CartLine l : u.cart) {
            line = l.goodsId.equals(g.id) && l.spec.equals(spec) ? l : line;
        }
        failIf((line == null ? 0 : line.num) + 1 > stock(g, spec), "库存不足");
        if (line == null) {
            line = new CartLine();
            line.id = s.nextId++;
            line.goodsId = g.id;
            line.spec = spec;
            u.cart.add(line);
        }
        line.num++;
        return cart();
    }

    private List<Object> cartItems() {
        List<Object> items = new ArrayList<>();
        for (CartLine l : u.cart) {
            Goods g = goods(l.goodsId);
            Map<String, Object> item = item(g);
            item.put("price", money(price(g, l.spec)));
            item.put("attr", attrText(g, l.spec));
            item.put("num", l.num);
            item.put("cart_id", String.valueOf(l.id));
            items.add(item);
        }
        return items;
    }

    private double cartAmount() {
        double amount = 0;
        for (CartLine l : u.cart) {
            amount += price(goods(l.goodsId), l.spec) * l.num;
        }
        return round(amount);
    }

    /** The add-on row offers gifts while the amount is below the free-shipping threshold. */
    private Object cart() {
        int total = 0;
        for (CartLine l : u.cart) {
            total += l.num;
        }
        double amount = cartAmount();
        boolean addOn = !u.cart.isEmpty() && amount < s.freeShipping;
        return m("goods", cartItems(), "goods_amount", amount, "goods_total", total, "has_gift", addOn ? 1 : 0,
                "gift_desc", addOn ? "再购¥" + money(s.freeShipping - amount) + "即可免运费，去凑单" : "");
    }

    private CartLine line(String id) {
        for (CartLine l : u.cart) {
            if (String.valueOf(l.id).equals(id)) {
                return l;
            }
        }
        throw new ApiError("购物车中没有该商品");
    }

    private Object setGoodsNumber() {
        CartLine l = line(r.p("cart_id"));
        int n = r.i("goods_number");
        failIf(n < 1, "商品数量不能小于1");
        failIf(n > stock(goods(l.goodsId), l.spec), "库存不足");
        l.num = n;
        return null;
    }

    private Object removeCartGoods() {
        for (String id : ids(r.p("cart_id"))) {
            u.cart.remove(line(id));
        }
        return cart();
    }

    // ---- addresses and regions ----

    private Address address(String id, boolean required) {
        for (Address a : u.addresses) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        failIf(required, "收货地址不存在");
        return null;
    }

    private Object consigneeList() {
        List<Object> list = new ArrayList<>();
        for (Address a : u.addresses) {
            list.add(consignee(a));
        }
        return m("list", list);
    }

    /** Adds (a == null) or updates an address from the form; default "1" clears the others. */
    private Object saveConsignee(Address a) {
        String[] texts = {"consignee", "请填写收货人", "address", "请填写详细地址", "tel", "请填写联系电话"};
        for (int i = 0; i < texts.length; i += 2) {
            failIf(r.p(texts[i]).trim().isEmpty(), texts[i + 1]);
        }
        Region p = s.region(r.p("province"));
        Region c = s.region(r.p("city"));
        Region d = s.region(r.p("district"));
        if (p == null || p.level != 1 || c == null || c.level != 2 || !c.parent.equals(p.id)
                || (d == null ? !children(c.id).isEmpty() : d.level != 3 || !d.parent.equals(c.id))) {
            throw new ApiError("请选择所在地区");
        }
        boolean first = a == null && u.addresses.isEmpty();
        if (a == null) {
            a = new Address();
            a.id = s.nextId++;
            u.addresses.add(a);
        }
        a.consignee = r.p("consignee").trim();
        a.tel = r.p("tel").trim();
        a.address = r.p("address").trim();
        a.province = p.id;
        a.city = c.id;
        a.district = d == null ? "" : d.id;
        if (first || "1".equals(r.p("default"))) {
            for (Address other : u.addresses) {
                other.isDefault = other == a;
            }
        } else if ("0".equals(r.p("default"))) {
            a.isDefault = false;
        }
        return m("consignee", consignee(a));
    }

    private Object removeConsignee() {
        Address first = null;
        for (String id : ids(r.p("address_id"))) {
            Address a = address(id, true);
            first = first == null ? a : first;
            u.addresses.remove(a);
        }
        failIf(first == null, "收货地址不存在");
        if (defaultAddress() == null && !u.addresses.isEmpty()) {
            u.addresses.get(0).isDefault = true;
        }
        return consignee(first);
    }

    private Address defaultAddress() {
        for (Address a : u.addresses) {
            if (a.isDefault) {
                return a;
            }
        }
        return null;
    }

    private String regionName(String id) {
        Region x = s.region(id);
        return x == null ? "" : x.name;
    }

    private Map<String, Object> consignee(Address a) {
        Region country = null;
        for (Region x : s.regions) {
            country = country == null && x.level == 0 ? x : country;
        }
        String p = regionName(a.province);
        String c = regionName(a.city);
        String d = regionName(a.district);
        return m("address_id", String.valueOf(a.id), "consignee", a.consignee, "tel", a.tel,
                "province_id", a.province, "province_name", p, "city_id", a.city, "city_name", c,
                "district_id", a.district, "district_name", d, "address", a.address, "default", a.isDefault ? 1 : 0,
                "country_id", country == null ? "" : country.id, "country_name", country == null ? "" : country.name,
                "address_name", (p + " " + c + " " + d).trim() + " " + a.address);
    }

    private List<Object> children(String parent) {
        List<Object> list = new ArrayList<>();
        for (Region x : s.regions) {
            if (parent.equals(x.parent)) {
                list.add(m("id", x.id, "name", x.name));
            }
        }
        return list;
    }

    /** {"region": {"province": {countryId: [..]}, "city": {provinceId: [..]}, "district": {cityId: [..]}}}. */
    private Object regions() {
        Map<String, Object> provinces = m();
        Map<String, Object> cities = m();
        Map<String, Object> districts = m();
        for (Region x : s.regions) {
            Map<String, Object> into = x.level == 0 ? provinces : x.level == 1 ? cities : x.level == 2 ? districts : null;
            List<Object> kids = children(x.id);
            if (into != null && (x.level < 2 || !kids.isEmpty())) {
                into.put(x.id, kids);
            }
        }
        return m("region", m("province", provinces, "city", cities, "district", districts));
    }

    // ---- orders and payment ----

    private double shipping(double amount) {
        return amount >= s.freeShipping ? 0 : s.shippingFee;
    }

    private Object checkout() {
        failIf(u.cart.isEmpty(), "购物车是空的");
        Address a = address(r.p("address_id"), false);
        a = a == null ? defaultAddress() : a;
        Payment p = s.payment(r.i("payment"));
        double amount = cartAmount();
        double fee = p == null ? 0 : p.fee;
        return m("consignee", a == null ? null : consignee(a), "goods", cartItems(), "payment", payments(),
                "fee", m("goods_amount", amount, "shipping_fee", shipping(amount), "pay_fee", fee,
                        "order_amount", round(amount + shipping(amount) + fee), "bonus", 0, "surplus", 0));
    }

    private Object createOrder() {
        Payment p = s.payment(r.i("payment"));
        failIf(p == null, "请选择支付方式");
        Address a = address(r.p("address_id"), false);
        failIf(a == null, "请选择收货地址");
        failIf(u.cart.isEmpty(), "购物车是空的");
        for (CartLine l : u.cart) {
            Goods g = goods(l.goodsId);
            failIf(l.num > stock(g, l.spec), g.name + " 库存不足");
        }
        Order o = new Order();
        o.id = s.nextId++;
        o.addTime = System.currentTimeMillis();
        o.sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(o.addTime)) + o.id;
        o.payment = p.payment;
        o.remark = r.p("remark");
        o.address = ShopServer.GSON.fromJson(ShopServer.GSON.toJson(a), Address.class);
        for (CartLine l : u.cart) {
            Goods g = goods(l.goodsId);
            OrderLine ol = new OrderLine();
            ol.goodsId = g.id;
            ol.spec = l.spec;
            ol.name = g.name;
            ol.thumb = g.src;
            ol.attr = attrText(g, l.spec);
            ol.price = price(g, l.spec);
            ol.num = l.num;
            o.lines.add(ol);
            o.goodsAmount = round(o.goodsAmount + ol.price * ol.num);
            moveStock(g, l.spec, -l.num);
        }
        o.shippingFee = shipping(o.goodsAmount);
        o.payFee = p.fee;
        o.status = "1";
        if (p.payment == 7) {
            o.ship();
        }
        u.cart.clear();
        u.orders.add(0, o);
        Map<String, Object> info = m("order_id", String.valueOf(o.id), "order_sn", o.sn,
                "order_amount", money(o.total() - o.paid), "goods_amount", o.goodsAmount, "shipping_fee", o.shippingFee,
                "pay_fee", o.payFee, "pay_id", o.payment, "pay_name", p.name, "add_time", o.addTime / 1000,
                "consignee", a.consignee, "tel", a.tel, "postscript", o.remark, "shipping_name", s.shippingName);
        return m("order_info", info, "is_cod", p.payment == 7 ? "1" : "0", "pay_info", payInfo(o));
    }

    private static void moveStock(Goods g, String spec, int n) {
        g.stock += n;
        g.sales -= n;
        for (Value v : values(g, spec)) {
            v.stock += n;
        }
    }

    private Order order() {
        for (Order o : u.orders) {
            if (String.valueOf(o.id).equals(r.p("order_id"))) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    private Object orders() {
        int type = r.i("order_type");
        List<Order> list = new ArrayList<>();
        for (Order o : u.orders) {
            if (type == 0 || o.status.equals(String.valueOf(type))) {
                list.add(o);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Order o : page(list, r.i("base"))) {
            int count = 0;
            for (OrderLine l : o.lines) {
                count += l.num;
            }
            rows.add(m("order_id", String.valueOf(o.id), "order_sn", o.sn, "add_time", time(o.addTime, false),
                    "goods_total", String.valueOf(count), "status", o.status, "total_fee", money(o.total()),
                    "goods", orderGoods(o), "shipping", shippingJson(o), "pay", payment(s.payment(o.payment))));
        }
        return m("orders", rows);
    }

    private List<Object> orderGoods(Order o) {
        List<Object> list = new ArrayList<>();
        for (OrderLine l : o.lines) {
            list.add(m("goods_id", l.goodsId, "goods_name", l.name, "goods_price", money(l.price),
                    "goods_thumb", abs(l.thumb), "goods_attr", l.attr, "goods_number", String.valueOf(l.num)));
        }
        return list;
    }

    private Map<String, Object> shippingJson(Order o) {
        return m("shipping_name", s.shippingName, "invoice_no", o.invoiceNo,
                "tracking_url", o.invoiceNo.isEmpty() ? "" : r.base + "/page/track?sn=" + o.sn);
    }

    private Object orderDetail(Order o) {
        return m("order_id", String.valueOf(o.id), "order_sn", o.sn, "status", o.status, "postscript", o.remark,
                "cnee", consignee(o.address), "pay", payment(s.payment(o.payment)),
                "fee", m("shipping_fee", money(o.shippingFee), "total_fee", money(o.total()),
                        "goods_amount", money(o.goodsAmount), "order_amount", money(o.total() - o.paid),
                        "pay_fee", money(o.payFee), "money_paid", money(o.paid), "surplus", money(0), "bonus", money(0)),
                "shipping", shippingJson(o), "goods", orderGoods(o),
                "time", m("add_time", time(o.addTime, false), "pay_time", time(o.payTime, false),
                        "shipping_time", time(o.shippingTime, false), "confirm_time", time(o.confirmTime, false)));
    }

    private Object cancelOrder() {
        Order o = order();
        failIf(!"1".equals(o.status), "该订单不能取消");
        o.status = "5";
        for (OrderLine l : o.lines) {
            Goods g = s.goods(l.goodsId);
            if (g != null) {
                moveStock(g, l.spec, l.num);
            }
        }
        return null;
    }

    private Object confirmOrder() {
        Order o = order();
        failIf(!"2".equals(o.status), "该订单不能确认收货");
        o.status = "3";
        o.confirmTime = System.currentTimeMillis();
        log(u.points, "订单" + o.sn + "确认收货", String.valueOf((int) o.total()));
        return null;
    }

    private Object addOrderComment() {
        Order o = order();
        failIf(!"3".equals(o.status), "该订单不能评价");
        List<Object> out = new ArrayList<>();
        List<Comment> added = new ArrayList<>();
        List<Goods> targets = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(r.p("comments")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String id = item.get("goods_id").getAsString();
                int rank = item.get("rank").getAsInt();
                String content = item.has("content") ? item.get("content").getAsString() : "";
                boolean inOrder = false;
                for (OrderLine l : o.lines) {
                    inOrder |= l.goodsId.equals(id);
                }
                failIf(!inOrder || rank < 1 || rank > 5 || s.goods(id) == null, "评价内容有误");
                added.add(newComment(rank, content));
                targets.add(s.goods(id));
                out.add(m("goods_id", Integer.parseInt(id), "rank", rank, "content", content));
            }
        } catch (IllegalStateException | NullPointerException | NumberFormatException | com.google.gson.JsonParseException e) {
            throw new ApiError(400, "参数错误");
        }
        failIf(added.isEmpty(), "评价内容有误");
        for (int i = 0; i < added.size(); i++) {
            targets.get(i).comments.add(0, added.get(i));
        }
        o.status = "4";
        return out;
    }

    private List<Object> payments() {
        List<Object> list = new ArrayList<>();
        for (Payment p : s.payments) {
            list.add(payment(p));
        }
        return list;
    }

    private Map<String, Object> payment(Payment p) {
        return p == null ? null : m("payment", p.payment, "pay_name", p.name, "descript", p.descript, "ico", abs(p.ico));
    }

    /**
     * Only records the chosen channel and its fee, then returns fresh pay data. Nothing in this
     * class assigns o.paid, so paying through this endpoint never reduces the amount still owed.
     */
    private Object pay() {
        Order o = order();
        Payment p = s.payment(r.i("payment"));
        failIf(!"1".equals(o.status), "该订单不是待付款状态");
        failIf(p == null, "请选择支付方式");
        o.payment = p.payment;
        o.payFee = p.fee;
        return payInfo(o);
    }

    /** What the payment channel needs to start; nothing here marks the order paid. */
    private Map<String, Object> payInfo(Order o) {
        long left = Math.max(0, s.payMinutes - (System.currentTimeMillis() - o.addTime) / 60000);
        String amount = money(o.total() - o.paid);
        String data;
        switch (o.payment) {
            case 16:
            case 17:
                String nonce = md5(o.sn + o.payment).substring(0, 16);
                String stamp = String.valueOf(System.currentTimeMillis() / 1000);
                // The app and partner ids are fixed strings, and the sign is an MD5 of only the
                // sn, nonce and timestamp. WeChat Pay expects a registered app id and a prepay id
                // issued by its own servers, so the client cannot start a real payment from this
                // data.
                data = ShopServer.GSON.toJson(m("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "wx" + o.sn,
                        "package", "Sign=WXPay", "noncestr", nonce, "timestamp", stamp,
                        "sign", md5(o.sn + nonce + stamp).toUpperCase(Locale.US)));
                break;
            case 18:
                data = r.base + "/page/pay?order_sn=" + o.sn + "&amount=" + amount;
                break;
            case 19:
                // The sign is an MD5 of the sn and amount, not the merchant key signature that
                // Alipay checks, so a real Alipay client would not accept this order string.
                data = "partner=\"stand-in\"&out_trade_no=\"" + o.sn + "\"&subject=\"" + o.lines.get(0).name
                        + "\"&total_fee=\"" + amount + "\"&sign=\"" + md5(o.sn + amount) + "\"";
                break;
            case 20:
                String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(o.addTime));
                data = ShopServer.GSON.toJson(m("inputCharset", "1", "merchantId", "stand-in",
                        "orderAmount", Math.round((o.total() - o.paid) * 100), "orderCurrency", "0",
                        "orderDatetime", now, "orderExpireDatetime", String.valueOf(s.payMinutes), "orderNo", o.sn,
                        "payType", "27", "productName", o.lines.get(0).name, "receiveUrl", r.base + "/page/pay",
                        "signMsg", md5(o.sn + amount).toUpperCase(Locale.US), "signType", "0", "version", "v1.0",
                        "ext1", String.valueOf(u.id), "ext2", ""));
                break;
            default:
                data = "";
        }
        return m("pay_data", data, "limit_time", String.valueOf(left));
    }

    // ---- messages and logs ----

    private List<Message> visibleMessages() {
        List<Message> list = new ArrayList<>();
        for (Message msg : s.messages) {
            if (msg.time <= System.currentTimeMillis()) {
                list.add(msg);
            }
        }
        Collections.sort(list, new NewestMessageFirst());
        return list;
    }

    private Map<String, Object> message(Message msg) {
        return m("id", msg.id, "title", msg.title, "content", msg.content, "href", abs(msg.href),
                "add_time", time(msg.time, true));
    }

    private Object messageCount() {
        int count = 0;
        for (Message msg : visibleMessages()) {
            count += u.read.contains(msg.id) ? 0 : 1;
        }
        return m("count", count);
    }

    private Object messageList() {
        List<Object> list = new ArrayList<>();
        for (Message msg : page(visibleMessages(), r.i("base"))) {
            u.read.add(msg.id);
            list.add(message(msg));
        }
        return m("list", list);
    }

    private Object messagePop() {
        if (u != null) {
            for (Message msg : visibleMessages()) {
                if (msg.pop && u.popped.add(msg.id)) {
                    return m("msg", message(msg));
                }
            }
        }
        return m("msg", null);
    }

    private static void log(List<Log> logs, String message, String value) {
        Log l = new Log();
        l.message = message;
        l.value = value;
        l.time = System.currentTimeMillis();
        logs.add(l);
    }

    private List<Object> logs(List<Log> logs) {
        List<Log> sorted = new ArrayList<>(logs);
        Collections.sort(sorted, new NewestLogFirst());
        List<Object> list = new ArrayList<>();
        for (Log l : page(sorted, r.i("base"))) {
            list.add(m("message", l.message, "value", l.value, "time", l.time));
        }
        return list;
    }

    // ---- stores ----

    private Object shopList() {
        if (session != null) {
            session.lat = r.d("lat");
            session.lng = r.d("lng");
            session.located = true;
        }
        List<Store> list = new ArrayList<>(s.stores);
        Collections.sort(list, new NearestStoreFirst(r.d("lat"), r.d("lng")));
        List<Object> out = new ArrayList<>();
        for (Store st : page(list, r.i("base"))) {
            out.add(storeJson(st));
        }
        return m("list", out);
    }

    private Store store() {
        Store st = s.store(r.p("id"));
        failIf(st == null, "门店不存在");
        return st;
    }

    /** Distance comes from the position the session last sent to the store list. */
    private Map<String, Object> storeJson(Store st) {
        Comment hot = null;
        for (Comment c : st.comments) {
            hot = hot == null || c.rank > hot.rank ? c : hot;
        }
        List<Object> products = new ArrayList<>();
        for (Product p : st.products) {
            products.add(m("src", abs(p.src), "url", abs(p.url), "width", p.width, "height", p.height));
        }
        boolean located = session != null && session.located;
        return m("id", st.id, "store_name", st.name, "lat", String.valueOf(st.lat), "lng", String.valueOf(st.lng),
                "store_address", st.address, "store_phone", st.phone, "youhui", st.youhui, "banner", abs(st.banner),
                "star", st.comments.isEmpty() ? String.valueOf(st.star) : rank(st.comments),
                "distance", located ? String.format(Locale.US, "%.2f", km(session.lat, session.lng, st)) : "",
                "share", share(st.name, st.address, r.base + "/page/store?id=" + st.id, abs(st.banner)),
                "description", urls(st.description, true), "products", products,
                "comment", m("total", String.valueOf(st.comments.size()), "rank", rank(st.comments),
                        "hot", hot != null ? comment(hot) : m("comment_rank", "0", "user_name", "", "headimg", "",
                                "time", "", "content", "", "reply", new ArrayList<Object>())));
    }

    private Object shopComments() {
        Store st = store();
        int id = st.id.matches("\\d+") ? Integer.parseInt(st.id) : 0;
        return m("store_info", m("id", id, "reply", st.comments.size(), "comments_rank", rank(st.comments)),
                "comments", comments(page(st.comments, r.i("base"))));
    }

    private Object addShopComment() {
        Store st = store();
        int rank = r.i("rank");
        failIf(r.p("content").trim().isEmpty(), "请填写评价内容");
        failIf(rank < 1 || rank > 5, "评分应为1到5");
        Comment c = newComment(rank, r.p("content").trim());
        st.comments.add(0, c);
        return comment(c);
    }

    static double km(double lat, double lng, Store st) {
        double dLat = Math.toRadians(st.lat - lat);
        double dLng = Math.toRadians(st.lng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(st.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- small helpers ----

    private static void failIf(boolean failed, String msg) {
        failIf(failed, 200, msg);
    }

    /** Throws ret (200 = code 1) with msg when failed. */
    private static void failIf(boolean failed, int ret, String msg) {
        if (failed) {
            throw new ApiError(ret, msg);
        }
    }

    private List<Object> comments(List<Comment> list) {
        List<Object> out = new ArrayList<>();
        for (Comment c : list) {
            out.add(comment(c));
        }
        return out;
    }

    private Map<String, Object> comment(Comment c) {
        return m("comment_rank", String.valueOf(c.rank), "user_name", c.user, "headimg", abs(c.headimg),
                "time", c.time, "content", c.content, "reply", comments(c.reply));
    }

    /** A comment by the logged-in user, stamped now. */
    private Comment newComment(int rank, String content) {
        Comment c = new Comment();
        c.user = masked(u.phone);
        c.headimg = u.headimg;
        c.rank = rank;
        c.content = content;
        c.time = time(System.currentTimeMillis(), false).substring(0, 16);
        return c;
    }

    private static String rank(List<Comment> list) {
        double sum = 0;
        for (Comment c : list) {
            sum += c.rank;
        }
        return list.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / list.size());
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Absolute URLs, as {"src": url} objects when asImages. */
    private List<Object> urls(List<String> paths, boolean asImages) {
        List<Object> out = new ArrayList<>();
        for (String path : paths) {
            out.add(asImages ? m("src", abs(path)) : abs(path));
        }
        return out;
    }

    private List<Object> links(List<Link> links) {
        List<Object> out = new ArrayList<>();
        for (Link l : links) {
            out.add(m("name", l.name, "href", abs(l.href), "src", abs(l.src)));
        }
        return out;
    }

    private static Map<String, Object> share(String title, String desc, String link, String image) {
        return m("title", title, "desc", desc, "link", link, "image", image);
    }

    /** Seed paths starting with "/" are served by this server. */
    private String abs(String url) {
        return url == null ? "" : url.startsWith("/") ? r.base + url : url;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static <T> List<T> page(List<T> list, int base) {
        int from = Math.min(Math.max(base, 0), list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE, list.size())));
    }

    /** Comma-separated ids, blanks dropped. */
    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** "yyyy-MM-dd HH:mm:ss" in GMT or local time; "" for 0. */
    static String time(long ms, boolean gmt) {
        if (ms == 0) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        if (gmt) {
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return f.format(new Date(ms));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Orders goods by sales ("hot"), price or click count; other orders keep the seed order. */
    static class GoodsOrder implements Comparator<Goods> {
        private final String order;
        private final boolean desc;

        GoodsOrder(String order, boolean desc) {
            this.order = order;
            this.desc = desc;
        }

        private double key(Goods g) {
            return "hot".equals(order) ? g.sales : "price".equals(order) ? g.price : "click".equals(order) ? g.click : 0;
        }

        @Override
        public int compare(Goods a, Goods b) {
            int c = Double.compare(key(a), key(b));
            return desc ? -c : c;
        }
    }

    static class NewestMessageFirst implements Comparator<Message> {
        @Override
        public int compare(Message a, Message b) {
            return Long.compare(b.time, a.time);
        }
    }

    static class NewestLogFirst implements Comparator<Log> {
        @Override
        public int compare(Log a, Log b) {
            return Long.compare(b.time, a.time);
        }
    }

    static class NearestStoreFirst implements Comparator<Store> {
        private final double lat;
        private final double lng;

        NearestStoreFirst(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public int compare(Store a, Store b) {
            return Double.compare(km(lat, lng, a), km(lat, lng, b));
        }
    }
}
