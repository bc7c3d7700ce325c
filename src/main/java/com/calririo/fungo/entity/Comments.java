/*
 * Response wrapper: an error code plus data holding a count and separate hot and new CommentBean
 * lists.
 */
package com.calririo.fungo.entity;

import java.util.List;

public class Comments {
    public int error_code;
    public DataBean data;

    public static class DataBean {
        public int count;
        public List<CommentBean> hotList;
        public List<CommentBean> newList;
    }
}
