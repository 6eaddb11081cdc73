/*
 * Bundles the user profile, earnings, medal, special block, stock list and apply status into one
 * response. Gson parses each part with the data type of its own response bean, and any key the
 * server omits leaves its field null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class AllUserBean extends BaseResponseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so Java code must create it through an AllUserBean instance.
     * stock_list is null when absent and empty when sent as [].
     */
    public class DataBean implements Serializable {
       private  MyInfos.DataBean users;
       private  WalletManageBean.DataBean earnings;
       private  UserMedalBean.DataBean medal;
       private  MineGoodsNumBean.DataBean special;
       private List<MemberUserStockBean> stock_list;
       private InviteStatuesInfo.DataBean apply_status;

        public InviteStatuesInfo.DataBean getApply_status() {
            return apply_status;
        }

        public void setApply_status(InviteStatuesInfo.DataBean apply_status) {
            this.apply_status = apply_status;
        }

        public MyInfos.DataBean getUsers() {
            return users;
        }

        public void setUsers(MyInfos.DataBean users) {
            this.users = users;
        }

        public WalletManageBean.DataBean getEarnings() {
            return earnings;
        }

        public void setEarnings(WalletManageBean.DataBean earnings) {
            this.earnings = earnings;
        }

        public UserMedalBean.DataBean getMedal() {
            return medal;
        }

        public void setMedal(UserMedalBean.DataBean medal) {
            this.medal = medal;
        }

        public MineGoodsNumBean.DataBean getSpecial() {
            return special;
        }

        public void setSpecial(MineGoodsNumBean.DataBean special) {
            this.special = special;
        }

        public List<MemberUserStockBean> getStock_list() {
            return stock_list;
        }

        /**
         * Stores the list reference it is given, without copying.
         */
        public void setStock_list(List<MemberUserStockBean> stock_list) {
            this.stock_list = stock_list;
        }
    }
}
