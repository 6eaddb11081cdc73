/*
 * Holds the parsed lottery index response: a BaseResponseBean subclass whose single data object
 * nests the activity info, its config and award list, the current win result, share text and user
 * profile. Gson fills each level by matching field names to JSON keys, except statusX, which
 * @SerializedName binds to the key "status". No member computes anything. Callers parse once, then
 * walk the getters, and must null-check each nested object, because a missing key leaves an object
 * or String field null and an int field 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryIndexBean extends BaseResponseBean {

    /**
     * Null when the body has no "data" key or it is JSON null, so a chain like getData().getInfo()
     * needs a check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson can build it without an enclosing LotteryIndexBean instance; the same holds
     * for every nested class below.
     */
    public static class DataBean {
        /**
         * Plain int: an absent or null "count" key leaves 0, so a real 0 cannot be told apart from
         * a missing value.
         */
        private int count;
        private InfoBean info;
        /**
         * Filled from the top-level data object. WinBean has its own lottery_record_id from the
         * "win" object, and nothing here keeps the two equal, so read the one from the level the
         * caller needs.
         */
        private int lottery_record_id;
        /**
         * share_info, user_info and win are null whenever their keys are absent; count and
         * lottery_record_id still parse in that case.
         */
        private ShareInfo share_info;
        private UserInfo user_info;
        private WinBean win;

        public ShareInfo getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfo share_info) {
            this.share_info = share_info;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public int getLottery_record_id() {
            return lottery_record_id;
        }

        public void setLottery_record_id(int lottery_record_id) {
            this.lottery_record_id = lottery_record_id;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        public WinBean getWin() {
            return win;
        }

        public void setWin(WinBean win) {
            this.win = win;
        }

        /**
         * Four share strings read verbatim from "share_info". Any absent key stays null, so
         * callers building a share action need a fallback for each.
         */
        public static class ShareInfo {
            private String dec;
            private String img;
            private String title;
            private String url;

            public String getDec() {
                return dec;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Activity details: times are kept as raw Strings and never parsed here, while counts and
         * flags are ints, so a non-numeric value under an int key makes Gson throw and fails the
         * whole response.
         */
        public static class InfoBean {
            private String background_music;
            private String content;
            private String created_at;
            /**
             * start_time and end_time are Strings here but ints in LotteryIndexBean2.DataBean, so
             * code comparing times across both beans must handle both forms.
             */
            private String end_time;
            /**
             * int here, while UserInfo.id is a String; a JSON number beyond int range fails
             * parsing.
             */
            private int id;
            private String name;
            /**
             * num, user_max_num and weight are separate int keys; no relation between them is
             * enforced in this class.
             */
            private int num;
            private int user_max_num;
            private int weight;
            private String background_picture;
            private String start_time;
            /**
             * Null if "config" is absent, in which case getConfig().getMax_count() throws a
             * NullPointerException.
             */
            private ConfigBean config;
            private int template_id;
            /**
             * is_on and is_white_list are ints, not booleans: a JSON 1 binds, but a JSON true
             * would make Gson throw.
             */
            private int is_on;
            private String updated_at;
            private String jurisdiction;
            private int is_white_list;
            /**
             * Null when the key is absent, empty when the server sends [], so check both before
             * indexing.
             */
            private List<LotteryAwardsBean> lottery_awards;

            public String getBackground_music() {
                return background_music;
            }

            public void setBackground_music(String background_music) {
                this.background_music = background_music;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getUser_max_num() {
                return user_max_num;
            }

            public void setUser_max_num(int user_max_num) {
                this.user_max_num = user_max_num;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getBackground_picture() {
                return background_picture;
            }

            public void setBackground_picture(String background_picture) {
                this.background_picture = background_picture;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public ConfigBean getConfig() {
                return config;
            }

            public void setConfig(ConfigBean config) {
                this.config = config;
            }

            public int getTemplate_id() {
                return template_id;
            }

            public void setTemplate_id(int template_id) {
                this.template_id = template_id;
            }

            public int getIs_on() {
                return is_on;
            }

            public void setIs_on(int is_on) {
                this.is_on = is_on;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getJurisdiction() {
                return jurisdiction;
            }

            public void setJurisdiction(String jurisdiction) {
                this.jurisdiction = jurisdiction;
            }

            public int getIs_white_list() {
                return is_white_list;
            }

            public void setIs_white_list(int is_white_list) {
                this.is_white_list = is_white_list;
            }

            public List<LotteryAwardsBean> getLottery_awards() {
                return lottery_awards;
            }

            public void setLottery_awards(List<LotteryAwardsBean> lottery_awards) {
                this.lottery_awards = lottery_awards;
            }

            /**
             * Configuration ints for the activity; each absent key reads as 0.
             */
            public static class ConfigBean {
                private int max_count;
                private int type;
                /**
                 * Also present in LotteryAwardsBean; each copy comes from its own JSON object and
                 * they are not cross-checked.
                 */
                private int lottery_id;
                private int integral;
                private int ticket_count_type;
                private int ticket_id;

                public int getTicket_count_type() {
                    return ticket_count_type;
                }

                public void setTicket_count_type(int ticket_count_type) {
                    this.ticket_count_type = ticket_count_type;
                }

                public int getTicket_id() {
                    return ticket_id;
                }

                public void setTicket_id(int ticket_id) {
                    this.ticket_id = ticket_id;
                }

                public int getIntegral() {
                    return integral;
                }

                public void setIntegral(int integral) {
                    this.integral = integral;
                }

                public int getMax_count() {
                    return max_count;
                }

                public void setMax_count(int max_count) {
                    this.max_count = max_count;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getLottery_id() {
                    return lottery_id;
                }

                public void setLottery_id(int lottery_id) {
                    this.lottery_id = lottery_id;
                }
            }

            /**
             * One entry of lottery_awards; num and is_entity are ints, the name and image fields
             * Strings.
             */
            public static class LotteryAwardsBean {
                private String prize_name;
                private int num;
                private String awards_name;
                private String img;
                private int is_entity;
                private int lottery_id;


                public String getPrize_name() {
                    return prize_name;
                }

                public void setPrize_name(String prize_name) {
                    this.prize_name = prize_name;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getAwards_name() {
                    return awards_name;
                }

                public void setAwards_name(String awards_name) {
                    this.awards_name = awards_name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public int getIs_entity() {
                    return is_entity;
                }

                public void setIs_entity(int is_entity) {
                    this.is_entity = is_entity;
                }

                public int getLottery_id() {
                    return lottery_id;
                }

                public void setLottery_id(int lottery_id) {
                    this.lottery_id = lottery_id;
                }

            }
        }

        /**
         * Result of a draw under the "win" key; lottery_awards_info inside it is null when that
         * key is missing.
         */
        public static class WinBean {
            private int lottery_record_id;
            private LotteryAwardsInfoBean lottery_awards_info;

            public int getLottery_record_id() {
                return lottery_record_id;
            }

            public void setLottery_record_id(int lottery_record_id) {
                this.lottery_record_id = lottery_record_id;
            }

            public LotteryAwardsInfoBean getLottery_awards_info() {
                return lottery_awards_info;
            }

            public void setLottery_awards_info(LotteryAwardsInfoBean lottery_awards_info) {
                this.lottery_awards_info = lottery_awards_info;
            }

            public static class LotteryAwardsInfoBean {
                private String img;
                /**
                 * Gson fills this from the JSON key "status". Keep the annotation if renaming
                 * statusX, or the value stays 0. LotteryShareBean.DataBean uses the same mapping.
                 */
                @SerializedName("status")
                private int statusX;
                /**
                 * win_id is independent of WinBean.lottery_record_id; nothing links them here.
                 */
                private int win_id;
                private String lottery_name;

                /**
                 * Raw text; no parsing or mapping of the result is done here.
                 */
                private String lottery_results;

                public String getLottery_results() {
                    return lottery_results;
                }

                public void setLottery_results(String lottery_results) {
                    this.lottery_results = lottery_results;
                }

                public String getLottery_name() {
                    return lottery_name;
                }

                public void setLottery_name(String lottery_name) {
                    this.lottery_name = lottery_name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public int getStatusX() {
                    return statusX;
                }

                public void setStatusX(int statusX) {
                    this.statusX = statusX;
                }

                public int getWin_id() {
                    return win_id;
                }

                public void setWin_id(int win_id) {
                    this.win_id = win_id;
                }

            }
        }

        /**
         * Profile of the current user. id is a String, so Gson also accepts a numeric JSON id,
         * turning 42 into "42".
         */
        public static class UserInfo {
            private String id;
            private String username;
            private String headimg;
            /**
             * Distinct from InfoBean.background_picture; each is read from its own object and
             * either can be null.
             */
            private String background_picture;
            /**
             * Separate from ShareInfo.url; the two may differ, and each stays null if its key is
             * missing.
             */
            private String share_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getBackground_picture() {
                return background_picture;
            }

            public void setBackground_picture(String background_picture) {
                this.background_picture = background_picture;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        }
    }
}
