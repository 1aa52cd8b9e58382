/*
 * Adapts one day of a YunShi to IDestinyAnalyzeShareDataProvider. The constructor resolves the
 * DayBean once from dayFlag. Most getters then read that bean, while getYi and getJi take the
 * matching half of the paired values, and getEverydayProverbs searches the week list by that day's
 * date.
 */
package oms.mmc.mingpanyunshi.provider.destiny;

import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.provider.destiny.inter.IDestinyAnalyzeShareDataProvider;

/**
 * 从 YunShi 中取今天（dayFlag 0）或明天（dayFlag 1）的分享数据
 */
public class DestinyAnalyzeShareDataProvider implements IDestinyAnalyzeShareDataProvider {

    private final YunShi yunShi;
    private final boolean isToday;
    private final YunShi.DayBean day;

    public DestinyAnalyzeShareDataProvider(YunShi yunShi, int dayFlag) {
        this.yunShi = yunShi;
        // Only 0 means today. Any other flag, 1 or 5 alike, selects tomorrow.
        this.isToday = dayFlag == 0;
        // The day is fixed here, so a later change to the YunShi's today or tomorrow field is not
        // seen by this provider.
        this.day = isToday ? yunShi.getToday() : yunShi.getTomorrow();
    }

    @Override
    public int getTotalScore() {
        return day.getScore();
    }

    // date 为 yyyy-MM-dd：年月取 yyyy-MM，日取 dd
    @Override
    public String getYearMonthDate() {
        // substring(0, 7) keeps characters 0 to 6, which are the year, a hyphen and the month. A
        // date shorter than 7 characters throws StringIndexOutOfBoundsException.
        return day.getDate().substring(0, 7);
    }

    @Override
    public String getDayDate() {
        // Starts after the second hyphen, which is at index 7, and returns the rest, so a
        // ten-character date gives its last two characters.
        return day.getDate().substring(8);
    }

    @Override
    public String getLunarMonthDay() {
        return day.getLunar();
    }

    @Override
    public String getRemark() {
        return day.getRemark();
    }

    @Override
    public String getShortEvaluate() {
        return day.getCommentary();
    }

    /**
     * 本周每天短评中同一天的那条，没有则为 null
     */
    @Override
    public String getEverydayProverbs() {
        if (yunShi.getWeek() != null && yunShi.getWeek().getWeekly_resume() != null) {
            for (YunShi.WeekBean.WeeklyResumeBean bean : yunShi.getWeek().getWeekly_resume()) {
                // equals is called on the day's date, so a null DayBean date throws, while an
                // entry with a null date simply fails to match. The first matching entry wins.
                if (day.getDate().equals(bean.getDate())) {
                    return bean.getDec();
                }
            }
        }
        return null;
    }

    @Override
    public String getYi() {
        // Unlike getEverydayProverbs, this has no null check, so a response without yi throws
        // here. getJi behaves the same way with ji.
        return isToday ? yunShi.getYi().getToday() : yunShi.getYi().getTomorrow();
    }

    @Override
    public String getJi() {
        return isToday ? yunShi.getJi().getToday() : yunShi.getJi().getTomorrow();
    }
}
