/*
 * Flat page model of type TYPE_TV with no nested types: names, URLs, times and version limits are
 * all String, tags is a list of strings, and percent is the one int.
 */
package com.calririo.fungo.entity.video;

import com.calririo.fungo.constant.CommonData;
import com.calririo.fungo.entity.VideoPageModel;

import java.util.List;

public class VideoTopTv implements VideoPageModel {

    public String tv_id;
    public String tv_name;
    public String tv_name_py;
    public String tv_name_py_abb;
    public String back_url;
    public String title;
    public String epg_title;
    public List<String> tags;
    public String rating;
    public String start_time;
    public String end_time;
    public int percent;
    public String icon_url;
    public String icon_url2;
    public String back_html;
    public String frequency;
    public String frameurl;
    public String flag1;
    public String stream_url;
    /**
     * The minimum-version fields are strings, so comparing them against an app version needs
     * parsing by the caller.
     */
    public String minVersionAndroid;
    public String minVersionIphone;
    public String minVersionIpad;

    @Override
    public int getType() {
        return CommonData.TYPE_TV;
    }
}
