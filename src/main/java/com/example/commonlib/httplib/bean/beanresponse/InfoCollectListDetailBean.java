/*
 * Describes one row of a collection list. Because it implements MultiItemEntity from the com.chad
 * adapter library, a multi-type adapter picks the row layout from getItemType. Besides the
 * response fields (collect code, id, name, purpose, scene, content, is_list, num) it carries two
 * view values, itemType and viewBgType, that no shown code fills from data, so the code that
 * builds the list must assign them. select_time and content_list both reuse TimeList, a title,
 * value and msg triple.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class InfoCollectListDetailBean implements MultiItemEntity {
    String collect_code;
    String id;
    String name;
    String purpose;
    String scene;
    String content;
    /**
     * An int rather than a boolean; this class doesn't define which values mean a list.
     */
    int is_list;
    /**
     * A long, so counts beyond the int range still fit; it reads 0 when unset.
     */
    long num;
    /**
     * Any value other than 0 or 1 gets no meaning from this class.
     */
    int viewBgType;//主宰这个view的背景颜色   0是白色  1是灰色
    /**
     * Protected, so subclasses can set it directly; it defaults to 0, so every row is type 0 until
     * setItemType is called.
     */
    protected int itemType;
    List<TimeList> select_time;
    List<TimeList> content_list;
    public String getCollect_code() {
        return collect_code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getScene() {
        return scene;
    }

    public String getContent() {
        return content;
    }

    public int getIs_list() {
        return is_list;
    }

    public long getNum() {
        return num;
    }

    public void setCollect_code(String collect_code) {
        this.collect_code = collect_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_list(int is_list) {
        this.is_list = is_list;
    }

    public void setNum(long num) {
        this.num = num;
    }
    public int getViewBgType() {
        return viewBgType;
    }

    public void setViewBgType(int viewBgType) {
        this.viewBgType = viewBgType;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the stored itemType unchanged; the adapter reads it to choose a layout, so it must
     * be set before the list is bound.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Shared by select_time and content_list; its package-private String fields are null until
     * set.
     */
    public static class TimeList{
         String title;
        String value;
        String msg;
        public String getMsg() {
            return msg;
        }
        public void setMsg(String msg) {
            this.msg = msg;
        }
        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public List<TimeList> getSelect_time() {
        return select_time;
    }

    public void setSelect_time(List<TimeList> select_time) {
        this.select_time = select_time;
    }

    public List<TimeList> getContent_list() {
        return content_list;
    }

    public void setContent_list(List<TimeList> content_list) {
        this.content_list = content_list;
    }
}
