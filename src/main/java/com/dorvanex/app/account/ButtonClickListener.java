/*
 * Click listener for a ButtonViewModel: at each click it reads the Action0 held in the view
 * model's builder and runs it.
 */
package com.dorvanex.app.account;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final ButtonViewModel viewModel;

    ButtonClickListener(ButtonViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onClick(View view) {
        // If no click action was set, the click does nothing.
        if (viewModel.builder.onClickAction != null) {
            viewModel.builder.onClickAction.call();
        }
    }
}
