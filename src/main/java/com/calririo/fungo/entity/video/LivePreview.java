/*
 * Wraps a list of entries, each a title with start and end times as strings.
 */
package com.calririo.fungo.entity.video;

import java.util.List;

public class LivePreview {

    public List<DataBean> data;

    public static class DataBean {
        public String epg_title;
        public String start_time;
        public String end_time;
    }
}
