/*
 * Puts an activity's content view in a vertical layout under a new top bar and lets the title be
 * set through that bar. activity must be assigned before setContentView. Both title methods return
 * false until setContentView has built the bar.
 */
package oms.mmc.app.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import oms.mmc.widget.MMCTopBarView;

public final class ContentHelper {

    public Activity activity;
    public View contentView;
    public MMCTopBarView topBar;

    /**
     * 把内容放在标题栏下面，一起作为 contentView
     */
    public void setContentView(View view) {
        topBar = new MMCTopBarView(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the content fill all the space the bar leaves.
        layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        contentView = layout;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public boolean handleTitle(CharSequence title) {
        if (topBar == null) {
            return false;
        }
        topBar.getTopTextView().setText(title);
        return true;
    }

    public boolean handleTitle(int titleId) {
        // The null check comes first, so activity.getText is never called before a bar exists.
        return topBar != null && handleTitle(activity.getText(titleId));
    }

    // 标题栏没有需要随页面暂停、恢复或释放的东西
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
