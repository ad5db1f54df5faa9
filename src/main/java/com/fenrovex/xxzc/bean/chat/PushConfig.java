/*
 * Holds two String lists, blacklist and whitelist; either one is null if it was never set.
 */
package com.fenrovex.xxzc.bean.chat;

import java.util.List;

public class PushConfig {
    public List<String> blacklist;
    public List<String> whitelist;
}
