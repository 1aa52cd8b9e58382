/*
 * The row type for innate wealth. It differs from other rows only by its class and viewType.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 先天财运
 */
public class XianTianCaiYunModel extends Item {

    public XianTianCaiYunModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
