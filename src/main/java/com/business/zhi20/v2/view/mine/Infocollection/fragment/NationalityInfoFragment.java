/*
 * Shows a letter-indexed list of countries fetched from the server, keeps one as the current
 * choice, and submits it as one numbered step of an info-collection flow. initViews registers with
 * EventBus, reads the step number and runs initData, which rebuilds the floating letter overlay
 * and calls loadData. loadData requests the country list, preselects a country into hashMap and
 * the label, then sorts and indexes the list. The scroll and letter-bar listeners flash the
 * overlay, and the Handler hides it 700 ms later through OverlayThread. The commit button sends
 * hashMap, marks the step finished in Constants.infoNewAreaBeanS and posts InfoJumpStapEvent;
 * onDestroy unregisters and takes the overlay out of the window.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.InfoCityPhoneListAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.eventbus.InfoInitDataEvent;
import com.example.commonlib.eventbus.InfoJumpStapEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InfoExtractBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoGetBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoHotCountryBean;
import com.example.commonlib.httplib.bean.beanresponse.InternationalCodeInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.LetterListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NationalityInfoFragment extends BaseFragment {

    @BindView(R.id.llt_select_country)
    LinearLayout lltSelectCountry;
    @BindView(R.id.rlt_country_content)
    RelativeLayout rltCountryContent;
    @BindView(R.id.rlt_no_data)
    RelativeLayout rltNoData;
    @BindView(R.id.tv_currently_selected)
    TextView tvSelecteCurrently;
    @BindView(R.id.total_city_lv)
    ListView total_city_lv;
    @BindView(R.id.total_city_letters_lv)
    LetterListView total_city_letters_lv;

    /**
     * Read from the "nationality" argument; entry step - 2 of the shared step list belongs to this
     * screen, so step 3 maps to index 1.
     */
    private int step;
    /**
     * Request body for the commit; "country" is filled by loadData or a row click before "step" is
     * added.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    /**
     * Added straight to the activity's WindowManager, outside the fragment's view tree, so it has
     * to be removed by hand.
     */
    private TextView overlay;
    private OverlayThread overlayThread;
    /**
     * Set once the overlay exists and cleared in onDestroy; onScroll reads it before touching
     * overlay.
     */
    private boolean mReady = false;
    private WindowManager windowManager;
    /**
     * Maps a heading label to the first list position that carries it; rebuilt by saveFirstLetter
     * after every sort.
     */
    private HashMap<String, Integer> alphaIndexer;
    /**
     * True only while the user drags or flings, so the overlay follows real scrolling and ignores
     * jumps made by setSelection.
     */
    private boolean isScroll = false;
    private Handler handler;

    /**
     * Maps the key "0" to the fixed heading 常用 and returns every other key unchanged, so the
     * overlay and the letter index use the same labels.
     */
    private String getAlpha(String key) {
        if ("0".equals(key)) {
            return "常用";
        } else {
            return key;
        }
    }

    private void initData() {
        initOverlay();
        loadData(null, null);
    }

    /**
     * Any earlier overlay is removed before a new one is added, so a repeat call from
     * initDataEvent does not stack views. On the first call overlay is null, so windowManager is
     * not yet needed.
     */
    private void initOverlay() {
        mReady = true;
        if (overlay != null) {
            windowManager.removeView(overlay);
        }
        overlay = (TextView) LayoutInflater.from(activity).inflate(R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        // Not touchable and not focusable, so touches pass through to the list underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlay, lp);
    }

    private void initView() {
        // The Handler binds to the looper of the thread running initViews, and OverlayThread is
        // posted to it rather than started as a thread.
        handler = new Handler();
        overlayThread = new OverlayThread();
    }
    @SuppressLint("CheckResult")
    private void postCountryData(){
        // The server tells which step is being committed from the "step" entry; "country" holds
        // the chosen country's id.
        hashMap.put("step", step);
        // Both result branches call hideLoading, so the spinner closes on success, on a refused
        // status and on a network error.
        showLoading();
        RetrofitManager.build(getContext()).putUserIdCardInfo(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoExtractBoolBean>() {
            @Override
            public void accept(InfoExtractBoolBean bean) throws Exception {
                hideLoading();
                if(bean.isStatus()){
                    // Marks this step finished in the shared copy, which makes a later loadData
                    // preselect the saved country instead of the first one.
                    InfoGetBean infoNewAreaBeanS = Constants.infoNewAreaBeanS;
                    if(infoNewAreaBeanS != null)
                        infoNewAreaBeanS.getData().getStep().get(step -2 ).setIs_finish(1);
                    EventBus.getDefault().post(new InfoJumpStapEvent());
                }else{
                    showError(bean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), NationalityInfoFragment.this));
            }
        });
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_national_layout, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData(View layout, Bundle savedInstanceState) {
        // Shows whatever countryList already holds, sorted and indexed, before the request
        // returns; on the first call it is empty.
        super.loadData(layout, savedInstanceState);
        Collections.sort(countryList);
        //排序
        saveFirstLetter();
        lltSelectCountry.setVisibility(View.VISIBLE);
        rltCountryContent.setVisibility(View.VISIBLE);
        rltNoData.setVisibility(View.GONE);
        infoCityPhoneListAdapter = new InfoCityPhoneListAdapter(activity, countryList);
        total_city_lv.setAdapter(infoCityPhoneListAdapter);
        RetrofitManager.build(getContext()).getInternationalCode().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InternationalCodeInfo>() {
            @Override
            public void accept(InternationalCodeInfo internationalCodeInfo) throws Exception {
                if(internationalCodeInfo.isStatus()){
                    // Cleared so that a repeated load does not append a second copy of the list.
                    listCountry.clear();
                    for (int i = 0; i < internationalCodeInfo.getData().size(); i++) {
                        // If saved answers exist and this step is marked finished, the country
                        // whose id matches the saved value (compared as text, e.g. "12" against id
                        // 12) is preselected. Otherwise the first entry in server order, before
                        // sorting, is preselected.
                        if(Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getStep().get(step -2).getIs_finish() == 1){
                            if(TextUtils.equals(Constants.infoNewAreaBeanS.getData().getAll().getCountry(), internationalCodeInfo.getData().get(i).getId()+"")){
                                tvSelecteCurrently.setText(""+internationalCodeInfo.getData().get(i).getName());
                                hashMap.put("country", internationalCodeInfo.getData().get(i).getId());
                                listCountry.add(new InfoHotCountryBean(internationalCodeInfo.getData().get(i).getId(), internationalCodeInfo.getData().get(i).getName(), true));
                            }else{
                                listCountry.add(new InfoHotCountryBean(internationalCodeInfo.getData().get(i).getId(), internationalCodeInfo.getData().get(i).getName(), false));
                            }
                        }else{
                            if(i == 0){
                                tvSelecteCurrently.setText(""+internationalCodeInfo.getData().get(i).getName());
                                hashMap.put("country", internationalCodeInfo.getData().get(i).getId());
                                listCountry.add(new InfoHotCountryBean(internationalCodeInfo.getData().get(i).getId(), internationalCodeInfo.getData().get(i).getName(), true));
                            }else{
                                listCountry.add(new InfoHotCountryBean(internationalCodeInfo.getData().get(i).getId(), internationalCodeInfo.getData().get(i).getName(), false));
                            }
                        }
                    }
                    // The list is replaced, re-sorted and re-indexed before a new adapter is set,
                    // because alphaIndexer positions depend on the sorted order.
                    countryList.clear();
                    countryList.addAll(internationalCodeInfo.getData());
                    Collections.sort(countryList);
                    saveFirstLetter();
                    infoCityPhoneListAdapter = new InfoCityPhoneListAdapter(activity, countryList);
                    total_city_lv.setAdapter(infoCityPhoneListAdapter);
                }else{
                    showError(internationalCodeInfo.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), NationalityInfoFragment.this));
            }
        });

    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews(View layout, Bundle savedInstanceState) {
        // Guarded because setUserVisibleHint may already have registered, and EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clears any earlier country and step so they cannot leak into this commit.
        hashMap.clear();
        step = getArguments().getInt("nationality");
        initView();
        initData();
    }


    @Override
    protected void setListeners(View view, Bundle savedInstanceState) {
        super.setListeners(view, savedInstanceState);
        total_city_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips scroll callbacks that come from layout or setSelection rather than from
                // the user.
                if (!isScroll) return;
                if (mReady) {
                    // The overlay shows the heading of the top visible row; the key "0" shows as
                    // 常用.
                    String key = countryList.get(firstVisibleItem).getKey();
                    String alpha = getAlpha(key);
                    overlay.setText(alpha);
                    overlay.setVisibility(View.VISIBLE);
                    // Cancelling the pending hide first means the overlay stays up until 700 ms
                    // after the last scroll update.
                    handler.removeCallbacks(overlayThread);
                    //延迟700毫秒后执行，让overlay为不可见
                    handler.postDelayed(overlayThread, 700);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    //正在滚动
                    isScroll = true;
                } else {
                    //停止滚动
                    isScroll = false;
                }
            }
        });
        // Positions index countryList directly, since the adapter was built from that same list.
        total_city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label shows the chosen country and the commit sends its id as "country".
                tvSelecteCurrently.setText(countryList.get(position).getName());
                hashMap.put("country", countryList.get(position).getId());
            }
        });

        total_city_letters_lv.setOnTouchingLetterChangedListener(new LetterListViewListener());
    }
    @Subscribe
    public void initDataEvent(InfoInitDataEvent eventM){
        if(eventM != null)
            initData();
    }
    @OnClick({ R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                postCountryData();
                break;
            default:
                break;
        }
    }
    /**
     * Pending hides are removed before the overlay is detached, so OverlayThread never runs
     * against a removed or null view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(overlayThread);
        }
        mReady = false;
        // Removing the view here stops the window-level overlay from outliving the fragment.
        if (overlay != null) {
            windowManager.removeView(overlay);
            overlay = null;
        }
    }
    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {

            // Clears the scrolling flag so the onScroll triggered by setSelection does not
            // overwrite the letter just shown.
            isScroll = false;
            // Letters with no matching country are ignored, and the list does not move.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                total_city_lv.setSelection(position);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 700);
            }
        }
    }
    /**
     * Records the first position of each run of equal keys, which relies on countryList being
     * sorted so equal keys sit together. Keys 0,0,A,A,B give {常用:0, A:2, B:4}.
     */
    public void saveFirstLetter() {
        alphaIndexer = new HashMap<>();
        for (int i = 0; i < countryList.size(); i++) {
            String currentLetter = countryList.get(i).getKey();
            // Position 0 is compared against a single space, so it is recorded whenever its key
            // differs from that.
            String previousLetter = i - 1 >= 0 ? countryList.get(i - 1).getKey() : " ";
            if (!TextUtils.equals(previousLetter, currentLetter)) {
                String alpha = getAlpha(currentLetter);
                alphaIndexer.put(alpha, i);
            }
        }
    }

    /**
     * Runs on the Handler's thread and only hides the overlay.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Registers again when the page becomes visible; onDestroy unregisters.
        if (visible) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    private InfoCityPhoneListAdapter infoCityPhoneListAdapter;
    /**
     * Feeds the adapter, alphaIndexer and the scroll and click lookups, so it must stay in the
     * order shown.
     */
    protected List<InternationalCodeInfo.DataBean> countryList = new ArrayList<>();
    /**
     * Holds each country with a selected flag, rebuilt from every successful response.
     */
    private List<InfoHotCountryBean> listCountry = new ArrayList<>();
}
