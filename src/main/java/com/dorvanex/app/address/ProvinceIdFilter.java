/*
 * Accepts a province whose id equals owner.provinceId. It is used with first(), so setupPicker
 * stops at the first such province.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.Region;

import io.galvafen.utils.util.Strings;

import rx.functions.Func1;

class ProvinceIdFilter implements Func1<Region, Boolean> {

    final AddressFormModel owner;

    ProvinceIdFilter(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call(Region province) {
        return Strings.isEquals(province.getId(), owner.provinceId);
    }
}
