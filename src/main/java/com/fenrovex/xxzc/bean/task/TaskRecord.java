package com.fenrovex.xxzc.bean.task;

/**
 * The answer of the task record detail call; no screen reads its fields.
 */
public class TaskRecord {
}
