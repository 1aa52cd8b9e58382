/*
 * Tests the web-based home screen. With yiqiwen_type set to "2" in the online_config preferences,
 * the splash opens YiQiWenActivity, which loads UrlConfig.url. Its right button opens the user
 * page, logging out there reloads the home web view, and its left button asks before finishing.
 * The second test sends the login action broadcast with package and type extras; a reload is
 * expected only for the app's own package with type 1 while logged in, and a finish only for own
 * type 4. web reads the shadow of the first child in the web container; tearDown logs out.
 */
package mmc.yiqiwen.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mmc.linghit.login.core.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import mmc.base.UrlConfig;
import mmc.yiqiwen.R;
import mmc.yiqiwen.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YiQiWenActivityTest {

    @After
    public void tearDown() {
        LoginManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0));
    }

    @Test
    public void webHomeFromSplashOpensUserCenterAndExits() throws Exception {
        // The login and the preference are both set before launch, so the splash already sees them
        // when it picks the home screen.
        Screens.login(null);
        RuntimeEnvironment.getApplication().getSharedPreferences("online_config", 0).edit().putString("yiqiwen_type", "2").commit();
        Screens.open(Screens.launcher());
        Screens.settle(2100);
        Activity home = Screens.open(Screens.nextStarted());
        assertTrue(home instanceof YiQiWenActivity);
        assertEquals(UrlConfig.url, web(home).getLastLoadedUrl());

        home.findViewById(R.id.oms_mmc_top_right_button).performClick();
        Activity user = Screens.open(Screens.nextStarted());
        assertTrue(user instanceof UserActivity);
        // 没有昵称：只显示手机号
        assertTrue(Screens.texts(user).containsAll(Arrays.asList("13800138000", "退出登录")));
        user.findViewById(R.id.user_logout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(user.isFinishing());
        // Logout on the user page finishes that page and reloads the home web view exactly once.
        assertEquals(1, web(home).getReloadInvocations());

        home.findViewById(R.id.oms_mmc_top_left_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要退出易起问？", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the exit dialog finishes the home screen after the looper runs the posted
        // work.
        assertTrue(home.isFinishing());
    }

    /**
     * Idles the main looper after sending, so registered receivers have handled the broadcast when
     * this returns.
     */
    static void send(String pkg, int type) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("mmc.linghit.login.action")
                .putExtra("linghit_login_pkg", pkg).putExtra("linghit_login_type", type));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void receiversActOnOwnPackageAndType() throws Exception {
        String own = RuntimeEnvironment.getApplication().getPackageName();
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), YiQiWenActivity.class));
        Activity user = Screens.open(new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        ShadowWebView web = web(home);
        // type 1 refreshes only once logged in
        send(own, 1);
        // Type 1 is ignored while logged out, so the reload count stays 0 until a login.
        assertEquals(0, web.getReloadInvocations());
        Screens.login("小明");
        send(own, 1);
        assertEquals(1, web.getReloadInvocations());
        // The other package's types 2 and 4 and the app's own type 3 change nothing: no reload, no
        // finish.
        send("other.app", 2);
        send("other.app", 4);
        send(own, 3);
        assertEquals(1, web.getReloadInvocations());
        assertFalse(home.isFinishing());
        assertFalse(user.isFinishing());
        // Own-package type 4 finishes the home screen, while the user page stays open.
        send(own, 4);
        assertTrue(home.isFinishing());
        assertFalse(user.isFinishing());
    }
}
