/*
 * One comment row per ordered good. It holds the typed text and the star rating, derives a live
 * word-count label from the text, and builds the CommentItem sent on submit. The rating reaches
 * rank through a RatingChangeListener set when the view attaches.
 */
package com.dorvanex.app.order.payment;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemOrderCommentBinding;
import com.dorvanex.app.model.CommentItem;
import com.dorvanex.app.model.OrderGood;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;

/**
 * 每一列订单评论
 */

public class OrderCommentItemViewModel extends BaseViewModel<ViewInterface<ItemOrderCommentBinding>> {
    private OrderGood good; // 对应的订单商品
    private RxProperty<String> content = new RxProperty<>("");
    /**
     * Package-private so RatingChangeListener can write it; it stays 5 until the user moves the
     * rating bar.
     */
    int rank = 5; // 默认评价分值
    private RxProperty<String> wordCount; // 字数提示文本

    public OrderCommentItemViewModel(OrderGood good) {
        this.good = good;
        // Each new content value is mapped through WordCountFunc, so the label updates as the user
        // types.
        wordCount = new RxProperty<>(content.asObservable().map(new WordCountFunc(this)));
    }

    public OrderGood getGood() {
        return good;
    }

    public RxProperty<String> getContent() {
        return content;
    }

    /**
     * 创建提交需要的对象
     * @return 评论对象
     */
    public CommentItem buildCommentItem() {
        CommentItem item = new CommentItem();
        item.setGoodsId(Integer.valueOf(good.getGoodsId()));
        item.setRank(rank);
        // Empty text is replaced by a fixed default praise string, so every submitted item carries
        // content.
        item.setContent(Strings.isEmpty(content.getValue()) ? "好评!" : content.getValue());
        return item;
    }

    /**
     * 获取字数
     * @return 已输入评论字数的提示文本（内容为null时字数为0）
     */
    public RxProperty<String> getWordCount() {
        return wordCount;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_comment;
    }

    @Override
    public void onViewAttached(View view) {
        getView().getBinding().ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }
}
