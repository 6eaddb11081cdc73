/*
 * Serializable data holder for a lottery result message: a type string plus a DataBean. The
 * DataBean holds a code, an id, a prize message and a list of ListBean entries, each with accid,
 * headimg, id, user_type and username. Nothing is computed; every accessor just reads or writes
 * its field.
 */
package com.elvato.interactiveslives.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:抽奖结果的实体类
 */

public class LotteryEndMsgBean implements Serializable{

    private DataBean data;
    private String type;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The nested types implement Serializable too, because Java serialization of the outer object
     * needs every object it reaches to be serializable.
     */
    public static class DataBean implements Serializable {

        private int code;
        private int id;
        private String prize_msg;
        /**
         * Serializing also requires the List implementation stored here to be serializable; a null
         * list is kept as null.
         */
        private List<ListBean> list;

        public int getCode() {
            return code;
        }

        public int getId() {
            return id;
        }

        public String getPrize_msg() {
            return prize_msg;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrize_msg(String prize_msg) {
            this.prize_msg = prize_msg;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Being static, each entry holds no hidden reference to an enclosing DataBean, so
         * serializing an entry does not pull one along.
         */
        public static class ListBean implements Serializable {

            private String accid;
            private String headimg;
            private int id;
            private int user_type;
            private String username;

            public String getAccid() {
                return accid;
            }

            public String getHeadimg() {
                return headimg;
            }

            public int getId() {
                return id;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getUsername() {
                return username;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
