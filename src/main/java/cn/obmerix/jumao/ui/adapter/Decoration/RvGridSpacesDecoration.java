/*
 * Gives each RecyclerView grid item a left and bottom inset of space pixels, dropping the left
 * inset where the layout position is a multiple of count.
 */
package cn.obmerix.jumao.ui.adapter.Decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RvGridSpacesDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int count;

    /**
     * @param space 间隔
     * @param count 列数
     */
    public RvGridSpacesDecoration(int space, int count) {
        this.space = space;
        this.count = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With count 3, positions 0, 3 and 6 get no left inset; count 0 throws on the modulo.
        outRect.left = space;
        outRect.bottom = space;
        //第一列左边没有间隔
        if (parent.getChildLayoutPosition(view) % count == 0) {
            outRect.left = 0;
        }
    }
}
