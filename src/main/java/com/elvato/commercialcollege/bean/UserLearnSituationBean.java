/*
 * Models the user learning-situation response as a tree of serializable beans. The root adds a
 * DataBean under data to what BaseResponseBean carries. DataBean holds a UserCourseCountBean of
 * counters and a list of ListBeanX entries; each entry splits into three LearnBean buckets
 * (finished, going, not started), and each bucket lists ListBean course rows. Every class only
 * stores and returns values, so callers walk the tree through getters and must handle null at each
 * level, because unset objects and lists stay null.
 */
package com.elvato.commercialcollege.bean;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：获取用户学习状况的bean类
 */
public class UserLearnSituationBean extends BaseResponseBean implements Serializable {

    /**
     * Stays null until set; callers of getData should check it before reading nested counts or
     * lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created without an outer instance; it implements Serializable
     * because serializing the root throws NotSerializableException if any reachable object is not
     * serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * Declared as List, so serialization only works if the concrete list object assigned is
         * itself serializable; the setter stores the reference given, not a copy.
         */
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }


        /**
         * These accessors sit above the field they use; Java allows a field to be declared
         * anywhere in the class body, so the placement has no effect.
         */
        public UserCourseCountBean  getUser_course_count() {
            return user_course_count;
        }

        public void setUser_course_count(UserCourseCountBean  user_course_count) {
            this.user_course_count = user_course_count;
        }

        private UserCourseCountBean   user_course_count;



        /**
         * Plain int counters, each 0 when not set, so a zero count cannot be told apart from a
         * missing one; no total is derived from them here.
         */
        public static class UserCourseCountBean implements Serializable{
            private int accomplish_course_count;
            private int can_course_count;
            private int course_learn_length;
            private int course_notice_count;
            private int going_course_count;
            private int not_course_count;



            public int getAccomplish_course_count() {
                return accomplish_course_count;
            }

            public int  getCan_course_count() {
                return can_course_count;
            }

            public int  getCourse_learn_length() {
                return course_learn_length;
            }

            public int  getCourse_notice_count() {
                return course_notice_count;
            }

            public int getGoing_course_count() {
                return going_course_count;
            }

            public int  getNot_course_count() {
                return not_course_count;
            }

            public void setAccomplish_course_count(int accomplish_course_count) {
                this.accomplish_course_count = accomplish_course_count;
            }

            public void setCan_course_count(int can_course_count) {
                this.can_course_count = can_course_count;
            }

            public void setCourse_learn_length(int course_learn_length) {
                this.course_learn_length = course_learn_length;
            }

            public void setCourse_notice_count(int course_notice_count) {
                this.course_notice_count = course_notice_count;
            }

            public void setGoing_course_count(int going_course_count) {
                this.going_course_count = going_course_count;
            }

            public void setNot_course_count(int not_course_count) {
                this.not_course_count = not_course_count;
            }
        }

        /**
         * One entry of DataBean's list, grouping courses under level_id and title into three
         * LearnBean buckets, with is_auth stored as a plain int.
         */
        public static class ListBeanX implements Serializable{

            /**
             * isExpand is a flag kept next to the other fields, read through isExpand and written
             * through setExpand, so its bean property name is expand; it defaults to false.
             */
            public boolean isExpand() {
                return isExpand;
            }

            public void setExpand(boolean expand) {
                isExpand = expand;
            }

            /**
             * Declared after its accessors; it is not transient, so it is serialized along with
             * the rest of the entry.
             */
            private boolean isExpand ;

            private int is_auth;
            /**
             * Each of the three buckets may be null independently of the others; code reading an
             * entry should check the bucket it needs.
             */
            private LearnBean learn_finished;
            private LearnBean learn_going;
            private LearnBean learn_not_start;
            private int level_id;
            private String title;

            public int getIs_auth() {
                return is_auth;
            }

            public LearnBean getLearn_finished() {
                return learn_finished;
            }

            public LearnBean getLearn_going() {
                return learn_going;
            }

            public LearnBean getLearn_not_start() {
                return learn_not_start;
            }

            public int getLevel_id() {
                return level_id;
            }

            public String getTitle() {
                return title;
            }

            public void setIs_auth(int is_auth) {
                this.is_auth = is_auth;
            }

            public void setLearn_finished(LearnBean learn_finished) {
                this.learn_finished = learn_finished;
            }

            public void setLearn_going(LearnBean learn_going) {
                this.learn_going = learn_going;
            }

            public void setLearn_not_start(LearnBean learn_not_start) {
                this.learn_not_start = learn_not_start;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One bucket of course rows; count and the list are stored separately, so count need
             * not equal the list size and nothing here keeps them in step.
             */
            public static class LearnBean implements Serializable{

                private int count;
                private int learn_status;
                private List<ListBean> list;
                private String name;

                public int getCount() {
                    return count;
                }

                public int getLearn_status() {
                    return learn_status;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public String getName() {
                    return name;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setLearn_status(int learn_status) {
                    this.learn_status = learn_status;
                }

                /**
                 * Stores the given list reference directly, so later changes to that list are
                 * visible through getList.
                 */
                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * One course row; numbers are stored as given without range checks, so percent is
                 * not clamped to any range by this class.
                 */
                public static class ListBean implements Serializable{

                    private int cm_id;
                    private int course_num;
                    private int course_num_plan;
                    private String header;
                    private int is_buy;
                    private int percent;
                    /**
                     * Prices are longs, unlike the int fields around them, and are stored with no
                     * scale or currency applied here.
                     */
                    private long sale_price;
                    private long shop_price;
                    private String thumb;
                    private String title;
                    private String username;

                    public int getCm_id() {
                        return cm_id;
                    }

                    public int getCourse_num() {
                        return course_num;
                    }

                    public int getCourse_num_plan() {
                        return course_num_plan;
                    }

                    public String getHeader() {
                        return header;
                    }

                    public int getIs_buy() {
                        return is_buy;
                    }

                    public int getPercent() {
                        return percent;
                    }

                    public long getSale_price() {
                        return sale_price;
                    }

                    public long getShop_price() {
                        return shop_price;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getUsername() {
                        return username;
                    }

                    /**
                     * Setters assign directly; none of them validates or converts its argument.
                     */
                    public void setCm_id(int cm_id) {
                        this.cm_id = cm_id;
                    }

                    public void setCourse_num(int course_num) {
                        this.course_num = course_num;
                    }

                    public void setCourse_num_plan(int course_num_plan) {
                        this.course_num_plan = course_num_plan;
                    }

                    public void setHeader(String header) {
                        this.header = header;
                    }

                    public void setIs_buy(int is_buy) {
                        this.is_buy = is_buy;
                    }

                    public void setPercent(int percent) {
                        this.percent = percent;
                    }

                    public void setSale_price(long sale_price) {
                        this.sale_price = sale_price;
                    }

                    public void setShop_price(long shop_price) {
                        this.shop_price = shop_price;
                    }

                    public void setThumb(String thumb) {
                        this.thumb = thumb;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }
                }
            }
        }
    }
}
