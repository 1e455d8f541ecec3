/*
 * Kinds of IM event an Event can carry; conversation creation is the only one defined.
 */
package com.sollevio.hininhao.mode.chat.entity;

/**
 * IM事件类型
 */
public enum EventType {
    createConversation
}
