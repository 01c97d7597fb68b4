/*
 * Feeds the home ViewPager its pages, taking each fragment by position from the list given at
 * construction.
 */
package com.selnolin.ShanDianPaoTui_Service.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页 ViewPager 的 Fragment 适配器。
 */
public class VP_Adapter extends FragmentPagerAdapter {

    private final List<Fragment> list;
    private final Context context;

    public VP_Adapter(FragmentManager fm, List<Fragment> list, Context context) {
        super(fm);
        this.list = list;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing here.
        return list == null ? 0 : list.size();
    }
}
