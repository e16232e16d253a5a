/*
 * Shows one introduction image scaled to the screen width inside a scroll view. The views are
 * built in code and added to the frame returned by getFrameLayoutContent.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.obmerix.jumao.R;

public class IntroductionActivity extends BaseActivity {
    private BaseActivity mActivity = null;

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("简介", "", true);
        initView();
    }

    private void initView() {
        NestedScrollView nestedScrollView = new NestedScrollView(mActivity);
        LinearLayout linearLayout = new LinearLayout(mActivity);
        ImageView imageView = new ImageView(mActivity);
        imageView.setImageResource(R.drawable.ic_jianjie);
        int screenWidth = 0;
        int imageHeight = 0;

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        // If the window service is not available, the width stays 0 and the image is laid out with
        // no size.
        if (wm != null) {
            screenWidth = wm.getDefaultDisplay().getWidth();
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the drawable's own size.
        // For example, a 750×2000 image on a 1080-pixel-wide screen becomes 1080×2000/750 = 2880
        // pixels tall, which keeps its aspect ratio.
        imageView.measure(0, 0);
        imageHeight = (screenWidth * imageView.getMeasuredHeight()) / imageView.getMeasuredWidth();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, imageHeight));
        linearLayout.addView(imageView);
        nestedScrollView.addView(linearLayout);
        getFrameLayoutContent().addView(nestedScrollView);
    }

    @Override
    public void initPresenter() {

    }

}
