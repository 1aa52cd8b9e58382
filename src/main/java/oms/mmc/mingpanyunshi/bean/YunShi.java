/*
 * Holds one fortune reading: user info, a full DayBean for today and for tomorrow, paired
 * today/tomorrow values for 宜, 忌, 财神 and 桃花, and short notes for each day of the week. It extends
 * Result, so isOk reports the status flag next to this data. Readers pick a day in one of two
 * ways: with getToday or getTomorrow here, or with the same pair on a DaysBean. Each getter
 * returns its field unchanged, with no default, so a field that was never filled is null, and a
 * missing score is 0.
 */
package oms.mmc.mingpanyunshi.bean;

import java.util.List;

/**
 * 运势：用户信息，今天/明天的评分、短评和开运提示，宜忌，财神/桃花方位，本周每天短评
 */
public class YunShi extends Result {

    private SelfBean self;
    /**
     * Read by the score and short-evaluate delegates and by the share provider. Each of them takes
     * this or tomorrow, depending on an item flag, a wrapper flag or dayFlag.
     */
    private DayBean today;
    private DayBean tomorrow;
    /**
     * The short-evaluate delegate reads this and ji only when its wrapper asks to show 宜忌.
     */
    private DaysBean<String> yi;
    private DaysBean<String> ji;
    /**
     * The generic DaysBean is reused here, so today and tomorrow each hold a fang_wei and dec pair
     * instead of text.
     */
    private DaysBean<DirectionBean> cai_shen;
    private DaysBean<DirectionBean> tao_hua;
    /**
     * EverydayProverbsAdapterDelegate shows the whole weekly_resume list. The share provider
     * searches the same list for the entry whose date equals the chosen DayBean's date.
     */
    private WeekBean week;

    public SelfBean getSelf() {
        return self;
    }

    public DayBean getToday() {
        return today;
    }

    public DayBean getTomorrow() {
        return tomorrow;
    }

    public DaysBean<String> getYi() {
        return yi;
    }

    public DaysBean<String> getJi() {
        return ji;
    }

    public DaysBean<DirectionBean> getCai_shen() {
        return cai_shen;
    }

    public DaysBean<DirectionBean> getTao_hua() {
        return tao_hua;
    }

    public WeekBean getWeek() {
        return week;
    }

    public static class SelfBean {

        private String name;
        private String solar;
        private String lunar;

        public String getName() {
            return name;
        }

        public String getSolar() {
            return solar;
        }

        public String getLunar() {
            return lunar;
        }
    }

    /**
     * 某一天的运势，date 为 yyyy-MM-dd，lunar 为农历月日（如 四月廿三）
     */
    public static class DayBean {

        /**
         * Goes straight to the score progress bar and out through getTotalScore. Because it is an
         * int, a missing value reads as 0.
         */
        private int score;
        /**
         * The share provider cuts this by character position, so it has to keep the yyyy-MM-dd
         * layout.
         */
        private String date;
        private String lunar;
        private String remark;
        private String commentary;
        private String color;
        private String color_content;
        private String num;
        private String num_content;
        private String food;
        private String food_content;

        public int getScore() {
            return score;
        }

        public String getDate() {
            return date;
        }

        public String getLunar() {
            return lunar;
        }

        public String getRemark() {
            return remark;
        }

        public String getCommentary() {
            return commentary;
        }

        public String getColor() {
            return color;
        }

        public String getColor_content() {
            return color_content;
        }

        public String getNum() {
            return num;
        }

        public String getNum_content() {
            return num_content;
        }

        public String getFood() {
            return food;
        }

        public String getFood_content() {
            return food_content;
        }
    }

    /**
     * 今天和明天的值：宜/忌为文字，财神/桃花为方位
     */
    public static class DaysBean<T> {

        private T today;
        private T tomorrow;

        public T getToday() {
            return today;
        }

        public T getTomorrow() {
            return tomorrow;
        }
    }

    public static class DirectionBean {

        private String fang_wei;
        private String dec;

        public String getFang_wei() {
            return fang_wei;
        }

        public String getDec() {
            return dec;
        }
    }

    public static class WeekBean {

        private List<WeeklyResumeBean> weekly_resume;

        public List<WeeklyResumeBean> getWeekly_resume() {
            return weekly_resume;
        }

        /**
         * 一天的短评，date 为 yyyy-MM-dd
         */
        public static class WeeklyResumeBean {

            private String date;
            private String day_of_week;
            private String jian_ping;
            private String dec;

            public String getDate() {
                return date;
            }

            public String getDay_of_week() {
                return day_of_week;
            }

            public String getJian_ping() {
                return jian_ping;
            }

            public String getDec() {
                return dec;
            }
        }
    }
}
