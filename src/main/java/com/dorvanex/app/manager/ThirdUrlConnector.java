package com.dorvanex.app.manager;

import com.dorvanex.app.model.CommonUrl;

import rx.Observable;
import rx.functions.Func0;

class ThirdUrlConnector implements Func0 {
    final CommonUrlCache owner;

    ThirdUrlConnector(CommonUrlCache owner) {
        this.owner = owner;
    }

    public Observable<CommonUrl> connectThird() {
        if (owner.thirdSubscription != null && !owner.thirdSubscription.isUnsubscribed()) {
            owner.thirdSubscription.unsubscribe();
        }
        owner.thirdSubscription = owner.thirdUrls.connect();
        return owner.thirdUrls.asObservable();
    }

    @Override
    public Object call() {
        return connectThird();
    }
}
