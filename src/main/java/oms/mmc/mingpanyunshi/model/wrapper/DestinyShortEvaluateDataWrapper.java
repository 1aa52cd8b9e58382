/*
 * Row data for the short-evaluate card: the beans, plus two flags that
 * DestinyShortEvaluateAdapterDelegate reads. One flag shows 宜忌 and the other picks today or
 * tomorrow. Each setter returns this for chaining.
 */
package oms.mmc.mingpanyunshi.model.wrapper;

/**
 * 短评的数据：是否显示宜忌，今天还是明天
 */
public class DestinyShortEvaluateDataWrapper extends BaseDataWrapper {

    private boolean isShowYiJi;
    /**
     * Defaults to false, so without setTodayType the card shows tomorrow.
     */
    private boolean isToday;

    public DestinyShortEvaluateDataWrapper setIsShowYiJi(boolean isShowYiJi) {
        this.isShowYiJi = isShowYiJi;
        return this;
    }

    public DestinyShortEvaluateDataWrapper setTodayType() {
        isToday = true;
        return this;
    }

    public DestinyShortEvaluateDataWrapper setTomorrowType() {
        isToday = false;
        return this;
    }

    public boolean isShowYiJi() {
        return isShowYiJi;
    }

    public boolean isTodayType() {
        return isToday;
    }
}
