/*
 * Tests the shared web fragment hosted by WebActivity. The loaded URL gets a channel parameter,
 * joined with "?" or "&", unless it already carries one. The user agent starts with the channel,
 * and a JavaScript bridge named lingjiWebApp reports user info and starts login. The left button
 * goes back in history while it can; otherwise it asks before finishing the screen. Load errors
 * replace the web view with a reload layout, and SSL errors open a dialog with no positive button,
 * so the page can only be cancelled. tearDown logs out after each test.
 */
package oms.mmc.app.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import com.mmc.linghit.login.core.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import mmc.base.WebActivity;
import mmc.yiqiwen.LoginActivity;
import mmc.yiqiwen.Screens;
import oms.mmc.R;
import oms.mmc.web.MMCJsCallJava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserFragmentTest {

    @After
    public void tearDown() {
        LoginManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /**
     * WebActivity.start only sends the intent; open reads it back, builds the screen and takes its
     * first support fragment.
     */
    static WebBrowserFragment open(String url) throws Exception {
        WebActivity.start(RuntimeEnvironment.getApplication(), url);
        FragmentActivity activity = (FragmentActivity) Screens.open(Screens.nextStarted());
        return (WebBrowserFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void pageLoadsWithChannelAgentAndBridge() throws Exception {
        WebBrowserFragment fragment = open("https://m.app.example/Index/aboutus");
        ShadowWebView web = shadowOf(fragment.webView);
        // A URL with no query gets "?channel=cn_yqw" appended.
        assertEquals("https://m.app.example/Index/aboutus?channel=cn_yqw", web.getLastLoadedUrl());
        assertTrue(fragment.webView.getSettings().getUserAgentString().startsWith("linghit yqw cn/cn_yqw {lang/"));
        MMCJsCallJava bridge = (MMCJsCallJava) web.getJavascriptInterface("lingjiWebApp");
        // Logged out, the bridge reports an empty string and MMCLogin starts login; after a login
        // its JSON carries the user id and name.
        assertEquals("", bridge.getUserInfo());
        bridge.MMCLogin(null);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.login("小明");
        assertTrue(bridge.getUserInfo().contains("\"userid\":\"13800138000\",\"username\":\"小明\""));
    }

    @Test
    public void backThenAskToLeave() throws Exception {
        WebBrowserFragment fragment = open("https://m.app.example/a?x=1");
        ShadowWebView web = shadowOf(fragment.webView);
        // A URL with a query gets the channel joined with "&".
        assertEquals("https://m.app.example/a?x=1&channel=cn_yqw", web.getLastLoadedUrl());
        View left = fragment.getActivity().findViewById(R.id.oms_mmc_top_left_button);
        web.setCanGoBack(true);
        left.performClick();
        // With history, the left button calls goBack once and leaves the screen open.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(fragment.getActivity().isFinishing());
        web.setCanGoBack(false);
        left.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出该网页？", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.getActivity().isFinishing());
    }

    /**
     * Appends the name of each handler method called, so a second call or a proceed shows up as a
     * longer string.
     */
    static class Handler extends SslErrorHandler {
        String done = "";
        @Override public void proceed() { done += "proceed"; }
        @Override public void cancel() { done += "cancel"; }
    }

    @Test
    public void errorsShowReloadAndSslChoice() throws Exception {
        WebBrowserFragment fragment = open("https://m.app.example/c?channel=9");
        ShadowWebView web = shadowOf(fragment.webView);
        // A URL that already has a channel parameter is loaded unchanged.
        assertEquals("https://m.app.example/c?channel=9", web.getLastLoadedUrl());
        WebViewClient client = web.getWebViewClient();
        // The error arrives before onPageFinished; the reload layout must still be showing after
        // the finish callback.
        client.onReceivedError(fragment.webView, -2, "down", "https://m.app.example/c");
        client.onPageFinished(fragment.webView, "https://m.app.example/c");
        assertEquals(View.VISIBLE, fragment.reloadLayout.getVisibility());
        assertEquals(View.GONE, fragment.webView.getVisibility());
        // Tapping the reload layout reloads the web view once.
        fragment.reloadLayout.performClick();
        assertEquals(1, web.getReloadInvocations());

        Handler first = new Handler(), second = new Handler();
        // The SslError argument is null; the fragment builds its dialog without reading it.
        client.onReceivedSslError(fragment.webView, first, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // 证书有问题的网页不能继续访问，只能取消
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A second SSL error gets its own dialog; each handler must end with exactly one cancel
        // and never proceed.
        client.onReceivedSslError(fragment.webView, second, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("cancel", first.done);
        assertEquals("cancel", second.done);
    }
}
