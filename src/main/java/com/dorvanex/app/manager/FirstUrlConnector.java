package com.dorvanex.app.manager;

import com.dorvanex.app.model.CommonUrl;

import rx.Observable;
import rx.functions.Func0;

class FirstUrlConnector implements Func0 {
    final CommonUrlCache owner;

    FirstUrlConnector(CommonUrlCache owner) {
        this.owner = owner;
    }

    public Observable<CommonUrl> connectFirst() {
        if (owner.firstSubscription != null && !owner.firstSubscription.isUnsubscribed()) {
            owner.firstSubscription.unsubscribe();
        }
        owner.firstSubscription = owner.firstUrls.connect();
        return owner.firstUrls.asObservable();
    }

    @Override
    public Object call() {
        return connectFirst();
    }
}
