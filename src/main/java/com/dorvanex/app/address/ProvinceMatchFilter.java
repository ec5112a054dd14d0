/*
 * Accepts a city list when it is non-empty and its first entry's parent equals owner.provinceId,
 * which picks out the chosen province's cities among all city lists. Empty lists are rejected
 * before get(0) is reached.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.Region;

import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Strings;

import java.util.ArrayList;

import rx.functions.Func1;

class ProvinceMatchFilter implements Func1<ArrayList<Region>, Boolean> {

    final AddressFormModel owner;

    ProvinceMatchFilter(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call(ArrayList<Region> regions) {
        return Collections.isNotEmpty(regions) && Strings.isEquals(regions.get(0).getParent(), owner.provinceId);
    }
}
