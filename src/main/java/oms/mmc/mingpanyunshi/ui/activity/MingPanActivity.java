/*
 * Hosts MingPanFragment under the shared top bar titled 我的命盘. Two taps on the top bar within the
 * system double-tap timeout run the stored action once. lastTopBarClickTime carries the previous
 * tap between clicks. addTopBarDoubleClickAction can be called at any time, and while no action is
 * set, double taps do nothing.
 */
package oms.mmc.mingpanyunshi.ui.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.ui.fragment.MingPanFragment;

/**
 * 命盘页，内容为 MingPanFragment；双击顶部栏执行 addTopBarDoubleClickAction 给的动作
 */
public class MingPanActivity extends BaseActivity {

    private Runnable topBarDoubleClickAction;
    private long lastTopBarClickTime;

    @Override
    public int onLayoutId() {
        return R.layout.lingji_ming_pan_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.topBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uptimeMillis is monotonic, so the gap between taps is unaffected by changes to
                // the wall clock.
                long now = SystemClock.uptimeMillis();
                // lastTopBarClickTime 为 0 表示前面没有单击
                if (lastTopBarClickTime != 0 && now - lastTopBarClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                    // 双击后重新计时，第三下不算双击
                    now = 0;
                    if (topBarDoubleClickAction != null) {
                        topBarDoubleClickAction.run();
                    }
                }
                // With a 300 ms timeout, taps at 1000 and 1200 give 200 < 300, so the action runs
                // and the time is stored as 0. A third tap at 1300 then starts a new pair.
                lastTopBarClickTime = now;
            }
        });
        // Only on first creation: after a restore, the fragment manager brings back the existing
        // fragment, and replacing it would rebuild the page for no reason.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new MingPanFragment())
                    .commit();
        }
    }

    @Override
    protected void setupTopTitle(TextView titleView) {
        super.setupTopTitle(titleView);
        titleView.setText("我的命盘");
    }

    /**
     * 只保留最后一次给的动作
     */
    public void addTopBarDoubleClickAction(Runnable action) {
        this.topBarDoubleClickAction = action;
    }
}
