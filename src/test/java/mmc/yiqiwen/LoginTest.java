/*
 * Robolectric tests of the login screen and its effect on LoginManager. Each test drives
 * LoginActivity through its fields and views and moves the main looper on with idle. It then
 * checks toasts, button states, started intents, broadcasts and LoginManager's token and user. The
 * @After method clears the token and user, so no test starts signed in because of another.
 */
package mmc.yiqiwen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.mmc.linghit.login.core.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LoginManager manager = LoginManager.getInstance();

    @After
    public void logout() {
        // Resets the shared singleton's fields directly, so the next test starts signed out in
        // memory.
        manager.token = null;
        manager.userInfo = null;
    }

    private LoginActivity openLogin() throws Exception {
        return (LoginActivity) Screens.open(new Intent(app, LoginActivity.class));
    }

    private static void idle(long seconds) {
        // Runs main-looper tasks that fall due within the given time without real waiting.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static void assertToast(String text, View button) {
        // Clearing first keeps a toast from an earlier click from passing the check, and idle(1)
        // lets the click's posted work show its toast.
        ShadowToast.reset();
        button.performClick();
        idle(1);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneLoginFromMainEndsLoggedInAndIsRestored() throws Exception {
        Screens.apiUp();
        Screens.open(new Intent(app, MainActivity.class));
        // With no one signed in, MainActivity starts the login screen, and nextStarted reads that
        // intent.
        LoginActivity login = (LoginActivity) Screens.open(Screens.nextStarted());
        String phone = "13800138000";
        login.phoneInput.setText(phone);
        assertToast("验证码已发送，请注意查收", login.sendCodeButton);
        // While counting down the button shows the remaining seconds and is disabled; after 60
        // idle seconds it is back to its first text and enabled.
        assertTrue(login.sendCodeButton.getText().toString().matches("已发送\\(\\d+S\\)"));
        assertFalse(login.sendCodeButton.isEnabled());
        idle(60);
        assertEquals("获取验证码", login.sendCodeButton.getText().toString());
        assertTrue(login.sendCodeButton.isEnabled());

        // The agreement checkbox must be checked, or submit only toasts, as the next test shows.
        login.codeInput.setText("1234");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        idle(1);
        assertTrue(login.isFinishing());
        // Kept so the restart below can be checked to restore the same token.
        String token = manager.token;
        // MainActivity's LoginReceiver completed the new user's info with the phone
        assertEquals(phone, manager.userInfo.getNickName());

        // started again: APP restores the saved token and completed user, no login asked
        logout();
        // Calling onCreate again after clearing memory makes the app load the saved token and user
        // as it would on a fresh start.
        app.onCreate();
        assertEquals(token, manager.token);
        assertEquals(phone, manager.userInfo.getPhone());
        assertEquals(phone, manager.userInfo.getNickName());
        Screens.open(new Intent(app, MainActivity.class));
        // null means MainActivity started no login screen this time.
        assertNull(Screens.nextStarted());
    }

    @Test
    public void checksToastAndAreaChangesNumber() throws Exception {
        LoginActivity login = openLogin();
        View send = login.sendCodeButton;
        View submit = login.findViewById(R.id.tv_login);
        // The checks run in the screen's order: empty phone, bad phone format, agreement not
        // accepted, missing code, then the empty phone again on submit.
        assertToast("请输入手机号码", send);
        login.phoneInput.setText("12345");
        assertToast("请输入正确的手机号码", send);
        assertToast("请同意易起问用户协议", submit);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        assertToast("请输入验证码", submit);
        login.codeInput.setText("1234");
        login.phoneInput.setText("");
        assertToast("请输入手机号码", submit);
        // None of the rejected submits signed anyone in.
        assertNull(manager.token);

        login.phoneInput.setText("12345");
        login.areaText.performClick();
        assertTrue(login.popupWindow.isShowing());
        // Item 1 changes the area, and getFullPhoneNumber puts that area's prefix before the typed
        // digits (12345 becomes 0085212345); item 0 below adds no prefix.
        login.countryListView.performItemClick(null, 1, 1);
        assertFalse(login.popupWindow.isShowing());
        assertEquals("香港", login.areaText.getText().toString());
        assertEquals("0085212345", login.getFullPhoneNumber());
        // abroad the number is not checked as a mainland mobile
        assertToast("验证码已发送，请注意查收", send);
        login.countryListView.performItemClick(null, 0, 0);
        assertEquals("12345", login.getFullPhoneNumber());
    }

    @Test
    public void leftButtonAndBackAskThenYesExitsTheApp() throws Exception {
        Screens.apiUp();
        Activity main = Screens.open(new Intent(app, MainActivity.class));
        LoginActivity login = (LoginActivity) Screens.open(Screens.nextStarted());
        // The top-left button and back both raise the same question, and the first dialog is only
        // dismissed, so nothing exits until the positive button is clicked.
        login.findViewById(R.id.oms_mmc_top_left_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要退出易起问？", shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        login.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要退出易起问？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        // The last broadcast is the one sent on exit, carrying the login type and this package's
        // name.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent exit = sent.get(sent.size() - 1);
        assertEquals(4, exit.getIntExtra("linghit_login_type", 0));
        assertEquals(app.getPackageName(), exit.getStringExtra("linghit_login_pkg"));
        assertTrue(login.isFinishing());
        // Both the login screen and MainActivity finish.
        assertTrue(main.isFinishing());
    }
}
