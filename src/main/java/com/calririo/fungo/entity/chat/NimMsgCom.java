/*
 * Base for common-category attachments: fixes type to TYPE_COM and stores the given subtype
 * ordinal.
 */
package com.calririo.fungo.entity.chat;

public class NimMsgCom extends NimMsg {

    public NimMsgCom(int subtype) {
        super(TYPE_COM);
        this.subtype = subtype;
    }
}
