/*
 * Records a tapped specification value in SpecificationDialog.selectedPairs, keeping at most one
 * value per attribute id.
 */
package com.dorvanex.app.view.dialog;

import android.support.v4.util.Pair;

import rx.functions.Action2;

class SpecificationPairAction implements Action2<String, String> {
    final SpecificationDialog dialog;

    SpecificationPairAction(SpecificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(String attrId, String valueId) {
        putSelection(attrId, valueId);
    }

    public void putSelection(String attrId, String valueId) {
        Pair pair = new Pair<>(attrId, valueId);
        boolean isExist = false;
        // If the attribute was already chosen, its entry is replaced in place and keeps its
        // position. Choosing (color, red), then (size, M), then (color, blue) leaves [(color,
        // blue), (size, M)].
        for (int index = 0; index < dialog.selectedPairs.size(); index++) {
            String preAttrId = dialog.selectedPairs.get(index).first;
            if (preAttrId.equals(attrId)) {
               dialog.selectedPairs.set(index, pair);
               isExist = true;
               break;
            }
        }
        if (!isExist) {
            dialog.selectedPairs.add(pair);
        }
    }
}
