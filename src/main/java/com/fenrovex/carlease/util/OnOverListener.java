package com.fenrovex.carlease.util;

/**
 * Called when a piece of work is over, with what it produced.
 */
public interface OnOverListener<T> {
	void onOver(T... t);
}
