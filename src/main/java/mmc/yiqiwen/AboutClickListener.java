/*
 * Click handler on the login screen that opens the about-us web page in WebActivity, using the
 * login activity as the launching context.
 */
package mmc.yiqiwen;

import android.view.View;

import mmc.base.WebActivity;

final class AboutClickListener implements View.OnClickListener {

    final LoginActivity activity;

    AboutClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // 打开用户协议（关于我们）页面
        WebActivity.start(activity, "https://m.app.example/Index/aboutus");
    }
}
