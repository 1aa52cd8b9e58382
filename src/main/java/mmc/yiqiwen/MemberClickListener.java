/*
 * Click handler on the main screen that opens the page at UrlConfig.url in WebActivity.
 */
package mmc.yiqiwen;

import android.view.View;

import mmc.base.UrlConfig;
import mmc.base.WebActivity;

final class MemberClickListener implements View.OnClickListener {

    final MainActivity activity;

    MemberClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // 打开易起问首页
        WebActivity.start(activity, UrlConfig.url);
    }
}
