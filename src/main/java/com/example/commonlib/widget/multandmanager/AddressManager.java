/*
 * Loads a region tree from the server, flattens it into index-aligned option lists and shows a
 * wheel picker. A confirmed choice is posted on the default EventBus as an AddLocationEvent. All
 * state is static. showPickerView records the type and builds the picker. If the lists are empty
 * it calls requestAreaData, whose response handler runs initJsonData, loads the lists for the type
 * into the waiting picker, applies any pending selection and shows it. Otherwise the cached lists
 * are loaded at once and setSelectLocation preselects the given names. incomingData builds a
 * one-wheel picker from a caller's city list instead.
 */
package com.example.commonlib.widget.multandmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AreaDataBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapSelectBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理选择省市区
 */
public class AddressManager {
    //选省份 筛选增加港澳台

    //类型  1：港澳台以外的三级
    //3：港澳台三级
    //4：全部两级
    //5：港澳台一级
    //其他：全部三级


    private static int addressType;
    //数据请求完成后回显的地址
    private static String selectProvince, selectCity, selectArea;
    /**
     * Shared by every entry point. Each builder call replaces it and requestAreaData sets it to
     * null. The response handler fills and shows it only when it is non-null and not already
     * showing.
     */
    private static OptionsPickerView pvOptions;

    /**
     * All-regions lists, aligned by index. options1Items.get(i) is a child of a top-level entry
     * and options2Items.get(i) holds that child's sub-entry names. options3Items.get(i).get(j)
     * holds the names under sub-entry j.
     */
    private static ArrayList<AreaDataBean.DataBean.ChildrenBeanXX> options1Items = new ArrayList<>();
    private static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * The same aligned shape, limited to entries whose top-level parent is not named
     * SELECT_ADDRESS_TYPE. The inner lists are the same objects held by the all-regions lists.
     */
    private static ArrayList<AreaDataBean.DataBean.ChildrenBeanXX> cnoptions1Items = new ArrayList<>();
    private static ArrayList<ArrayList<String>> cnoptions2Items = new ArrayList<>();
    private static ArrayList<ArrayList<ArrayList<String>>> cnoptions3Items = new ArrayList<>();

    /**
     * The same aligned shape for entries whose top-level parent is named SELECT_ADDRESS_TYPE.
     * Types 3 and 5 read these.
     */
    private static ArrayList<AreaDataBean.DataBean.ChildrenBeanXX> hmtoptions1Items = new ArrayList<>();
    private static ArrayList<ArrayList<String>> hmtoptions2Items = new ArrayList<>();
    private static ArrayList<ArrayList<ArrayList<String>>> hmtoptions3Items = new ArrayList<>();


    /**
     * Scratch references that initJsonData points at fresh lists for each entry. Nothing outside
     * initJsonData reads them.
     */
    private static ArrayList<String> cityList;//存放城市地址
    private static ArrayList<ArrayList<String>> province_AreaList;//存放自区域的集合
    private static ArrayList<String> city_AreaList;//存放地区的集合
    /**
     * Compared with each top-level entry's name to decide whether that entry's children join the
     * hmt lists or the cn lists.
     */
    private static final String SELECT_ADDRESS_TYPE = "港澳台";
    //存放地区内容和code
    private static Map<Integer, String> cityCodeMap = new HashMap<>();

