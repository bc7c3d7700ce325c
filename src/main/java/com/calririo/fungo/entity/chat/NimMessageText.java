/*
 * A flat record for a text message with sender, level, gif and mentioned ids; toString prints
 * every field and lists atids through getAtids.
 */
package com.calririo.fungo.entity.chat;

import java.util.List;

public class NimMessageText {

    public long uid;
    public int subtype;
    public int type;
    public String msg;
    public String nickname;
    public long iuid;
    public int level;
    public String gif;
    public int gifid;
    public List<Integer> atids;

    @Override
    public String toString() {
        return "NimMessageText{" +
                "uid=" + uid +
                ", subtype=" + subtype +
                ", msg='" + msg + '\'' +
                ", type=" + type +
                ", nickname='" + nickname + '\'' +
                ", iuid=" + iuid +
                ", level=" + level +
                ", gif='" + gif + '\'' +
                ", gifid=" + gifid +
                ", atids=" + getAtids(atids) +
                '}';
    }

    /**
     * Appends a comma after each id, so [3, 7] gives "3,7,"; both a null list and an empty list
     * give an empty string.
     */
    private String getAtids(List<Integer> atids) {
        if (atids == null) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (Integer id : atids) {
            str.append(id+",");
        }
        return str.toString();
    }
}
