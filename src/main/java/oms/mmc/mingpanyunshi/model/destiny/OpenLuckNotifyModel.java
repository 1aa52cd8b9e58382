/*
 * The row type for the lucky-tips card. It passes viewType and the data wrapper through to Item
 * and adds no state.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 开运提示
 */
public class OpenLuckNotifyModel extends Item {

    public OpenLuckNotifyModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
