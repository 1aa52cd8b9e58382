/*
 * Holds the YunShi that a subclass lists, for the subclass's onRecyclerViewDataSourceReady to read
 * through getBean. setBean works both before and after the view exists.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import oms.mmc.mingpanyunshi.bean.YunShi;

/**
 * 今日/明日运势页，显示父页面请求到的 YunShi
 */
public abstract class BaseDestinyAnalyzeFragment extends BaseLazyRecyclerListFragment {

    private YunShi bean;

    public BaseDestinyAnalyzeFragment setBean(YunShi bean) {
        this.bean = bean;
        // 已显示的页面换上新的运势
        if (getView() != null) {
            onRecyclerViewDataSourceReady();
        }
        return this;
    }

    public YunShi getBean() {
        return bean;
    }
}
