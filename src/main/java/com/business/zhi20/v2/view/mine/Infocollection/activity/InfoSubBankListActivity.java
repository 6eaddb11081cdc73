/*
 * Lets the user search the branches of one bank within a province and city, all taken from the
 * launching intent, and returns the tapped branch as an InfoBankEvent. A search starts on each
 * text change, when text composition finishes, on the keyboard's done action, and on the search
 * button. Every path goes through getSubBankList, which disposes any request still in flight
 * before starting a new one, so only the latest keyword's answer reaches the list. A successful
 * answer replaces subBankList and the adapter's data. Tapping an item posts an event built from
 * that entry plus bank_type, then closes the screen.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.InfoSubBankListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.InfoBankEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InfoSubBankListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.custom.TextEditTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoSubBankListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlv_sub_bank_list)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    TextEditTextView mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    private LinearLayoutManager layoutManager;
    private InfoSubBankListAdapter infoSubBankListAdapter;
    /**
     * Replaced by the server list on each successful search. Item clicks index into it, so it must
     * match what the adapter shows.
     */
    private List<InfoSubBankListBean.ListBean> subBankList = new ArrayList<>();
    /**
     * Read from the intent and passed unchanged to every search; an extra that is missing is read
     * as null.
     */
    private String province_id, city_id, bank_code;
    /**
     * Not sent to the server; it is only copied into the posted event alongside the chosen branch.
     */
    private String bank_type;
    /**
     * The current search request, kept so a newer keyword can cancel it.
     */
    private Disposable subBankDisposable;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        province_id = getIntent().getStringExtra("province_id");
        city_id = getIntent().getStringExtra("city_id");
        bank_code = getIntent().getStringExtra("bank_code");
        bank_type = getIntent().getStringExtra("bank_type");

        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_548));
        layoutManager = new LinearLayoutManager(this);
        infoSubBankListAdapter = new InfoSubBankListAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(infoSubBankListAdapter);
    }

    @Override
    protected void initEvent(Bundle savedBundle) {
        super.initEvent(savedBundle);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text counts as empty only when it has no characters at all. Spaces-only text
                // shows the delete icon and searches with the text as typed, spaces included.
                if (TextUtils.isEmpty(s) && TextUtils.isEmpty(s.toString().trim())
                ) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    getSubBankList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Searches again with the trimmed text when the widget reports that composition has
        // finished; blank text starts nothing.
        mEtSearch.setOnFinishComposingListener(new TextEditTextView.OnFinishComposingListener() {
            @Override
            public void finishComposing() {
                if (!TextUtils.isEmpty(mEtSearch.getText()) &&
                        !TextUtils.isEmpty(mEtSearch.getText().toString().trim())
                ) {
                    getSubBankList(mEtSearch.getText().toString().trim());
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action searches. Returning false lets the system apply its default
                // handling for the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(mEtSearch.getText()) &&
                            !TextUtils.isEmpty(mEtSearch.getText().toString().trim())
                    ) {
                        getSubBankList(mEtSearch.getText().toString().trim());
                    }
                }
                return false;
            }
        });

        infoSubBankListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onItemClick(int position) {
                // Acts only when the list holds entries. The event carries that entry's branch
                // name and code plus bank_type, and the screen then closes.
                if (subBankList != null && subBankList.size() > 0 && position <= subBankList.size() && position >= 0) {
                    EventBus.getDefault().post(new InfoBankEvent(
                            subBankList.get(position).getSub_bank_name(),
                            subBankList.get(position).getSub_bank_code(),
                            bank_type
                    ));
                    finish();
                }
            }
        });

    }

    /**
     * The generated binding routes all four views to this one method, and the switch tells them
     * apart by id.
     */
    @OnClick({R.id.rlt_back, R.id.iv_delete, R.id.tv_search, R.id.rlt_search_friendcircle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.iv_delete:
                // Setting empty text fires onTextChanged with empty text, which hides the delete
                // icon without starting a search.
                mEtSearch.setText("");
                break;
            case R.id.tv_search:
                // Hides the soft keyboard using the decor view's window token before the search
                // runs.
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        activity.getWindow().getDecorView()
                                .getWindowToken(), 0);

                // Here the text is trimmed first, so blank input hides the delete icon and shows a
                // toast instead of starting a search.
                if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    mIvDelete.setVisibility(View.VISIBLE);
                    getSubBankList(mEtSearch.getText().toString().trim());
                } else {
                    mIvDelete.setVisibility(View.GONE);
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_549));
                }

                break;
            case R.id.rlt_search_friendcircle:
                Util.showSoftInputFromWindow(this, mEtSearch);
                break;
        }
    }

    /**
     * The lint warning is suppressed even though the result is stored in subBankDisposable.
     */
    @SuppressLint("CheckResult")
    private void getSubBankList(final String keyword) {
        // For example, typing "ab" fires a request for "a" and then one for "ab". If "a" is still
        // pending it is disposed here, so its late answer cannot overwrite the list for "ab".
        if (subBankDisposable != null && !subBankDisposable.isDisposed()) {
            subBankDisposable.dispose();
        }

        subBankDisposable = RetrofitManager.build(getApplicationContext())
                .getYeeSubBankList(
                        province_id,
                        city_id,
                        bank_code,
                        keyword
                )
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoSubBankListBean>() {
                               @Override
                               public void accept(InfoSubBankListBean bean) throws Exception {
                                   if (bean.isStatus()) {
                                       subBankList = bean.getData();
                                       // An empty result shows a toast but is still passed to the
                                       // adapter, which clears the earlier results from view.
                                       if(subBankList.size()==0) {
                                           Util.showTextBToast2(App.INSTANCE,
                                                   getResources().getString(R.string.zhi20_v2_name_550));
                                       }
                                       infoSubBankListAdapter.setData(subBankList);
                                   } else {
                                       // On a false status the previous list and subBankList stay
                                       // as they were.
                                       showError(bean.getError_msg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A failure leaves the current list unchanged. A request
                                   // disposed by a newer search delivers no error either.
                                   showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), InfoSubBankListActivity.this));
                               }
                           }
                );
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.info_activity_sub_bank_list_layout);
    }
}
