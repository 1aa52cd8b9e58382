/*
 * The row type for the top score card. DestinyAnalyzeScoreAdapterDelegate names this class, and it
 * adds nothing to Item.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 顶部得分
 */
public class DestinyAnalyzeScoreModel extends Item {

    public DestinyAnalyzeScoreModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
