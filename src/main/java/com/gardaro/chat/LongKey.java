package com.gardaro.chat;

/**
 * A time tag in the chat list: a time in milliseconds. Two tags are equal when their times are.
 */
public class LongKey {
    private final long value;

    public LongKey(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongKey && ((LongKey) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
