/*
 * Response holder shaped like VideoPass, with errno, desc and a double maxseq, but its entries
 * carry pageUrl, category, poster and visit count instead of vodUrl and author fields.
 */
package com.calririo.fungo.entity.video;

import java.util.List;

public class VideoReordsSubBean {
    public int errno;
    public String desc;
    public DataBean data;

    public static class DataBean {
        public double maxseq;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String pageUrl;
            public String category;
            public String title;
            public String posterUrl;
            public int visitCount;
        }
    }
}
