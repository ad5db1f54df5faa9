package com.fenrovex.carlease.database.vo;

/**
 * A row of the local database: DbUtils keys every table on the field named id.
 */
public class BaseVO {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
