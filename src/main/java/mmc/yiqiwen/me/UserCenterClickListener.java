/*
 * Click handler that opens UserActivity from the held YiQiWenActivity, which serves both as the
 * intent's context and as the starter.
 */
package mmc.yiqiwen.me;

import android.content.Intent;
import android.view.View;

final class UserCenterClickListener implements View.OnClickListener {
    final YiQiWenActivity activity;

    UserCenterClickListener(final YiQiWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.startActivity(new Intent(activity, UserActivity.class));
    }
}
