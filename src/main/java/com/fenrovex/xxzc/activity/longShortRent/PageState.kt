/*
 * Singleton holding the bill list's current page, shared process-wide, starting at 1.
 */
package com.fenrovex.xxzc.activity.longShortRent

object PageState {
    var pageNum = 1
    private const val PAGE_SIZE = 10
}
