/*
 * Serves as the element type of every list in LevelUpDiscountBean: a message, a level string and
 * three numbers, stored and returned unchanged.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class LevelUpContentBean implements Serializable {
    String msg;
    /**
     * chunk and tmp_price are long and tmp_user_type is int, so each reads as 0 when never set,
     * which callers cannot tell apart from a real 0.
     */
    long chunk;
    String tmp_level;
    long tmp_price;
    int tmp_user_type;

    public long getChunk() {
        return chunk;
    }

    public String getMsg() {
        return msg;
    }

    public String getTmp_level() {
        return tmp_level;
    }

    public long getTmp_price() {
        return tmp_price;
    }

    public int getTmp_user_type() {
        return tmp_user_type;
    }

    public void setChunk(long chunk) {
        this.chunk = chunk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTmp_level(String tmp_level) {
        this.tmp_level = tmp_level;
    }

    public void setTmp_price(long tmp_price) {
        this.tmp_price = tmp_price;
    }

    public void setTmp_user_type(int tmp_user_type) {
        this.tmp_user_type = tmp_user_type;
    }
}
