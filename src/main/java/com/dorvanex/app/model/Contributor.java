/*
 * Contributor with a login and contribution count that hands out list-row view models. Each
 * toViewModel call builds a new inner ContributorViewModel bound to this instance; it names the
 * item_contributor layout, reads the login from the outer object, and supplies a click listener
 * that removes the row from its adapter.
 */
package com.dorvanex.app.model;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemContributorBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

public class Contributor {
    private String login;
    private int contributions;

    public int getContributions() {
        return contributions;
    }

    public String getLogin() {
        return login;
    }

    public void setContributions(int contributions) {
        this.contributions = contributions;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public ContributorViewModel toViewModel() {
        return new ContributorViewModel();
    }

    public class ContributorViewModel
            extends BaseViewModel<AdapterInterface<ItemContributorBinding>> {

        @Override
        public void onViewAttached(View view) {
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_contributor;
        }

        public String getLogin() {
            return Contributor.this.getLogin();
        }

        public View.OnClickListener onClick() {
            return new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Notifies only when remove reports the item was present, using the holder's
                    // layout position, so a row already removed triggers no second notification.
                    if (getView().getAdapter().remove(ContributorViewModel.this)) {
                        getView().getAdapter()
                                .notifyItemRemoved(getView().getViewHolder().getLayoutPosition());
                    }
                }
            };
        }
    }
}
