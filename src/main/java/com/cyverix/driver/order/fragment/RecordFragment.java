/*
 * Hosts the order-record screen: a tab strip above a ViewPager with three pages, each a
 * RecordItemFragment created with its own type id. processLogic builds those pages, gives them
 * with the titles to a BaseFragmentAdapter, and links the tabs to the pager so the tab labels come
 * from the titles.
 */
package com.cyverix.driver.order.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.adapter.BaseFragmentAdapter;
import com.cyverix.driver.component_base.base.mvc.BaseMvcFragment;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录页面
 */

public class RecordFragment extends BaseMvcFragment {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tab_order)
    XTabLayout tabOrder;
    @BindView(R.id.vp_viewPage)
    ViewPager vpViewPage;

    /**
     * Page list handed to the adapter; each initViewPager call appends another full set of pages.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Type ids matched to titles by index: the first tab loads type "1", the second "2", the third
     * "3".
     */
    private String[] types = {"1","2","3"};

    @Override
    public int getContentId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {
        initViewPager();

    }

    private void initViewPager(){
        List<String> titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("已完成");
        titles.add("已取消");

        // Loops over titles but reads types[i], so adding a title without an id throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(RecordItemFragment.getInstance(types[i]));
        }

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments,titles);
        vpViewPage.setAdapter(adapter);
        // Keeps one page on each side alive, so with three pages the middle one keeps both
        // neighbours.
        vpViewPage.setOffscreenPageLimit(1);
        tabOrder.setupWithViewPager(vpViewPage);
    }

}
