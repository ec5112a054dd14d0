package com.dorvanex.app.manager;

import com.dorvanex.app.api.OrderApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.Payment;
import com.dorvanex.app.model.PaymentList;

import io.galvafen.library.core.http.HttpErrorHandler;
import io.galvafen.library.rx.RxFilter;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;

public class PaymentRepository {

    private static volatile PaymentRepository instance;
    Subscription subscription;
    ConnectableObservable<PaymentList> payments;

    public PaymentRepository() {
        load();
    }

    public static PaymentRepository getInstance() {
        if (instance == null) {
            synchronized (PaymentRepository.class) {
                if (instance == null) {
                    instance = new PaymentRepository();
                }
            }
        }

        return instance;
    }

    private void load() {
        payments = ApiFactory.createService(OrderApi.class)
                .getPaymentList()
                .compose(new ErrorHandlingTransformer<PaymentList>())
                .compose(new HttpErrorHandler().<PaymentList>networkErrorHandler())
                .compose(HttpErrorHandler.<PaymentList>delayRetry(3, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .replay();

        subscription = payments.connect();
    }

    public Observable<List<Payment>> observePayments() {
        return payments
                .compose(RxFilter.<PaymentList>filterNotNull())
                .switchIfEmpty(Observable.defer(new PaymentListSupplier(this)))
                .map(new PaymentListMapper(this))
                .flatMap(new PaymentFlattener(this))
                .filter(new PaymentValidFilter(this))
                .toList();

    }
}
