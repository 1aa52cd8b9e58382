/*
 * Puts every subclass layout inside a shared frame. onCreate passes onLayoutId to setContentView.
 * The override inflates lingji_base_activity, places the subclass layout inside baseContent, and
 * then hands the TopBarView's left button and title view to the two setup hooks, which subclasses
 * can override.
 */
package oms.mmc.mingpanyunshi.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.widget.TopBarView;

/**
 * 内容布局放在 TopBarView 顶部栏下面；子类通过 setupTopLeftButton、setupTopTitle 设置顶部栏
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract int onLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onLayoutId());
    }

    @Override
    public void setContentView(int layoutResID) {
        // The frame has to be set first, because baseContent and topBar only exist after it is
        // inflated.
        super.setContentView(R.layout.lingji_base_activity);
        // Inflating with a parent attaches the subclass layout to baseContent, so nothing needs to
        // be added afterwards.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.baseContent));
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        // These hooks run inside setContentView, while the subclass's onCreate has not yet passed
        // super, so they must not rely on fields that its onCreate sets.
        setupTopLeftButton(topBarView.getLeftButton());
        setupTopTitle(topBarView.getTitleView());
    }

    /**
     * 默认左边按钮为返回
     */
    protected void setupTopLeftButton(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Empty by default, so the title keeps whatever the frame layout gives it.
     */
    protected void setupTopTitle(TextView titleView) {
    }
}
