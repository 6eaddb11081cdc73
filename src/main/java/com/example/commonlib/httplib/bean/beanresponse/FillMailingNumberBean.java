/*
 * Carries an express number and name in a public DataBean, on top of the BaseResponseBean base.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class FillMailingNumberBean extends BaseResponseBean {

    public DataBean data;

    /**
     * A non-static inner class, so an instance needs an enclosing one, as in outer.new DataBean().
     */
    public class DataBean {

        public String express_number;
        public String express_name;
    }

}
