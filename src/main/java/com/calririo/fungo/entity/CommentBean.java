/*
 * Plain data holder for one comment, with public fields for its text, author details, counters and
 * timestamps, plus a reduced record (content, author and id) for each parent comment.
 */
package com.calririo.fungo.entity;

import java.util.List;

/**
 * 评论数据结构
 * 
 */

public class CommentBean {

    public String content;
    public List<ParentCommentsBean> parentComments;
    public String userIp;
    public int state;
    public String userNickname;
    public String machineCode;
    public int approveCount;
    public String userId;
    public int id;
    public String userLogo;
    public String createTime;
    public int replyCount;
    public String originId;
    /**
     * parentId is a boxed Long, so unlike the int id it can be null.
     */
    public Long parentId;

    public String getCreateTime() {
        return createTime;
    }

    public static class ParentCommentsBean {

        public String content;
        public String userLogo;
        public String createTime;
        public String userNickname;
        public String userId;
        public Long id;
    }
}
