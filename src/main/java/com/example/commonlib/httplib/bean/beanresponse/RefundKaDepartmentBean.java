/*
 * Serializable node with an id, a name and an int has_child value, all read-only from outside.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RefundKaDepartmentBean implements Serializable {

    /**
     * This is an int rather than a boolean, so it defaults to 0 when unset.
     */
    private int has_child;
    private String id;
    private String name;

    public int getHas_child() {
        return has_child;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
