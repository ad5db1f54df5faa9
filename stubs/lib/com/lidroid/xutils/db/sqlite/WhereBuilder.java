// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.WhereBuilder): "column op ?" conditions joined by
// AND, with their values kept apart as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().and(column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        // Only comparison and LIKE operators pass; IN and BETWEEN, which the library's
        // WhereBuilder accepts, throw here.
        if (!column.matches("\\w+") || !op.matches("=|!=|<>|<|>|<=|>=|LIKE|like")) {
            throw new IllegalArgumentException(column + " " + op);
        }
        if (sql.length() > 0) sql.append(" AND ");
        sql.append('"').append(column).append("\" ").append(op).append(" ?");
        args.add(value == null ? null : String.valueOf(value));
        return this;
    }

    public String sql() {
        return sql.toString();
    }

    public String[] args() {
        return args.toArray(new String[0]);
    }
}
