/*
 * Holds a product detail response parsed with Gson: the JSON key "goods" fills the inner Detail
 * object and "share" fills Share. Detail keeps almost every value as the raw string it arrives as.
 * Only two getters do more than return a field: getGoodsPictures falls back to the main image when
 * the gallery is empty, and getIsCollect turns the favorite flag into a boolean. Fields without
 * @SerializedName are matched by their own names, so renaming such a field changes which JSON key
 * it reads.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Strings;

import java.util.Arrays;
import java.util.List;

/***
 * 商品详情model
 */
public class GoodDetail {
    /**
     * Filled from the JSON key "goods", not "detail"; changing the annotation value breaks parsing
     * of the whole detail.
     */
    @SerializedName("goods")
    private Detail detail;
    /**
     * No annotation, so it reads the JSON key "share".
     */
    private Share share;


    public  class  Detail{

        private String comments_number;
        private String comments_rank;
        /**
         * Kept as the raw string; getIsCollect is its only reader and exposes it as a boolean.
         */
        @SerializedName("is_collect")
        private String isCollect;
        @SerializedName("org_price")
        private String orgPrice;
        /**
         * May be replaced by a one-item list of goods_img inside getGoodsPictures.
         */
        @SerializedName("goods_pictures")
        private List<String> goodsPictures;
        /**
         * Gets no fallback, so when getGoodsPictures substitutes the main image this list can be
         * null or differ in length from the pictures list.
         */
        @SerializedName("goods_pictures_size")
        private List<String> goodsPicturesSize;
        @SerializedName("goods_thumb")
        private String goodsThumb;
        @SerializedName("goods_price")
        private String goodsPrice;
        private String goods_name;
        /**
         * Main image; also the fallback source for getGoodsPictures.
         */
        private String goods_img;
        private String goods_brand;
        private List<Image> goods_mobile_miaoshu;
        private List<String> goods_mobile_canshu;
        private String goods_id;
        /**
         * Filled from the JSON key "a_comment".
         */
        @SerializedName("a_comment")
        private Comment comment;
        private List<Specification> specification;
        @SerializedName("goods_number")
        private String goodsNumber;
        private String goods_brief;
        private String goods_weight;
        private String guarantee;
        private String goods_sn;
        private String markup_buy;
        private String is_on_sale;
        private String is_alone_sale;
        private String shop_price_formated;
        private String market_price_formated;
        private String add_time;
        private String sales;

        public String getAdd_time() {
            return add_time;
        }

        public Comment getComment() {
            return comment;
        }

        public String getComments_number() {
            return comments_number;
        }

        public String getComments_rank() {
            return comments_rank;
        }


        public String getGoodsNumber() {
            return goodsNumber;
        }

        /**
         * Writes the fallback back into the field, so after the first call on an empty gallery a
         * later setGoods_img no longer changes the result until setGoodsPictures replaces the
         * list. Arrays.asList returns a fixed-size list, so callers cannot add or remove items,
         * and a null goods_img yields a one-element list holding null. Example: goods_pictures
         * absent and goods_img "a.jpg" gives ["a.jpg"].
         */
        public List<String> getGoodsPictures() {
            //判断是否为空，如果为空则放置一张主图
            if(Collections.isEmpty(goodsPictures))
                goodsPictures  = Arrays.asList(goods_img);
            return goodsPictures;
        }

        public List<String> getGoodsPicturesSize() {
            return goodsPicturesSize;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public String getGoods_brand() {
            return goods_brand;
        }

        public String getGoods_brief() {
            return goods_brief;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public List<String> getGoods_mobile_canshu() {
            return goods_mobile_canshu;
        }

        public List<Image> getGoods_mobile_miaoshu() {
            return goods_mobile_miaoshu;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public String getGuarantee() {
            return guarantee;
        }
        /**
         * Compares the string flag from "is_collect" with "1" through Strings.isEquals, so "1"
         * gives true and a value such as "0" gives false.
         */
        public  boolean getIsCollect(){
          return Strings.isEquals(isCollect,"1");
        }

        public String getIs_alone_sale() {
            return is_alone_sale;
        }

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public String getMarket_price_formated() {
            return market_price_formated;
        }

        public String getMarkup_buy() {
            return markup_buy;
        }

        public String getOrgPrice() {
            return orgPrice;
        }

        public String getSales() {
            return sales;
        }

        public String getShop_price_formated() {
            return shop_price_formated;
        }

        public List<Specification> getSpecification() {
            return specification;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setComment(Comment comment) {
            this.comment = comment;
        }

        public void setComments_number(String comments_number) {
            this.comments_number = comments_number;
        }

        public void setComments_rank(String comments_rank) {
            this.comments_rank = comments_rank;
        }


        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        /**
         * Returns this so the two picture setters can be chained, unlike the other setters.
         * Passing an empty list makes the next getGoodsPictures call fall back to goods_img again.
         */
        public Detail setGoodsPictures(List<String> goodsPictures) {
            this.goodsPictures = goodsPictures;
            return this;
        }

        public Detail setGoodsPicturesSize(List<String> goodsPicturesSize) {
            this.goodsPicturesSize = goodsPicturesSize;
             return this;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }

        public void setGoods_brand(String goods_brand) {
            this.goods_brand = goods_brand;
        }

        public void setGoods_brief(String goods_brief) {
            this.goods_brief = goods_brief;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public void setGoods_mobile_canshu(List<String> goods_mobile_canshu) {
            this.goods_mobile_canshu = goods_mobile_canshu;
        }

        public void setGoods_mobile_miaoshu(List<Image> goods_mobile_miaoshu) {
            this.goods_mobile_miaoshu = goods_mobile_miaoshu;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public void setGuarantee(String guarantee) {
            this.guarantee = guarantee;
        }

        /**
         * Takes the raw string even though getIsCollect returns a boolean; pass "1" to mark the
         * item as collected.
         */
        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setIs_alone_sale(String is_alone_sale) {
            this.is_alone_sale = is_alone_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public void setMarket_price_formated(String market_price_formated) {
            this.market_price_formated = market_price_formated;
        }

        public void setMarkup_buy(String markup_buy) {
            this.markup_buy = markup_buy;
        }

        public void setOrgPrice(String orgPrice) {
            this.orgPrice = orgPrice;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public void setShop_price_formated(String shop_price_formated) {
            this.shop_price_formated = shop_price_formated;
        }

        public void setSpecification(List<Specification> specification) {
            this.specification = specification;
        }
    }


    /**
     * Null when the parsed response had no "goods" key.
     */
    public Detail getDetail() {
        return detail;
    }

    public Share getShare() {
        return share;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
