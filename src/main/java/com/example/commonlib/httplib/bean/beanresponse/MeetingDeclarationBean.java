/*
 * Models one row of the meeting declaration form. Each constructor fills only the fields its row
 * style needs, and every other field keeps its Java default of null, 0 or false. Setters let the
 * user's chosen value, time range, sales mode or address be written back later. key, keyType, the
 * hints, selectType, type, the coordinates and the image list have no setter and so stay as
 * constructed. A reader must pick getters by the row's type; for example, startTime is null on any
 * row not built by the time-range constructor.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

/**
 * 会议申报表单的一行：key 为显示的名称，keyType 为提交的参数名，selectType 为 EDIT / SELECT，
 * type 为条目样式（1 单行，2 起止时间，3 图片）；localX 为纬度，localY 为经度。
 */
public class MeetingDeclarationBean implements Serializable {

    private String area;
    private int areaId;
    private String city;
    private int cityId;
    private String detailStr;
    private String endTime;
    private String hintStr1;
    private String hintStr2;
    /**
     * This is a boxed Integer, so a row can hold no value at all. It is null unless the sales-mode
     * constructor or setIs_off_line sets it, and unboxing a null result from getIs_off_line into
     * an int throws NullPointerException.
     */
    private Integer is_off_line;
    private String key;
    private String keyType;
    private String localX;
    private String localY;
    /**
     * Only the first constructor or setMeetType sets this field; every other row keeps 0.
     */
    private int meetType;
    /**
     * Set only by the image constructor and null on every other row. The caller's list reference
     * is stored as is, so later changes to that list show through getPivList.
     */
    private List<LoadImgBean> pivList;
    private String provinces;
    private int provincesId;
    private String selectType;
    private String startTime;
    private int type;
    /**
     * Every constructor except the image one takes this flag, so image rows start with false.
     */
    private boolean unSelectPosition;
    private String values;

    /**
     * Same as the next constructor but also records meetType, an int in third place. For example,
     * ("Name","name","","hint","EDIT",1,false) has seven arguments and picks the next constructor,
     * leaving meetType at 0.
     */
    public MeetingDeclarationBean(String key, String keyType, int meetType, String values, String hintStr1, String selectType, int type, boolean unSelectPosition) {
        this.key = key;
        this.keyType = keyType;
        this.meetType = meetType;
        this.values = values;
        this.hintStr1 = hintStr1;
        this.selectType = selectType;
        this.type = type;
        this.unSelectPosition = unSelectPosition;
    }

    /**
     * Fills the basic single-value row. values holds the current entry and hintStr1 its
     * placeholder, while the address, time, detail and image fields stay null.
     */
    public MeetingDeclarationBean(String key, String keyType, String values, String hintStr1, String selectType, int type, boolean unSelectPosition) {
        this.key = key;
        this.keyType = keyType;
        this.values = values;
        this.hintStr1 = hintStr1;
        this.selectType = selectType;
        this.type = type;
        this.unSelectPosition = unSelectPosition;
    }

    /**
     * detailStr 为多行文字（如活动介绍）
     */
    public MeetingDeclarationBean(String key, String keyType, String values, String hintStr1, String selectType, String detailStr, int type, boolean unSelectPosition) {
        // This constructor and the sales-mode one both take eight arguments. Here the sixth
        // argument is a String, so passing detail text picks this one, while passing an int in
        // that place picks the sales-mode one. values and detailStr are stored separately.
        this.key = key;
        this.keyType = keyType;
        this.values = values;
        this.hintStr1 = hintStr1;
        this.selectType = selectType;
        this.detailStr = detailStr;
        this.type = type;
        this.unSelectPosition = unSelectPosition;
    }

    /**
     * 起止时间
     */
    public MeetingDeclarationBean(String key, String keyType, String startTime, String endTime, String hintStr1, String hintStr2, String selectType, int type, boolean unSelectPosition) {
        // values stays null here. The chosen range is read through getStartTime and getEndTime,
        // with hintStr1 and hintStr2 as the hints for the two times.
        this.key = key;
        this.keyType = keyType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hintStr1 = hintStr1;
        this.hintStr2 = hintStr2;
        this.selectType = selectType;
        this.type = type;
        this.unSelectPosition = unSelectPosition;
    }

    /**
     * 售票方式：is_off_line 0 线上 1 线下，-1 未选
     */
    public MeetingDeclarationBean(String key, String keyType, String values, String hintStr1, String selectType, int type, int is_off_line, boolean unSelectPosition) {
        // The int argument is boxed into the Integer field, so a row built here holds a number,
        // for example -1, until setIs_off_line(null) clears it.
        this.key = key;
        this.keyType = keyType;
        this.values = values;
        this.hintStr1 = hintStr1;
        this.selectType = selectType;
        this.type = type;
        this.is_off_line = is_off_line;
        this.unSelectPosition = unSelectPosition;
    }

    /**
     * 举办地址：省市区、详细地址（detailStr）和经纬度
     */
    public MeetingDeclarationBean(String key, String keyType, String values, String hintStr1, String hintStr2, String selectType,
                                  String provinces, String city, String area, int provincesId, int cityId, int areaId,
                                  String detailStr, String localX, String localY, int type, boolean unSelectPosition) {
        // Address rows hold both the names and the ids of the province, city and area. Each has
        // its own setter, so changing a region needs both its name and id set to keep them
        // matched. localX and localY have no setter and stay as given here.
        this.key = key;
        this.keyType = keyType;
        this.values = values;
        this.hintStr1 = hintStr1;
        this.hintStr2 = hintStr2;
        this.selectType = selectType;
        this.provinces = provinces;
        this.city = city;
        this.area = area;
        this.provincesId = provincesId;
        this.cityId = cityId;
        this.areaId = areaId;
        this.detailStr = detailStr;
        this.localX = localX;
        this.localY = localY;
        this.type = type;
        this.unSelectPosition = unSelectPosition;
    }

    /**
     * 图片
     */
    public MeetingDeclarationBean(String keyType, List<LoadImgBean> pivList, int type) {
        // Image rows keep only keyType, the list and type. key, values and selectType stay null,
        // so code that calls getKey() or getValues() on every row gets null for this one.
        this.keyType = keyType;
        this.pivList = pivList;
        this.type = type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getDetailStr() {
        return detailStr;
    }

    public void setDetailStr(String detailStr) {
        this.detailStr = detailStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHintStr1() {
        return hintStr1;
    }

    public String getHintStr2() {
        return hintStr2;
    }

    public Integer getIs_off_line() {
        return is_off_line;
    }

    public void setIs_off_line(Integer is_off_line) {
        this.is_off_line = is_off_line;
    }

    public String getKey() {
        return key;
    }

    public String getKeyType() {
        return keyType;
    }

    public String getLocalX() {
        return localX;
    }

    public String getLocalY() {
        return localY;
    }

    public int getMeetType() {
        return meetType;
    }

    public void setMeetType(int meetType) {
        this.meetType = meetType;
    }

    public List<LoadImgBean> getPivList() {
        return pivList;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public int getProvincesId() {
        return provincesId;
    }

    public void setProvincesId(int provincesId) {
        this.provincesId = provincesId;
    }

    public String getSelectType() {
        return selectType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getType() {
        return type;
    }

    public boolean isUnSelectPosition() {
        return unSelectPosition;
    }

    public void setUnSelectPosition(boolean unSelectPosition) {
        this.unSelectPosition = unSelectPosition;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
