/*
 * Handles the top-left button of the web screen. It steps back through the page history when it
 * can, and otherwise asks before closing the page.
 */
package mmc.base;

import android.app.AlertDialog;
import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final WebActivity activity;

    BackClickListener(WebActivity webActivity) {
        activity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        // 网页不能再后退时询问是否退出
        if (!activity.fragment.handleBackPress()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("是否退出该网页？");
            // This listener is passed in so the confirm handler can reach the activity and finish
            // it.
            builder.setPositiveButton("是", new ExitConfirmListener(this));
            builder.setNegativeButton("否", null);
            builder.show();
        }
    }
}
