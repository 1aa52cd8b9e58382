/*
 * The row type for the short-evaluate card. DestinyShortEvaluateAdapterDelegate names this class,
 * and it adds nothing to Item.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 短评
 */
public class DestinyShortEvaluateModel extends Item {

    public DestinyShortEvaluateModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
