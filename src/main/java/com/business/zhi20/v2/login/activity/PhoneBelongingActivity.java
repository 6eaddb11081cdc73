/*
 * Lets the user pick a dialling code from an alphabetically indexed list. getData fetches the
 * codes, drops unusable entries, and gives each entry a sort key, a "+"-prefixed code and a flag
 * icon. It then sorts the list, builds the key-to-first-position index in saveFirstLetter and
 * hands the list to CityPhoneListAdapter. The side letter bar and list scrolling both use that
 * index and those keys to flash a letter in a floating overlay window. Tapping an entry posts a
 * CityPhoneEvent on EventBus and closes the screen. The selectCountry intent flag limits the list
 * to countries and adds the English name to the event.
 */
package com.business.zhi20.v2.login.activity;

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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.adapter.CityPhoneListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InternationalCodeInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.LetterListView;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/ck/phonebelong")
public class PhoneBelongingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.total_city_lv)
    ListView total_city_lv;
    @BindView(R.id.total_city_letters_lv)
    LetterListView total_city_letters_lv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    private boolean mReady = false;
    private TextView overlay;
    private OverlayThread overlayThread;
    private boolean isScroll = false;
    private Handler handler;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.zhi20_v2_name_93));
        selectCountry = getIntent().getBooleanExtra("selectCountry", false);
        // initView has to run before initData because it creates the handler and hide runnable
        // that the overlay logic posts to.
        initView();
        initData();
    }

    private String getAlpha(String str) {
        // Only the key "0" is swapped for a string resource, and every other key is returned
        // unchanged. saveFirstLetter and onScroll both pass keys through here, so the letter bar
        // and the overlay use the same labels.
        if (str.equals("0")) {
            return getResources().getString(R.string.zhi20_v2_name_94);
        } else {
            return str;
        }
    }

    @SuppressLint("CheckResult")
    private void getData() {
        RetrofitManager.build(getApplicationContext())
                .getInternationalCode()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InternationalCodeInfo>() {
                    @Override
                    public void accept(InternationalCodeInfo phoneKindInfo) throws Exception {
                        if (phoneKindInfo.isStatus()) {
                            // On this path nothing is rebuilt; the layout shows the current list,
                            // or the empty view when there is none.
                            if (phoneKindInfo.getData() == null) {
                                if (cityList == null || cityList.isEmpty()) {
                                    // The layout keeps whatever list is already loaded and only
                                    // switches between the empty view and the content view.
                                    typeLayout.showEmpty();
                                } else {
                                    typeLayout.showContent();
                                }
                                return;
                            }
                            cityList = phoneKindInfo.getData();
                            // Entries are removed through the iterator itself, so the list can be
                            // edited while it is being walked without a
                            // ConcurrentModificationException.
                            Iterator<InternationalCodeInfo.DataBean> dataBeanIterator = cityList.iterator();
                            while (dataBeanIterator.hasNext()) {
                                InternationalCodeInfo.DataBean next = dataBeanIterator.next();
                                if (TextUtils.isEmpty(next.getEn_name()) || isContainChinese(next.getEn_name())) {
                                    //当无法获取其对应的名字时,先不进行显示
                                    dataBeanIterator.remove();
                                } else {
                                    //排序的判断条件
                                    String key = next.getSort() == 0 ? next.getEn_name().length() > 1 ? next.getEn_name().substring(0, 1) : next.getEn_name() : "#";
                                    // An entry with sort 0 and name "Japan" gets key "J". Any
                                    // non-zero sort gives "#", so all of those entries group under
                                    // one "#" section.
                                    next.setKey(key);
                                    // For example, "81" becomes "+81". This prefixed string is
                                    // what the item click later posts.
                                    next.setCode("+" + next.getCode());
                                    int img = 0;
                                    // TW gets no lookup, so its icon stays as the bean already
                                    // holds it. Other entries look up the drawable "flag_" plus
                                    // the lowercased short code, for example "JP" gives flag_jp.
                                    // getIdentifier returns 0 when no such drawable exists.
                                    if (!TextUtils.equals("TW", next.getShortX())) {
                                        img = (next.getShortX() != null && !TextUtils.isEmpty(next.getShortX())) ? getResources().getIdentifier("flag_" + next.getShortX().toLowerCase(), "drawable", getPackageName()) : 0;
                                        next.setImgIcon(img);
                                    }
                                    if (selectCountry) {
                                        //去除所有的中国、台湾、港澳地区
                                        if (!TextUtils.equals("CN", next.getShortX()) && !TextUtils.equals("HK", next.getShortX())
                                                && !TextUtils.equals("TW", next.getShortX()) && !TextUtils.equals("MO", next.getShortX())) {
                                            // In country mode, entries with the four listed short
                                            // codes never reach countryList. Those entries still
                                            // received their key, code and icon above.
                                            countryList.add(next);
                                        }
                                    }
                                }
                            }
                            if (selectCountry) {
                                // cityList is refilled in place with the filtered entries, so the
                                // sort, the index and the adapter below only see countries.
                                cityList.clear();
                                cityList.addAll(countryList);
                            }
                            // The sort uses DataBean's own ordering. saveFirstLetter needs entries
                            // with the same key to sit next to each other, so it has to run after
                            // the sort.
                            Collections.sort(cityList);
                            saveFirstLetter();
                            // Each successful fetch creates a new adapter, so a retry replaces the
                            // whole list shown.
                            cityAdapter = new CityPhoneListAdapter(PhoneBelongingActivity.this, cityList);
                            total_city_lv.setAdapter(cityAdapter);
                        } else {
                            // When the status is false, the previous list is kept. The check below
                            // then chooses the empty or content view based on that old list.
                            showError(phoneKindInfo.getError_msg());
                        }
                        if (cityList == null || cityList.size() == 0) {
                            typeLayout.showEmpty();
                        } else {
                            typeLayout.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failure only switches to an error view when nothing is shown yet;
                        // otherwise the existing list stays and only the message appears. Network
                        // connectivity decides between the network-error view and the load-error
                        // view.
                        if (cityList == null || cityList.isEmpty()) {
                            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), PhoneBelongingActivity.this));
                    }
                });
    }

    /**
     * Hides the overlay. The same instance is removed before each delayed repost, so every new
     * letter restarts the 700 ms countdown instead of queueing several hides.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    private void initData() {
        initOverlay();
        getData();
    }

    private void initOverlay() {
        // mReady is set before the overlay exists, and onScroll checks it before touching the
        // overlay.
        mReady = true;
        overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.window_overlay_layout, null);
        overlay.setVisibility(View.INVISIBLE);

        // The overlay window wraps its content and is neither focusable nor touchable, so touches
        // and keys pass through to the activity beneath it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // The overlay is added straight to the window manager rather than to the layout, so
        // onDestroy has to remove it.
        windowManager.addView(overlay, params);
    }

    private void initView() {
        handler = new Handler();
        overlayThread = new OverlayThread();

    }

    protected List<InternationalCodeInfo.DataBean> cityList = new ArrayList<>();
    protected List<InternationalCodeInfo.DataBean> countryList = new ArrayList<>();
    protected CityPhoneListAdapter cityAdapter;
    /**
     * Maps each label, after getAlpha, to the first list position that has that key. It is null
     * until saveFirstLetter runs after a successful fetch.
     */
    private HashMap<String, Integer> alphaIndexer;
    private WindowManager windowManager;
    private boolean selectCountry;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        total_city_lv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
                // Only touch scrolling and flings set isScroll, and an idle state clears it. The
                // letter bar also clears it, so its setSelection jump does not make onScroll
                // overwrite the overlay letter.
                isScroll = arg1 == AbsListView.OnScrollListener.SCROLL_STATE_FLING
                        || arg1 == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
            }

            @Override
            public void onScroll(AbsListView arg0, int firstVisibleItem, int arg2, int arg3) {
                if (!isScroll) {
                    return;
                }
                if (mReady) {
                    // Shows the key of the first visible row, for example "#" or "F", as the
                    // overlay letter.
                    String alpha = getAlpha(cityList.get(firstVisibleItem).getKey());
                    overlay.setText(alpha);
                    overlay.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(overlayThread);
                    handler.postDelayed(overlayThread, 700);
                }
            }

        });

        total_city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (selectCountry) {
                    // In country mode the event carries the English name and the code; otherwise
                    // it carries only the code. The code already has its "+" prefix.
                    EventBus.getDefault().post(new CityPhoneEvent(cityList.get(position).getEn_name(), cityList.get(position).getCode()));
                } else {
                    EventBus.getDefault().post(new CityPhoneEvent(cityList.get(position).getCode()));
                }
                // The chosen entry reaches the caller only through the EventBus event, because no
                // activity result is set before finishing.
                finish();
            }
        });

        total_city_letters_lv.setOnTouchingLetterChangedListener(new LetterListViewListener());

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // This is the retry from the empty or error view, and it runs the full fetch
                // again.
                typeLayout.showLoading();
                getData();
            }
        });
    }

    public static boolean isContainChinese(String str) {
        // A single character in the range U+4E00 to U+9FA5 is enough to return true. The pattern
        // is compiled again on every call.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    @OnClick(com.example.commonlib.R.id.rlt_back)
    @Override
    public void onClick(View v) {
        // The back bar click reaches here through the view binding registered for @OnClick.
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_phone_belong_layout);
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the case where initOverlay never ran. The overlay is removed
        // before super.onDestroy.
        if (windowManager != null && overlay != null) {
            windowManager.removeView(overlay);
        }
        super.onDestroy();
    }

    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            isScroll = false;
            // A letter with no entry in the index is ignored, and the list and overlay stay
            // unchanged.
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                // setSelection jumps the list straight to the first entry with that key.
                int position = alphaIndexer.get(s);
                total_city_lv.setSelection(position);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 700);
            }
        }
    }

    public void saveFirstLetter() {
        alphaIndexer = new HashMap<String, Integer>();
        // For example, keys [#, #, A, A, B] give {#:0, A:2, B:4}. Only the first position of each
        // run of equal keys is stored.
        for (int i = 0; i < cityList.size(); i++) {
            String key = cityList.get(i).getKey();
            // Index 0 is compared against " ", so the first entry starts a run.
            String previewKey = i - 1 >= 0 ? cityList.get(i - 1).getKey() : " ";
            if (!previewKey.equals(key)) {
                key = getAlpha(key);
                alphaIndexer.put(key, i);
            }
        }
    }
}
