package com.dorvanex.app.manager;

import com.dorvanex.app.model.CommonUrl;

import rx.functions.Func1;

class SecondUrlHrefMapper implements Func1 {
    final CommonUrlCache owner;

    SecondUrlHrefMapper(CommonUrlCache owner) {
        this.owner = owner;
    }

    public String toHref(CommonUrl source) {
        return source != null ? source.getHref() : "";
    }

    @Override
    public Object call(Object pItem) {
        return toHref((CommonUrl) pItem);
    }
}
