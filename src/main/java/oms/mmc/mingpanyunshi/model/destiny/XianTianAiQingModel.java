/*
 * The row type for innate love. It differs from other rows only by its class and viewType.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 先天爱情
 */
public class XianTianAiQingModel extends Item {

    public XianTianAiQingModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
