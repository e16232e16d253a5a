// 代替 SmartRefreshLayout 1.0.x 库的 com.scwang.smartrefresh.layout.header.ClassicsHeader：
// 自写替身，代码构建（无资源）：左边箭头/转圈，右边标题与“上次更新”时间，链式设置返回自身。
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView mArrowView;
    private final ImageView mProgressView;
    private final FrameLayout mDrawableLayout;
    private final TextView mTitleText;
    private final TextView mLastTimeText;
    private final SimpleDateFormat mFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private int mFinishDuration = 500;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));

        mDrawableLayout = new FrameLayout(context);
        mArrowView = new TextView(context);
        // The library's arrow is a drawable in an ImageView, and this stub uses a text arrow,
        // which setDrawableArrowSize scales through its text size.
        mArrowView.setText("↓");
        mArrowView.setGravity(Gravity.CENTER);
        mArrowView.setTextColor(Color.parseColor("#666666"));
        mArrowView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        mDrawableLayout.addView(mArrowView, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.CENTER));
        mProgressView = new ImageView(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        ring.setColors(new int[]{Color.TRANSPARENT, Color.parseColor("#666666")});
        mProgressView.setImageDrawable(ring);
        mProgressView.setVisibility(View.GONE);
        mDrawableLayout.addView(mProgressView, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.CENTER));
        LayoutParams drawableParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        drawableParams.rightMargin = dp(20);
        addView(mDrawableLayout, drawableParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(16);
        mTitleText.setText("下拉可以刷新");
        texts.addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLastTimeText = new TextView(context);
        mLastTimeText.setTextColor(Color.parseColor("#999999"));
        mLastTimeText.setTextSize(12);
        // The time starts at construction and is kept only in memory; the real header restores the
        // last update time from SharedPreferences and saves it there.
        mLastTimeText.setText(mFormat.format(new Date()));
        // The time line starts hidden here until setEnableLastTime(true) is called, while the
        // library shows it by default.
        mLastTimeText.setVisibility(View.GONE);
        texts.addView(mLastTimeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ClassicsHeader setDrawableArrowSize(float dp) {
        mArrowView.getLayoutParams().width = dp(dp);
        mArrowView.getLayoutParams().height = dp(dp);
        mArrowView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        mArrowView.requestLayout();
        return this;
    }

    public ClassicsHeader setDrawableMarginRight(float dp) {
        ((LayoutParams) mDrawableLayout.getLayoutParams()).rightMargin = dp(dp);
        mDrawableLayout.requestLayout();
        return this;
    }

    public ClassicsHeader setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setDrawableProgressSize(float dp) {
        mProgressView.getLayoutParams().width = dp(dp);
        mProgressView.getLayoutParams().height = dp(dp);
        mProgressView.requestLayout();
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mLastTimeText.setVisibility(enable ? View.VISIBLE : View.GONE);
        return this;
    }

    /** 刷新完成后“刷新完成”停留的毫秒数。 */
    public ClassicsHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    public ClassicsHeader setTextSizeTime(float sp) {
        mLastTimeText.setTextSize(sp);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sp) {
        mTitleText.setTextSize(sp);
        return this;
    }

    public ClassicsHeader setTextTimeMarginTop(float dp) {
        ((LayoutParams) mLastTimeText.getLayoutParams()).topMargin = dp(dp);
        mLastTimeText.requestLayout();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean overThreshold) {
        mProgressView.clearAnimation();
        mProgressView.setVisibility(View.GONE);
        mArrowView.setVisibility(View.VISIBLE);
        mArrowView.setRotation(overThreshold ? 180 : 0);
        mTitleText.setText(overThreshold ? "释放立即刷新" : "下拉可以刷新");
    }

    @Override
    public void onRefreshing() {
        mArrowView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mProgressView.startAnimation(rotate);
        mTitleText.setText("正在刷新...");
    }

    @Override
    public int onFinish() {
        mProgressView.clearAnimation();
        mProgressView.setVisibility(View.GONE);
        // The text always reports success, because this interface passes no success flag; the
        // library's onFinish receives one and shows a failure text when it is false.
        mTitleText.setText("刷新完成");
        mLastTimeText.setText(mFormat.format(new Date()));
        return mFinishDuration;
    }
}
