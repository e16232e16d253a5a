/*
 * Shows the user's purchases in two tabs, "running" and "expired", each backed by a
 * MyUsufructFragment created with the argument "1" or "2". The titles and fragments are built in
 * the same order and passed together to TabLayoutPagerAdapter. The TabLayout is then linked to the
 * pager so that tapping a tab and selecting a page stay in step.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.ui.adapter.TabLayoutPagerAdapter;
import cn.obmerix.jumao.ui.fragment.MineChildFragment.MyUsufructFragment;

import java.util.ArrayList;
import java.util.List;

public class MyUsufructActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private BaseActivity mActivity=null;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_usufruct;
    }

    @Override
    protected void init() {
        mActivity=this;
        initTitleBar("我的购买","",true);
        initView();
    }

    private void initView() {
        initTabLayout();
    }

    private void initTabLayout() {
        List<Fragment> fragments=new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are added in matching order, so title i belongs to fragment i, and
        // adding a tab means adding to both lists.
        titles.add("运行中");
        titles.add("已过期");
        fragments.add(MyUsufructFragment.newInstance("1"));
        fragments.add(MyUsufructFragment.newInstance("2"));

        TabLayoutPagerAdapter adapter = new TabLayoutPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // The TabLayout is linked after the adapter is set, because the tabs are built from the
        // adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void initPresenter() {

    }
}
