/*
 * A FrameLayout that takes every touch and moves its first child by changing its translation, so
 * the child's layout position never changes. ACTION_DOWN records the finger's screen position and
 * the child's starting translation. Each MOVE adds the finger's offset since then to that start
 * and clamps the result to this layout. The touch slop decides whether the gesture is a drag or a
 * tap, and only an UP with no drag reaches the listener.
 */
package oms.mmc.mingpanyunshi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的布局：按住第一个子视图可在本布局内拖动它，轻点（没有拖动）时回调点击。
 * 按在子视图以外的触摸不处理，交给下面的视图。
 */
public class CanDragLayout extends FrameLayout {

    /**
     * Distance in pixels the finger must travel from the down point before the gesture counts as a
     * drag.
     */
    private final int touchSlop;
    private OnDragLayoutClickListener listener;
    /**
     * Screen coordinates of the down point and the child's translation at that moment; every move
     * is measured from these, not from the previous move.
     */
    private float downX, downY, startTranslationX, startTranslationY;
    private boolean isDragging;

    public CanDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragLayoutClickListener(OnDragLayoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means the children never receive touches themselves, so the
        // child's own click listeners never fire.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = getChildAt(0);
        if (child == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Rect rect = new Rect();
                child.getHitRect(rect);
                // getHitRect includes the current translation, so after a drag only the child's
                // new position responds. Returning false on down gives up the whole gesture, so
                // the views below get it.
                if (!rect.contains((int) event.getX(), (int) event.getY())) return false;
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = child.getTranslationX();
                startTranslationY = child.getTranslationY();
                isDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Example with a touchSlop of 24: a move of (10, 10) gives a distance of about
                // 14.1 and stays a tap, while (20, 20) gives about 28.3 and becomes a drag for the
                // rest of the gesture.
                if (!isDragging && Math.hypot(dx, dy) > touchSlop) {
                    isDragging = true;
                }
                // Clamp example: a child laid out from left 100 to right 200 in a layout 500 wide
                // can be translated from -100 to 300 in x, which keeps its edges between 0 and
                // 500.
                if (isDragging) {
                    // 子视图不拖出本布局
                    child.setTranslationX(Math.max(-child.getLeft(), Math.min(getWidth() - child.getRight(), startTranslationX + dx)));
                    child.setTranslationY(Math.max(-child.getTop(), Math.min(getHeight() - child.getBottom(), startTranslationY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Once a gesture has passed the slop, its UP never counts as a click, even if the
                // finger comes back to where it started.
                if (!isDragging && listener != null) {
                    listener.onDragLayoutClick();
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnDragLayoutClickListener {
        void onDragLayoutClick();
    }
}
