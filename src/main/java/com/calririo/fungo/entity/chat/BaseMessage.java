/*
 * Holds the shared fields of a chat line and renders it as "name: content", or the content alone
 * when the name is empty.
 */
package com.calririo.fungo.entity.chat;

import com.calririo.fungo.util.StringUtils;

public class BaseMessage {
    public String content;
    public String name;
    public long uid = -1;
    public int level = -1;
    public int viewType;

    @Override
    public String toString() {
        return StringUtils.isEmpty(name) ? content : (name + ": " + content);
    }
}
