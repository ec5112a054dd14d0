/*
 * Retrofit GET endpoints for the order flow: listing orders by type, checking out, creating,
 * reading, paying for, commenting on, cancelling and confirming an order, plus the list of payment
 * methods. checkout and createOrder take the same int payment id and address_id, createOrder
 * adding a remark. pay takes an order id and the same kind of int payment id.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.Checkout;
import com.dorvanex.app.model.CommentItem;
import com.dorvanex.app.model.OrderCreated;
import com.dorvanex.app.model.OrderInfo;
import com.dorvanex.app.model.OrderList;
import com.dorvanex.app.model.PayInfo;
import com.dorvanex.app.model.PaymentList;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderApi {

    @GET("/dorvanex/?service=Order.GetOrders")
    Observable<HttpResponse<OrderList>> getOrders(@Query("order_type") int order_type, @Query("base") int base);

    /**
     * The Java name paymentId is sent under the query name payment; address_id keeps the server's
     * own spelling.
     */
    @GET("/dorvanex/?service=Order.Checkout")
    Observable<HttpResponse<Checkout>> checkout(@Query("payment") int paymentId, @Query("address_id") String address_id);

    /**
     * A null remark is omitted by Retrofit, leaving only payment and address_id in the query.
     */
    @GET("/dorvanex/?service=Order.Create")
    Observable<HttpResponse<OrderCreated>> createOrder(@Query("payment") int paymentId, @Query("address_id") String address_id, @Query("remark") String remark);

    @GET("/dorvanex/?service=Order.GetOrderInfo")
    Observable<HttpResponse<OrderInfo>> getOrderInfo(@Query("order_id") String orderId);

    @GET("/dorvanex/?service=Payment.GetPaymentList")
    Observable<HttpResponse<PaymentList>> getPaymentList();

    @GET("/dorvanex/?service=Payment.Pay")
    Observable<HttpResponse<PayInfo>> pay(@Query("order_id") String orderId, @Query("payment") int paymentId);

    /**
     * All comments travel in one query string, so the caller encodes them into it before the call;
     * the reply is a list of CommentItem.
     */
    @GET("/dorvanex/?service=Order.AddComment")
    Observable<HttpResponse<List<CommentItem>>> addComment(@Query("order_id") String orderId, @Query("comments") String comments);

    /**
     * Cancel and confirm both emit no data, so callers reload an order if they need its new state.
     */
    @GET("/dorvanex/?service=Order.Cancel")
    Observable<HttpResponse<Void>> cancelOrder(@Query("order_id") String orderId);


    @GET("/dorvanex/?service=Order.Confirm")
    Observable<HttpResponse<Void>> confirmOrder(@Query("order_id") String orderId);
}
