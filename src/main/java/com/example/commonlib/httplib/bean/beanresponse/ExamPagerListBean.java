/*
 * Holds a response whose data is a DataBean with a PaperInfo header and a list of PageBean items,
 * each carrying a list of DetailOptionBean options. All nested types are public static and
 * Serializable, so the whole tree can go through Java serialization. PageBean is also used by
 * ExamPageDetailBean, so changes to its fields reach both responses. Every member is a stored
 * value with accessors and no logic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class ExamPagerListBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Header values; the int fields read as 0 when unset.
     */
    public static class PaperInfo implements Serializable {
        private String title;
        private int time_length;
        private int amount;
        private int explain_on;
        /**
         * A String here, while ExamDetailsBean keeps standard_score as Float, so comparing them
         * needs a conversion such as Float.parseFloat, which throws NumberFormatException on text
         * that is not a number.
         */
        private String standard_score;
        private int test_limit;

        public int getAmount() {
            return amount;
        }

        public int getExplain_on() {
            return explain_on;
        }

        public String getStandard_score() {
            return standard_score;
        }

        public int getTest_limit() {
            return test_limit;
        }

        public int getTime_length() {
            return time_length;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setExplain_on(int explain_on) {
            this.explain_on = explain_on;
        }

        public void setStandard_score(String standard_score) {
            this.standard_score = standard_score;
        }

        public void setTest_limit(int test_limit) {
            this.test_limit = test_limit;
        }

        public void setTime_length(int time_length) {
            this.time_length = time_length;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class DataBean implements Serializable {
        private PaperInfo paper_info;
        /**
         * Items are kept in the order given; nothing here sorts them or removes duplicate ids.
         */
        private List<PageBean> paper_item;

        public PaperInfo getPaper_info() {
            return paper_info;
        }

        public List<PageBean> getPaper_item() {
            return paper_item;
        }

        public void setPaper_info(PaperInfo paper_info) {
            this.paper_info = paper_info;
        }

        public void setPaper_item(List<PageBean> paper_item) {
            this.paper_item = paper_item;
        }

    }

    /**
     * Top-level static type, not nested in DataBean, so other beans such as ExamPageDetailBean can
     * refer to it as ExamPagerListBean.PageBean.
     */
    public static class PageBean implements Serializable {

        private int types;
        /**
         * Boxed Float, null when unset, and unboxing it while summing throws NullPointerException;
         * with points 2.5f and 1.5f a sum gives 4.0f.
         */
        private Float point;
        private int id;
        private String title;
        private String explain;//解析
        private String results;//结果
        private String audio_url;//音频
        private String video_url;//视频
        /**
         * title_spread and title_spread_type are stored independently; nothing checks that a type
         * is set only when title_spread is.
         */
        private String title_spread;
        private int title_spread_type;
        /**
         * May be null or empty, so iterating it needs a null check first.
         */
        private List<DetailOptionBean> detail_option;


        public String getAudio_url() {
            return audio_url;
        }

        public List<DetailOptionBean> getDetail_option() {
            return detail_option;
        }

        public String getExplain() {
            return explain;
        }

        public int getId() {
            return id;
        }

        public Float getPoint() {
            return point;
        }

        public String getResults() {
            return results;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_spread() {
            return title_spread;
        }

        public int getTitle_spread_type() {
            return title_spread_type;
        }

        public int getTypes() {
            return types;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public void setDetail_option(List<DetailOptionBean> detail_option) {
            this.detail_option = detail_option;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPoint(Float point) {
            this.point = point;
        }

        public void setResults(String results) {
            this.results = results;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_spread(String title_spread) {
            this.title_spread = title_spread;
        }

        public void setTitle_spread_type(int title_spread_type) {
            this.title_spread_type = title_spread_type;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        /**
         * One option; pd_id is stored without any check against the enclosing PageBean's id.
         */
        public static class DetailOptionBean implements Serializable {
            private String options;
            private int id;
            private int pd_id;
            /**
             * Plain int with no range check; it reads as 0 when unset.
             */
            private int is_true;
            private String title;

            public int getId() {
                return id;
            }

            public int getIs_true() {
                return is_true;
            }

            public String getOptions() {
                return options;
            }

            public int getPd_id() {
                return pd_id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_true(int is_true) {
                this.is_true = is_true;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public void setPd_id(int pd_id) {
                this.pd_id = pd_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
