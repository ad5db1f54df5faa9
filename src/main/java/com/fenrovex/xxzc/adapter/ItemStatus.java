/*
 * Mutable holder for one entry's selection flag, enabled flag and integer level, set together by
 * the constructor and changed one at a time through the setters; the level is stored without any
 * range check.
 */
package com.fenrovex.xxzc.adapter;

public class ItemStatus {
    private boolean selected;
    private boolean enabled;
    private int level;

    public ItemStatus(boolean selected, boolean enabled, int level) {
        this.selected = selected;
        this.enabled = enabled;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLevel(int level) {

        this.level = level;
    }

    public void setEnabled(boolean enabled) {

        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {

        this.selected = selected;
    }
}
