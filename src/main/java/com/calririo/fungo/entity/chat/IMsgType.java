/*
 * Codes for Message.messageType: getSysMessage uses SYSTEM and getCommonMessage uses COMMON.
 */
package com.calririo.fungo.entity.chat;

public interface IMsgType {
    int SYSTEM = 0;
    int COMMON = 1;
    int GIFT = 2;
}
