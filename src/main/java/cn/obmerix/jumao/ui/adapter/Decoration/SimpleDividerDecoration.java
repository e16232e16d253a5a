/*
 * Reserves and paints dividers between RecyclerView items. getItemOffsets opens a gap of
 * dividerHeight pixels below each item, to its right, or on all four sides, chosen by orientation;
 * onDraw then fills rectangles with dividerPaint in that gap beside each attached child except the
 * last. Both methods branch on the same orientation value, so offsets and drawing stay in step.
 * The constructors chain down to a default of vertical, zero margin, one-pixel height and a light
 * grey colour.
 */
package cn.obmerix.jumao.ui.adapter.Decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @describe：RV简单分割线
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;   //RecyclerView列表横向滚动
    public static final int VERTICAL = 1;     //RecyclerView列表纵向滚动
    /**
     * Any orientation other than HORIZONTAL or VERTICAL takes the all-sides branch; the methods
     * never compare against 17 itself.
     */
    public static final int ALL = 17;     //item四周都有间隔

    private Paint dividerPaint;         //画笔对象
    private int margin;                 // 分割线两侧的距离(左右或上下两侧的距离)
    private int dividerHeight;          // 分割线的高度或宽度
    private int orientation;            // RecyclerView的方向
    private int childCount;

    public SimpleDividerDecoration() {
        this(VERTICAL);//默认纵向滚动
    }

    public SimpleDividerDecoration(int orientation) {
        this(orientation, 0);//分割线两侧边间距默认为0
    }

    public SimpleDividerDecoration(int orientation, int margin) {
        this(orientation, margin, 1);//默认分割线高度为1
    }

    /**
     * Every shorter constructor ends here with a fixed colour, while the four-argument form below
     * parses a caller's string.
     */
    public SimpleDividerDecoration(int orientation, int margin, int dividerHeight) {
        this.orientation = orientation;
        this.margin = margin;
        // 设置画笔样式
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#dddddd"));
        this.dividerHeight = dividerHeight;
    }

    public SimpleDividerDecoration(int orientation, String color, int margin, int dividerHeight) {
        this.orientation = orientation;
        this.margin = margin;
        // 设置画笔样式
        dividerPaint = new Paint();
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, such as a
        // hex value without the leading #.
        dividerPaint.setColor(Color.parseColor(color));
        this.dividerHeight = dividerHeight;
    }

    /**
     * 在此方法中确定间隔的大小
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call empties outRect first, so only the sides set below get a gap.
        super.getItemOffsets(outRect, view, parent, state);
        //确定间隔大小
        if (VERTICAL == orientation) {
            //设置item 底部的间布局
            outRect.bottom = dividerHeight;
        } else if (orientation == HORIZONTAL) {
            //设置item 右边的间布局
            outRect.right = dividerHeight;
        } else {
            //设置item 四周的间布局
            outRect.right = dividerHeight;
            outRect.top = dividerHeight;
            outRect.left = dividerHeight;
            outRect.bottom = dividerHeight;
        }
    }

    /**
     * 该方法会在every item被绘制之前调用
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (VERTICAL == orientation) {
            int childCount = parent.getChildCount(); // 获取RecyclerView中的条目数
            // E.g. width 1080, no padding, margin 16: the line runs from x 16 to x 1064.
            int left = parent.getPaddingLeft() + margin; // 分割线左边的x坐标
            int right = parent.getWidth() - parent.getPaddingRight() - margin; // 分割线右边的x坐标
            // Stops at childCount - 1 so the last attached child gets no line; it walks the
            // children currently laid out, not all adapter items.
            for (int i = 0; i < childCount - 1; i++) {
                // RecyclerView中依次获取View
                View child = parent.getChildAt(i);
                // The rect starts at the child's bottom edge, filling the bottom offset set in
                // getItemOffsets.
                int top = child.getBottom(); // 获取分割线上边的y坐标
                // 获取分割线下边的y坐标(就是上面的y坐标+分割线的高度)
                int bottom = child.getBottom() + dividerHeight;
                // 绘制矩形(即分割线)
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        } else if (orientation == HORIZONTAL) {
            int childCount = parent.getChildCount(); // 获取RecyclerView中的条目数
            // Vertical lines run from the top padding to the bottom padding, just right of each
            // child.
            float top = parent.getPaddingTop(); // 分割线上边的y坐标
            float bottom = parent.getHeight() - parent.getPaddingBottom(); // 分割线下边的y坐标
            for (int i = 0; i < childCount - 1; i++) {
                // RecyclerView中依次获取View
                View child = parent.getChildAt(i);
                float left = child.getRight(); // 获取分割线左边的x坐标
                // 获取分割线右边的x坐标(就是左边的x坐标+分割线的宽度)
                float right = child.getRight() + dividerHeight;
                // 绘制矩形(即分割线)
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

        } else {
            // In the all-sides case only a dividerHeight square past each child's lower-right
            // corner is painted: a child with right 300 and bottom 200, height 2, fills (300,200)
            // to (302,202).
            int childCount = parent.getChildCount(); // 获取RecyclerView中的条目数
            for (int i = 0; i < childCount - 1; i++) {
                // RecyclerView中依次获取View
                View child = parent.getChildAt(i);
                float top = child.getBottom(); // 获取分割线上边的y坐标
                // 获取分割线下边的y坐标(就是上面的y坐标+分割线的高度)
                float bottom = child.getBottom() + dividerHeight;
                // 绘制矩形(即分割线)
                c.drawRect(child.getRight(), top, child.getRight() + dividerHeight, bottom, dividerPaint);
            }
        }


    }
}
