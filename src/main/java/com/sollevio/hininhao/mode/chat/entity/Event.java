/*
 * An Event is assembled through its Builder. Each setter returns the builder for chaining, and
 * build copies the type and conversation into a new Event, leaving any field that was never set as
 * null.
 */
package com.sollevio.hininhao.mode.chat.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 通过EventBus发出的IM事件
 */
public class Event {
    private EventType type;
    private Conversation conversation;

    public static class Builder {
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Event build() {
            Event event = new Event();
            event.type = type;
            event.conversation = conversation;
            return event;
        }
    }
}
