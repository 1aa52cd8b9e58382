/*
 * The row type for innate overall fortune. It differs from other rows only by its class and
 * viewType.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 先天总运
 */
public class XianTianZongYunModel extends Item {

    public XianTianZongYunModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
