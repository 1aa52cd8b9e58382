/*
 * The row type for the profile card. It passes viewType and the data wrapper through to Item and
 * adds no state.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 个人信息
 */
public class MingPanUserInfoProfileModel extends Item {

    public MingPanUserInfoProfileModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
