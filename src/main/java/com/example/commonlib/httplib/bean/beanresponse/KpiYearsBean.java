/*
 * Holds one page of yearly KPI data as public fields: a list of selectable years, per-month
 * targets, and a yearly target split into delivery and purchase figures. Each month reuses
 * WorkBenchBean's PerformanceTargetBean inside a list of lists.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class KpiYearsBean {
    //KPI考核分页
    public List<String> years;//年份list
    public List<MonthTargetsBean> monthTargets;//每月目标相关
    public YearTargetBean yearTarget;//年目标相关

    public static class MonthTargetsBean {
        public String month;//目标月份
        public List<List<WorkBenchBean.AnnualTargetBean.PerformanceTargetBean>> performanceTarget;//年业绩os目标
    }

    public static class YearTargetBean {
        //分销额目标
        public DeliveryBean delivery;
        //采购额目标
        public PurchaseBean purchase;

        /**
         * Target, finished and percent are Strings even though the sample shows plain numbers, so
         * parse them before comparing or summing. PurchaseBean has the same shape.
         */
        public static class DeliveryBean {
            /**
             * target : 999999
             * finished : 99990000
             * percent : 111
             */

            public String target;
            public String finished;
            public String percent;
        }

        public static class PurchaseBean {
            /**
             * target : 999999
             * finished : 99990000
             * percent : 111
             */

            public String target;
            public String finished;
            public String percent;
        }
    }
}
