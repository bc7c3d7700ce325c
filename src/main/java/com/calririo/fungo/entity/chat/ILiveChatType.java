/*
 * View-type codes: Message constructors set COMMON and MagicTextMessage constructors set
 * MAGIC_TEXT.
 */
package com.calririo.fungo.entity.chat;

public interface ILiveChatType {
    int COMMON = 0;
    int MAGIC_TEXT = 1;
}