    //展示传入的城市列表选择器
    public static void incomingData(Context context, String title, final List<TicketSwapSelectBean.DataBean.CityBean> cities) {
        // Replaces the shared picker with one wheel of the given cities. On confirm, the entry at
        // the chosen index is posted with its name and id. The list is indexed when the user
        // confirms, so it must not change while the picker is open.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                TicketSwapSelectBean.DataBean.CityBean cityBean = cities.get(options1);
                EventBus.getDefault().post(new AddLocationEvent(cityBean.city_name, cityBean.city_id.intValue()));
            }
        }).setDividerColor(Color.parseColor("#E7E7E7"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setOutSideCancelable(true)//点击空白处取消选择器
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setTitleText(title)//标题文字
                .setTitleSize(14)//标题文字大小
                .setTitleColor(Color.parseColor("#999999"))//标题文字颜色
                .setSubmitText("确定")//确定按钮文字
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(Color.parseColor("#4567EB"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#4567EB"))//设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#999999"))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        //返回的分别是三个级别的选中位置
                    }
                })
                .build();
        // Only the first wheel is filled, so the listener reads options1 alone.
        pvOptions.setPicker(cities);
        pvOptions.show();
    }


    /**
     * 拿到数据后处理地址的
     */
    private static void initJsonData(AreaDataBean areaBean) {//解析数据
        // Walks four levels: top-level entries, their children (first wheel), grandchildren
        // (second wheel) and great-grandchildren (third wheel). A null bean or empty data adds
        // nothing. A top-level entry with no children is skipped entirely, even from cityCodeMap.
        // The method only appends, so the caller must clear every list first, as requestAreaData
        // does.
        if (areaBean != null) {
            if (areaBean.getData() != null && areaBean.getData().size() != 0) {
                for (int i = 0; i < areaBean.getData().size(); i++) {  //遍历省份，拿到省份
                    AreaDataBean.DataBean provinceBean = areaBean.getData().get(i);
                    if (provinceBean != null && provinceBean.getChildren() != null && provinceBean.getChildren().size() != 0) {
                        // cityCodeMap maps each id to a label. Top-level and first-wheel ids map
                        // to their own name, a second-wheel id to "city-area" and a third-wheel id
                        // to "city-area-county". With names X, Y and Z, these give "X", "X-Y" and
                        // "X-Y-Z". A repeated id keeps the label written last.
                        cityCodeMap.put(provinceBean.getId(), provinceBean.getName());
                        for (int c = 0; c < provinceBean.getChildren().size(); c++) {//遍历该省份的所有城市，拿到城市
                            AreaDataBean.DataBean.ChildrenBeanXX cityBean = provinceBean.getChildren().get(c);
                            //市级
                            options1Items.add(cityBean);
                            //判断所属市级类型
                            if (SELECT_ADDRESS_TYPE.equals(provinceBean.getName())) {
                                hmtoptions1Items.add(cityBean);
                            } else {
                                cnoptions1Items.add(cityBean);
                            }
                            cityCodeMap.put(cityBean.getId(), cityBean.getName());

                            // A first-wheel entry with children gets its own fresh name list and
                            // list-of-lists, so its second- and third-wheel data never share
                            // storage with another entry's.
                            if (cityBean != null && cityBean.getChildren() != null && cityBean.getChildren().size() != 0) {
                                cityList = new ArrayList<>();
                                province_AreaList = new ArrayList<>();
                                for (int d = 0; d < cityBean.getChildren().size(); d++) {
                                    //区域基础集合
                                    AreaDataBean.DataBean.ChildrenBeanXX.ChildrenBeanX areaBean2 = cityBean.getChildren().get(d);
                                    //保存区域集合
                                    cityList.add(areaBean2.getName());
                                    //保存区域id
                                    cityCodeMap.put(areaBean2.getId(), cityBean.getName() + "-" + areaBean2.getName());
                                    // A new list for each second-wheel entry. Reusing one list
                                    // would show the same counties under every area.
                                    city_AreaList = new ArrayList<>();//该城市的所有地区列表

                                    if (areaBean2 != null && areaBean2.getChildren() != null && areaBean2.getChildren().size() != 0) {
                                        //将县级部分添加进集合
                                        for (int e = 0; e < areaBean2.getChildren().size(); e++) {//该地区的所有详细内容
                                            AreaDataBean.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean countyBean = areaBean2.getChildren().get(e);
                                            city_AreaList.add(countyBean.getName());//添加该地区的县级名称
                                            //保存县级id
                                            cityCodeMap.put(countyBean.getId(), cityBean.getName() + "-" +
                                                    areaBean2.getName() + "-" + countyBean.getName());

                                        }
                                    } else {
                                        // An area with no counties still gets one empty name, so
                                        // the third wheel has an item at every area index.
                                        city_AreaList.add("");
                                    }
                                    // Added for every area, placeholder or not, so index d here
                                    // matches index d in cityList.
                                    province_AreaList.add(city_AreaList);//添加城市对应的区域列表
                                }
                                //添加该省下对应的三级结构
                                options3Items.add(province_AreaList);
                                //判断所属级类型
                                if (SELECT_ADDRESS_TYPE.equals(provinceBean.getName())) {
                                    hmtoptions3Items.add(province_AreaList);
                                } else {
                                    cnoptions3Items.add(province_AreaList);
                                }
                                // Logs the number of second-wheel names collected for this entry.
                                MLog.e("CityList.sice():", cityList.size());

                                // The same cityList object goes into the all-regions list and into
                                // one of the cn or hmt lists, so both see one list.
                                options2Items.add(cityList);//添加该省所有的地区数据
                                if (SELECT_ADDRESS_TYPE.equals(provinceBean.getName())) {
                                    hmtoptions2Items.add(cityList);
                                } else {
                                    cnoptions2Items.add(cityList);
                                }
                            } else {
                                // A first-wheel entry with no children gets [""] for the second
                                // wheel and [[""]] for the third. Choosing it yields empty strings
                                // rather than an index error, and the indices of later entries
                                // stay aligned.
                                cityList = new ArrayList<>();
                                cityList.add("");
                                province_AreaList = new ArrayList<>();
                                city_AreaList = new ArrayList<>();
                                city_AreaList.add("");
                                province_AreaList.add(city_AreaList);
                                options3Items.add(province_AreaList);
                                if (SELECT_ADDRESS_TYPE.equals(provinceBean.getName())) {
                                    hmtoptions3Items.add(province_AreaList);
                                } else {
                                    cnoptions3Items.add(province_AreaList);
                                }
                                options2Items.add(cityList);//添加该省所有的地区数据
                                if (SELECT_ADDRESS_TYPE.equals(provinceBean.getName())) {
                                    hmtoptions2Items.add(cityList);
                                } else {
                                    cnoptions2Items.add(cityList);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取城市列表
     */
    @SuppressLint("CheckResult")
    public static void requestAreaData() {
        // Clears the picker, every list and the code map before the request, so a response never
        // appends to old data. Called alone, this only preloads the lists: nothing is shown unless
        // a picker is assigned before the response arrives, as showPickerView does.
        pvOptions = null;
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        cnoptions1Items.clear();
        cnoptions2Items.clear();
        cnoptions3Items.clear();

        hmtoptions1Items.clear();
        hmtoptions2Items.clear();
        hmtoptions3Items.clear();
        cityCodeMap.clear();
        RetrofitManager.build(App.INSTANCE).getAreaData()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AreaDataBean>() {
                    @Override
                    public void accept(AreaDataBean areaDataBean) throws Exception {
                        // Parsing runs before the picker check, so the data is kept even when no
                        // picker is waiting.
                        initJsonData(areaDataBean);

                        // A picker that is already showing is left untouched. The loaded lists are
                        // still used the next time showPickerView runs.
                        if (pvOptions != null && !pvOptions.isShowing()) {
                            // Mirrors the type branch at the end of showPickerView; the two must
                            // stay in step, or the wheels and the listener in showPickerView would
                            // read different lists.
                            if (addressType == 1) {
                                pvOptions.setPicker(cnoptions1Items, cnoptions2Items, cnoptions3Items);
                            } else if (addressType == 3) {
                                pvOptions.setPicker(hmtoptions1Items, hmtoptions2Items, hmtoptions3Items);
                            } else if (addressType == 4) {
                                pvOptions.setPicker(options1Items, options2Items);
                            } else if (addressType == 5) {
                                pvOptions.setPicker(hmtoptions1Items);
                            } else {
                                pvOptions.setPicker(options1Items, options2Items, options3Items);
                            }
                            // Applies the names saved by showPickerView, and only when a province
                            // was given. This has to follow setPicker, because setSelectLocation
                            // looks the names up in the lists just loaded.
                            if (!TextUtils.isEmpty(selectProvince)) {
                                setSelectLocation(selectProvince, selectCity, selectArea);
                            }
                            // Cleared so a later response does not apply the same selection again.
                            // City and area are left as they are, but they are read only when a
                            // province is set.
                            selectProvince = null;
                            pvOptions.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the lists stay empty and nothing is shown. The next
                        // showPickerView call sees the empty lists and requests the data again.
                        MLog.e(throwable.getMessage());
                    }
                });
    }

    /**
     * 根据传入的值回显地址选择器
     *
     * @param province 省
     * @param city     市
     * @param area     县
     */
    public static void setSelectLocation(String province, String city, String area) {
        // Turns names into wheel indices; with no picker it does nothing. The province is matched
        // by exact name, falling back to index 0 when absent. City and area are searched only
        // within that province's lists. If either is missing, the method returns without changing
        // the selection.
        if (pvOptions != null) {

            int option1 = 0, option2 = 0, option3 = 0;
            if (addressType == 1) {
                int i = 0;
                for (; i < cnoptions1Items.size(); i++) {
                    if (cnoptions1Items.get(i).getName().equals(province)) {
                        break;
                    }
                }
                //未找到时默认选中第一项
                if (i >= cnoptions1Items.size()) i = 0;
                if (i < 0) return;
                option1 = i;
                // Matching uses equals against the names stored by initJsonData. For a first-wheel
                // entry with no children the list is [""], so city "" gives 0, and area "" then
                // gives 0 as well.
                option2 = cnoptions2Items.get(option1).indexOf(city);
                if (option2 < 0) return;
                option3 = cnoptions3Items.get(option1).get(option2).indexOf(area);
                if (option3 < 0) return;
                if (option1 >= cnoptions1Items.size() || option2 >= cnoptions2Items.size() || option3 >= cnoptions3Items.size())
                    return;
            } else if (addressType == 3) {
                int i = 0;
                for (; i < hmtoptions1Items.size(); i++) {
                    if (hmtoptions1Items.get(i).getName().equals(province)) {
                        break;
                    }
                }
                //未找到时默认选中第一项
                if (i >= hmtoptions1Items.size()) i = 0;
                if (i < 0) return;
                option1 = i;
                option2 = hmtoptions2Items.get(option1).indexOf(city);
                if (option2 < 0) return;
                option3 = hmtoptions3Items.get(option1).get(option2).indexOf(area);
                if (option3 < 0) return;
                if (option1 >= hmtoptions1Items.size() || option2 >= hmtoptions2Items.size() || option3 >= hmtoptions3Items.size())
                    return;
            } else if (addressType == 5) {
                // Type 5 shows only the first wheel, so only the province index is set and the
                // city and area are ignored.
                int i = 0;
                for (; i < hmtoptions1Items.size(); i++) {
                    if (hmtoptions1Items.get(i).getName().equals(province)) {
                        break;
                    }
                }
                //未找到时默认选中第一项
                if (i >= hmtoptions1Items.size()) i = 0;
                pvOptions.setSelectOptions(i);
                return;
            } else {
                int i = 0;
                for (; i < options1Items.size(); i++) {
                    if (options1Items.get(i).getName().equals(province)) {
                        break;
                    }
                }
                //未找到时默认选中第一项
                if (i >= options1Items.size()) i = 0;
                if (i < 0) return;
                option1 = i;
                option2 = options2Items.get(option1).indexOf(city);
                if (option2 < 0) return;
                option3 = options3Items.get(option1).get(option2).indexOf(area);
                if (option3 < 0) return;
                if (option1 >= options1Items.size() || option2 >= options2Items.size() || option3 >= options3Items.size())
                    return;
                // Type 4 shares the three-level lookup, so its two-wheel selection is applied only
                // when the area name is found too.
                if (addressType == 4) {
                    pvOptions.setSelectOptions(option1, option2);
                    return;
                }
            }
            // Reached by type 1, type 3 and the default branch once all three names have resolved.
            pvOptions.setSelectOptions(option1, option2, option3);
        }
    }

    /**
     * 展示城市选择器
     *
     * @param province 省
     * @param city     市
     * @param area     县
     */
    public static void showPickerView(Context context, int type, String title, String province, String city, String area) {
        // Types outside 1 to 5 become 0. Every branch handles 0, like type 2, as the all-regions
        // three-wheel case.
        if (type >= 1 && type <= 5) {
            addressType = type;
        } else {
            addressType = 0;
        }
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx, ty = "", tz = "";
                // addressType is read when the user confirms, not when the picker is built. A
                // later showPickerView call with another type therefore changes which lists this
                // listener reads.
                if (addressType == 1) {
                    tx = cnoptions1Items.get(options1).getPickerViewText();
                    ty = cnoptions2Items.get(options1).get(options2);
                    tz = cnoptions3Items.get(options1).get(options2).get(options3);
                } else if (addressType == 3 || addressType == 5) {
                    tx = hmtoptions1Items.get(options1).getPickerViewText();
                    ty = hmtoptions2Items.get(options1).get(options2);
                    tz = hmtoptions3Items.get(options1).get(options2).get(options3);
                } else {
                    tx = options1Items.get(options1).getPickerViewText();
                    ty = options2Items.get(options1).get(options2);
                    tz = options3Items.get(options1).get(options2).get(options3);
                }


                //代号
                int code1 = 0, code2 = 0, code3 = 0;
                // Scans every map entry. A label of two parts equal to tx and ty sets code2, and
                // one of three parts equal to tx, ty and tz sets code3. For X, Y, Z, the entries
                // "X-Y" and "X-Y-Z" supply code2 and code3. Codes not found stay 0. When several
                // entries match, the one iterated last wins, which follows HashMap order. Names
                // containing "-" split into extra parts and never match.
                Iterator<Map.Entry<Integer, String>> entryIterator = cityCodeMap.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<Integer, String> entry = entryIterator.next();
                    if (tx == entry.getValue()) {
                        code1 = entry.getKey();
                    }
                    //两级名称都匹配时取该项的代号
                    String[] cityCode = entry.getValue().split("-");
                    int codeAdd = 0;
                    if (cityCode.length == 2 && TextUtils.equals(cityCode[0], tx)) {
                        codeAdd++;
                    }
                    if (cityCode.length == 2 && TextUtils.equals(cityCode[1], ty)) {
                        codeAdd++;
                    }
                    if (codeAdd == 2) {
                        code2 = entry.getKey();
                    }
                    //三级名称都匹配时取该项的代号
                    codeAdd = 0;
                    cityCode = entry.getValue().split("-");
                    if (cityCode.length == 3 && TextUtils.equals(cityCode[0], tx)) {
                        codeAdd++;
                    }
                    if (cityCode.length == 3 && TextUtils.equals(cityCode[1], ty)) {
                        codeAdd++;
                    }
                    if (cityCode.length == 3 && TextUtils.equals(cityCode[2], tz)) {
                        codeAdd++;
                    }
                    if (codeAdd == 3) {
                        code3 = entry.getKey();
                    }
                }

                // Posts the three names and codes. Receivers get 0 for any level that no map entry
                // matched.
                EventBus.getDefault().post(new AddLocationEvent(tx, ty, tz, code1, code2, code3));
            }
        }).setDividerColor(Color.parseColor("#E7E7E7"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setOutSideCancelable(true)//点击空白处取消选择器
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setTitleText(title)//标题文字
                .setTitleSize(14)//标题文字大小
                .setTitleColor(Color.parseColor("#999999"))//标题文字颜色
                .setSubmitText("确定")//确定按钮文字
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(Color.parseColor("#4567EB"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#4567EB"))//设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#999999"))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        //返回的分别是三个级别的选中位置
                        MLog.e("options1:", options1 + " options2:" + options2 + " options3" + options3);
                    }
                })
                .build();
        // Data is requested only when an all-regions list is empty. Otherwise the lists cached by
        // an earlier load are reused without a request.
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {//选项1 选项2 选项3 存放的数据为空
            // requestAreaData sets pvOptions to null, so the picker just built is saved here and
            // put back. The response handler can then find it, fill it and show it.
            OptionsPickerView picker = pvOptions;
            requestAreaData();
            pvOptions = picker;
            // Saved for the response handler, which applies them after loading the lists. They are
            // read only when the response is handled.
            selectProvince = province;
            selectCity = city;
            selectArea = area;
        } else {
            if (addressType == 1) {
                pvOptions.setPicker(cnoptions1Items, cnoptions2Items, cnoptions3Items);
            } else if (addressType == 3) {
                pvOptions.setPicker(hmtoptions1Items, hmtoptions2Items, hmtoptions3Items);
            } else if (addressType == 4) {
                pvOptions.setPicker(options1Items, options2Items);
            } else if (addressType == 5) {
                pvOptions.setPicker(hmtoptions1Items);
            } else {
                pvOptions.setPicker(options1Items, options2Items, options3Items);
            }
            //如果传入的省不为空，则回显选中项
            if (!TextUtils.isEmpty(province)) {
                setSelectLocation(province, city, area);
            }
            pvOptions.show();
        }
    }
}
