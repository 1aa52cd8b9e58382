/*
 * Carries the beans a row's delegate reads. putBeans stores the given array without copying it and
 * returns this, and getBeans is null until putBeans is called.
 */
package oms.mmc.mingpanyunshi.model.wrapper;

/**
 * 列表项携带的数据
 */
public class BaseDataWrapper {

    private Object[] beans;

    public BaseDataWrapper putBeans(Object... beans) {
        this.beans = beans;
        return this;
    }

    public Object[] getBeans() {
        return beans;
    }
}
