/*
 * Base for the DAOs; subclasses override detachAll to clear their cached entities.
 */
package com.gardaro.chat.dao;

public class BaseDao {

    // 由子类清除缓存区的实体
    public void detachAll() {
    }
}
