/*
 * Carries a list of strings, an int show flag, and a nested Info that holds a rule title, rule
 * content and its own int show flag. Both flags are ints rather than booleans, so callers compare
 * them against specific values, and an unset flag reads 0. Fields are package-private with plain
 * accessors, and the list is returned as the stored reference.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class RewardRuleBean {
    List<String> effective_year;
    int is_show;
    Info info;

    public List<String> getEffective_year() {
        return effective_year;
    }

    public Info getInfo() {
        return info;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setEffective_year(List<String> effective_year) {
        this.effective_year = effective_year;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public static class Info {
        String rule_content;
        String rule_title;
        int rule_is_show;

        public String getRule_content() {
            return rule_content;
        }

        public int getRule_is_show() {
            return rule_is_show;
        }

        public String getRule_title() {
            return rule_title;
        }

        public void setRule_content(String rule_content) {
            this.rule_content = rule_content;
        }

        public void setRule_is_show(int rule_is_show) {
            this.rule_is_show = rule_is_show;
        }

        public void setRule_title(String rule_title) {
            this.rule_title = rule_title;
        }
    }
}
