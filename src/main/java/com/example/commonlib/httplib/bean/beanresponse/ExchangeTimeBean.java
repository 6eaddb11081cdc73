/*
 * Pairs a long count_down with an int status for the timing of an exchange; it holds only
 * primitives, so it serializes along with an ExchangeGoodDetail that references it.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class ExchangeTimeBean implements Serializable {

    private long count_down;
    private int status;

    public long getCount_down() {
        return count_down;
    }

    public int getStatus() {
        return status;
    }

    public void setCount_down(long count_down) {
        this.count_down = count_down;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
