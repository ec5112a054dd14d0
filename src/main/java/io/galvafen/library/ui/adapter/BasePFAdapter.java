package io.galvafen.library.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager whose pages and titles are filled once by the subclass, in
 * {@link #initFragment(List)} and {@link #initTitle(List)}.
 */
public abstract class BasePFAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public BasePFAdapter(Context context, FragmentManager fm) {
        super(fm);
        initFragment(fragments);
        initTitle(titles);
    }

    public abstract void initFragment(List<Fragment> fragmentList);

    public abstract void initTitle(List<String> titleList);

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The title of the page, or null when fewer titles than pages were given.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
