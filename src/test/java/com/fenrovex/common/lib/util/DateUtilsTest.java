package com.fenrovex.common.lib.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The date helpers the screens format the backend's timestamps with.
 */
public class DateUtilsTest {

    @Test
    public void nonNumericTimestampShowsDashes() {
        assertEquals("--", DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", "null"));
    }
}
