/*
 * A base list row: viewType picks the delegate, dataWrapper carries the beans, and a
 * today/tomorrow flag is set by chaining setTodayType or setTomorrowType.
 */
package oms.mmc.mingpanyunshi.model.base;

import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 列表项：viewType 决定由哪个 delegate 显示，dataWrapper 为其数据
 */
public class Item {

    private final int viewType;
    private final BaseDataWrapper dataWrapper;
    /**
     * Defaults to false, so an item that is never marked reads as tomorrow.
     */
    private boolean isToday;

    public Item(int viewType) {
        // Leaves the wrapper null, as the divider row does, so a delegate for such a row must not
        // read beans from it.
        this(viewType, null);
    }

    public Item(int viewType, BaseDataWrapper dataWrapper) {
        this.viewType = viewType;
        this.dataWrapper = dataWrapper;
    }

    public int getViewType() {
        return viewType;
    }

    public BaseDataWrapper getDataWrapper() {
        return dataWrapper;
    }

    public Item setTodayType() {
        isToday = true;
        return this;
    }

    public Item setTomorrowType() {
        isToday = false;
        return this;
    }

    public boolean isTodayType() {
        return isToday;
    }
}
