/*
 * Models a response that tells whether the user must complete information. data carries an overall
 * is_require flag, an optional tips text and an ids list with one IdsBean per template, each with
 * its own is_require flag. A caller can check the overall flag and then walk ids per template_id.
 * The envelope comes from BaseResponseBean, and list is untyped.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class IsRequireInfo extends BaseResponseBean {


    /**
     * data : {"ids":[{"is_require":1,"template_id":0},{"is_require":1,"template_id":0}],"is_require":1}
     * list : []
     */

    private DateBean data;
    /**
     * Untyped list, so its elements must be type-checked before use.
     */
    private List<?> list;

    public DateBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DateBean {
        /**
         * ids : [{"is_require":1,"template_id":0},{"is_require":1,"template_id":0}]
         * is_require : 1
         */

        private List<IdsBean> ids;
        private int is_require;//是否必须完善信息 0 不要 1 是
        private String tips;//提示

        /**
         * Returns the field as stored, which is null if the payload had no ids, so guard before
         * iterating.
         */
        public List<IdsBean> getIds() {
            return ids;
        }

        public int getIs_require() {
            return is_require;
        }

        public String getTips() {
            return tips;
        }

        public void setIds(List<IdsBean> ids) {
            this.ids = ids;
        }

        public void setIs_require(int is_require) {
            this.is_require = is_require;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public static class IdsBean {
            /**
             * is_require : 1
             * template_id : 0
             */

            private int is_require;//此模板是否必须完成     1 是  0 不是
            private int template_id;//模板id

            public int getIs_require() {
                return is_require;
            }

            public int getTemplate_id() {
                return template_id;
            }

            public void setIs_require(int is_require) {
                this.is_require = is_require;
            }

            public void setTemplate_id(int template_id) {
                this.template_id = template_id;
            }
        }
    }
}
