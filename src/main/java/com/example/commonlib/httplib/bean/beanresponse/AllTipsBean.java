/*
 * Holds one response that gathers many independent sub-objects, plus one int and one string, into
 * a single data object filled by Gson. AllTipsBean only wraps data, and DataBean carries one field
 * per JSON key. Most of those fields are SubCommission blocks, each optional and null when the
 * server leaves it out, so every read needs its own null check. Several fields reuse data types
 * from other response beans, such as UserLoginStepBean, MyInfos and CheckVersionUpdateBean, so
 * their shape follows those classes. There is no logic and no required call order.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class AllTipsBean extends BaseResponseBean {

    /**
     * Null when the response carries no data key, so callers must check it before reaching any
     * inner field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so Java code creating one must do it through an AllTipsBean
     * instance, as in outer.new DataBean().
     */
    public class DataBean implements Serializable {

        /**
         * data, login_step and check_phone share UserLoginStepBean.DataBean but are read from
         * three different keys. This data key sits inside the outer data object and is separate
         * from it.
         */
        private UserLoginStepBean.DataBean data;
        private UserLoginStepBean.DataBean login_step;
        private UserLoginStepBean.DataBean check_phone;
        /**
         * A list, unlike the single-object SubCommission fields. It is null when absent and empty
         * when the server sends [].
         */
        private List<SubCommission> naturePerson;
        /**
         * Reuses the banner list item type.
         */
        private List<BannerListBean.DataBean> notices;
        /**
         * temporarySupply and temporarySupplyExpire are separate keys; in this bean, one being set
         * says nothing about the other.
         */
        private SubCommission temporarySupply;
        private SubCommission temporarySupplyExpire;
        /**
         * Course level and teacher type colors arrive as nested objects of their own bean types
         * and are null when absent.
         */
        private CourseLevelColorBean.CourseLevelColorData course_level_color;
        private TeacherTypesColorBean.TeacherTypesColorData teacher_types_color;

        /**
         * A plain int, so it reads 0 both when the key is missing and when the server sends 0.
         */
        private int school_open;
        /**
         * Carries the version check data inline, parsed with CheckVersionUpdateBean's data type.
         */
        private CheckVersionUpdateBean.DataBean appVersion;

        /**
         * This and the other SubCommission fields share one type, so a change to SubCommission
         * changes how every one of these keys is parsed.
         */
        private SubCommission providerConsumerNotice;
        private SubCommission providerAssessFaild;
        private SubCommission familyAutomaticDelivery;
        private SubCommission tax_register;
        /**
         * Uses UserNeedLevelTipsBean's data type rather than SubCommission, so its fields differ
         * from the other blocks.
         */
        private UserNeedLevelTipsBean.DataBean need_level_tips;
        private ClickNotices click_notices;
        private SubCommission refund;
        private SubCommission automaticDeliverySet;//自动发货设置
        private SubCommission commission_tips;
        private SubCommission shopUserInfoRecord;//完善个人信息
        private SubCommission change_login_password_tips;//修改登陆密码
        /**
         * The only String field in DataBean, kept exactly as sent with no parsing.
         */
        private String certificate_txt;
        private SubCommission userCapitalFreeze;//用户资金冻结

        private SubCommission userBindParent;//绑定推荐人

        private SubCommission userPunish;//用户处罚

        private AgrncyReplenishGetTakeFirstOrderStatusBean.DataBean getTakeFirstOrderStatus;

        private SubCommission fddIdentify;//法大大实名认证
        private SubCommission fddAutoSign;//法大大自动签章

        private LeshuiContract userContract; //个人电子签章信息

        /**
         * Reuses the profile type from MyInfos, the same type AllUserBean exposes as users.
         */
        private MyInfos.DataBean user;

        public LeshuiContract getUserContract() {
            return userContract;
        }

        public void setUserContract(LeshuiContract userContract) {
            this.userContract = userContract;
        }

        public MyInfos.DataBean getUser() {
            return user;
        }

        public void setUser(MyInfos.DataBean user) {
            this.user = user;
        }

        public List<SubCommission> getNaturePerson() {
            return naturePerson;
        }

        /**
         * Stores the given list reference as is, so a caller that later changes that list changes
         * this bean too.
         */
        public void setNaturePerson(List<SubCommission> naturePerson) {
            this.naturePerson = naturePerson;
        }

        public UserNeedLevelTipsBean.DataBean getNeed_level_tips() {
            return need_level_tips;
        }

        public void setNeed_level_tips(UserNeedLevelTipsBean.DataBean need_level_tips) {
            this.need_level_tips = need_level_tips;
        }

        public SubCommission getFddIdentify() {
            return fddIdentify;
        }

        public void setFddIdentify(SubCommission fddIdentify) {
            this.fddIdentify = fddIdentify;
        }

        public SubCommission getFddAutoSign() {
            return fddAutoSign;
        }

        public void setFddAutoSign(SubCommission fddAutoSign) {
            this.fddAutoSign = fddAutoSign;
        }

        public AgrncyReplenishGetTakeFirstOrderStatusBean.DataBean getGetTakeFirstOrderStatus() {
            return getTakeFirstOrderStatus;
        }

        public void setGetTakeFirstOrderStatus(AgrncyReplenishGetTakeFirstOrderStatusBean.DataBean getTakeFirstOrderStatus) {
            this.getTakeFirstOrderStatus = getTakeFirstOrderStatus;
        }

        public SubCommission getUserPunish() {
            return userPunish;
        }

        public void setUserPunish(SubCommission userPunish) {
            this.userPunish = userPunish;
        }

        public SubCommission getUserBindParent() {
            return userBindParent;
        }

        public void setUserBindParent(SubCommission userBindParent) {
            this.userBindParent = userBindParent;
        }

        public SubCommission getUserCapitalFreeze() {
            return userCapitalFreeze;
        }

        public void setUserCapitalFreeze(SubCommission userCapitalFreeze) {
            this.userCapitalFreeze = userCapitalFreeze;
        }

        public String getCertificate_txt() {
            return certificate_txt;
        }

        public void setCertificate_txt(String certificate_txt) {
            this.certificate_txt = certificate_txt;
        }

        public SubCommission getChange_login_password_tips() {
            return change_login_password_tips;
        }

        public void setChange_login_password_tips(SubCommission change_login_password_tips) {
            this.change_login_password_tips = change_login_password_tips;
        }

        public SubCommission getShopUserInfoRecord() {
            return shopUserInfoRecord;
        }

        public void setShopUserInfoRecord(SubCommission shopUserInfoRecord) {
            this.shopUserInfoRecord = shopUserInfoRecord;
        }

        public SubCommission getCommission_tips() {
            return commission_tips;
        }

        public void setCommission_tips(SubCommission commission_tips) {
            this.commission_tips = commission_tips;
        }

        public SubCommission getAutomaticDeliverySet() {
            return automaticDeliverySet;
        }

        public void setAutomaticDeliverySet(SubCommission automaticDeliverySet) {
            this.automaticDeliverySet = automaticDeliverySet;
        }

        public SubCommission getRefund() {
            return refund;
        }

        public void setRefund(SubCommission refund) {
            this.refund = refund;
        }

        /**
         *  临时供货
         */
        public SubCommission getTemporarySupply() {
            return temporarySupply;
        }

        public void setTemporarySupply(SubCommission temporarySupply) {
            this.temporarySupply = temporarySupply;
        }

        /**
         * 临时供货过期提示
         */
        public SubCommission getTemporarySupplyExpire() {
            return temporarySupplyExpire;
        }

        public void setTemporarySupplyExpire(SubCommission temporarySupplyExpire) {
            this.temporarySupplyExpire = temporarySupplyExpire;
        }

        public TeacherTypesColorBean.TeacherTypesColorData getTeacher_types_color() {
            return teacher_types_color;
        }

        public void setTeacher_types_color(TeacherTypesColorBean.TeacherTypesColorData teacher_types_color) {
            this.teacher_types_color = teacher_types_color;
        }

        public CheckVersionUpdateBean.DataBean getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(CheckVersionUpdateBean.DataBean appVersion) {
            this.appVersion = appVersion;
        }

        public SubCommission getFamilyAutomaticDelivery() {
            return familyAutomaticDelivery;
        }

        public void setFamilyAutomaticDelivery(SubCommission familyAutomaticDelivery) {
            this.familyAutomaticDelivery = familyAutomaticDelivery;
        }

        public SubCommission getTax_register() {
            return tax_register;
        }
        public void setTax_register(SubCommission tax_register) {
            this.tax_register = tax_register;
        }

        public List<BannerListBean.DataBean> getNotices() {
            return notices;
        }

        public void setNotices(List<BannerListBean.DataBean> notices) {
            this.notices = notices;
        }

        public SubCommission getProviderConsumerNotice() {
            return providerConsumerNotice;
        }

        public void setProviderConsumerNotice(SubCommission providerConsumerNotice) {
            this.providerConsumerNotice = providerConsumerNotice;
        }

        public SubCommission getProviderAssessFaild() {
            return providerAssessFaild;
        }

        public void setProviderAssessFaild(SubCommission providerAssessFaild) {
            this.providerAssessFaild = providerAssessFaild;
        }

        public int getSchool_open() {
            return school_open;
        }

        public void setSchool_open(int school_open) {
            this.school_open = school_open;
        }
        public CourseLevelColorBean.CourseLevelColorData getCourse_level_color() {
            return course_level_color;
        }

        public void setCourse_level_color(CourseLevelColorBean.CourseLevelColorData course_level_color) {
            this.course_level_color = course_level_color;
        }

        public UserLoginStepBean.DataBean getCheck_phone() {
            return check_phone;
        }

        public void setCheck_phone(UserLoginStepBean.DataBean check_phone) {
            this.check_phone = check_phone;
        }

        public UserLoginStepBean.DataBean getData() {
            return data;
        }

        public void setData(UserLoginStepBean.DataBean data) {
            this.data = data;
        }

        public ClickNotices getClick_notices() {
            return click_notices;
        }

        public void setClick_notices(ClickNotices click_notices) {
            this.click_notices = click_notices;
        }

        public UserLoginStepBean.DataBean getLogin_step() {
            return login_step;
        }

        public void setLogin_step(UserLoginStepBean.DataBean login_step) {
            this.login_step = login_step;
        }

        /**
         * Declared after other members' accessors; Gson binds fields by name wherever they are
         * declared.
         */
        private IconRed iconRed;

        public IconRed getIconRed() {
            return iconRed;
        }

        public void setIconRed(IconRed iconRed) {
            this.iconRed = iconRed;
        }
    }
}
