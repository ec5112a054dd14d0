package com.dorvanex.stub.server;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the shop backend: the in-memory state behind {@link ShopServer}, seeded from
 * catalogue.json. Tests read it (SMS codes, orders) and change it (mark an order paid, app
 * version); all methods lock the state, as the server does while it answers a request.
 */
public class ShopState {
    /** Seed file relative to the repository root; the system property "shop.seed" overrides it. */
    public static final String SEED = "stubs/com/dorvanex/stub/server/catalogue.json";

    public List<Category> categories = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Region> regions = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Link> buttons = new ArrayList<>();
    public List<Link> dajiankang = new ArrayList<>();
    public List<Link> functions = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public AppVersion version = new AppVersion();
    public Share share = new Share();
    /** Keys about, protocol, pvorder: hrefs of the fixed pages. */
    public Map<String, String> urls = new HashMap<>();
    /** Page titles served under /page/NAME. */
    public Map<String, String> pages = new HashMap<>();
    public String shippingName = "";
    public double freeShipping;
    public double shippingFee;
    public int payMinutes = 60;
    public int registerPoints;
    public int nextId = 1000;
    /** Prints every SMS code sent (for manual runs). */
    public boolean echoCodes;

    final transient Map<String, Session> sessions = new HashMap<>();
    final transient Map<String, String> smsCodes = new HashMap<>();
    final transient Map<String, byte[]> uploads = new HashMap<>();

    /** Loads the seed named by "shop.seed", else {@link #SEED}. */
    public static ShopState load() throws IOException {
        Reader in = new InputStreamReader(new FileInputStream(System.getProperty("shop.seed", SEED)),
                StandardCharsets.UTF_8);
        try {
            return new Gson().fromJson(in, ShopState.class);
        } finally {
            in.close();
        }
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized User user(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user bound to a session token, or null for a guest or unknown token. */
    public synchronized User userOf(String token) {
        Session s = sessions.get(token);
        return s == null ? null : s.user;
    }

    public synchronized Order order(String orderId) {
        for (User u : users) {
            for (Order o : u.orders) {
                if (String.valueOf(o.id).equals(orderId)) {
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * Marks an unpaid order paid and shipped (status 2). Only tests call this; no endpoint does.
     */
    public synchronized boolean markPaid(String orderId) {
        Order o = order(orderId);
        if (o == null || !"1".equals(o.status)) {
            return false;
        }
        o.paid = o.total();
        o.payTime = System.currentTimeMillis();
        o.ship();
        return true;
    }

    public synchronized void setVersionCode(String code) {
        version.code = code;
    }

    Goods goods(String id) {
        for (Goods g : goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    Region region(String id) {
        for (Region r : regions) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    Payment payment(int id) {
        for (Payment p : payments) {
            if (p.payment == id) {
                return p;
            }
        }
        return null;
    }

    Store store(String id) {
        for (Store s : stores) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** A category node; parent "0" marks a root. */
    public static class Category {
        public String id, parent, name, src;
    }

    public static class Brand {
        public String id, name, src;
    }

    /** Goods with flags hot (hot list) and gift (add-on list); stock of spec goods is per value too. */
    public static class Goods {
        public String id, name, brief = "", category, brand, src, sn = "", guarantee = "", addTime = "", markupBuy = "";
        public double price, org, weight;
        public int stock, sales, click;
        public boolean hot, gift, onSale = true;
        public List<String> pictures = new ArrayList<>();
        public List<String> params = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        public List<Attr> specs = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Attr {
        public String id, name, type = "1";
        public List<Value> values = new ArrayList<>();
    }

    /** A spec value; price is added to the goods price. */
    public static class Value {
        public String id, label, sn = "";
        public double price;
        public int stock;
    }

    public static class Comment {
        public String user, headimg = "", content, time;
        public int rank;
        public List<Comment> reply = new ArrayList<>();
    }

    public static class Store {
        public String id, name, address, phone, youhui = "", banner;
        public double lat, lng, star;
        public List<String> description = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Product {
        public String src, url;
        public int width, height;
    }

    /** Level 0 country, 1 province, 2 city, 3 district. */
    public static class Region {
        public String id, name, parent;
        public int level;
    }

    public static class Message {
        public int id;
        public String title, content, href = "";
        public long time;
        public boolean pop;
    }

    public static class Payment {
        public int payment;
        public String name, descript = "", ico = "";
        public double fee;
    }

    public static class Banner {
        public String type, goodsId = "", url = "", src;
    }

    public static class Link {
        public String name = "", href = "", src = "";
    }

    public static class AppVersion {
        public String version, code, description, link;
    }

    public static class Share {
        public String title, desc, link, image;
    }

    public static class User {
        public int id;
        public String phone, password, sex = "0", headimg = "", rank = "注册会员", refer = "";
        public List<Log> money = new ArrayList<>();
        public List<Log> points = new ArrayList<>();
        public List<CartLine> cart = new ArrayList<>();
        public List<String> favourites = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public Set<Integer> read = new HashSet<>();
        public Set<Integer> popped = new HashSet<>();
    }

    /** A balance or point entry; value is signed text, time in milliseconds. */
    public static class Log {
        public String message, value;
        public long time;
    }

    /** spec holds sorted comma-joined value ids ("" without specs). */
    public static class CartLine {
        public int id, num;
        public String goodsId, spec = "";
    }

    public static class Address {
        public int id;
        public String consignee, tel, province, city, district = "", address;
        public boolean isDefault;
    }

    /** Status 1 unpaid, 2 paid/shipped, 3 received, 4 commented, 5 cancelled. */
    public static class Order {
        public int id, payment;
        public String sn, status, remark = "", invoiceNo = "";
        public Address address;
        public List<OrderLine> lines = new ArrayList<>();
        public double goodsAmount, shippingFee, payFee, paid;
        public long addTime, payTime, shippingTime, confirmTime;

        public double total() {
            return goodsAmount + shippingFee + payFee;
        }

        void ship() {
            status = "2";
            shippingTime = System.currentTimeMillis();
            invoiceNo = "SN" + sn;
        }
    }

    public static class OrderLine {
        public String goodsId, spec, name, thumb, attr;
        public double price;
        public int num;
    }

    /** A token's session: the bound user (null = guest) and the last position sent. */
    public static class Session {
        public User user;
        public double lat, lng;
        public boolean located;
    }
}
