/*
 * The splash screen. It reads a type and the home URL from online config and stores the URL in
 * UrlConfig.url. After 2 seconds it hands the type to NavigateRunnable.
 */
package mmc.yiqiwen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import mmc.base.UrlConfig;
import oms.mmc.config.OnlineConfig;

public class WelComeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);

        // 读取在线配置
        String type = OnlineConfig.getInstance().getValue(this, "yiqiwen_type", "1");
        // The current value is passed as the fallback, so without an online entry the built-in
        // address stays.
        UrlConfig.url = OnlineConfig.getInstance().getValue(this, "yiqiwen_url", UrlConfig.url);

        // 延时跳转
        Handler handler = new Handler();
        // The Handler is created in onCreate on the main thread, so the runnable runs on the main
        // looper.
        handler.postDelayed(new NavigateRunnable(this, type), 2000);
    }

}
