/*
 * Carries one selectable specification option; spec_id, next_spec_id and id are longs, and
 * isSelect has no key in the sample JSON.
 */
package com.example.commonlib.httplib.bean.mallBean;

public class MallSpecificationGroupBean {

    /**
     * id : 28
     * spec_id : 100
     * next_spec_id : 0
     * text : 云店铺
     */

    public long spec_id;
    public long next_spec_id;
    public String text;
    public long id;
    /**
     * Defaults to false when the JSON lacks the key, so it can hold selection state set on the
     * client.
     */
    public boolean isSelect;

    public int show_stock_num;
    public int is_short_of_stock;
    public int is_out_of_stock;
}
