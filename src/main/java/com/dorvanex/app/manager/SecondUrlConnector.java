package com.dorvanex.app.manager;

import com.dorvanex.app.model.CommonUrl;

import rx.Observable;
import rx.functions.Func0;

class SecondUrlConnector implements Func0 {
    final CommonUrlCache owner;

    SecondUrlConnector(CommonUrlCache owner) {
        this.owner = owner;
    }

    public Observable<CommonUrl> connectSecond() {
        if (owner.secondSubscription != null && !owner.secondSubscription.isUnsubscribed()) {
            owner.secondSubscription.unsubscribe();
        }
        owner.secondSubscription = owner.secondUrls.connect();
        return owner.secondUrls.asObservable();
    }

    @Override
    public Object call() {
        return connectSecond();
    }
}
