/*
 * Deferred exit from the welcome screen: it opens MainActivity when type is "1" and
 * YiQiWenActivity otherwise, then finishes the welcome screen so back does not return to it.
 */
package mmc.yiqiwen;

import android.content.Intent;

import mmc.yiqiwen.me.YiQiWenActivity;

final class NavigateRunnable implements Runnable {

    final WelComeActivity activity;
    final String type;

    NavigateRunnable(WelComeActivity welComeActivity, String type) {
        activity = welComeActivity;
        this.type = type;
    }

    @Override
    public final void run() {
        // 类型为 1 进入主页，其他类型进入易起问网页首页
        Class<?> target = "1".equals(type) ? MainActivity.class : YiQiWenActivity.class;
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
