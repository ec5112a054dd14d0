/*
 * Pager adapter for the main screen that supplies five fragments in a fixed order and no titles.
 */
package com.dorvanex.app.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dorvanex.app.view.fragment.BlankViewModelFragment;
import com.dorvanex.app.view.fragment.DefaultViewModelFragment;
import com.dorvanex.app.view.fragment.EmptyFragment;
import com.dorvanex.app.view.fragment.EmptyViewModelFragment;
import com.dorvanex.app.view.fragment.StubViewModelFragment;

import io.galvafen.library.ui.adapter.BasePFAdapter;

import java.util.List;

public class MainPagerAdapter extends BasePFAdapter {

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }


    @Override
    public void initFragment(List<Fragment> fragmentList) {
        // List order sets page order: stub, blank, empty, empty view-model and default fragments
        // at pages 0 to 4.
        fragmentList.add(StubViewModelFragment.newInstance());
        fragmentList.add(BlankViewModelFragment.newInstance());
        fragmentList.add(EmptyFragment.newInstance());
        fragmentList.add(EmptyViewModelFragment.newInstance());
        fragmentList.add(DefaultViewModelFragment.newInstance());
    }

    @Override
    public void initTitle(List<String> titleList) {

    }

}
