// 代替 SmartRefreshLayout 1.0.x 库（com.scwang.smartrefresh:SmartRefreshLayout）的 SmartRefreshLayout：
// 自写的小替身，只含项目调用的成员。包住唯一的内容子 View，顶部下拉超过头部高度松手即刷新，
// 底部上拉超过底部高度松手即加载更多；手势松手时同步调用监听器。
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final RefreshHeader mHeader;
    private final RefreshFooter mFooter;
    private final int mTouchSlop;
    private OnRefreshLoadmoreListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mDragging;
    /** 拖动方向：1 下拉，-1 上拉 */
    private int mDirection;
    private float mDownY;
    /** 内容的纵向偏移：大于 0 露出头部，小于 0 露出底部 */
    private int mSpinner;
    private ValueAnimator mAnimator;

    /** 之后创建的每个 SmartRefreshLayout 都用它构建头部。 */
    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    /** 之后创建的每个 SmartRefreshLayout 都用它构建底部。 */
    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header and footer always come from the static creators or the classic defaults; the
        // real layout also accepts a RefreshHeader or RefreshFooter written as a child in XML, but
        // here any such child would be taken by getContent as the content.
        mHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(context, this)
                : new ClassicsHeader(context);
        mFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(context, this)
                : new ClassicsFooter(context);
        addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
    }

    /** 内容：头部、底部之外的第一个子 View（布局文件里写的那一个）。 */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader.getView() && child != mFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        View content = getContent();
        int contentW = 0, contentH = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentW = content.getMeasuredWidth();
            contentH = content.getMeasuredHeight();
        }
        int width = resolveSize(Math.max(contentW + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentH + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        int childW = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.getView().measure(childW, unspecified);
        mFooter.getView().measure(childW, unspecified);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = getContent();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            bottom = top + content.getMeasuredHeight();
        }
        // 头部在内容上方、底部在内容下方，都在本布局之外被裁掉，随偏移平移进来
        View header = mHeader.getView();
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        View footer = mFooter.getView();
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkStartDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子 View 接手时由这里接收后续事件
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkStartDrag(ev.getY());
                }
                if (mDragging) {
                    // 阻尼：手指移动一半的距离
                    int offset = (int) ((ev.getY() - mDownY) / 2);
                    moveSpinner(mDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                    if (mSpinner > 0) {
                        mHeader.onPulling(mSpinner >= heightOf(mHeader.getView()));
                    } else if (mSpinner < 0) {
                        mFooter.onPulling(-mSpinner >= heightOf(mFooter.getView()));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSpinner > 0
                            && mSpinner >= heightOf(mHeader.getView())) {
                        startRefresh();
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSpinner < 0
                            && -mSpinner >= heightOf(mFooter.getView())) {
                        startLoadmore();
                    } else {
                        animateSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** 顶部不能再往上滚时下拉、底部不能再往下滚时上拉，超过触摸阈值即开始拖动。 */
    private void checkStartDrag(float y) {
        View content = getContent();
        if (content == null || mRefreshing || mLoading) {
            return;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && !canScroll(content, -1)) {
            mDirection = 1;
            mDragging = true;
        } else if (dy < -mTouchSlop && !mNoMoreData && !canScroll(content, 1)) {
            mDirection = -1;
            mDragging = true;
        }
        if (mDragging) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mDownY += mDirection * mTouchSlop;
        }
    }

    /** 内容自身或其中任一可见的子 View 还能朝该方向滚动。 */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int heightOf(View view) {
        int h = view.getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == to) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.onRefreshing();
        animateSpinner(heightOf(mHeader.getView()));
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        mFooter.onLoading();
        animateSpinner(-heightOf(mFooter.getView()));
        if (mListener != null) {
            mListener.onLoadmore(this);
        }
    }

    /** 收起头部或底部（完成状态停留 delay 毫秒之后），期间若又开始刷新/加载/拖动则不动。 */
    private void collapseAfter(int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing && !mLoading && !mDragging) {
                    animateSpinner(0);
                }
            }
        }, delay);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            collapseAfter(mHeader.onFinish());
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            collapseAfter(mFooter.onFinish());
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        mNoMoreData = true;
        mFooter.setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        mFooter.setNoMoreData(false);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }
}
