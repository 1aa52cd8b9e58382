/*
 * The row type for the ad. It passes viewType and the data wrapper through to Item and adds no
 * state.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 广告
 */
public class MingPanAdModel extends Item {

    public MingPanAdModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
