/*
 * Hosts the app's main screen: a swipe-disabled pager whose pages FragmentControlSlide switches,
 * with a bottom navigation bar that chooses among them. A tap on the bar goes to onClick, which
 * sets the status-bar style, records the index and shows the page. A page change reported by the
 * pager only moves the bar's highlight. Index 2 also posts a "MainToRefreshMyFragment" event
 * through EventBus each time it is shown from onClick, from showFragment or when a new intent
 * arrives. Back needs two presses within 2 seconds to exit.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.common.eventbus.CommonEvent;
import cn.obmerix.jumao.manager.AppManager;
import cn.obmerix.jumao.navigationbar.BottomNavigationBar;
import cn.obmerix.jumao.navigationbar.FragmentControlSlide;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.widget.NoScrollViewPager;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnBottomNavigationBarClickListener {

    /**
     * This activity, used as the context for the fragment controller, toasts and app exit.
     */
    private AppCompatActivity mActivity = null;

    /**
     * Created in initFragments; onClick and showFragment rely on init having run first.
     */
    private FragmentControlSlide fragmentControlSlide;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.bottom_navigationBar)
    BottomNavigationBar bottomNavigationBar;

    //当前页
    private int currentIndex = 0;
    //退出时间
    private long mExitTime;

    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        mActivity = this;
        initFragments();
    }


    /**
     * Keeps the bottom bar highlight in step with the pager. currentIndex is not updated here.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Mirrors the selected page onto the bar without calling onClick, so the status bar
            // and currentIndex do not change.
            bottomNavigationBar.setStateForChild(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 初始化Framgent
     */
    private void initFragments() {
        // The controller is created and shows page 0 before the listeners are attached, and the
        // bar is then highlighted to match.
        fragmentControlSlide = new FragmentControlSlide(mActivity, viewPager);
        fragmentControlSlide.showFragment(0);
        fragmentControlSlide.setOnPageChangeListener(new PageChangeListener());
        bottomNavigationBar.setOnBottomNavigationBarClickListener(this);
        bottomNavigationBar.setStateForChild(0);
        ImmersionBar.with(this).statusBarColor(R.color.app_main_color).init();
        // Swiping is turned off, so pages change only through the bar or showFragment. With an
        // offscreen limit of 3, the pages next to the current one stay alive, so switching tabs
        // does not rebuild them.
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(3);
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(int index) {
        // Each tab sets its own status-bar colour, and only tab 1 also uses a dark status-bar
        // font. Indexes other than 0 to 2 are ignored and leave everything unchanged.
        switch (index){
            case 0:
                ImmersionBar.with(this).statusBarColor(R.color.app_main_color).init();
                this.setCurrentIndex(index);
                fragmentControlSlide.showFragment(0);
                break;
            case 1:
                ImmersionBar.with(this).statusBarColor(R.color.main_status_color).statusBarDarkFont(true).init();
                this.setCurrentIndex(index);
                fragmentControlSlide.showFragment(1);
                break;
            case 2:
                ImmersionBar.with(this).statusBarColor(R.color.app_main_color).init();
                this.setCurrentIndex(index);
                fragmentControlSlide.showFragment(2);
                // Posted after the page is shown, so a subscriber on the "My" page gets the
                // refresh request each time the tab is tapped.
                EventBus.getDefault().post(new CommonEvent("MainToRefreshMyFragment",""));
                break;
            default:
                break;
        }
    }


    /**
     * 显示fragment
     *
     * @param index 要显示的Fragment索引.
     */
    public void showFragment(int index) {
        // Unlike onClick, this moves the bar highlight but changes neither the status bar nor
        // currentIndex.
        fragmentControlSlide.showFragment(index);
        bottomNavigationBar.setStateForChild(index);
        if (index == 2) {
            EventBus.getDefault().post(new CommonEvent("MainToRefreshMyFragment",""));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: a press at 10000 ms against a stored 0 shows the toast and stores 10000; a
            // press at 11500 is 1500 ms later and exits; a press at 12500 instead would be 2500 ms
            // later and show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showToast(mActivity, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitApp(mActivity);
            }
            // Returning true consumes the back key, so the default finish never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any new intent delivered to this running activity switches it to page 2 and triggers the
        // refresh event.
        showFragment(2);
    }
}
