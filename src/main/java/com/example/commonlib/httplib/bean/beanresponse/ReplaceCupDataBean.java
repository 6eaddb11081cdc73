/*
 * Maps the quote for replacing one cup with another: a DataBean holding the old and new cup, a
 * quantity and a price difference, alongside base response fields and an untyped list. The nested
 * types are static and each field has a bare getter and setter, so values go from the parsed
 * response straight to callers with no checks or computation.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class ReplaceCupDataBean extends BaseResponseBean {

    /**
     * data : {"diff_price":25,"new_cup":{"id":74,"image_index":"...","name":"茉莉红高山","price":125,"sku_id":37298},"num":90,"old_cup":{"id":136,"image_index":"...","name":"茉莉醇香普洱","price":100}}
     * list : []
     */

    private DataBean data;
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * diff_price is stored as received and never recomputed from the two cups; in the sample it is
     * 25, matching new_cup price 125 minus old_cup price 100.
     */
    public static class DataBean {
        /**
         * diff_price : 25
         * new_cup : {"id":74,"image_index":"...","name":"茉莉红高山","price":125,"sku_id":37298}
         * num : 90
         * old_cup : {"id":136,"image_index":"...","name":"茉莉醇香普洱","price":100}
         */

        private int diff_price;
        private NewCupBean new_cup;
        /**
         * num is a plain int count, 90 in the sample, reading 0 if never set.
         */
        private int num;
        private OldCupBean old_cup;

        public int getDiff_price() {
            return diff_price;
        }

        public void setDiff_price(int diff_price) {
            this.diff_price = diff_price;
        }

        public NewCupBean getNew_cup() {
            return new_cup;
        }

        public void setNew_cup(NewCupBean new_cup) {
            this.new_cup = new_cup;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public OldCupBean getOld_cup() {
            return old_cup;
        }

        public void setOld_cup(OldCupBean old_cup) {
            this.old_cup = old_cup;
        }

        /**
         * NewCupBean carries sku_id, which OldCupBean lacks, and types price as int while
         * OldCupBean uses long, so subtracting the two prices widens the int and yields a long.
         */
        public static class NewCupBean {
            /**
             * id : 74
             * image_index : ...
             * name : 茉莉红高山
             * price : 125
             * sku_id : 37298
             */

            private int id;
            private String image_index;
            private String name;
            private int price;
            /**
             * sku_id is 37298 in the sample and reads 0 if never set.
             */
            private int sku_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage_index() {
                return image_index;
            }

            public void setImage_index(String image_index) {
                this.image_index = image_index;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getSku_id() {
                return sku_id;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }
        }

        /**
         * OldCupBean has the same id, image_index and name fields as NewCupBean but is a separate
         * class, so a value of one type cannot be passed where the other is expected.
         */
        public static class OldCupBean {
            /**
             * id : 136
             * image_index : ...
             * name : 茉莉醇香普洱
             * price : 100
             */

            private int id;
            private String image_index;
            private String name;
            /**
             * price is a long here, so getPrice returns long and assigning it to an int needs an
             * explicit cast.
             */
            private long price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage_index() {
                return image_index;
            }

            public void setImage_index(String image_index) {
                this.image_index = image_index;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getPrice() {
                return price;
            }

            public void setPrice(long price) {
                this.price = price;
            }
        }
    }
}
