/*
 * Builds a plain support-library fragment with no layout or behaviour; newInstance only attaches
 * an empty arguments bundle before returning it.
 */
package com.dorvanex.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class EmptyFragment extends Fragment {

    public EmptyFragment() {

    }

    public static EmptyFragment newInstance() {
        Bundle args = new Bundle();

        EmptyFragment fragment = new EmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
