/*
 * Holds two untyped lists: unfinished task orders and unreceived tasks.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class TaskStateInfo {
    public List<?> unfinish_task_order;
    public List<?> unreceive_task;
}
