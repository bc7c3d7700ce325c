/*
 * Response holder: errno, desc and a DataBean carrying a double maxseq plus a list of entries with
 * ids, vodUrl, title, author fields, visit count and direction.
 */
package com.calririo.fungo.entity.video;

import java.util.List;

public class VideoPass {

    public int errno;
    public String desc;
    public DataBean data;

    public static class DataBean {
        public double maxseq;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public int uid;
            public String vodUrl;
            public String title;
            public String headUrl;
            public String nickname;
            public int visitCount;
            public int direction;
        }
    }
}
