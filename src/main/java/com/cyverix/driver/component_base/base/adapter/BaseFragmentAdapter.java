/*
 * Serves a FragmentPagerAdapter from a swappable fragment list with optional page titles.
 * setFragments detaches the old fragments in one transaction and runs it at once. Only then does
 * it install the new list and notify the pager.
 */
package com.cyverix.driver.component_base.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cyverix.driver.component_base.util.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public BaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> mTitles) {
        super(fragmentManager);
        this.mTitles = mTitles;
        // The field initializer has already run, so the removal loop in setFragments walks an
        // empty list and detaches nothing.
        setFragments(fragmentManager, fragments, mTitles);
    }

    public void setFragments(FragmentManager fragmentManager, List<Fragment> fragments, List<String> mTitles) {
        this.mTitles = mTitles;
        if (this.fragmentList != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragmentList) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Running the transaction now ensures the old fragments are gone before
            // notifyDataSetChanged makes the pager ask for new ones.
            fragmentManager.executePendingTransactions();
        }
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Non-empty titles need an entry for every position; a null or empty list yields an empty
        // title.
        return !ObjectUtils.isEmpty(mTitles) ? mTitles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

}
