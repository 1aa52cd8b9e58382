/*
 * Tests the fortune pages on the main screen and the chart screen they open. openMain starts the
 * API, logs in and opens the main screen; openMingPan then taps the floating button with a touch
 * pair and opens the screen it starts. The tests cover the profile and today/tomorrow texts, the
 * retry count and wait view when requests fail, saving the shown day as an image, double taps on
 * the top bar, the ad row with its cache, requests still pending when a screen closes, and which
 * rows each day fragment keeps for partial data. Some tests change OkGo's shared client or common
 * params; the @After logs out.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mmc.linghit.login.core.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import mmc.base.WebActivity;
import mmc.yiqiwen.MainActivity;
import mmc.yiqiwen.Screens;
import mmc.yunshi.R;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.ui.activity.MingPanActivity;
import oms.mmc.web.WebIntentParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DestinyAnalyzeFragmentTest {

    /**
     * Settles 1500 so the fortune requests are answered and rows bound before callers read texts.
     */
    private static Activity openMain(String name) throws Exception {
        Screens.apiUp();
        Screens.login(name);
        Activity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.settle(1500);
        return main;
    }

    private static MingPanActivity openMingPan() throws Exception {
        Activity main = openMain("小明");
        // The touch goes to the parent of can_drag_content; a down and an up at the same point (5,
        // 5) with no move between them act as a tap.
        View drag = (View) main.findViewById(R.id.can_drag_content).getParent();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        MingPanActivity mingPan = (MingPanActivity) Screens.open(Screens.nextStarted());
        Screens.settle(1500);
        return mingPan;
    }

    @After
    public void logout() {
        LoginManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void showsProfileTodayAndTomorrow() throws Exception {
        Activity main = openMain("小明");
        List<String> texts = Screens.texts(main);
        String shown = String.join("|", texts);
        // Each expected piece has "|" on both sides, so it must match whole consecutive texts: the
        // header's name, 切换, the birth date and the lunar date, today's ISO date, and the 宜/忌 and
        // lucky-item labels.
        for (String row : new String[]{"|小明|切换|1990年01月01日|农历己巳年腊月初五|", "|" + LocalDate.now() + "|",
                "|宜|", "|忌|", "|幸运颜色：", "|幸运数字：", "|财神方位：", "|桃花方位：", "|幸运食物："}) {
            assertTrue(row, shown.contains(row));
        }
        // A male user shows the male icon as the name's left drawable.
        assertEquals(R.drawable.lingji_ic_destiny_analyze_sex_male,
                shadowOf(((TextView) main.findViewById(R.id.userName)).getCompoundDrawables()[0]).getCreatedFromResId());
        // "今天" appears exactly once, and the text just before it starts with today's two-digit day
        // and 日.
        int today = texts.indexOf("今天");
        assertTrue(texts.get(today - 1).startsWith(String.format("%02d日", LocalDate.now().getDayOfMonth())));
        assertEquals(today, texts.lastIndexOf("今天"));

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.settle(300);
        assertTrue(Screens.texts(main).contains(LocalDate.now().plusDays(1).toString()));
    }

    @Test
    public void failedRequestLeavesWaitView() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // Every request throws, and each attempt, retries included, adds one to the count.
        OkGo.getInstance().okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            tries.incrementAndGet();
            throw new IOException("offline");
        }).build();
        Activity main = openMain("离线用户");
        // APP 设的 3 次重试都已失败，失败已答复
        assertEquals(4, tries.get());
        // After the failure the wait view stays visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.waitView).getVisibility());
    }

    @Test
    public void mingPanWithoutUserHidesWaitView() throws Exception {
        Screens.apiUp();
        // No login here, so the chart screen has no user; its wait view must end hidden.
        Activity mingPan = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MingPanActivity.class));
        Screens.settle(500);
        assertEquals(View.GONE, mingPan.findViewById(R.id.waitView).getVisibility());
    }

    @Test
    public void shareSavesTheShownDayAndToastsFailure() throws Exception {
        Activity main = openMain("小明");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        main.findViewById(R.id.share).performClick();
        Screens.settle(1000);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals("明日运势", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals(String.format("%02d", LocalDate.now().plusDays(1).getDayOfMonth()),
                ((TextView) main.findViewById(R.id.number)).getText().toString());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // 接下来 10 秒里图片会用的文件名都已是目录，写不进去
        for (long t = System.currentTimeMillis(), end = t + 10000; t < end; t++) {
            new File(pictures, t + ".png").mkdir();
        }
        main.findViewById(R.id.share).performClick();
        Screens.settle(1000);
        // With the file names blocked, the save fails and the failure toast replaces the success
        // toast.
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatingButtonOpensMingPanAndDoubleTapScrollsUp() throws Exception {
        MingPanActivity mingPan = openMingPan();
        RecyclerView list = mingPan.findViewById(R.id.recyclerView);
        // The chart list binds seven rows whose view types are 0 through 6, in order.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6), rows(list));
        assertTrue(String.join("|", Screens.texts(mingPan)).contains("|小明|切换|1990年01月01日|农历己巳年腊月初五|喜用神:"));
        // The property text shows a right drawable.
        assertNotEquals(null, ((TextView) mingPan.findViewById(R.id.property)).getCompoundDrawables()[2]);

        // Scrolls to the last row so a return to the top is visible in the first visible position.
        list.scrollToPosition(6);
        Screens.settle(300);
        View topBar = mingPan.findViewById(R.id.topBar);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Two taps 400 ms apart act as single taps and leave the list where it was; two taps in a
        // row then scroll it back to row 0.
        topBar.performClick();
        Screens.settle(400);
        topBar.performClick();
        Screens.settle(400);
        assertNotEquals(0, layout.findFirstVisibleItemPosition());
        topBar.performClick();
        topBar.performClick();
        Screens.settle(1500);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void adRowShowsGroupsOpensLinksAndHidesWhenEmpty() throws Exception {
        List<String> ads = Arrays.asList("精选1", "推荐1-1", "推荐1-2", "精选2", "推荐2-1", "推荐2-2");
        // The first opening fetches the ads: two 精选 groups, each with two 推荐 items.
        assertTrue(Screens.texts(adRow(openMingPan())).containsAll(ads));
        // 再次打开命盘：广告来自缓存
        Activity mingPan = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MingPanActivity.class));
        assertTrue(Screens.texts(adRow(mingPan)).containsAll(ads));
        // The ad image opens WebActivity with a URL ending in /ad/2/1/1.
        mingPan.findViewById(R.id.iv_ad).performClick();
        Intent web = Screens.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(((WebIntentParams) web.getParcelableExtra("com_mmc_web_intent_params")).url.endsWith("/ad/2/1/1"));

        // 请求还没答复时关闭命盘：命盘和广告请求都取消，答复不再到达关闭的页面
        ReentrantLock gate = new ReentrantLock();
        // Each request waits in this interceptor while the test holds the gate, so answers can
        // arrive only after the screens are destroyed.
        OkGo.getInstance().okHttpClient = OkGo.getInstance().okHttpClient.newBuilder().addInterceptor(chain -> {
            gate.lock();
            gate.unlock();
            return chain.proceed(chain.request());
        }).build();
        // A new device value changes the request address, so the ad request cannot be served from
        // the cache and must go through the gate.
        OkGo.getInstance().commonParams.put("mmc_devicesn", "closed-device");
        ActivityController<MingPanActivity> closed = Robolectric.buildActivity(MingPanActivity.class).setup();
        // Holding the gate keeps the requests from both screens unanswered while the screens are
        // closed.
        gate.lock();
        ListView closedAds = (ListView) adRow(closed.get());
        closed.pause().stop().destroy();
        // A different user makes the second screen send its own chart request.
        Screens.login("未答复用户");
        ActivityController<MingPanActivity> unanswered = Robolectric.buildActivity(MingPanActivity.class).setup();
        RecyclerView unansweredRows = unanswered.get().findViewById(R.id.recyclerView);
        unanswered.pause().stop().destroy();
        gate.unlock();
        Screens.settle(500);
        // Answers that arrive after destroy reach neither screen: the closed screen's ad list has
        // no adapter, and the second screen's list has no rows.
        assertNull(closedAds.getAdapter());
        assertEquals(0, unansweredRows.getAdapter().getItemCount());

        // 另一台设备（请求地址不同，不用缓存的广告）得到空的广告答复
        OkGo.getInstance().commonParams.put("mmc_devicesn", "no-ad-device");
        // The advertisement path answers an empty list; every other request passes through
        // unchanged.
        OkGo.getInstance().okHttpClient = OkGo.getInstance().okHttpClient.newBuilder().addInterceptor(chain ->
                !chain.request().url().encodedPath().endsWith("advertisement") ? chain.proceed(chain.request())
                        : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(null, "{\"list\":[]}")).build()).build();
        // An empty ad answer hides the ad row.
        assertEquals(View.GONE, adRow(Screens.open(new Intent(mingPan, MingPanActivity.class))).getVisibility());
    }

    /**
     * Row 6 holds lv_ad; scrolling to it and settling lets the ad data bind before the view is
     * returned.
     */
    private static View adRow(Activity mingPan) throws Exception {
        ((RecyclerView) mingPan.findViewById(R.id.recyclerView)).scrollToPosition(6);
        Screens.settle(1500);
        return mingPan.findViewById(R.id.lv_ad);
    }

    @Test
    public void dayRowsDroppedWhenDataIsMissing() {
        // A bare FragmentActivity hosts each day fragment, with no app screen or network involved.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // Taken together, the cases expect: type 0 whenever status is true; type 1 only when week
        // has weekly_resume, even an empty one; type 2 when that day's entry has a commentary;
        // type 3 when yi or ji has that day. With status false, no rows are kept.
        String json = "{status:true,today:{commentary:c},tomorrow:{},yi:{today:y},ji:{today:j,tomorrow:j},week:{}}";
        assertEquals(Arrays.asList(0, 2, 3), rows(host, new TodayDestinyAnalyzeFragment(), json));
        assertEquals(Arrays.asList(0, 3), rows(host, new TomorrowDestinyAnalyzeFragment(), json));
        json = "{status:true,today:{},yi:{today:y},week:{weekly_resume:[]}}";
        assertEquals(Arrays.asList(0, 1, 3), rows(host, new TodayDestinyAnalyzeFragment(), json));
        assertEquals(Arrays.asList(0, 1), rows(host, new TomorrowDestinyAnalyzeFragment(), json));
        assertEquals(Arrays.asList(), rows(host, new TodayDestinyAnalyzeFragment(), "{status:false,today:{}}"));
    }

    // 主线程不运行，列表项不会画出来
    private static List<Integer> rows(FragmentActivity host, BaseDestinyAnalyzeFragment page, String json) {
        // commitNow attaches the fragment at once, so its recycler view exists when this returns.
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page.setBean(new Gson().fromJson(json, YunShi.class))).commitNow();
        return rows(page.getRecyclerView());
    }

    /**
     * Reads the view type of every adapter position, so the result does not depend on which rows
     * were laid out.
     */
    private static List<Integer> rows(RecyclerView list) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.getAdapter().getItemViewType(i));
        }
        return rows;
    }
}
