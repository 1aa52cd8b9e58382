/*
 * The row type for a divider. It uses Item's one-argument constructor, so its data wrapper is
 * null.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;

/**
 * 分隔，不带数据
 */
public class MingPanDividerModel extends Item {

    public MingPanDividerModel(int viewType) {
        super(viewType);
    }
}
