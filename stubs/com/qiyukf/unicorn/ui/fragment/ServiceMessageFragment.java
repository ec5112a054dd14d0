// Stand-in for com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment of the Qiyu customer-service
// SDK, which no registry serves. Written for this build: an empty chat.
package com.qiyukf.unicorn.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The chat screen. There is no service, so it shows only a notice that no agent is available.
 */
public class ServiceMessageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView notice = new TextView(inflater.getContext());
        notice.setGravity(Gravity.CENTER);
        notice.setText("Customer service is not available.");
        return notice;
    }
}
