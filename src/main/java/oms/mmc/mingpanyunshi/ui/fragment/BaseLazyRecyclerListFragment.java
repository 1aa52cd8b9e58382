/*
 * Order of work: onCreateView inflates the layout between the onLayoutBefore and onLayoutAfter
 * hooks. onLayoutAfter attaches a FastScrollLinearLayoutManager and the subclass's adapter, then
 * calls onRecyclerViewReady. Loading waits: onViewCreated and setUserVisibleHint both call
 * loadPageIfVisible, which runs onLoadPage once, when the view exists and the page is visible. The
 * API callbacks are empty, so subclasses override only the ones they need.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.base.ApiCallback;
import oms.mmc.mingpanyunshi.bean.Result;
import oms.mmc.mingpanyunshi.inter.LayoutCallback;
import oms.mmc.mingpanyunshi.ui.fragment.inter.PageCallBack;
import oms.mmc.mingpanyunshi.util.Func;
import oms.mmc.mingpanyunshi.widget.recyclerview.manager.FastScrollLinearLayoutManager;

/**
 * 顶部栏 + 列表 + 等待视图的页面。布局加载后准备好列表（onRecyclerViewReady），
 * 页面第一次显示时才加载数据（onLoadPage -> onRecyclerViewDataSourceReady）。
 */
public abstract class BaseLazyRecyclerListFragment extends Fragment
        implements PageCallBack, ApiCallback, LayoutCallback {

    private View rootView;
    private RecyclerView recyclerView;
    private BaseRvAdapter adapter;
    /**
     * Never reset in this class, so once a load has run, a later onCreateView on the same instance
     * does not call onLoadPage again.
     */
    private boolean isPageLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onLayoutBefore();
        // rootView has to be set before onLayoutAfter, because findViewById below reads it.
        rootView = inflater.inflate(onLayoutId(), container, false);
        onLayoutAfter();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPageIfVisible();
    }

    /**
     * ViewPager 切换到本页时调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadPageIfVisible();
    }

    private void loadPageIfVisible() {
        // Covers both orders: the hint can arrive before the view exists, in which case rootView
        // is null and onViewCreated does the load, or the view can exist while hidden, in which
        // case the load waits for the hint. getUserVisibleHint defaults to true, so a fragment
        // outside a ViewPager loads in onViewCreated.
        if (!isPageLoaded && rootView != null && getUserVisibleHint()) {
            // Set before onLoadPage so that a visibility change during the load cannot start a
            // second one.
            isPageLoaded = true;
            onLoadPage();
        }
    }

    @Override
    public void onLoadPage() {
        onRecyclerViewDataSourceReady();
    }

    @Override
    public int onLayoutId() {
        return R.layout.lingji_lazy_recycler_list_fragment;
    }

    @Override
    public void onLayoutBefore() {
    }

    @Override
    public void onLayoutAfter() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new FastScrollLinearLayoutManager(getContext()));
        // Called during every onCreateView, so a recreated view gets a new adapter.
        adapter = onGetRecyclerViewAdapter(getContext());
        recyclerView.setAdapter(adapter);
        onRecyclerViewReady(recyclerView, adapter);
    }

    public View findViewById(int id) {
        // Searches only inside rootView, so a call before onCreateView throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    public void requestTopBarView(boolean show) {
        // Expects topBar in the inflated layout. A subclass layout from onLayoutId without it
        // makes this throw, and the same holds for waitView below.
        findViewById(R.id.topBar).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showWaitView() {
        findViewById(R.id.waitView).setVisibility(View.VISIBLE);
    }

    public void hideWaitView() {
        findViewById(R.id.waitView).setVisibility(View.GONE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BaseRvAdapter getRecyclerViewAdapter() {
        return adapter;
    }

    protected abstract BaseRvAdapter onGetRecyclerViewAdapter(Context context);

    protected void onRecyclerViewReady(RecyclerView rv, BaseRvAdapter adapter) {
    }

    protected abstract void onRecyclerViewDataSourceReady();

    /**
     * 以调用 getStackTrace 的方法名作为请求 tag
     */
    protected String generationTag(StackTraceElement[] stackTrace) {
        return Func.createTag(stackTrace);
    }

    @Override
    public void onApiStart(String tag) {
    }

    @Override
    public void onApiSuccess(Result bean, String tag) {
    }

    @Override
    public void onApiFailure(Throwable e, int code, String msg, String tag) {
    }
}
