/*
 * Wraps a list of MeetRoomSitePeopleSimple entries stored by reference, so later changes to the
 * passed list show through this field.
 */
package com.example.commonlib.eventbus;

import com.example.commonlib.httplib.bean.beanresponse.MeetRoomSitePeopleBean;

import java.util.List;

public class SiteDetailAddPeopleEventBean {
    public List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> sitePeopleList;

    public SiteDetailAddPeopleEventBean(List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> sitePeopleList) {
        this.sitePeopleList = sitePeopleList;
    }
}
