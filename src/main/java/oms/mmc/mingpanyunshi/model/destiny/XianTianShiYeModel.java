/*
 * The row type for innate career. It differs from other rows only by its class and viewType.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 先天事业
 */
public class XianTianShiYeModel extends Item {

    public XianTianShiYeModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
