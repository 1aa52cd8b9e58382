/*
 * Mutable holder of one integer ad type, which is 0 until set.
 */
package oms.mmc.mingpanyunshi.bean;

/**
 * 广告类型，即请求广告的 model_id
 */
public class AdType {

    private int adType;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
