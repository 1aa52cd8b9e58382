/*
 * Tests the order list that the user tab's order entry leads to. Logged out, the entry refuses and
 * starts login. Logged in, the fragment pages through orders until a page comes back empty, fills
 * its adapter and opens a tapped row's URL in the web screen. The open helper waits on the
 * fragment's progress view, which the comments here say hides when paging ends or fails. The
 * second test calls OrderListCallback directly on an opened fragment to pin down when the empty
 * view shows and that listed rows survive a later failed or empty page. tearDown logs out so no
 * login carries into the next test.
 */
package mmc.yiqiwen.me;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.mmc.linghit.login.core.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mmc.base.WebActivity;
import mmc.yiqiwen.LoginActivity;
import mmc.yiqiwen.MainActivity;
import mmc.yiqiwen.R;
import mmc.yiqiwen.Screens;
import mmc.yiqiwen.bean.QuestionWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    @After
    public void tearDown() {
        LoginManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls at most 100 rounds of settle(100), so a progress view that never hides ends the wait
     * instead of hanging; the caller's own assertions then fail.
     */
    static OrderFragment open(Intent intent) throws Exception {
        FragmentActivity activity = (FragmentActivity) Screens.open(intent);
        // get(0) assumes the order fragment is the first support fragment the screen added.
        OrderFragment fragment = (OrderFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // the loading view hides when paging ends or fails
        for (int i = 0; i < 100 && fragment.progressView.getVisibility() == View.VISIBLE; i++) {
            Screens.settle(100);
        }
        return fragment;
    }

    /**
     * Wraps just a body string with no call or raw response, which is all these direct callback
     * calls pass in.
     */
    static Response<String> body(String body) {
        return new Response<>(body, null, null);
    }

    @Test
    public void entryAsksLoginThenListsAllPagesAndOpensRow() throws Exception {
        Screens.apiUp();
        FragmentActivity main = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Opening the main screen logged out starts login right away; reading that intent here
        // means the next read belongs to the entry click.
        UserFragmentTest.started(LoginActivity.class);
        View entry = UserFragmentTest.tab(main).findViewById(R.id.user_order);
        entry.performClick();
        // Logged out, the click shows this toast and starts login again, not the order screen.
        assertEquals("请先进行登录", ShadowToast.getTextOfLatestToast());
        UserFragmentTest.started(LoginActivity.class);

        Screens.login("小明");
        entry.performClick();
        Intent intent = Screens.nextStarted();
        assertEquals(DaShiOrderActivity.class.getName(), intent.getComponent().getClassName());
        OrderFragment fragment = open(intent);
        // pages 1 and 2 hold 3 orders each, page 3 is empty and ends the paging
        assertEquals(3, fragment.page);
        assertEquals(6, fragment.adapter.getCount());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        ListView list = (ListView) fragment.getView().findViewById(R.id.order_list);
        List<String> row = Screens.texts(list.getChildAt(0));
        // Joined with "|", row 0's texts must be: the order number, a question ending in a
        // full-width question mark, a name ending in 老师, an MM-dd HH:mm time and a whole-yuan
        // price.
        assertTrue(row.toString(), String.join("|", row).matches("订单号：\\d+\\|.+？\\|.老师\\|\\d\\d-\\d\\d \\d\\d:\\d\\d\\|￥\\d+\\.00"));
        // Row 1's click must open WebActivity with that holder's local URL, which must point at an
        // orders path on the local API.
        list.performItemClick(list.getChildAt(1), 1, 1);
        String url = ((QuestionWrapper.QuestionHolder) fragment.adapter.getItem(1)).question.getLocalUrl();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/orders/\\d+"));
        assertEquals(url, UserFragmentTest.started(WebActivity.class));
    }

    @Test
    public void emptyViewOnlyWhenNoRows() throws Exception {
        Screens.apiUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaShiOrderActivity.class);
        // no token: the server refuses, nothing listed
        OrderFragment failed = open(intent);
        assertEquals(0, failed.adapter.getCount());
        assertEquals(View.VISIBLE, failed.emptyView.getVisibility());
        assertEquals(View.GONE, failed.progressView.getVisibility());
        // The empty view is reset by hand before each direct callback, so its visibility
        // afterwards comes from that call alone.
        failed.emptyView.setVisibility(View.GONE);
        new OrderListCallback(failed).onSuccess(body("{\"list\":[]}"));
        assertEquals(View.VISIBLE, failed.emptyView.getVisibility());
        failed.emptyView.setVisibility(View.GONE);
        // A row that has only order_id adds nothing to the adapter, so the empty view shows again.
        new OrderListCallback(failed).onSuccess(body("{\"list\":[{\"order_id\":\"1\"}]}"));
        assertEquals(View.VISIBLE, failed.emptyView.getVisibility());
        assertEquals(0, failed.adapter.getCount());

        // rows already listed stay when a later page fails or is empty
        Screens.login("小明");
        OrderFragment listed = open(intent);
        // With six rows listed, an error with a null body and then an empty page leave all six
        // rows and keep the empty view hidden.
        new OrderListCallback(listed).onError(body(null));
        new OrderListCallback(listed).onSuccess(body("{\"list\":[]}"));
        assertEquals(6, listed.adapter.getCount());
        assertEquals(View.GONE, listed.emptyView.getVisibility());
    }
}
