// 代替 SmartRefreshLayout 1.0.x 库的 com.scwang.smartrefresh.layout.footer.ClassicsFooter：
// 自写替身，代码构建（无资源）：转圈与状态文字，链式设置返回自身。
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ImageView mProgressView;
    private final TextView mTitleText;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density + 0.5f));
        int size = (int) (20 * density + 0.5f);

        mProgressView = new ImageView(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        // The library draws its own progress drawable, and this stub uses a sweep-gradient ring
        // built in code in its place.
        ring.setColors(new int[]{Color.TRANSPARENT, Color.parseColor("#666666")});
        mProgressView.setImageDrawable(ring);
        mProgressView.setVisibility(View.GONE);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = size;
        addView(mProgressView, progressParams);

        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(16);
        mTitleText.setText("上拉加载更多");
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ClassicsFooter setTextSizeTitle(float sp) {
        mTitleText.setTextSize(sp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean overThreshold) {
        mTitleText.setText(overThreshold ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onLoading() {
        mProgressView.setVisibility(View.VISIBLE);
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mProgressView.startAnimation(rotate);
        mTitleText.setText("正在加载...");
    }

    @Override
    public int onFinish() {
        mProgressView.clearAnimation();
        mProgressView.setVisibility(View.GONE);
        // The no-more-data text differs from the library's classic footer, which shows a wording
        // meaning that everything has been loaded.
        mTitleText.setText(mNoMoreData ? "没有更多数据了" : "加载完成");
        return 200;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }
}
