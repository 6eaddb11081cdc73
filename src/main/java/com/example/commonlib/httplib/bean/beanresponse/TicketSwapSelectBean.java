/*
 * Holds the options response for a ticket-swap selection: a list of cities that can be shown in a
 * picker and a list of matching options with a flag and a value.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class TicketSwapSelectBean {

    public Boolean status;
    public String error_code;
    public String error_msg;
    public DataBean data;
    public List<?> list;

    public static class DataBean {

        public List<CityBean> city;
        public List<MatchingBean> matching;

        public static class CityBean implements IPickerViewData {

            public Integer city_id;
            public String city_name;

            /**
             * Returns city_name for the picker to display, which is null if the name was never
             * set.
             */
            @Override
            public String getPickerViewText() {
                return this.city_name;
            }
        }

        public static class MatchingBean {

            public Integer is_matching;
            public String value;

            /**
             * The only constructor, so MatchingBean has no no-argument constructor and every
             * instance is built with both values.
             */
            public MatchingBean(Integer is_matching, String value) {
                this.is_matching = is_matching;
                this.value = value;
            }
        }
    }
}
