/*
 * Renders a form of certificate and account fields in a RecyclerView, one row per
 * InfoMyCertificateBean, and writes what the user types back into those same beans. Each row's key
 * picks one of three layouts: the main title-and-editor row, a second title-and-editor row, or a
 * bare multi-purpose EditText. The key also sets the title, the hint, and whether the editor takes
 * typing or only taps. TextWatchers copy trimmed text into the bean at the holder's adapter
 * position, and taps on rows are forwarded to an OnItemClickListener with that position. A shared
 * global, Constants.infoNewAreaBeanS, locks the form: when its nested getIs_check() returns 2,
 * editing is disabled and taps are not forwarded.
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.httplib.bean.beanresponse.InfoMyCertificateBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of InfoMyCertificateBean. Editing a row mutates the bean in mData directly,
 * so whoever passed the list reads the user's input from it afterwards.
 */
public class PersonalIdCardInfoAdapter extends RecyclerView.Adapter<PersonalIdCardInfoAdapter.PersonalInfoIdCardViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before setData. setData stores the caller's
     * list reference without copying it, so the list and its beans are shared with the caller.
     */
    private List<InfoMyCertificateBean> mData = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Kept on the adapter and copied into each holder on bind. A listener set later reaches a
     * holder only once that holder is bound again.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;

    /**
     * The inflater is built once from the given context and reused for every row created in
     * onCreateViewHolder.
     */
    public PersonalIdCardInfoAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // setData can store null. In that case the count is 0, so RecyclerView never calls
        // onBindViewHolder and mData.get is never reached.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(PersonalInfoIdCardViewHolder holder, int position) {
        // The listener is refreshed on every bind, so a recycled holder always uses the adapter's
        // current listener and not the one it had when it was created.
        holder.mOnItemClickListener = onItemClickListener;
        // The bean is passed in, but the holder's setData looks the row up again through
        // getAdapterPosition() and mData.
        holder.setData(mData.get(position));
    }

    @Override
    public PersonalInfoIdCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root's layout params are resolved against it.
        View view = layoutInflater.inflate(R.layout.info_rlv_item_personal_id_card_info_layout, parent, false);
        return new PersonalInfoIdCardViewHolder(view);
    }


    /**
     * Replaces the whole list by reference and rebinds every visible row. Any watcher writes after
     * this land in the new list's beans.
     */
    public void setData(List<InfoMyCertificateBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Takes effect for a holder at its next onBindViewHolder, because holders read their own copy
     * of the listener field.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds one inflated row and rebinds it for any key. Because holders are recycled, every bind
     * must reset the visibility, text, focusability, tags, listeners and watchers that an earlier
     * row may have changed.
     */
    public class PersonalInfoIdCardViewHolder extends RecyclerView.ViewHolder {
        private TextView tvUserTitle;
        private RelativeLayout rltUserInfo;
        private EditText editText;
        private ImageView ivInto;
        private EditText ed_editor;
        private EditText ed_editor1;
        private RelativeLayout rltUserInfo1;
        private TextView tv_user_title1;
        /**
         * The copy of the adapter's listener. The click handlers read it when a tap happens, not
         * when they are created.
         */
        private OnItemClickListener mOnItemClickListener;
        private View view;
        /**
         * The three watcher fields keep the last watcher added to each EditText, so the next bind
         * can remove exactly that one before adding a new one.
         */
        private TextWatcher editTextWatcher;
        private TextWatcher edEditorWatcher;
        private TextWatcher edEditor1Watcher;

        /**
         * Looks up every child view once. The view ids must exist in the row layout, or the bind
         * calls below would fail on a null view.
         */
        public PersonalInfoIdCardViewHolder(View itemView) {
            super(itemView);
            rltUserInfo = itemView.findViewById(R.id.rlt_user_info);
            rltUserInfo1 = itemView.findViewById(R.id.rlt_user_info1);
            tvUserTitle = itemView.findViewById(R.id.tv_user_title);
            tv_user_title1 = itemView.findViewById(R.id.tv_user_title1);
            ivInto = itemView.findViewById(R.id.iv_into);
            editText = itemView.findViewById(R.id.ed_contact_address);
            view = itemView.findViewById(R.id.view_line);
            ed_editor = itemView.findViewById(R.id.ed_editor);
            ed_editor1 = itemView.findViewById(R.id.ed_editor1);
        }

        /**
         * Gets the row through getAdapterPosition() rather than its argument, so the key, the
         * stored values, the tags and the watchers all refer to the same position.
         */
        public void setData(InfoMyCertificateBean certificateBean) {
            String key = mData.get(getAdapterPosition()).getKey();
            // a missing key matches no row type
            switch (key == null ? "" : key) {
                // Each case fixes which layout is visible, the title, the hint, and whether
                // ed_editor is focusable. Typed rows make the editor focusable. Picker rows such
                // as sex make it non-focusable and usually show ivInto, so a tap goes to the click
                // listeners instead of opening the keyboard.
                case "name":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("真实姓名");
                    ed_editor.setHint("请输入真实姓名");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                // Non-focusable with a visible arrow, so the value is chosen elsewhere after
                // onItemClick reports this position, and is then expected back in the bean.
                case "sex":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("性别");
                    ed_editor.setHint("请选择性别");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                case "num":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("身份证号码");
                    ed_editor.setHint("请输入身份证号码");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "address":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("身份证地址");
                    ed_editor.setHint("请输入身份证地址");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "issue":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("发证机关");
                    ed_editor.setHint("请输入发证机关");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "id_card_date":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("有效期限");
                    ed_editor.setHint("请输入有效期限");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                // Picker-style like sex. ivInto is visible here, but below it gets the info_to_i
                // image instead of the arrow, because only this key is matched at the image check.
                case "accountName":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("账户名称");
                    ed_editor.setHint("请输入账户名称");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                case "card_num":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("银行卡账户");
                    ed_editor.setHint("请输入银行卡账户");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                // The view_line divider is shown on some rows (openAccountBanck,
                // openAccountAddress, userAddress, ENTERPRISE_BANK_REGISTER_ID, tax_reg_num,
                // opening_bank_city, opening_bank_channel_no, validityperiod) and hidden on the
                // rest.
                case "openAccountBanck":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("开户银行");
                    ed_editor.setHint("请选择开户银行");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                case "openAccountAddress":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("开户地址");
                    ed_editor.setHint("请选择开户地址");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                case "userAddress":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("常用通讯地址");
                    ed_editor.setHint("请选择省、市、区");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                // Hides both title rows and shows only editText, which this case fills from the
                // bean directly. For the other keys, editText stays hidden while its text is left
                // as it was.
                case "contact_address":
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.GONE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);
                    // If the value is empty or null, the text is cleared and the hint is shown.
                    // Otherwise the value is shown via + "" string conversion. Example: a stored
                    // "Road 5" appears as is, while "" clears the field and shows the address
                    // hint.
                    if (mData.get(getAdapterPosition()).getValues() instanceof String) {
                        if (!TextUtils.isEmpty(mData.get(getAdapterPosition()).getValues())) {
                            editText.setText(mData.get(getAdapterPosition()).getValues() + "");
                        } else {
                            editText.setText("");
                            editText.setHint("详细地址：如道路、门牌号、小区、楼栋号、单元室等");
                        }
                    } else {
                        if (mData.get(getAdapterPosition()).getValues() != null) {
                            editText.setText(mData.get(getAdapterPosition()).getValues() + "");
                        } else {
                            editText.setText("");
                            editText.setHint("详细地址：如道路、门牌号、小区、楼栋号、单元室等");
                        }
                    }
                    break;
                case "reg_num":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("注册号");
                    ed_editor.setHint("请输入注册号");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "person":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("法定代表人");
                    ed_editor.setHint("请输入法定代表人");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "c_name":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("公司名称");
                    ed_editor.setHint("请输入公司名称");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "type":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("类型");
                    ed_editor.setHint("请输入类型");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "c_address":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("营业场所");
                    ed_editor.setHint("请输入营业场所");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "business":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("组成形式");
                    ed_editor.setHint("请输入组成形式");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "valid_period":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("有效期限");
                    ed_editor.setHint("请输入有效期限");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                case "person_s":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("法定代表人");
                    ed_editor.setHint("请输入法定代表人");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "capital":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("注册资本");
                    ed_editor.setHint("请输入注册资本");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "establish_date":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("成立日期");
                    ed_editor.setHint("请输入成立日期");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                case "valid_period_s":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("营业期限");
                    ed_editor.setHint("请输入营业期限");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                case "c_address_s":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("营业场所");
                    ed_editor.setHint("请输入营业场所");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                // The only key that shows rltUserInfo1 and configures ed_editor1. Every other case
                // hides that row, so ed_editor1's watcher matters only for this key.
                case "ENTERPRISE_BANK_REGISTER_ID":
                    rltUserInfo1.setVisibility(View.VISIBLE);
                    rltUserInfo.setVisibility(View.GONE);
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.GONE);
                    tv_user_title1.setText("开户许可证编号或基本存款账户编号");
                    ed_editor1.setHint("请输入开户许可证编号或基本存款账户编号");
                    ed_editor1.setCursorVisible(true);
                    ed_editor1.setFocusable(true);
                    ed_editor1.setFocusableInTouchMode(true);
                    break;
                case "s_reg_num":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("注册号");
                    ed_editor.setHint("请输入注册号");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "c_type":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("企业类型");
                    ed_editor.setHint("请输入企业类型");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "c_person_s":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("法定代表人");
                    ed_editor.setHint("请输入法定代表人");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "tax_reg_num":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("税务登记许可证号");
                    ed_editor.setHint("请输入税务登记许可证号");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "opening_bank_city":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("开户行省市");
                    ed_editor.setHint("请选择开户行省市");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                case "opening_bank_name":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("开户行名称");
                    ed_editor.setHint("请选择开户行名称");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                case "opening_bank_branches":
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("开户行网点");
                    ed_editor.setHint("请选择开户行网点");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                // Typed row. Only the hint text describes the expected format. This code does no
                // length or digit checking before the watcher stores the text.
                case "opening_bank_channel_no":
                    ivInto.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("联行号");
                    ed_editor.setHint("请输入12位数字组成联行号");
                    ed_editor.setCursorVisible(true);
                    ed_editor.setFocusable(true);
                    ed_editor.setFocusableInTouchMode(true);
                    break;
                case "validityperiod":
                    rltUserInfo.setVisibility(View.VISIBLE);
                    rltUserInfo1.setVisibility(View.GONE);
                    ivInto.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.GONE);
                    tvUserTitle.setText("组织机构代码证有效期");
                    ed_editor.setHint("请选择组织机构代码证有效期");
                    ed_editor.setCursorVisible(false);
                    ed_editor.setFocusable(false);
                    ed_editor.setFocusableInTouchMode(false);
                    break;
                // Keys matched by no case, including a null key mapped to "", leave every view
                // exactly as the previous bind of this holder left it.
                default:
                    break;
            }

            // Runs after the switch for every key, so the image is set even on rows where ivInto
            // is hidden.
            if ("accountName".equals(key)) {
                ivInto.setImageResource(R.mipmap.info_to_i);
            } else {
                ivInto.setImageResource(R.mipmap.arrow_right_detail);
            }
            // Tagging the editors with the bound position lets the watchers and click handlers
            // check that the view still belongs to the row they act on.
            ed_editor.setTag(getAdapterPosition());
            ed_editor1.setTag(getAdapterPosition());
            editText.setTag(getAdapterPosition());
            // A null value, or a position past the list's end, clears both editors. Without this,
            // a recycled row would show the previous row's text.
            if (getAdapterPosition() >= mData.size() || mData.get(getAdapterPosition()).getValues() == null) {
                // The previous bind's watchers are still attached at this point, so this setText
                // runs them. Because the tag already equals the current position, they write ""
                // into the current bean's values.
                ed_editor.setText("");
                ed_editor1.setText("");
            } else {
                // editText's tag was set to this same position just above, so this check passes in
                // the normal flow.
                if (((Integer) editText.getTag()) == getAdapterPosition()) {
                    // Both editors get the same text, though only one is visible for a given key.
                    // The old watchers fire here too and store the trimmed text back into the
                    // bean.
                    ed_editor.setText(mData.get(getAdapterPosition()).getValues() + "");
                    ed_editor1.setText(mData.get(getAdapterPosition()).getValues() + "");
                }
            }

            // When the global or any link in its chain is null, the enabled states are left as the
            // earlier binds set them.
            if (null != Constants.infoNewAreaBeanS && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                // When getIs_check() returns 2, all three editors are disabled and ed_editor's
                // hint is cleared, so an empty field shows nothing. The else branch re-enables
                // only editText.
                if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {
                    editText.setEnabled(false);
                    ed_editor.setEnabled(false);
                    ed_editor.setHint("");
                    ed_editor1.setEnabled(false);
                } else {
                    editText.setEnabled(true);
                }
            }

            // addTextChangedListener adds to the EditText's existing watchers rather than
            // replacing them. The watcher from the previous bind is removed first, so each view
            // holds one.
            editText.removeTextChangedListener(editTextWatcher);
            // The new watcher is kept in the field so the next bind can remove it. It stores the
            // trimmed text of each change into the bean at this holder's position.
            editText.addTextChangedListener(editTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes only while the tag matches the holder's position. Example: typing "
                    // Beijing " stores "Beijing", because trim removes the outer spaces.
                    if (((Integer) editText.getTag() == getAdapterPosition())) {
                        mData.get(getAdapterPosition()).setValues(s.toString().trim());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ed_editor.removeTextChangedListener(edEditorWatcher);
            // Same pattern for ed_editor. This is the editor used by every key except
            // contact_address and ENTERPRISE_BANK_REGISTER_ID.
            ed_editor.addTextChangedListener(edEditorWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (((Integer) ed_editor.getTag() == getAdapterPosition())) {
                        // The whole trimmed text replaces the bean's values on every keystroke, so
                        // the bean always holds the latest full text and not a diff.
                        mData.get(getAdapterPosition()).setValues(s.toString().trim());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ed_editor1.removeTextChangedListener(edEditor1Watcher);
            // Same pattern for ed_editor1, which only ENTERPRISE_BANK_REGISTER_ID shows.
            ed_editor1.addTextChangedListener(edEditor1Watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (((Integer) ed_editor1.getTag() == getAdapterPosition())) {
                        mData.get(getAdapterPosition()).setValues(s.toString().trim());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // setOnClickListener replaces any earlier listener, so rebinding doesn't stack
            // handlers. The tap is forwarded with the current adapter position only when the form
            // is not locked and a listener is set.
            rltUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeats the null-guarded chain from the bind. The lock is read at tap time,
                    // so a change to the global after binding still applies.
                    if (!(Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2)) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }

                }
            });

            // Besides the lock check, a tap is forwarded only when ed_editor's tag still matches
            // this position. Non-focusable picker editors reach their selection step through here.
            ed_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2)) {
                        if (((Integer) ed_editor.getTag() == getAdapterPosition()) && mOnItemClickListener != null) {

                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }

                    }
                }
            });

            // Returning true consumes the key event. While the trimmed text is empty, the delete
            // key is swallowed here. Other keys, and delete once there is text, go on as usual.
            ed_editor.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // setOnKeyListener replaces the previous bind's listener, so these key
                    // listeners need no removal like the watchers do.
                    return keyCode == KeyEvent.KEYCODE_DEL && (TextUtils.isEmpty(ed_editor.getText().toString().trim()) || ed_editor.getText().toString().trim() == null);
                }
            });

            // Same rule for the second editor: delete is consumed only while its trimmed text is
            // empty.
            ed_editor1.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {


                    // Reads ed_editor1's live text at key time rather than the bean, so the check
                    // follows what is on screen.
                    return keyCode == KeyEvent.KEYCODE_DEL && (TextUtils.isEmpty(ed_editor1.getText().toString().trim()) || ed_editor1.getText().toString().trim() == null);
                }
            });
            // Same rule for the address field: delete is consumed only while its trimmed text is
            // empty.
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {


                    // For a cleared contact address showing its hint, delete presses are consumed
                    // here instead of reaching the field.
                    return keyCode == KeyEvent.KEYCODE_DEL && (TextUtils.isEmpty(editText.getText().toString().trim()) || editText.getText().toString().trim() == null);
                }
            });
        }
    }

}
