/*
 * The row type for the everyday-proverbs card. EverydayProverbsAdapterDelegate names this class,
 * and it adds nothing to Item.
 */
package oms.mmc.mingpanyunshi.model.destiny;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

/**
 * 每日一语
 */
public class EverydayProverbsModel extends Item {

    public EverydayProverbsModel(int viewType, BaseDataWrapper dataWrapper) {
        super(viewType, dataWrapper);
    }
}
