/*
 * Drives a meeting declaration form shown in a RecyclerView, where each MeetingDeclarationBean in
 * mData picks one of three row layouts through its type. Text rows edit a value or a detail in
 * place, time rows hand start and end taps to a SelectMeetTimeListener, and picture rows host a
 * nested three-column grid whose taps go to a SelectPicListener. Typing writes trimmed text
 * straight back into the bean at the row's adapter position, so mData is shared state the host can
 * read after editing. When isCheck is set, rows whose bean reports isUnSelectPosition get a
 * thicker divider until text is entered.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.httplib.bean.beanresponse.MeetingDeclarationBean;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetingDeclarationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, so the watchers change its beans in place. It is null
     * until setData is called, and getItemCount counts that as zero rows.
     */
    private List<MeetingDeclarationBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Turns on divider highlighting for rows flagged by isUnSelectPosition. It is read at bind
     * time and on every keystroke, but changing it does not rebind rows by itself.
     */
    private boolean isCheck;
    private Bundle outState;

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type doubles as the view type, so it must be 1, 2 or 3 to match a case in
        // onCreateViewHolder.
        return mData.get(position).getType();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null bean returns early, so the recycled row keeps showing whatever it held before.
        if (mData.get(position) == null) {
            return;
        }
        if (holder instanceof MeetingDeclarationViewHoler1) {
            MeetingDeclarationViewHoler1 viewHoler1 = (MeetingDeclarationViewHoler1) holder;
            // The listener is handed over on every bind, so a listener set after the holders were
            // created still reaches recycled rows.
            viewHoler1.mOnItemClickListener = onItemClickListener;
            viewHoler1.setMeetingDeclarationData1(mData.get(position));
        } else if (holder instanceof MeetingDeclarationViewHoler2) {
            MeetingDeclarationViewHoler2 viewHoler2 = (MeetingDeclarationViewHoler2) holder;
            viewHoler2.mOnItemClickListener = onItemClickListener;
            viewHoler2.setMeetingDeclarationData2(mData.get(position));
        } else if (holder instanceof MeetingDeclarationViewHoler3) {
            MeetingDeclarationViewHoler3 viewHoler3 = (MeetingDeclarationViewHoler3) holder;
            viewHoler3.mOnItemClickListener = onItemClickListener;
            viewHoler3.setMeetingDeclarationData3(mData.get(position));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, a bean of type 2 inflates layout2 and yields a
        // MeetingDeclarationViewHoler2; any type other than 1 to 3 falls through to default.
        switch (viewType) {
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meeting_declaration_layout1, parent, false);
                return new MeetingDeclarationViewHoler1(view1);
            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meeting_declaration_layout2, parent, false);
                return new MeetingDeclarationViewHoler2(view2);
            case 3:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meeting_declaration_layout3, parent, false);
                return new MeetingDeclarationViewHoler3(view3);
            default:
                return null;
        }

    }


    /**
     * Replaces the whole list and redraws every row; text typed later is written into this same
     * list object.
     */
    public void setData(List<MeetingDeclarationBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes effect on the next bind of each row and on the next keystroke in a text row.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }


    /**
     * Row for a key/value entry that is either typed (selectType EDIT) or picked elsewhere
     * (SELECT), with an optional detail field used for the introduce and meetAddress keys.
     */
    public class MeetingDeclarationViewHoler1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvRequired)
        TextView textRequired;
        @BindView(R.id.tvMeetingTitle)
        TextView tvMeetingTitle;
        @BindView(R.id.ivSelectTime)
        ImageView ivSelectTime;
        @BindView(R.id.ivInto)
        ImageView ivInto;
        @BindView(R.id.tvMeetingValues)
        EditText etMeetingValues;
        @BindView(R.id.tvMeetingDetail)
        EditText etMeetingDetail;
        @BindView(R.id.viewLine)
        View viewLine;
        public OnItemClickListener mOnItemClickListener;

        public MeetingDeclarationViewHoler1(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Taps on either the row layout or the value field go to onClick.
            view.findViewById(R.id.lltItemMeetingLayout1).setOnClickListener(this);
            view.findViewById(R.id.tvMeetingValues).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the position recorded at the last bind. The code acts only when the
            // tag equals the current adapter position, so clicks on a row that has since been
            // rebound do nothing. Both onItemClick overloads are called, the second one with the
            // tapped view.
            if ((Integer) etMeetingValues.getTag() == getAdapterPosition()) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                    mOnItemClickListener.onItemClick(getAdapterPosition(),v);
                }
            }
        }

        /**
         * Caps used by the fee and people keys, so numeric entries above 5000 or 3000 are replaced
         * by the cap. They are held per holder so the same instances can be removed on rebind.
         */
        private MTextWatch watch5000 =new MTextWatch(5000);
        private MTextWatch watch3000 =new MTextWatch(3000);
        /**
         * Watchers from the previous bind, kept so they can be removed before the next ones are
         * attached.
         */
        private TextWatcher valuesWatcher;
        private TextWatcher detailWatcher;
        public void setMeetingDeclarationData1(final MeetingDeclarationBean bean) {
            tvMeetingTitle.setText(bean.getKey());
            etMeetingValues.setHint(bean.getHintStr1());
            etMeetingDetail.setHint(bean.getHintStr2());
            ivSelectTime.setVisibility(View.GONE);
            etMeetingDetail.setVisibility(View.GONE);
            textRequired.setVisibility(View.VISIBLE);
            etMeetingValues.setVisibility(View.VISIBLE);
            etMeetingValues.setCursorVisible(true);
            etMeetingValues.setFocusable(true);
            etMeetingValues.setFocusableInTouchMode(true);
            etMeetingValues.setInputType(InputType.TYPE_CLASS_TEXT);
            // Every watcher is detached before any text is set. Otherwise setText for the new row
            // would fire the previous bind's watchers, which would write into mData and apply the
            // previous bean's key rules, and watchers would pile up with each bind.
            etMeetingValues.removeTextChangedListener(watch5000);
            etMeetingValues.removeTextChangedListener(watch3000);
            etMeetingValues.removeTextChangedListener(valuesWatcher);
            etMeetingDetail.removeTextChangedListener(detailWatcher);
            // EDIT rows stay editable. The introduce key swaps the single value field for a
            // multi-line detail field and hides the value field with INVISIBLE, so the row keeps
            // its space.
            if ("EDIT".equals(bean.getSelectType())) {
                //编辑
                ivInto.setVisibility(View.GONE);
                if ("introduce".equals(bean.getKeyType())) {
                    etMeetingDetail.setVisibility(View.VISIBLE);
                    etMeetingDetail.setImeOptions(EditorInfo.IME_NULL);
                    etMeetingDetail.setSingleLine(false);
                    etMeetingValues.setVisibility(View.INVISIBLE);
                    if (bean.getDetailStr() != null) {
                        etMeetingDetail.setText(bean.getDetailStr());
                    } else {
                        etMeetingDetail.setText("");
                    }
                 } else if ("guest_names".equals(bean.getKeyType())) {
                    // Only the guest_names key hides the required marker; every other bind shows
                    // it again at the top.
                    textRequired.setVisibility(View.INVISIBLE);
                }
                // Fee accepts decimals and is capped at 5000, and people accepts whole numbers
                // capped at 3000. The cap watcher is attached before setText below, so a stored
                // value over the cap is clamped when it is shown.
                if ("fee".equals(bean.getKeyType())){
                    etMeetingValues.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    etMeetingValues.addTextChangedListener(watch5000);
                }else if ("people".equals(bean.getKeyType())){
                    etMeetingValues.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etMeetingValues.addTextChangedListener(watch3000);
                }
            } else if ("SELECT".equals(bean.getSelectType())) {
                //选择
                ivInto.setVisibility(View.VISIBLE);
                // SELECT rows show the arrow and make the value field non-focusable, so tapping it
                // does not open a keyboard.
                etMeetingValues.setCursorVisible(false);
                etMeetingValues.setFocusable(false);
                etMeetingValues.setFocusableInTouchMode(false);
                //选择时间
                if ("sell_start_time".equals(bean.getKeyType())||"meetDate".equals(bean.getKeyType())) {
                    ivSelectTime.setVisibility(View.VISIBLE);
                }else if ("meetAddress".equals(bean.getKeyType())){
                    etMeetingDetail.setVisibility(View.VISIBLE);
                    etMeetingDetail.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    etMeetingDetail.setSingleLine(true);
                    if (bean.getDetailStr() != null) {
                        etMeetingDetail.setText(bean.getDetailStr());
                    } else {
                        etMeetingDetail.setText("");
                    }
                }
            }
            // Records the bound position on both fields; onClick and the watchers compare it with
            // the live adapter position before acting.
            etMeetingValues.setTag(getAdapterPosition());
            etMeetingDetail.setTag(getAdapterPosition());
            if ((int) etMeetingValues.getTag() ==  getAdapterPosition()) {
                if (bean.getValues()!=null){
                    if ("fee".equals(bean.getKeyType())){
                      TextUtils.isEmpty(bean.getValues());
                    }
                    // The text is set before valuesWatcher is attached, so showing the stored
                    // value does not write it back into the bean.
                    etMeetingValues.setText(bean.getValues());
                } else {
                    etMeetingValues.setText("");
                }
            }
            // With isCheck true and the bean flagged by isUnSelectPosition, the divider becomes
            // 2dp in the highlight color; otherwise it is 0.5dp in the normal color. The height is
            // changed on the divider's existing layout params.
            if (isCheck && mData.get(getAdapterPosition()).isUnSelectPosition()) {
                viewLine.setBackgroundColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_z_36));
                ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
                layoutParams.height = Util.dip2px(App.INSTANCE, 2);
            } else {
                viewLine.setBackgroundColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_4));
                ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
                layoutParams.height = Util.dip2px(App.INSTANCE, 0.5f);
            }

            // Rebuilt on each bind so it captures this bean. When isCheck is set it applies the
            // divider rule as the user types: thin once the trimmed text is non-empty, thick again
            // when it is emptied. It then stores the trimmed text with setValues.
            valuesWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if ((int) etMeetingValues.getTag() == MeetingDeclarationViewHoler1.this.getAdapterPosition()) {
                        if (isCheck) {
                            if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim() != null) {
                                viewLine.setBackgroundColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_4));
                                ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
                                layoutParams.height = Util.dip2px(App.INSTANCE, 0.5f);
                            } else {
                                viewLine.setBackgroundColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_z_36));
                                ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
                                layoutParams.height = Util.dip2px(App.INSTANCE, 2);
                            }
                        }
                        mData.get(MeetingDeclarationViewHoler1.this.getAdapterPosition()).setValues(s.toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps at most two decimals for fee. For 12.345 the dot is at index 2 and 6 -
                    // 2 - 1 = 3 digits follow it, so the character at index 5 is deleted, giving
                    // 12.34. The delete fires this method again, and with two digits left it
                    // stops. No dot (-1) or a leading dot (0) returns early.
                    if ("fee".equals(bean.getKeyType())){
                        String temp = s.toString();
                        int posDot = temp.indexOf(".");
                        if (posDot <= 0) return;
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            };
            etMeetingValues.addTextChangedListener(valuesWatcher);


            // Uses the same divider rule as valuesWatcher, but saves the trimmed text with
            // setDetailStr, so introduce and address details are stored apart from the value.
            detailWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if ((int) etMeetingDetail.getTag() == MeetingDeclarationViewHoler1.this.getAdapterPosition()) {
                        if (isCheck) {
                            if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim() != null) {
                                viewLine.setBackgroundColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_4));
                                ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
                                layoutParams.height = Util.dip2px(App.INSTANCE, 0.5f);
                            } else {
                                viewLine.setBackgroundColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_z_36));
                                ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
                                layoutParams.height = Util.dip2px(App.INSTANCE, 2);
                            }
                        }
                         mData.get(MeetingDeclarationViewHoler1.this.getAdapterPosition()).setDetailStr(s.toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            etMeetingDetail.addTextChangedListener(detailWatcher);
         //选择地址
            etMeetingDetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH){
                         if (!TextUtils.isEmpty(v.getText().toString())){
                            if ("meetAddress".equals(bean.getKeyType())) {
                                EventBus.getDefault().post(new AddLocationEvent(true));
                            }
                        }else {
                             Util.showTextBToast2(App.INSTANCE,"请输入详细地址");
                        }
                        return true;
                     }
                    return false;
                }
            });
        }
    }

    /**
     * Callbacks for the two time labels of a type 2 row. Each passes the bean's current time
     * string, which may be empty or null, together with the tapped label.
     */
    public interface SelectMeetTimeListener {
        void setStartTime(String beanStartTime, View v);

        void setEndTime(String beanEndTime, View v);
    }

    private SelectMeetTimeListener selectMeetTimeListener;

    public void setSelectMeetTimeListener(SelectMeetTimeListener selectMeetTimeListener) {
        this.selectMeetTimeListener = selectMeetTimeListener;
    }

    /**
     * Row for a time range with a start label and an end label, each handled by tapping it.
     */
    public class MeetingDeclarationViewHoler2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvRequired)
        TextView textRequired;
        @BindView(R.id.tvMeetingTitle)
        TextView tvMeetingTitle;
        @BindView(R.id.ivSelectTime)
        ImageView ivSelectTime;
        @BindView(R.id.tvStartTime)
        TextView tvStartTime;
        @BindView(R.id.tvEndTime)
        TextView tvEndTime;
        @BindView(R.id.viewLine)
        View viewLine;
        public OnItemClickListener mOnItemClickListener;

        public MeetingDeclarationViewHoler2(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.findViewById(R.id.lltItemMeetingLayout2).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports only the position; this row never calls the two-argument onItemClick.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

        public void setMeetingDeclarationData2(MeetingDeclarationBean bean) {
            tvMeetingTitle.setText(bean.getKey());
            ivSelectTime.setVisibility(View.VISIBLE);
            // An empty or null time shows the hint in text_color_2 instead of a value, so the
            // label's color tells a chosen time from a placeholder.
            if (!TextUtils.isEmpty(bean.getStartTime()) && bean.getStartTime() != null) {
                tvStartTime.setText(bean.getStartTime());
                tvStartTime.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
            } else {
                tvStartTime.setText(bean.getHintStr1());
                tvStartTime.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
            }

            if (!TextUtils.isEmpty(bean.getEndTime()) && bean.getEndTime() != null) {
                tvEndTime.setText(bean.getEndTime());
                tvEndTime.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
            } else {
                tvEndTime.setText(bean.getHintStr2());
                tvEndTime.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_2));
            }
            if (isCheck && mData.get(getAdapterPosition()).isUnSelectPosition()) {
                viewLine.setBackgroundColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_z_36));
                ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
                layoutParams.height = Util.dip2px(App.INSTANCE, 2);
            } else {
                viewLine.setBackgroundColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_4));
                ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
                layoutParams.height = Util.dip2px(App.INSTANCE, 0.5f);
            }
            // The listeners are replaced on each bind and read the bean at the live adapter
            // position when tapped, not the bean passed in, so a tap after the list has shifted
            // uses the row now on screen.
            tvStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMeetTimeListener != null) {
                        selectMeetTimeListener.setStartTime(mData.get(getAdapterPosition()).getStartTime(), v);
                    }
                }
            });
            tvEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMeetTimeListener != null) {
                        selectMeetTimeListener.setEndTime(mData.get(getAdapterPosition()).getEndTime(), v);
                    }
                }
            });

        }
    }

    /**
     * Receives the position inside the nested picture grid, not the position of the form row.
     */
    public interface SelectPicListener {
        void getPicPosition(int position);
    }

    private SelectPicListener selectPicListener;

    public void setSelectPicListener(SelectPicListener selectPicListener) {
        this.selectPicListener = selectPicListener;
    }

    /**
     * Upper bound for whole-number input. afterTextChanged parses the whole text and, if it
     * exceeds max, replaces it with max.
     */
    public class MTextWatch implements TextWatcher{
        private int max = 0;
        MTextWatch(int max){
            this.max = max;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, with max 3000, typing 3500 clears the text and inserts 3000, which
            // fires this method again and stops because 3000 is not above max. Empty text, text
            // with a dot such as 12.5, or a number too large for int fails to parse and is left as
            // it is.
            try {
                int temp = Integer.valueOf(s.toString());
                if (temp > max){
                    int tep = max;
                    s.clear();
                    s.insert(0,max+"");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Row for uploaded pictures, shown as a nested three-column grid.
     */
    public class MeetingDeclarationViewHoler3 extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvMeetingTitle)
        TextView tvMeetingTitle;
        @BindView(R.id.rlvUploadPic)
        RecyclerView rlvUploadPic;
        public OnItemClickListener mOnItemClickListener;
        private GridLayoutManager gridLayoutManager;

        public MeetingDeclarationViewHoler3(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The layout manager and the 10dp spacing decoration are created once per holder;
            // adding the decoration in bind would stack another one each time the row is rebound.
            gridLayoutManager = new GridLayoutManager(view.getContext(), 3);
            rlvUploadPic.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(view.getContext(), 10), true));
            view.findViewById(R.id.lltItemMeetingLayout3).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

        public void setMeetingDeclarationData3(MeetingDeclarationBean bean) {
            // Each bind creates a new picture adapter filled from bean.getPivList() and forwards
            // its single-argument taps to selectPicListener; the two-argument callback is left
            // empty.
            rlvUploadPic.setLayoutManager(gridLayoutManager);
            MeetingDeclarationPicAdapter declarationPicAdapter = new MeetingDeclarationPicAdapter();
            rlvUploadPic.setAdapter(declarationPicAdapter);
            declarationPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (selectPicListener != null) {
                        selectPicListener.getPicPosition(position);
                    }
                }

                @Override
                public void onItemClick(int position, View v) {

                }
            });
            declarationPicAdapter.setData(bean.getPivList());
        }
    }

    /**
     * The setMapView methods receive a host's map lifecycle calls. Of these, only
     * setMapViewOnCreate changes state, by keeping the given bundle in outState.
     */
    public void setMapViewOnResume(){
    }

    public void setMapViewOnPause(){

    }


    public void setMapViewOnCreate(Bundle savedInstanceState) {
        outState =savedInstanceState;
    }


    public void setMapViewOnSaveInstanceState(Bundle  outState) {

    }


    public void setMapViewOnDestroy() {

    }

}
