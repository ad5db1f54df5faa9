package com.fenrovex.xxzc.event;

/**
 * An EventBus message: its type (for example 1009, certification changed) and what goes with it.
 */
public class EventMessage {

    private final int type;
    private Object data;
    private String roomId;
    private int silent;

    public EventMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSilent(int silent) {
        this.silent = silent;
    }
}
