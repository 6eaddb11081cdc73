/*
 * Three-level region tree: the response lists provinces, each province holds a list of cities, and
 * each city a list of districts, every level carrying a code and a name. Only the province level
 * implements the picker library's IPickerViewData, so a picker fed these objects gets province
 * names directly, while city and district names must be read through their getters.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.contrarywind.interfaces.IPickerViewData;
import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class InfoNewAreaBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable, IPickerViewData {

        /**
         * Any child list can be null when nothing filled it, so walk each level with a null check.
         */
        private List<ChildBeanX> child;
        private String province_code;
        private String province_name;

        public List<ChildBeanX> getChild() {
            return child;
        }

        /**
         * Returns province_name unchanged, so an entry without a name gives null text.
         */
        @Override
        public String getPickerViewText() {
            return province_name;
        }

        public String getProvince_code() {
            return province_code;
        }

        public String getProvince_name() {
            return province_name;
        }

        public static class ChildBeanX implements Serializable {

            private List<ChildBean> child;
            private String city_code;
            private String city_name;

            public List<ChildBean> getChild() {
                return child;
            }

            public String getCity_code() {
                return city_code;
            }

            public String getCity_name() {
                return city_name;
            }

            public static class ChildBean implements Serializable {

                private String district_code;
                private String district_name;

                public String getDistrict_code() {
                    return district_code;
                }

                public String getDistrict_name() {
                    return district_name;
                }
            }
        }
    }
}
