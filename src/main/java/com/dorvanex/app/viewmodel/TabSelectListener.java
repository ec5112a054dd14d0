/*
 * Decides which bottom tabs can become selected and what a click does. Home and category are
 * always selectable, cart and me only when logged in, and the service tab is never selectable but
 * opens the customer service activity on click. Clicking cart or me while logged out opens phone
 * verification instead.
 */
package com.dorvanex.app.viewmodel;

import com.galvafen.tab.SlidingTabLayout;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.activity.CustomServiceActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;

class TabSelectListener implements SlidingTabLayout.OnTabSelectListener {
    final MainViewModel viewModel;

    TabSelectListener(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTabClick(int position) {
        if (position == 2) {
            CustomServiceActivity.startCustomService(viewModel.getView().getActivity());
        } else if (!SessionManager.getInstance().isLoggedIn()
                && (position == 3 || position == 4)) {
            viewModel.getView().getActivity().startActivity(VerifyPhoneActivity.createVerifyPhoneIntent(viewModel.getView().getActivity()));
        }
    }

    @Override
    public boolean isTabSelectable(int position) {
        // These positions match the addTab order in MainViewModel.initTabs.
        boolean aPassableTab = position == 0 || position == 1;
        boolean isCarTab = position == 3 && SessionManager.getInstance().isLoggedIn();
        boolean isMeTab = position == 4 && SessionManager.getInstance().isLoggedIn();
        return aPassableTab || isCarTab || isMeTab;
    }
}
