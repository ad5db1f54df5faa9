package com.gardaro.chat.core;

/**
 * A packet waiting in the send queue or in the TimeoutMonitor. type: 1 heartbeat, 2 auth, 3 chat
 * message, 4 ack. Two messages are equal when their ids are, so TimeoutMonitor.removeById finds an
 * entry by a probe that carries only the id.
 */
public class OutgoingMessage {
    public String id;
    public long timestamp;
    public int type;
    public byte[] data;

    public OutgoingMessage() {
    }

    public OutgoingMessage(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OutgoingMessage)) return false;
        String otherId = ((OutgoingMessage) o).id;
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
