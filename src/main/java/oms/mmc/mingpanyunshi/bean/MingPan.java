/*
 * Read-only result bean for a destiny chart, extending Result with six sections: the user profile,
 * the chart owner, and the overall, wealth, love and career scores. Overall and career both use
 * XianTianBean. Wealth and love use empty subclasses of it that carry the same score, tag and
 * text. No field has a setter.
 */
package oms.mmc.mingpanyunshi.bean;

import java.util.List;

/**
 * 命盘：用户信息，命主（喜用神、特点），先天总运、财运、爱情、事业
 */
public class MingPan extends Result {

    private SelfBean self;
    private MingZhuBean ming_zhu;
    private XianTianBean zong_yun;
    private CaiYunBean cai_yun;
    private AiQingBean ai_qing;
    /**
     * Career uses the plain XianTianBean type, the same as the overall section.
     */
    private XianTianBean shi_ye;

    public SelfBean getSelf() {
        return self;
    }

    public MingZhuBean getMing_zhu() {
        return ming_zhu;
    }

    public XianTianBean getZong_yun() {
        return zong_yun;
    }

    public CaiYunBean getCai_yun() {
        return cai_yun;
    }

    public AiQingBean getAi_qing() {
        return ai_qing;
    }

    public XianTianBean getShi_ye() {
        return shi_ye;
    }

    /**
     * xi_yong_shen_type 为喜用神五行：jin、mu、shui、huo、tu
     */
    public static class SelfBean extends YunShi.SelfBean {

        /**
         * Adds the favourable-element field to everything inherited from YunShi.SelfBean.
         */
        private String xi_yong_shen_type;

        public String getXi_yong_shen_type() {
            return xi_yong_shen_type;
        }
    }

    public static class MingZhuBean {

        private XiYongShenBean xi_yong_shen;
        private TeDianBean te_dian;

        public XiYongShenBean getXi_yong_shen() {
            return xi_yong_shen;
        }

        public TeDianBean getTe_dian() {
            return te_dian;
        }

        public static class XiYongShenBean {

            private String name;
            private String xi_yong_shen;
            private String dec;

            public String getName() {
                return name;
            }

            public String getXi_yong_shen() {
                return xi_yong_shen;
            }

            public String getDec() {
                return dec;
            }
        }

        public static class TeDianBean {

            /**
             * Here dec is a list of trait lines, unlike the single dec string in the other
             * sections.
             */
            private List<String> dec;

            public List<String> getDec() {
                return dec;
            }
        }
    }

    /**
     * 先天运势：分数、标签、描述
     */
    public static class XianTianBean {

        /**
         * score is a primitive int, so it reads 0 when no value was filled in.
         */
        private int score;
        private String tag;
        private String dec;

        public int getScore() {
            return score;
        }

        public String getTag() {
            return tag;
        }

        public String getDec() {
            return dec;
        }
    }

    /**
     * Adds no fields; it only gives the wealth section a type of its own.
     */
    public static class CaiYunBean extends XianTianBean {
    }

    public static class AiQingBean extends XianTianBean {
    }
}
