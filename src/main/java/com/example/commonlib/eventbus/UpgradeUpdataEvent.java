/*
 * Holds a level id, user type, dialog flag and tab id, with overloaded constructors that each set
 * a different subset. Fields a constructor skips keep Java defaults (0 or false), so a receiver
 * cannot tell an unset tabId from tab 0.
 */
package com.example.commonlib.eventbus;

public class UpgradeUpdataEvent {
    public int level_id;
    public boolean isCode;
    public int user_type;
    public boolean isShowLevelDialog;
    public int tabId; //标签
    public UpgradeUpdataEvent(int level_id) {
        this.level_id = level_id;

    }

    public UpgradeUpdataEvent(int level_id, boolean isCode) {
        this.level_id = level_id;
        this.isCode = isCode;
    }


    public UpgradeUpdataEvent(int level_id, int user_type, boolean isShowLevelDialog) {
        this.level_id = level_id;
        this.user_type = user_type;
        this.isShowLevelDialog = isShowLevelDialog;
    }

    public UpgradeUpdataEvent(int level_id, int user_type) {
        this.level_id = level_id;
        this.user_type = user_type;
    }

    /**
     * Sets the same fields as the four-argument form, but leaves isShowLevelDialog false and
     * isCode false.
     */
    public UpgradeUpdataEvent(int level_id, int user_type, int tabId) {
        this.level_id = level_id;
        this.user_type = user_type;
        this.tabId = tabId;
    }

    public UpgradeUpdataEvent(int level_id, int user_type, boolean isShowLevelDialog, int tabId) {
        this.level_id = level_id;
        this.user_type = user_type;
        this.isShowLevelDialog = isShowLevelDialog;
        this.tabId = tabId;
    }

}
