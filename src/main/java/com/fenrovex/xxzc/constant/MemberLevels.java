package com.fenrovex.xxzc.constant;

/**
 * The membership grades the backend names, in the order of the level screen's pages.
 */
public final class MemberLevels {

    private static final String[] LEVELS = {"bronze", "silver", "gold", "platinum", "diamonds"};

    private MemberLevels() {
    }

    /**
     * The page of a grade; an unknown grade shows the first.
     */
    public static int toLevelIndex(String level) {
        for (int i = 0; i < LEVELS.length; i++) {
            if (LEVELS[i].equalsIgnoreCase(level)) {
                return i;
            }
        }
        return 0;
    }
}
