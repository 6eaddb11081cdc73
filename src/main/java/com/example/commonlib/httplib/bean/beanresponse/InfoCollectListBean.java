/*
 * Groups collection entries under an id and a name, with collect_list holding the
 * InfoCollectListDetailBean rows. id is a String although the sample shows a number, and all three
 * fields are package-private.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class InfoCollectListBean {

    /**
     * collect_list : []
     * id : 1
     * name : 基础信息
     */

    List<InfoCollectListDetailBean> collect_list;
    String id;
    String name;

    public List<InfoCollectListDetailBean> getCollect_list() {
        return collect_list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCollect_list(List<InfoCollectListDetailBean> collect_list) {
        this.collect_list = collect_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
