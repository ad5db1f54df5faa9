// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.Selector): the entity type, conditions and order of a query.
package com.lidroid.xutils.db.sqlite;

/**
 * where replaces any earlier condition; orderBy takes only word-character names, else throws
 * IllegalArgumentException.
 */
public class Selector {
    public final Class<?> entityType;
    public WhereBuilder where;
    public String orderBy;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        where = WhereBuilder.b(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value) {
        if (where == null) return where(column, op, value);
        where.and(column, op, value);
        return this;
    }

    public Selector orderBy(String column) {
        if (!column.matches("\\w+")) throw new IllegalArgumentException(column);
        orderBy = column;
        return this;
    }
}
