/*
 * A read-only view of one day's data for the share image. DestinyAnalyzeShareDataProvider fills it
 * from a YunShi, and getYearMonthDate and getDayDate are two pieces cut from one date.
 */
package oms.mmc.mingpanyunshi.provider.destiny.inter;

/**
 * 分享图上某一天的运势数据
 */
public interface IDestinyAnalyzeShareDataProvider {

    int getTotalScore();

    String getYearMonthDate();

    String getDayDate();

    /**
     * 农历月日，如 四月廿三
     */
    String getLunarMonthDay();

    String getRemark();

    String getShortEvaluate();

    String getEverydayProverbs();

    String getYi();

    String getJi();
}
