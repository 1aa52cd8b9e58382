/*
 * The main tabbed screen. onCreate starts online config and update checks, binds a push alias for
 * a logged-in user, and requests storage permission. It then registers loginReceiver for the login
 * broadcast action, builds the tabs through initViews, and opens login when no user is logged in.
 * initViews puts three fragments behind a ViewPager and TabLayout with custom tab views, and loads
 * a header image whose address comes from online config. The receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package mmc.yiqiwen;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mmc.linghit.login.core.LoginHandler;
import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.helper.UserInfoHelper;
import com.mmc.linghit.login.http.LinghitUserInFo;
import com.mmc.linghit.login.http.LoginApi;
import com.mmc.push.core.PushManager;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageManager;
import mmc.yiqiwen.me.EmptyFragment;
import mmc.yiqiwen.me.PermissionCallback;
import mmc.yiqiwen.me.PushCallback;
import mmc.yiqiwen.me.UserInfoCallback;
import mmc.yiqiwen.me.UserFragment;
import mmc.yiqiwen.pager.FragmentListAdapter;
import mmc.yiqiwen.view.ViewPagerSlide;

import oms.mmc.config.OnlineConfig;
import oms.mmc.mingpanyunshi.ui.activity.BaseActivity;
import oms.mmc.mingpanyunshi.ui.fragment.DestinyAnalyzeFragment;
import oms.mmc.mingpanyunshi.util.TextUtil;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.version.update.UpdateManager;

public class MainActivity extends BaseActivity {

    @Override
    public int onLayoutId() {
        return R.layout.activity_main;
    }

    private ViewPagerSlide viewPager;
    private TabLayout tabLayout;

    /**
     * tabTitles, tabIcons and the fragments list are matched by position, so each needs three
     * entries.
     */
    private String[] tabTitles = {"运势", "", "我"};

    private List<Fragment> fragments;
    List<String> titles;

    private int[] tabIcons = {
            R.drawable.selector_fragment1,
            R.drawable.selector_fragment2,
            R.drawable.selector_fragment3};

    private FragmentListAdapter pagerAdapter;

    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        OnlineConfig.getInstance().init(this, "YOUR_MMC_APP_ID");
        UpdateManager.getInstance().checkUpdate(this, "YOUR_MMC_APP_ID");

        PushManager.getInstance().onActivityCreate(this);


        // Skipped until push registration has produced an id. The alias is the user id under the
        // type app, and PushCallback handles the result.
        if (!TextUtil.isEmpty(PushAgent.getInstance(this).getRegistrationId())) {
            // 登录的时候才需要进行推送token的绑定操作
            LinghitUserInFo userInFo = LoginManager.getInstance().userInfo;
            if (userInFo != null) {
                PushAgent.getInstance(this).addAlias(userInFo.getUserId(),
                        "app", new PushCallback(this));
            }
        }

        PermissionsHelper permissionsHelper = new PermissionsHelper();
        // The permission result is delivered to PermissionCallback.
        permissionsHelper.listener = new PermissionCallback(this);
        permissionsHelper.activity = this;
        permissionsHelper.requestPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        // loginReceiver is created with the instance, so it already exists here. This registration
        // pairs with unregisterReceiver in onDestroy.
        registerReceiver(loginReceiver, new IntentFilter("mmc.linghit.login.action"));

        initViews();

        // This runs after initViews, so the tabs already exist when login opens on top.
        if (!LoginManager.getInstance().isLogin()) {
            LoginHandler loginHandler = LoginManager.getInstance().loginHandler;
            if (loginHandler != null) {
                loginHandler.goLogin(this);
            }
        }
    }

    /**
     * 用户资料不完整时，用手机号等默认值补全并提交
     */
    static void completeUserInfo(MainActivity activity, LinghitUserInFo userInFo) {
        // Mutates the given userInFo in place and sends it with the current token;
        // UserInfoCallback receives the result.
        if (UserInfoHelper.isInfoIncomplete(userInFo)) {
            userInFo.setNickName(userInFo.getPhone());
            userInFo.setGender(1);
            userInFo.setBirthday(1524625021L);
            LoginApi.updateUserInfo(activity, LoginManager.getInstance().getToken(), userInFo, new UserInfoCallback(activity));
        }
    }

    @Override
    protected void setupTopLeftButton(Button leftButton) {
        super.setupTopLeftButton(leftButton);
        // The main screen shows no top-left button.
        leftButton.setVisibility(View.GONE);
    }

    @Override
    protected void setupTopTitle(TextView titleView) {
        super.setupTopTitle(titleView);
        // Kept in a field and first set to the label of tab 0.
        this.titleView = titleView;
        this.titleView.setText(tabTitles[0]);
    }

    /**
     * 广播接收器，用以接收登出或登录状态的变化
     */
    private BroadcastReceiver loginReceiver = new LoginReceiver(this);

    /**
     * 布局的自动填充
     */
    final void initViews() {
        viewPager = (ViewPagerSlide) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);

        viewPager.setScanScroll(false);

        //添加页面数据
        titles = new ArrayList<>();

        // Copies exactly three titles, so tabTitles must have at least three entries.
        for (int index = 0; index < 3; index++) {
            titles.add(tabTitles[index]);
        }

        //添加page显示
        fragments = new ArrayList<>();
        fragments.add(new DestinyAnalyzeFragment());
        fragments.add(new EmptyFragment());
        fragments.add(new UserFragment());

        // 初始化适配器
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // 保留全部页面
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());


        // setupWithViewPager creates the tabs from the adapter, so the custom views below can only
        // be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // A height of 0 hides the selected-tab indicator line.
        tabLayout.setSelectedTabIndicatorHeight(0);


        //给tab 设置布局
        for (int index = 0; index < titles.size(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            // getTabAt returns null when there are fewer tabs than titles, and such a tab is
            // skipped.
            if (tab != null) {
                // The lookups that follow assume item_tab contains tv_name and iv_img.
                tab.setCustomView(R.layout.item_tab);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setText(titles.get(index));
                ((ImageView) tab.getCustomView().findViewById(R.id.iv_img)).setImageResource(tabIcons[index]);
            }
        }


        // 数据中心配置
        String headUrl = OnlineConfig.getInstance().getValue(this, "yiqiwen_head", "http://plugin.media.example/suanming/baoku/Notice/2fc0e11f8dd28c1978c06faa81f7c4f6.jpg");

        ImageView vipimg = (ImageView) findViewById(R.id.iv_yiqiwen);
        // lingji_active_icon is passed as the default resource for the online header image.
        ImageManager.SingletonHolder.getInstance().loadImage(this, headUrl, vipimg, R.drawable.lingji_active_icon);

        findViewById(R.id.iv_yiqiwen).setOnClickListener(new MemberClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.loginReceiver);
    }

    /**
     * Holds the time of the last press that showed the hint. Starting at 0 makes the first press
     * always show it.
     */
    long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Exits only when the previous hint came less than 2000 ms earlier. Presses at 10000 and
        // 11500 exit, while 10000 and 12500 show the hint again.
        if (currentTime - lastBackPressTime >= 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        } else {
            finish();
        }
    }
}
