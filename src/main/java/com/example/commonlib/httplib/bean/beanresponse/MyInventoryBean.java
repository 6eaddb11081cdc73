/*
 * Models a paged inventory listing. MyInventoryBean wraps a DataBean that carries paging counters
 * and links, a list of GoodsDataBean rows, and two side objects: RecoveData and
 * InventoryPrivilege. Each row can hold a nested GoodBean and two MallGoodSkuBean lists. Each row
 * also implements MultiItemEntity, so a multi-type adapter from that library can ask it for its
 * view type. Every accessor reads or writes one field, with no validation or computation, so
 * paging values are kept exactly as set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

import java.util.List;

/**
 * data and list stay null until set. list is List<?>, so its elements are typed only as Object.
 */
public class MyInventoryBean extends BaseResponseBean {

    private DataBean data;
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Unlike MyInfos.DataBean, none of the nested classes here implement Serializable.
     */
    public static class DataBean {

        /**
         * The paging ints are stored independently. Nothing here checks that from is not above to
         * or that current_page is not above last_page, so any relation between them holds only if
         * the supplied values keep it.
         */
        private int total;
        private int per_page;
        private int current_page;
        private int last_page;
        /**
         * next_page_url and prev_page_url are typed Object, so any value can be stored in them.
         * Callers must check for null and cast, for example to String, before use.
         */
        private Object next_page_url;
        private int from;
        private int to;
        private Object prev_page_url;
        private String path;
        /**
         * This data is the list of rows and is unrelated to MyInventoryBean's own data field,
         * which holds this DataBean. getData returns the stored list itself, not a copy.
         */
        private List<GoodsDataBean> data;
        private RecoveData recove_data;
        private InventoryPrivilege privilege;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public Object getNext_page_url() {
            return next_page_url;
        }

        public int getFrom() {
            return from;
        }

        public int getTo() {
            return to;
        }

        public Object getPrev_page_url() {
            return prev_page_url;
        }

        public String getPath() {
            return path;
        }

        public List<GoodsDataBean> getData() {
            return data;
        }

        public RecoveData getRecove_data() {
            return recove_data;
        }

        public InventoryPrivilege getPrivilege() {
            return privilege;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setNext_page_url(Object next_page_url) {
            this.next_page_url = next_page_url;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setPrev_page_url(Object prev_page_url) {
            this.prev_page_url = prev_page_url;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setData(List<GoodsDataBean> data) {
            this.data = data;
        }

        public void setRecove_data(RecoveData recove_data) {
            this.recove_data = recove_data;
        }

        public void setPrivilege(InventoryPrivilege privilege) {
            this.privilege = privilege;
        }

        public static class RecoveData {
            private int is_recover_user_disable;////is_recover_user_disable是否使用回收功能, 0不可用, 1可用
            /**
             * is_recover_user_disable is a plain int, so values outside the two named in its note
             * are stored without complaint. tips is null until set.
             */
            private String tips;////提示

            public int getIs_recover_user_disable() {
                return is_recover_user_disable;
            }

            public String getTips() {
                return tips;
            }

            public void setIs_recover_user_disable(int is_recover_user_disable) {
                this.is_recover_user_disable = is_recover_user_disable;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }
        }

        /**
         * A row in the listing. Paging fields live on the enclosing DataBean, not here, and
         * goods_name, title and goods_price have their accessors declared above their fields.
         */
        public static class GoodsDataBean implements MultiItemEntity {

            public long getGoods_price() {
                return goods_price;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setGoods_price(long goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            private String goods_name;
            private String title;

            /**
             * itemType is protected, so subclasses and classes in this package can assign it
             * directly without going through setItemType.
             */
            protected int itemType;
            /**
             * Because the field is named isBottom and its accessors are isBottom() and
             * setBottom(), JavaBeans introspection sees a property called bottom, not isBottom.
             * The field holds false until set.
             */
            private boolean isBottom;

            public boolean isBottom() {
                return isBottom;
            }

            public void setBottom(boolean bottom) {
                isBottom = bottom;
            }

            private int id;
            private int goods_id;
            private String goods_cover;
            private String goods_content;
            private int num;
            /**
             * skuList_select and ssku are separate lists of the same element type. The setters
             * keep the passed list by reference, so changes the caller makes later show up here as
             * well.
             */
            private List<MallGoodSkuBean> skuList_select;
            private List<MallGoodSkuBean> ssku;
            /**
             * goods_price is a long and reads 0 until set.
             */
            private long goods_price;
            private int goods_type;
            /**
             * The nested GoodBean carries its own limit_show_price. That value is separate from
             * this row's limit_show_price, and neither one updates the other.
             */
            private GoodBean goods;
            private int is_limit_take;
            private String is_limit_take_msg;
            private int limit_show_price;
            /**
             * leftCount is spelled in camelCase among snake_case neighbors. Its accessors follow
             * that spelling.
             */
            private int leftCount;

            public int getLimit_show_price() {
                return limit_show_price;
            }

            public void setLimit_show_price(int limit_show_price) {
                this.limit_show_price = limit_show_price;
            }

            public void setGoods(GoodBean goods) {
                this.goods = goods;
            }

            public GoodBean getGoods() {
                return goods;
            }

            public int getIs_limit_take() {
                return is_limit_take;
            }

            public void setIs_limit_take(int is_limit_take) {
                this.is_limit_take = is_limit_take;
            }

            public String getIs_limit_take_msg() {
                return is_limit_take_msg;
            }

            public void setIs_limit_take_msg(String is_limit_take_msg) {
                this.is_limit_take_msg = is_limit_take_msg;
            }

            public int getLeftCount() {
                return leftCount;
            }

            public void setLeftCount(int leftCount) {
                this.leftCount = leftCount;
            }

            public List<MallGoodSkuBean> getSsku() {
                return ssku;
            }

            public void setSsku(List<MallGoodSkuBean> ssku) {
                this.ssku = ssku;
            }

            public List<MallGoodSkuBean> getSkuList_select() {
                return skuList_select;
            }

            public void setSkuList_select(List<MallGoodSkuBean> skuList_select) {
                this.skuList_select = skuList_select;
            }

            /**
             * Returns itemType, which is 0 until setItemType or a subclass assigns it. The
             * library's multi-type adapters read this value to pick each row's layout, so every
             * value set here needs a matching layout registered in that adapter.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_cover() {
                return goods_cover;
            }

            public void setGoods_cover(String goods_cover) {
                this.goods_cover = goods_cover;
            }

            public String getGoods_content() {
                return goods_content;
            }

            public void setGoods_content(String goods_content) {
                this.goods_content = goods_content;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }


            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }
        }

        /**
         * Static and nested, so it can be built without a DataBean instance. Its five fields
         * default to 0 or null.
         */
        public static class GoodBean {

            private int id;
            private String name;
            private String image_index;
            private int limit_show_price;
            private int is_old_cup;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage_index() {
                return image_index;
            }

            public void setImage_index(String image_index) {
                this.image_index = image_index;
            }

            public int getLimit_show_price() {
                return limit_show_price;
            }

            public void setLimit_show_price(int limit_show_price) {
                this.limit_show_price = limit_show_price;
            }

            public int getIs_old_cup() {
                return is_old_cup;
            }

            public void setIs_old_cup(int is_old_cup) {
                this.is_old_cup = is_old_cup;
            }
        }
    }
}
