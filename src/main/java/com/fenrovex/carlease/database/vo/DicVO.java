/*
 * Dictionary row holding four plain strings on top of BaseVO's id, with no annotations or logic of
 * its own.
 */
package com.fenrovex.carlease.database.vo;

/**
 * A dictionary row: a value under a type and code, with a name.
 */
public class DicVO extends BaseVO {

    /**
     * Nothing here checks type, code, name or value for null or uniqueness, so this class does not
     * stop two rows from sharing a type and code.
     */
    private String type;
    private String code;
    private String name;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
