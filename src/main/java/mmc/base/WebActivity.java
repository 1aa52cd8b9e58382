/*
 * Opens web pages in the library browser screen with this app's fixed parameters. start builds a
 * WebIntentParams through buildParams, puts it in the intent, and opens the URL in an external
 * browser if the launch throws. showBrowser installs a WebFragment and keeps a typed reference in
 * fragment. BackClickListener, which setupTopLeftButton attaches, relies on that reference.
 */
package mmc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.util.AppConfig;
import oms.mmc.util.ChannelUtil;
import oms.mmc.web.WebIntentParams;

public class WebActivity extends WebBrowserActivity {

    /**
     * A typed alias of browserFragment. It stays null until showBrowser runs, and the back button
     * dereferences it.
     */
    protected WebFragment fragment;

    /**
     * 跳转到网页
     *
     * @param context 上下文
     * @param url      跳转的URL
     */
    public static void start(Context context, String url) {
        WebIntentParams params = buildParams(url);

        // A null or empty URL launches nothing.
        if (!TextUtils.isEmpty(params.url)) {
            Intent intent = new Intent(context, WebActivity.class);
            // Starting an activity from a non-Activity context, such as the Application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("com_mmc_web_intent_params", params);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                AppConfig.logError("是否忘记在manifest里声明 <activity name=\"WebBrowserActivity\" />", e);
                ChannelUtil.openInBrowser(context, params.url);
            }
        }
    }

    public static WebIntentParams buildParams(String url) {
        WebIntentParams params = new WebIntentParams();
        params.channel = "cn_yqw";
        params.overseasMode = false;
        params.productCode = "200";
        params.appShortName = "yqw";
        params.url = url;
        params.appId = "YOUR_MMC_APP_ID";
        params.fullScreen = false;
        params.shareEnabled = false;

        // Every page opened through these parameters is marked as requiring login.
        params.loginRequired = true;
        return params;
    }

    /**
     * 显示网页Fragment
     *
     * @param params 传进参数
     */
    @Override
    public final void showBrowser(WebIntentParams params) {
        // Both fields hold the same fragment: the base class uses browserFragment, and the
        // back-button logic uses fragment.
        browserFragment = WebFragment.newInstance(params);
        fragment = (WebFragment) browserFragment;
        replaceFragment(oms.mmc.R.id.com_mmc_frame_container, browserFragment);
    }

    /**
     * 对左边按钮进行初始化：网页能后退时后退，否则询问是否退出
     *
     * @param leftButton 左边按钮
     */
    @Override
    public void setupTopLeftButton(Button leftButton) {
        super.setupTopLeftButton(leftButton);
        leftButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * 对标题栏标题进行初始化
     *
     * @param mTitleView 标题栏标题
     */
    @Override
    public void setupTopTitle(TextView mTitleView) {
        super.setupTopTitle(mTitleView);
        mTitleView.setText("易起问");
    }
}
