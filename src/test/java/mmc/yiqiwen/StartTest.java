/*
 * Drives the cold start in order. The manifest's launcher must be the welcome screen. After
 * settling, that screen has finished itself and started the main screen. The main screen, opened
 * with nobody logged in, at once starts the login screen. Each check reads the next started
 * intent, so the steps must run in this order.
 */
package mmc.yiqiwen;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesMainThenLoginWhenLoggedOut() throws Exception {
        Screens.apiUp();
        Intent launch = Screens.launcher();
        assertEquals(WelComeActivity.class.getName(), launch.getComponent().getClassName());
        WelComeActivity welcome = (WelComeActivity) Screens.open(launch);
        Screens.settle(2100);
        assertTrue(welcome.isFinishing());
        Intent main = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Screens.open(main);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
