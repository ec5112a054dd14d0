/*
 * Bottom sheet for choosing product specifications. initSpecifications builds one vertical list
 * that holds, for each specification, a name row followed by a four-column grid of its values.
 * Each value view model gets a SpecificationPairAction that records the tapped value in
 * selectedPairs, one entry per attribute. confirmSelection hides the sheet and passes the chosen
 * value ids, joined by commas, to the callback.
 */
package com.dorvanex.app.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.util.Pair;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ChooseTypeBinding;
import com.dorvanex.app.gooddetail.SpecTypeViewModel;
import com.dorvanex.app.model.Specification;
import com.dorvanex.app.model.SpecificationItem;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.viewmodel.gallery.ItemTextViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * <p>规格选择Dialog
 */
public class SpecificationDialog extends BottomSheetDialog {

    private ChooseTypeBinding binding;

    private RecyclerViewModel recyclerViewModel;

    private List<Specification> specifications;

    private Action1<String> callback;

    private String selectedId;

    /**
     * Number of rows already in the outer list, used as the insert position. Each specification
     * adds two rows.
     */
    private int selectedCount = 0;

    /**
     * Shared with SpecificationPairAction. Holds (attribute id, value id) pairs in the order the
     * attributes were first chosen.
     */
    List<Pair<String,String>> selectedPairs = new ArrayList<>();

    public SpecificationDialog(@NonNull Context context, List<Specification> specifications,
                               Action1<String> callback,
                               String selectedId) {
        super(context);
        this.specifications = specifications;
        this.callback = callback;
        this.selectedId = selectedId;
        initBinding();
        initSpecifications();
    }

    private String joinSelectedValues(List<Pair<String,String>> pairs) {
        // A single pair returns its value id alone. Otherwise each id gets a trailing comma and
        // the last comma is cut, so [(a, 12), (b, 34)] gives 12,34. An empty list would cut at -1,
        // which is why confirmSelection checks the size first.
        if (pairs.size() == 1) {
            return pairs.get(0).second;
        } else {
            StringBuilder builder = new StringBuilder("");
            for (Pair<String,String> pair : pairs) {
                builder.append(pair.second).append(",");
            }
            return builder.substring(0, builder.length() - 1);
        }
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_type, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
    }

    private void initSpecifications() {
        // The outer list is a single vertical list, and the binding's container hosts it.
        recyclerViewModel = RecyclerViewModel.linerLayout(getContext(), 1);
        ViewModelHelper.bind(binding.container, recyclerViewModel);
        for (Specification specification : specifications) {
            getAdapter().add(new ItemTextViewModel.Builder().text(specification.getName()).paddingLeft(R.dimen.dp_8).build());
            RecyclerViewModel tempVM = RecyclerViewModel.gridLayout(getContext(), 4, 1);
            getAdapter().add(tempVM);
            // Notifies the two new rows at the current count, so with three specifications the
            // ranges start at 0, 2 and 4.
            getAdapter().notifyItemRangeInserted(selectedCount, 2);
            selectedCount += 2;
            for (SpecificationItem subItem : specification.getValues()) {
                SpecTypeViewModel specTypeViewModel = new SpecTypeViewModel(subItem, specification.getAttrId(), createSelectionAction());
                // Only the value whose id equals selectedId starts marked.
                specTypeViewModel.setSelected(Strings.isEquals(subItem.getId(), selectedId));
                tempVM.getAdapter().add(specTypeViewModel);
            }
            tempVM.getAdapter().notifyItemRangeInserted(0, specification.getValues().size());
            // The grid tweaks wait until the grid's view is attached (see
            // SpecificationAttachListener).
            tempVM.setOnViewAttachListener(new SpecificationAttachListener(this, tempVM));
        }

    }

    private ViewModelAdapter getAdapter(){
        return recyclerViewModel.getAdapter();
    }

    private Action2<String,String> createSelectionAction() {
        return new SpecificationPairAction(this);
    }

    public void confirmSelection() {
        // The sheet hides even when nothing was chosen. The callback runs only when one is set and
        // at least one value was picked.
        hide();
        if (callback != null && selectedPairs.size() != 0) {
            Logger.e(joinSelectedValues(selectedPairs));
            callback.call(joinSelectedValues(selectedPairs));
        }
    }
}
