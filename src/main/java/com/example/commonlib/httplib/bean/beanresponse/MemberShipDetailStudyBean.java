/*
 * Holds duration and session study analyses, each a StudyRecordBean with a list of
 * MemberShipDetailTypeBean points, a message and a String count.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberShipDetailStudyBean {
    public StudyRecordBean learn_duration_analysis;//学习时长分析
    public StudyRecordBean learn_session_analysis;//学习期次分析

    public static class StudyRecordBean {
        public List<MemberShipDetailTypeBean> learn_list;//期数
        public String learn_msg;//文案
        public String learn_num;//领课时长
    }
}
