/*
 * Read-only bean for ad data: a list of named groups, each holding ads with a title, a picture URL
 * and a link URL. Field names such as pic_url are snake case, and the getters mirror them.
 */
package oms.mmc.mingpanyunshi.bean;

import java.util.List;

/**
 * 广告：多个分组，每组有名称和图片广告列表
 */
public class Ad {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String pic_url;
            private String link_url;

            public String getTitle() {
                return title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getLink_url() {
                return link_url;
            }
        }
    }
}
