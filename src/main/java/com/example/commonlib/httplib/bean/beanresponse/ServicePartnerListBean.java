/*
 * Describes a paged list of service partners together with the parent account that owns the list,
 * under data on top of BaseResponseBean's fields. The tree is DataBeanX, holding list and parent.
 * The list is a ListBean that pairs one page of DataBean rows with paging counters and URLs. Each
 * row nests a UserBean and a list of UserTagTips. All nested classes are static, so they can be
 * created on their own, and ServiceManagerSearchBean reuses UserTagTips from here. Accessors only
 * store and return values, with no checks, copies or defaults except master_level_id.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ServicePartnerListBean extends BaseResponseBean {

    /**
     * Null until set. Both list and parent sit below this field, so it must be checked first.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without a ServicePartnerListBean, for example by a JSON parser or
     * a test.
     */
    public static class DataBeanX {
        /**
         * Holds the current page of partner rows and its paging data, not a java.util.List.
         */
        private ListBean list;
        /**
         * Account the listed partners belong to. It is independent of the rows, so either can be
         * null while the other is present.
         */
        private ParentBean parent;

        public ListBean getList() {
            return list;
        }

        public ParentBean getParent() {
            return parent;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public void setParent(ParentBean parent) {
            this.parent = parent;
        }

        /**
         * Holds display data for the parent account: description, avatar, id, level name, phone
         * and username, plus the nested shop_user record.
         */
        public static class ParentBean {
            private String desc;
            private String headimg;
            private int id;
            private String level_name;
            private String phone;
            /**
             * May be null when the response omits it, so check it before reading level_id or
             * user_id.
             */
            private ShopUserBean shop_user;
            private String username;

            public String getDesc() {
                return desc;
            }

            public String getHeadimg() {
                return headimg;
            }

            public int getId() {
                return id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getPhone() {
                return phone;
            }

            public ShopUserBean getShop_user() {
                return shop_user;
            }

            public String getUsername() {
                return username;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setShop_user(ShopUserBean shop_user) {
                this.shop_user = shop_user;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Two-field record nested in the parent; its sample values are shown in the comment
             * below.
             */
            public static class ShopUserBean {
                /**
                 * level_id : 0
                 * user_id : 3
                 */

                private String level_id;
                private int user_id;

                /**
                 * Returns text, unlike the int level_id used by DataBean and
                 * ServiceManagerSearchBean. Comparing the two needs Integer.parseInt, which throws
                 * NumberFormatException on null or non-numeric text.
                 */
                public String getLevel_id() {
                    return level_id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setLevel_id(String level_id) {
                    this.level_id = level_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }
        }

        /**
         * Page envelope. The counters are copied as received, and nothing here checks that from is
         * at most to, that current_page is at most last_page, or that data.size() matches
         * per_page.
         */
        public static class ListBean {
            /**
             * Page number as sent by the server. Nothing here decides whether counting starts at 0
             * or 1.
             */
            private int current_page;
            /**
             * Rows of the current page only; total counts every row across pages.
             */
            private List<DataBean> data;
            private String first_page_url;
            private int from;
            private int last_page;
            private String last_page_url;
            /**
             * Declared as Object, so the value is whatever the JSON layer produced, for example
             * null or a String. Callers must check its type before casting.
             */
            private Object next_page_url;
            private String path;
            private int per_page;
            /**
             * Object for the same reason as next_page_url, so it needs the same type check before
             * use.
             */
            private Object prev_page_url;
            private int to;
            /**
             * Used together with per_page to tell whether more pages exist. For example, total 45
             * with per_page 20 spans three pages, which should match last_page.
             */
            private int total;

            public int getCurrent_page() {
                return current_page;
            }

            /**
             * Returns the live list, so removing a row from it also removes it from this page.
             * Null when the page carries no data field.
             */
            public List<DataBean> getData() {
                return data;
            }

            public String getFirst_page_url() {
                return first_page_url;
            }

            public int getFrom() {
                return from;
            }

            public int getLast_page() {
                return last_page;
            }

            public String getLast_page_url() {
                return last_page_url;
            }

            /**
             * Its result needs an instanceof check or a null check before use. Calling toString on
             * a null result throws.
             */
            public Object getNext_page_url() {
                return next_page_url;
            }

            public String getPath() {
                return path;
            }

            public int getPer_page() {
                return per_page;
            }

            public Object getPrev_page_url() {
                return prev_page_url;
            }

            public int getTo() {
                return to;
            }

            public int getTotal() {
                return total;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setFirst_page_url(String first_page_url) {
                this.first_page_url = first_page_url;
            }

            public void setFrom(int from) {
                this.from = from;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setLast_page_url(String last_page_url) {
                this.last_page_url = last_page_url;
            }

            public void setNext_page_url(Object next_page_url) {
                this.next_page_url = next_page_url;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setPrev_page_url(Object prev_page_url) {
                this.prev_page_url = prev_page_url;
            }

            public void setTo(int to) {
                this.to = to;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * One partner row. It stores both a flat user_id and a nested user, and nothing ties
             * the two together.
             */
            public static class DataBean {
                private int count_junior;
                private String headimg;
                private int level_id;
                private String level_name;
                /**
                 * Initialized to -1 while every other int here starts at 0. A row built through
                 * the constructor and never given this field therefore reads -1, so callers can
                 * tell a missing value apart from 0.
                 */
                private int master_level_id = -1;
                private String master_name;
                private int retail_level;
                private int stock;
                private String upgrade_lever;
                /**
                 * Nested profile with its own id. Null when the row has no user object, even if
                 * user_id is set.
                 */
                private UserBean user;
                private int user_id;
                private int user_type;
                /**
                 * Tags attached to the row; see the sample values on UserTagTips. Null when
                 * absent, so iterate only after a null check.
                 */
                private List<UserTagTips> user_tag_tips;

                public int getCount_junior() {
                    return count_junior;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public int getLevel_id() {
                    return level_id;
                }

                public String getLevel_name() {
                    return level_name;
                }

                public int getMaster_level_id() {
                    return master_level_id;
                }

                public String getMaster_name() {
                    return master_name;
                }

                public int getRetail_level() {
                    return retail_level;
                }

                public int getStock() {
                    return stock;
                }

                public String getUpgrade_lever() {
                    return upgrade_lever;
                }

                public UserBean getUser() {
                    return user;
                }

                public int getUser_id() {
                    return user_id;
                }

                public List<UserTagTips> getUser_tag_tips() {
                    return user_tag_tips;
                }

                public int getUser_type() {
                    return user_type;
                }

                public void setCount_junior(int count_junior) {
                    this.count_junior = count_junior;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public void setLevel_id(int level_id) {
                    this.level_id = level_id;
                }

                public void setLevel_name(String level_name) {
                    this.level_name = level_name;
                }

                public void setMaster_level_id(int master_level_id) {
                    this.master_level_id = master_level_id;
                }

                public void setMaster_name(String master_name) {
                    this.master_name = master_name;
                }

                public void setRetail_level(int retail_level) {
                    this.retail_level = retail_level;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setUpgrade_lever(String upgrade_lever) {
                    this.upgrade_lever = upgrade_lever;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public void setUser_type(int user_type) {
                    this.user_type = user_type;
                }

                public void setUser_tag_tips(List<UserTagTips> user_tag_tips) {
                    this.user_tag_tips = user_tag_tips;
                }

                /**
                 * Profile of the partner in a row. Unlike ParentBean, it adds the int upnum and
                 * has no shop_user.
                 */
                public static class UserBean {
                    private String desc;
                    private String headimg;
                    private int id;
                    private String phone;
                    private String username;
                    /**
                     * Plain int, so it reads 0 when the field is missing.
                     */
                    private int upnum;

                    public String getDesc() {
                        return desc;
                    }

                    public String getHeadimg() {
                        return headimg;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public int getUpnum() {
                        return upnum;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public void setHeadimg(String headimg) {
                        this.headimg = headimg;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public void setUpnum(int upnum) {
                        this.upnum = upnum;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }
                }

                /**
                 * Shared tag type; ServiceManagerSearchBean's Juniors list uses it as well.
                 */
                public static class UserTagTips {
                    /**
                     * color : B9B9B9
                     * msg : [小]
                     * status : 0
                     */

                    private String color;
                    private String msg;
                    /**
                     * Read as an int; see the sample values above. Nothing here maps it to a
                     * meaning.
                     */
                    private int status;

                    public String getColor() {
                        return color;
                    }

                    public String getMsg() {
                        return msg;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public void setMsg(String msg) {
                        this.msg = msg;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }
                }
            }
        }
    }
}
