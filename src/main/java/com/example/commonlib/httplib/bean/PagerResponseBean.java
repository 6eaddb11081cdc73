/*
 * Generic page wrapper with public fields read and written directly; nothing checks current_page
 * against last_page.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表：data 为当前页的数据
 *
 * total : 35
 * per_page : 15
 * current_page : 1
 * last_page : 3
 * data : []
 */
public class PagerResponseBean<T> implements Serializable {

    public int total;
    public int per_page;
    public int current_page;
    public int last_page;
    public List<T> data;
}
