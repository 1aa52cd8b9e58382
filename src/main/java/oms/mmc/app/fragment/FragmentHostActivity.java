/*
 * Base activity that wraps each layout under a top bar through ContentHelper and passes the bar's
 * parts to four abstract setup hooks. super.onCreate must run before setContentView, because it
 * gives the helper the activity that the top bar is built with.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.helper.ContentHelper;
import oms.mmc.widget.MMCTopBarView;

public abstract class FragmentHostActivity extends FragmentActivity {

    ContentHelper contentHelper = new ContentHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentHelper.activity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        contentHelper.setContentView(getLayoutInflater().inflate(layoutResID, null));
        // The wrapper goes to the window, not the inflated layout, so the top bar becomes part of
        // the content.
        super.setContentView(contentHelper.contentView);

        MMCTopBarView topBarView = contentHelper.topBar;
        // The hooks run in this order: the whole bar, the left button, the right button, then the
        // title.
        setupTopBarView(topBarView);
        setupTopLeftButton(topBarView.getLeftButton());
        setupTopRightButton(topBarView.getRightButton());
        setupTopTitle(topBarView.getTopTextView());
    }

    protected abstract void setupTopBarView(MMCTopBarView topBarView);

    protected abstract void setupTopLeftButton(Button btn);

    protected abstract void setupTopRightButton(Button btn);

    protected abstract void setupTopTitle(TextView textView);

    // 这里没有广告和底部视图可显示
    protected void requestAds(boolean show) {
    }

    protected void requestBottomView(boolean show) {
    }

    /**
     * 替换容器里的 Fragment，不加入回退栈
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        // commit is asynchronous, so the new fragment is not attached yet when this returns.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Returns this activity itself, giving subclasses a getActivity accessor like a fragment's.
     */
    public Activity getActivity() {
        return this;
    }
}
