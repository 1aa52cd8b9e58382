/*
 * A LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller with its own
 * per-pixel speed, so animated scrolls to a position move at a fixed pace scaled by screen
 * density.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 描述：指定调整速度
 *
 */

public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel, which works out to 100 ms per inch. On a
                // 480 dpi screen that is 100/480 ≈ 0.21 ms per pixel, so a 1000-pixel scroll takes
                // about 208 ms.
                return 100f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
