/*
 * Robolectric tests of the main screen opened by a signed-in user. @Before sets up the API, saves
 * a user through Screens.login and opens MainActivity, and @After logs out through LoginManager.
 * The tests check the tab views and top bar title, that the pager takes no swipe, the web entry
 * intent, back twice to close, and the toast shown when storage permission is denied.
 */
package mmc.yiqiwen;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmc.linghit.login.core.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import mmc.base.UrlConfig;
import mmc.base.WebActivity;
import oms.mmc.web.WebIntentParams;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void openLoggedIn() throws Exception {
        Screens.apiUp();
        // Signing in before opening keeps MainActivity from starting the login screen.
        Screens.login("小明");
        main = (MainActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @After
    public void logout() {
        LoginManager.getInstance().logout(main);
    }

    @Test
    public void tabsTitleNoSwipeAndYiQiWenEntry() {
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // The middle tab has an empty name, so only its icon tells it apart.
        String[] names = {"运势", "", "我"};
        int[] icons = {R.drawable.selector_fragment1, R.drawable.selector_fragment2, R.drawable.selector_fragment3};
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(names[i], ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
            // The shadow reports which drawable resource each tab icon was created from.
            assertEquals(icons[i], shadowOf(((ImageView) tab.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId());
        }
        TextView title = main.findViewById(R.id.topBarTitle);
        assertEquals("运势", title.getText().toString());
        // Selecting a tab sets the top bar title to that tab's name.
        tabs.getTabAt(2).select();
        assertEquals("我", title.getText().toString());
        // The pager's onTouchEvent returns false for a down, so swiping between tabs is not
        // handled.
        assertFalse(main.findViewById(R.id.viewpager).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 9, 0)));

        main.findViewById(R.id.iv_yiqiwen).performClick();
        Intent web = Screens.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen receives its address inside WebIntentParams under this extra key.
        assertEquals(UrlConfig.url, ((WebIntentParams) web.getParcelableExtra("com_mmc_web_intent_params")).url);
    }

    @Test
    public void backTwiceCloses() {
        // The first back only toasts; the second comes with no idle in between and finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void deniedStoragePermissionToasts() {
        // MainActivity asked for a permission when it opened, and the test answers that last
        // request with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_DENIED});
        // The toast text is the permission name followed by the refusal message.
        assertEquals(WRITE_EXTERNAL_STORAGE + " 权限被拒绝", ShadowToast.getTextOfLatestToast());
    }
}
