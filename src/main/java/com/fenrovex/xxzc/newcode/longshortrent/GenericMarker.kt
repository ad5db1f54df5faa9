/*
 * Declares a generic interface with one type parameter and no members.
 */
package com.fenrovex.xxzc.newcode.longshortrent

interface GenericMarker<T>
