package oms.mmc.mingpanyunshi.bean;

/**
 * 接口返回的基类，status 为 true 表示请求成功
 */
public class Result {

    private boolean status;

    public boolean isOk() {
        return status;
    }
}
