/*
 * Item decoration in two steps. getItemOffsets reserves space after each item equal to the
 * drawable's intrinsic height or width. onDraw then paints the drawable into that space across the
 * list's width or height, inside its padding.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在每一项后面画 drawableId 的图，orientation 为 LinearLayoutManager 的方向
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final boolean vertical;
    private final Drawable divider;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        // Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
        vertical = orientation == LinearLayoutManager.VERTICAL;
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (vertical) {
            // Space is reserved below every item, including the last one.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (vertical) {
                // The divider starts at the child's bottom edge; for example, a child ending at
                // 300 with a 2 px drawable gets bounds from 300 to 302.
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
