/*
 * Holds two leaderboards of the same shape, one for the team and one global. Each has the viewer's
 * own rank entry and a list of ranked entries, all as public fields with no logic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class LearRankDetailBean {
    //团队排行榜
    public TeamRankBean team_rank;
    //全局排行榜
    public TeamRankBean global_rank;

    public static class TeamRankBean {
        /**
         * username : 示例用户
         * rank : 0
         * time_format : 0时0分
         * headimg : xx.png
         */
        //个人排行信息
        public MyRankBean my_rank;
        // 前50名排行信息 有序，按time从多到少排序
        public List<ListBean> list;

        public static class MyRankBean {
            /**
             * user_type : 0
             * user_level_type : 0
             * text : 0时0分
             * username : 示例用户
             * level_id : 0
             * rank : 0
             * headimg : xx.png
             */

            public int user_type;
            public int user_level_type;
            public String text;
            public String username;
            public int level_id;
            /**
             * Rank is a String here and in ListBean, so sorting by it needs parsing first.
             */
            public String rank;
            public String headimg;
        }

        public static class ListBean {
            public String username;
            public String rank;
            public String time_format;
            public String headimg;
            public String hour;
        }
    }

}
