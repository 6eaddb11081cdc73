package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

/**
 * 会议申报提交的请求体（新增 POST /api/meeting_apply，编辑 PUT /api/meeting_apply/{id}）。
 * MeetingDeclarationFragment.checkContent 把表单填进一个以这些键为名的 Map，再由 fastjson 转成本类，
 * 字段名即请求的键名。
 */
public class MeetingMapBean implements Serializable {
    public int type;//会议类型
    public String name;//会议名称
    public String people;//参会人数
    public String leader_name;//负责人
    public String leader_phone;//联系电话
    public long sell_start_time;//售票时间
    public long meeting_start_time;//会议开始时间
    public long meeting_end_time;//会议结束时间
    public String guest_names;//分享嘉宾
    public long fee;//门票费用（分）
    public String people_limit;//限购数量
    public Integer is_off_line;//售票方式 0线上 1线下
    public String province;
    public int province_id;
    public String city;
    public int city_id;
    public String district;
    public int district_id;
    public String address;//详细举办地址
    public String longitude;
    public String latitude;
    public String introduce;//活动介绍
    public String[] img_list;//图片上传 id
    public String remarks;//备注
}
