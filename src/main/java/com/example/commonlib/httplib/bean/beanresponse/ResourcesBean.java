/*
 * Gathers many resource blocks of one response into a single DataBean: tips, advertising, banners,
 * lattices, extend data, goods, a phone check step, a material list and recommended courses. Each
 * block reuses a DataBean type from another response class, so its shape follows that class.
 * Accessors only store and return references.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ResourcesBean extends BaseResponseBean {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {

        this.data = data;
    }

    /**
     * DataBean is a non-static inner class, so each instance holds a reference to its enclosing
     * ResourcesBean, needs one to be created, and is written along with it under Java
     * serialization.
     */
    public class DataBean implements Serializable {

        private List<PendingDisposeListBean.DataBean> tips;
        private List<AdverisingBean.DataBean> advertising;
        /**
         * banner and lattice each map a string key to a list; the keys come from the response, so
         * a key that is not present yields null from Map.get rather than an empty list.
         */
        private Map<String, List<BannerListBean.DataBean>> banner;
        private Map<String, List<LatticeBean.DataBean>> lattice;
        private HomeExtendDataBean extend_data;
        private StoreGoodsListBean.DataBeanX goods;
        private UserLoginStepBean.DataBean check_phone;
        private ArticlePromoteBean.DataBeanX material_list;
        private List<HomeRecommend> recommend_course;



        public List<PendingDisposeListBean.DataBean> getTips() {
            return tips;
        }

        public void setTips(List<PendingDisposeListBean.DataBean> tips) {
            this.tips = tips;
        }

        public List<AdverisingBean.DataBean> getAdvertising() {
            return advertising;
        }

        public void setAdvertising(List<AdverisingBean.DataBean> advertising) {
            this.advertising = advertising;
        }


        public Map<String, List<BannerListBean.DataBean>> getBanner() {
            return banner;
        }

        public void setBanner(Map<String, List<BannerListBean.DataBean>> banner) {
            this.banner = banner;
        }

        public Map<String, List<LatticeBean.DataBean>> getLattice() {
            return lattice;
        }

        public void setLattice(Map<String, List<LatticeBean.DataBean>> lattice) {
            this.lattice = lattice;
        }


        /**
         * The accessor is named getExtendData while the field stays extend_data, so tools mapping
         * by field see extend_data and tools mapping by bean property see extendData.
         */
        public HomeExtendDataBean getExtendData() {
            return extend_data;
        }

        public void setExtendData(HomeExtendDataBean extend_data) {
            this.extend_data = extend_data;
        }


        public StoreGoodsListBean.DataBeanX getGoods() {
            return goods;
        }

        public void setGoods(StoreGoodsListBean.DataBeanX goods) {
            this.goods = goods;
        }





        public UserLoginStepBean.DataBean getCheck_phone() {
            return check_phone;
        }

        public void setCheck_phone(UserLoginStepBean.DataBean check_phone) {
            this.check_phone = check_phone;
        }



        /**
         * Likewise, getHomeRecommendList and setHomeRecommendList read and write the
         * recommend_course field under a different name.
         */
        public List<HomeRecommend> getHomeRecommendList() {
            return recommend_course;
        }

        public void setHomeRecommendList(List<HomeRecommend> recommend_course) {
            this.recommend_course = recommend_course;
        }


        public ArticlePromoteBean.DataBeanX getMaterial_list() {
            return material_list;
        }

        public void setMaterial_list(ArticlePromoteBean.DataBeanX material_list) {
            this.material_list = material_list;
        }


    }


}
