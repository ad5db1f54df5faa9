/*
 * An empty class; an instance carries no data beyond its own type.
 */
package com.fenrovex.common.bean;

public class DialogBackEvent {
}
