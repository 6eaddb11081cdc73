/*
 * Lets the user pick an account-opening bank from a letter-indexed list and sends the choice back
 * through the event bus. Startup reads the current bank name, code and type and an is_bank flag
 * from the intent. It then loads a short hot list followed by the full list, from one of two
 * endpoint families chosen by that flag. Each full or search load tags itself with a sequence
 * number so only the latest reply fills the adapter; the reply is given first-letter keys, sorted,
 * and used to rebuild the letter-to-position index that the side letter bar and the floating
 * overlay read. Row 0 of the list view holds no bank entry, so list rows map to bankList with an
 * offset of one.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.InfoBankListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StatusBarUtilNew;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.InfoBankEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InfoBankListBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoHotCountryBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.LetterListView;
import com.example.commonlib.widget.custom.TextEditTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class InfoBankListActivity extends BaseActivity {

    @BindView(R.id.rlt_country_content)
    RelativeLayout rltCountryContent;
    @BindView(R.id.llt_select_country)
    LinearLayout lltSelectCountry;
    @BindView(R.id.tv_currently_selected)
    TextView tvSelecteCurrently;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_search)
    TextEditTextView mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.total_city_lv)
    ListView total_city_lv;
    @BindView(R.id.total_city_letters_lv)
    LetterListView total_city_letters_lv;
    @BindView(R.id.rlt_no_data)
    RelativeLayout rltNoData;
    private InfoBankListAdapter infoBankListAdapter;
    private HashMap<String, Integer> alphaIndexer; //存放存在的汉语拼音首字母和与之对应的列表位置

    /**
     * Set once the overlay view is attached to the window; onScroll only touches the overlay after
     * this.
     */
    private boolean mReady = false;
    /**
     * True only while the user drags or flings the list, so overlay updates come from user
     * scrolling and not from setSelection jumps made by the letter bar.
     */
    private boolean isScroll = false;
    /**
     * Incremented by every full or search request; a reply whose captured number no longer matches
     * is dropped, so a slow earlier query cannot overwrite a newer one.
     */
    private int requestSeq;

    /**
     * Current selection; starts from the intent extras, is replaced by taps on the hot list or the
     * full list, and is sent on commit.
     */
    private String bankname;
    private boolean isBank; //true 时取 Ck 银行列表，false 时取 Yee 银行列表
    private Handler handler;
    private OverlayThread overlayThread; //隐藏首字母浮层
    private WindowManager windowManager; //设置属性用于在Window上显示浮动View
    private TextView overlay; //浮动显示的View
    private String bank_code;
    /**
     * Taken from the intent and only passed through unchanged into the commit event.
     */
    private String bank_type;

    /**
     * Replaced by each accepted reply and kept sorted; onScroll, item taps and saveFirstLetter all
     * index into it, so it must stay the same list the adapter was last given.
     */
    protected List<InfoBankListBean.DataBean> bankList = new ArrayList<>();
    /**
     * Cleared and refilled by a successful hot-list reply, with the entry whose code equals
     * bank_code flagged as selected; hot taps index into it by the adapter's position.
     */
    private List<InfoHotCountryBean> listHotBank = new ArrayList<>();

    /**
     * Maps the key "0" to the label "常用" and returns every other key unchanged, so the index map
     * and the overlay use one label for that group.
     */
    private String getAlpha(String key) {
        if (key.equals("0")) {
            return "常用";
        } else {
            return key;
        }
    }

    /**
     * Runs a search for text against the Ck or Yee endpoint chosen by isBank and, on success,
     * rebuilds the whole list from the reply; loading is hidden on every reply, stale ones
     * included.
     */
    @SuppressLint("CheckResult")
    private void getSubBankList(String text) {
        // Captured before the call and compared with requestSeq in the callback to detect that a
        // newer request has started.
        final int seq = ++requestSeq;
        (isBank ? RetrofitManager.build(this).getCkBankList(text) : RetrofitManager.build(this).getYeeBankList(text))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoBankListBean>() {
                    @Override
                    public void accept(InfoBankListBean infoBankListBean) throws Exception {
                        hideLoading();
                        // A newer search or full load was started after this one, so this result
                        // is ignored.
                        if (seq != requestSeq) return;
                        if (infoBankListBean.isStatus()) {
                            bankList = infoBankListBean.getData();

                            // Derives each entry's index key from the first character of
                            // bank_code, upper-cased: code "icbc" gets key "I", one-letter code
                            // "b" gets "B". Codes that are empty or contain CJK ideographs keep
                            // whatever key the reply carried.
                            for (int i = 0; i < infoBankListBean.getData().size(); i++) {
                                if (!isContainChinese(infoBankListBean.getData().get(i).getBank_code()) && !TextUtils.isEmpty(infoBankListBean.getData().get(i).getBank_code())) {
                                    if (infoBankListBean.getData().get(i).getBank_code().length() > 1) {
                                        infoBankListBean.getData().get(i).setKey(infoBankListBean.getData().get(i).getBank_code().substring(0, 1).toUpperCase());
                                    } else {
                                        infoBankListBean.getData().get(i).setKey(infoBankListBean.getData().get(i).getBank_code().toUpperCase());
                                    }
                                }
                            }

                            // 数据排序
                            Collections.sort(bankList);

                            // Must run after sorting, because the index records the first position
                            // of each run of equal keys.
                            saveFirstLetter();

                            lltSelectCountry.setVisibility(View.VISIBLE);
                            rltCountryContent.setVisibility(View.VISIBLE);
                            rltNoData.setVisibility(View.GONE);
                            // An empty result still shows the list area and hides the no-data
                            // view; only a toast reports that nothing matched.
                            if (bankList.size() == 0)
                                Util.showTextBToast2(App.INSTANCE, "未检索到数据");

                            // Passes the new list together with whatever the last successful hot
                            // reply filled into listHotBank, which may still be empty.
                            infoBankListAdapter.setData(bankList, listHotBank);
                        } else {
                            showError(infoBankListBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), InfoBankListActivity.this));
                    }
                });
    }

    /**
     * Same pipeline as getSubBankList but without a query, loading the full list; it shares
     * requestSeq, so a full load started after a search supersedes it and the reverse.
     */
    @SuppressLint("CheckResult")
    private void getSubBankList2() {
        final int seq = ++requestSeq;

        (isBank ? RetrofitManager.build(this).getCkBankList() : RetrofitManager.build(this).getYeeBankList())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoBankListBean>() {
                    @Override
                    public void accept(InfoBankListBean bankListBean) throws Exception {
                        hideLoading();
                        if (seq != requestSeq) return;
                        if (bankListBean.isStatus()) {
                            bankList = bankListBean.getData();

                            for (int i = 0; i < bankListBean.getData().size(); i++) {
                                if (!isContainChinese(bankListBean.getData().get(i).getBank_code()) && !TextUtils.isEmpty(bankListBean.getData().get(i).getBank_code())) {
                                    if (bankListBean.getData().get(i).getBank_code().length() > 1) {
                                        bankListBean.getData().get(i).setKey(bankListBean.getData().get(i).getBank_code().substring(0, 1).toUpperCase());
                                    } else {
                                        bankListBean.getData().get(i).setKey(bankListBean.getData().get(i).getBank_code().toUpperCase());
                                    }
                                }
                            }


                            // 数据排序
                            Collections.sort(bankList);

                            saveFirstLetter();

                            lltSelectCountry.setVisibility(View.VISIBLE);
                            rltCountryContent.setVisibility(View.VISIBLE);
                            rltNoData.setVisibility(View.GONE);
                            if (bankList.size() == 0)
                                Util.showTextBToast2(App.INSTANCE, "未检索到数据");

                            infoBankListAdapter.setData(bankList, listHotBank);
                        } else {
                            showError(bankListBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), InfoBankListActivity.this));
                    }
                });
    }

    /**
     * isBank stays false, selecting the Yee endpoints, when the intent is null or lacks is_bank.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isBank = intent.getBooleanExtra("is_bank", false);
        }
        initOverlay();
    }

    /**
     * Attaches an invisible, wrap-content text view to the activity window that ignores touches
     * and focus, so it floats over the list showing the current letter without blocking it; it
     * stays attached until onDestroy removes it.
     */
    private void initOverlay() {
        mReady = true;
        overlay = (TextView) LayoutInflater.from(activity).inflate(
                R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlay, lp);
    }

    private void initView() {
        handler = new Handler();
        overlayThread = new OverlayThread();

        // The adapter starts with the two empty lists; later replies hand it new lists through
        // setData.
        infoBankListAdapter = new InfoBankListAdapter(activity, bankList, listHotBank);
        total_city_lv.setAdapter(infoBankListAdapter);
    }

    /**
     * Returns true when any character of str lies in U+4E00–U+9FA5, the main CJK Unified
     * Ideographs block; the pattern is compiled again on each call.
     */
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Loads the hot list first and chains into the full list once the hot reply arrives, whatever
     * its status. A network failure of the hot call stops there: it hides loading and shows the
     * error without loading the full list.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);

        // Hidden later by the full-list callbacks, or by the hot-list error path.
        showLoading();

        (isBank ? RetrofitManager.build(this).getCkHotBankList() : RetrofitManager.build(this).getYeeHotBankList())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoBankListBean>() {
                    @Override
                    public void accept(InfoBankListBean hotBankListBean) throws Exception {
                        if (hotBankListBean.isStatus()) {

                            listHotBank.clear();
                            for (int i = 0; i < hotBankListBean.getData().size(); i++) {
                                // Compares with bank_code from the intent so the currently
                                // selected bank is marked; TextUtils.equals treats two nulls as
                                // equal.
                                if (TextUtils.equals(hotBankListBean.getData().get(i).getBank_code(), bank_code)) {
                                    listHotBank.add(new InfoHotCountryBean(hotBankListBean.getData().get(i).getBank_code(), hotBankListBean.getData().get(i).getBank_name(), true));
                                } else {
                                    listHotBank.add(new InfoHotCountryBean(hotBankListBean.getData().get(i).getBank_code(), hotBankListBean.getData().get(i).getBank_name(), false));

                                }
                            }
                            // The full list is requested once the hot list has answered, so on
                            // success the adapter gets a filled listHotBank. The loading indicator
                            // is hidden in that request's callbacks.
                            getSubBankList2();
                        } else {
                            // A failed status still loads the full list, with listHotBank left as
                            // it was before this reply.
                            showError(hotBankListBean.getError_msg());
                            getSubBankList2();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), InfoBankListActivity.this));
                    }
                });

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        StatusBarUtilNew.setStatusTextColor(true, this);

        mTvTitle.setText("开户银行");

        bankname = getIntent().getStringExtra("bank_name");
        bank_code = getIntent().getStringExtra("bank_code");
        bank_type = getIntent().getStringExtra("bank_type");


        // Shows the preselected bank name only when the intent supplied a non-empty one.
        if (!TextUtils.isEmpty(bankname)) {
            tvSelecteCurrently.setText(bankname);
            tvSelecteCurrently.setVisibility(View.VISIBLE);
        } else {
            tvSelecteCurrently.setVisibility(View.GONE);
        }


        // Creates the handler, overlay runnable and adapter that the listeners and request
        // callbacks use.
        initView();

        initData();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // 滑动时显示出首字母放大对话框
        total_city_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Touch scroll and fling count as user scrolling; the idle state clears the flag.
                isScroll = (scrollState == SCROLL_STATE_TOUCH_SCROLL
                        || scrollState == SCROLL_STATE_FLING);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (!isScroll)
                    return;
                // Row n shows bankList[n - 1], so row 0 has no key to show; with first visible row
                // 5 the overlay shows the key of bankList[4].
                if (mReady && firstVisibleItem > 0) {
                    String key = bankList.get(firstVisibleItem - 1).getKey();
                    key = getAlpha(key);
                    overlay.setText(key);
                    overlay.setVisibility(View.VISIBLE);
                    // Each scroll event restarts the 700 ms timer, so the overlay hides 700 ms
                    // after the last one.
                    handler.removeCallbacks(overlayThread);
                    handler.postDelayed(overlayThread, 700);
                }
            }
        });

        total_city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Row 0 holds no bankList entry, so taps on it are ignored here.
                if (position == 0) {
                    return;
                }
                // Closes the keyboard, then records the tapped bank as the selection without
                // leaving the screen; only the commit button sends it.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                tvSelecteCurrently.setVisibility(View.VISIBLE);
                tvSelecteCurrently.setText(bankList.get(position - 1).getBank_name());
                bankname = bankList.get(position - 1).getBank_name();
                bank_code =bankList.get(position - 1).getBank_code();
            }
        });

        total_city_letters_lv
                .setOnTouchingLetterChangedListener(new LetterListViewListener());

        infoBankListAdapter.setHotBankLisneter(new InfoBankListAdapter.HotBankLisneter() {
            @Override
            public void hotCityCallBack(int position) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                tvSelecteCurrently.setVisibility(View.VISIBLE);
                tvSelecteCurrently.setText(listHotBank.get(position).getName());
                bankname = listHotBank.get(position).getName();
                bank_code =listHotBank.get(position).getBank_code();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an empty field reloads the full list; any other text, even spaces, is sent
                // untrimmed, so each keystroke starts a new search and requestSeq keeps only the
                // last reply.
                if (TextUtils.isEmpty(charSequence) && TextUtils.isEmpty(charSequence.toString().trim())) {
                    mIvDelete.setVisibility(View.GONE);
                    getSubBankList2();
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    getSubBankList(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Fired by the custom edit text when input-method composition ends; searches with the
        // trimmed text, or reloads the full list when it is blank.
        mEtSearch.setOnFinishComposingListener(new TextEditTextView.OnFinishComposingListener() {
            @Override
            public void finishComposing() {
                if (!TextUtils.isEmpty(mEtSearch.getText()) && !TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    getSubBankList(mEtSearch.getText().toString().trim());
                } else {
                    getSubBankList2();
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(mEtSearch.getText()) && !TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        getSubBankList(mEtSearch.getText().toString().trim());
                    } else {
                        getSubBankList2();
                    }
                }
                // Returning false lets the default handling of the Done action continue.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_commit, R.id.rlt_back, R.id.rlt_search_friendcircle, R.id.iv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                // A blank query shows a prompt and falls back to the full list.
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    mIvDelete.setVisibility(View.GONE);
                    Util.showTextBToast2(App.INSTANCE, "请输入要检索的内容");
                    getSubBankList2();
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    getSubBankList(mEtSearch.getText().toString().trim());
                }
                break;
            case R.id.tv_commit:
                // No break: after posting, this case falls through to finish the screen like the
                // back button. bankname and bank_code are still null if the intent gave none and
                // nothing was tapped.
                EventBus.getDefault().post(new InfoBankEvent(bankname, bank_code,bank_type));
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.rlt_search_friendcircle:

                Util.showSoftInputFromWindow(this, mEtSearch);

                break;
            case R.id.iv_delete:
                // Clearing the text fires onTextChanged, which hides this icon and reloads the
                // full list.
                mEtSearch.setText("");
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.info_activity_bank_list_layout);

    }

    @Override
    protected void onDestroy() {
        // Removes the overlay added in initOverlay so the window is not left holding it after the
        // activity ends.
        if (windowManager != null && overlay != null) {
            windowManager.removeView(overlay);
        }
        super.onDestroy();
    }

    // 隐藏汉语拼音首字母浮层
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            // Run through handler after a 700 ms delay; it only hides the overlay and leaves the
            // list untouched.
            overlay.setVisibility(View.GONE);
        }

    }

    // 设置监听
    private class LetterListViewListener implements
            LetterListView.OnTouchingLetterChangedListener {

        /**
         * Jumps the list to the first row of the touched letter and shows that letter on the
         * overlay.
         */
        @Override
        public void onTouchingLetterChanged(final String s) {
            // Cleared so scroll callbacks from the programmatic jump do not overwrite the overlay
            // text.
            isScroll = false;
            // Letters absent from the index are ignored; s must match the labels saveFirstLetter
            // stores, including "常用" for key "0".
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                // Adds one for the non-bank row 0: bankList index 3 is list row 4.
                total_city_lv.setSelection(position + 1);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(overlayThread);
                // 延迟700毫秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 700);
            }
        }

    }

    /**
     * 存首字母和列表中的位置
     */
    public void saveFirstLetter() {
        // Rebuilt from scratch on every load; a key is recorded at index i only when it differs
        // from the key before it, so keys A, A, B, "0" give A→0, B→2, 常用→3.
        alphaIndexer = new HashMap<String, Integer>();
        for (int i = 0; i < bankList.size(); i++) {
            String key = bankList.get(i).getKey();
            // A space as the previous key for index 0 means the first entry is always recorded
            // unless its own key is a space.
            String previewKey = " ";
            if (i - 1 >= 0) {
                previewKey = bankList.get(i - 1).getKey();
            }

            // Relies on the sort grouping equal keys; a key that reappeared in a later run would
            // overwrite its earlier position.
            if (!previewKey.equals(key)) {
                String name = getAlpha(key);
                alphaIndexer.put(name, i);
            }
        }

    }

}
