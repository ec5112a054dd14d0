/*
 * Applies a picker choice to the form. The three positions index the province list, that
 * province's city list and that city's district list in RegionManager.
 */
package com.dorvanex.app.address;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorvanex.app.manager.RegionManager;
import com.dorvanex.app.model.Region;

class RegionSelectListener implements OptionsPickerView.OnOptionsSelectListener {

    final AddressFormModel model;

    RegionSelectListener(AddressFormModel model) {
        this.model = model;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // For example, positions (1, 0, 2) take provinces[1], cities[1][0] and districts[1][0][2],
        // and the form shows their names joined by spaces.
        Region province = RegionManager.getInstance().getProvinces().get(options1);
        Region city = RegionManager.getInstance().getCities().get(options1).get(options2);
        Region district = RegionManager.getInstance().getDistricts().get(options1).get(options2).get(options3);
        model.regionText.set(province.getName() + " " + city.getName() + " " + district.getName());
        // Ids and positions are stored so that buildFormParams sends this choice and openPicker
        // reopens at it.
        model.provinceId = province.getId();
        model.cityId = city.getId();
        model.districtId = district.getId();
        model.provinceIndex = options1;
        model.cityIndex = options2;
        model.districtIndex = options3;
    }
}
