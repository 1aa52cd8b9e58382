/*
 * BaseLazyRecyclerListFragment calls these in order: onLayoutId, onLayoutBefore, the inflate, then
 * onLayoutAfter.
 */
package oms.mmc.mingpanyunshi.inter;

/**
 * 布局加载的回调：布局 id，加载前，加载后
 */
public interface LayoutCallback {

    int onLayoutId();

    void onLayoutBefore();

    void onLayoutAfter();
}
