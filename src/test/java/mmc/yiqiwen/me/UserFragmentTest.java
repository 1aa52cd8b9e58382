/*
 * Tests the user ("我") tab inside the main screen, logged out and logged in. tab finds the tab's
 * view by fragment type. started reads the next started intent, checks its class and, for
 * WebActivity, returns the URL held in the web intent params extra. The logged-out test checks the
 * row texts and where the login, about and answer rows lead. The logged-in test logs out from the
 * tab, logs back in with another phone number through the login form, and expects the tab, the
 * header name and the fortune rows to switch to the new user. tearDown logs out after each test.
 */
package mmc.yiqiwen.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mmc.linghit.login.core.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import mmc.base.WebActivity;
import mmc.yiqiwen.LoginActivity;
import mmc.yiqiwen.MainActivity;
import mmc.yiqiwen.R;
import mmc.yiqiwen.Screens;
import oms.mmc.web.WebIntentParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @After
    public void tearDown() {
        LoginManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /**
     * Scans every added fragment instead of using an index, because the main screen holds several;
     * it fails the test if none is the user tab.
     */
    static View tab(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 我 tab");
    }

    static String started(Class<?> type) {
        Intent intent = Screens.nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Returns null for every class except WebActivity, whose URL sits in a parcelable under
        // this extra key.
        return type == WebActivity.class ? ((WebIntentParams) intent.getParcelableExtra("com_mmc_web_intent_params")).url : null;
    }

    @Test
    public void loggedOutTabLogsInAndOpensPages() throws Exception {
        Screens.apiUp();
        FragmentActivity main = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The main screen opened logged out starts login first; reading that intent here lets
        // later reads match the clicks.
        started(LoginActivity.class);
        View tab = tab(main);
        assertEquals("[登录/注册, 我的订单, 问答列表, 关于我们]", Screens.texts(tab).toString());
        tab.findViewById(R.id.user_login).performClick();
        started(LoginActivity.class);
        tab.findViewById(R.id.user_about).performClick();
        assertEquals("https://m.app.example/Index/aboutus", started(WebActivity.class));
        tab.findViewById(R.id.user_answer).performClick();
        assertEquals("https://m.app.example/Index/answerList", started(WebActivity.class));
    }

    /**
     * The h2000dp qualifier gives a very tall screen, so the logout row and the pager rows are
     * laid out when their texts are read.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void loggedInTabShowsUserLogsOutAndSwitchesUser() throws Exception {
        Screens.apiUp();
        Screens.login("小明");
        FragmentActivity main = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.settle(1500);
        View tab = tab(main);
        assertEquals("[小明\n13800138000, 我的订单, 问答列表, 关于我们, 退出登录]", Screens.texts(tab).toString());
        // Snapshot of the first user's pager texts, compared after the switch.
        List<String> rows = Screens.texts(main.findViewById(R.id.viewPager));
        tab.findViewById(R.id.user_logout).performClick();
        // Runs the work the logout click posted to the main looper before the login state is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(LoginManager.getInstance().isLogin());

        // 换一个手机号登录：我页和运势页都是新用户
        Activity login = Screens.open(Screens.nextStarted());
        // Logging out from the tab started the login screen, which is driven here with a phone
        // number, a code and the agreement box ticked.
        assertTrue(login instanceof LoginActivity);
        ((TextView) login.findViewById(R.id.edt_phone)).setText("15887654321");
        ((TextView) login.findViewById(R.id.edt_code)).setText("1234");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        Screens.settle(1500);
        assertEquals("[15887654321\n15887654321, 我的订单, 问答列表, 关于我们, 退出登录]", Screens.texts(tab).toString());
        assertEquals("15887654321", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        // The pager must no longer show the snapshot taken for the first user.
        assertNotEquals(rows, Screens.texts(main.findViewById(R.id.viewPager)));
        // 每一行都换成新用户的运势，和新打开的主页一样
        Activity fresh = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.settle(1500);
        assertEquals(Screens.texts(fresh.findViewById(R.id.recyclerView)), Screens.texts(main.findViewById(R.id.recyclerView)));
    }
}
