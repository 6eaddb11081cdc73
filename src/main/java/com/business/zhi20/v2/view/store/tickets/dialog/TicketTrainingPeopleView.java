/*
 * A form row for one transfer recipient, with ID, phone and ticket-count fields, a numbered
 * heading and a delete button. The owner assigns an index with setData and a TextListener. The
 * delete button reports that index to the listener, and getData checks the fields and passes them
 * on.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;

public class TicketTrainingPeopleView extends FrameLayout {
    TextView peopleNumText;
    TextView selectIdLabel;
    EditText selectIdEdit;
    TextView selectPhoneLabel;
    EditText selectPhoneEdit;
    TextView selectNumberLabel;
    EditText selectNumberEdit;
    TextView deleteButton;
    TextListener listener;
    /**
     * A zero-based index that delete reports and the heading shows as index + 1.
     */
    int position = 0;

    public TicketTrainingPeopleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TicketTrainingPeopleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TicketTrainingPeopleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout becomes a child of this FrameLayout and the lookups
        // below search its tree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_ticket_training_people, this, true);
        peopleNumText = view.findViewById(R.id.people_numText);
        selectIdLabel = view.findViewById(R.id.tv_select_id);
        selectNumberLabel = view.findViewById(R.id.tv_select_number);
        selectPhoneLabel = view.findViewById(R.id.tv_select_phone);
        selectIdEdit = view.findViewById(R.id.edit_select_id);
        selectPhoneEdit = view.findViewById(R.id.edit_select_phone);
        selectNumberEdit = view.findViewById(R.id.edit_select_number);
        deleteButton = view.findViewById(R.id.deleteText);
        // Marks the ID and count labels as required by coloring their leading asterisk; the phone
        // label gets no mark and getData does not check the phone.
        selectIdLabel.setText(changeTextColor("*受让人ID"));
        selectNumberLabel.setText(changeTextColor("*门票数量"));
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null!=listener){
                    listener.delete(position);
                }
            }
        });
    }

    private SpannableString changeTextColor(String text){
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E2544E"));
        // The span covers index 0 up to 1, so only the first character takes the color.
        spannableString.setSpan(foregroundColorSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void getData() {
        // Trims all three fields. An empty ID or count shows a toast and returns before the
        // listener is called, and the ID is checked first, so with both empty only its message
        // appears. The phone may be empty, and the count is not checked for being numeric.
        String id = selectIdEdit.getText().toString().trim();
        String phone = selectPhoneEdit.getText().toString().trim();
        String number = selectNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            Util.showTextToast(getContext(), "请输入受让人id");
            return;
        } else if (TextUtils.isEmpty(number)) {
            Util.showTextToast(getContext(), "请输入门票数量");
            return;
        }
        if (null != listener) {
            listener.getText(id, phone, number);
        }
    }

    public void setData(int position) {
        this.position = position;
        // For example, position 0 shows "受让人1" with delete hidden, and position 2 shows "受让人3"
        // with delete visible. INVISIBLE keeps the button's space in the layout.
        peopleNumText.setText("受让人"+(position+1));
        deleteButton.setVisibility(position>0?VISIBLE:INVISIBLE);
    }

    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    /**
     * The owner implements this: delete receives the row index, and getText receives the trimmed
     * values once the required fields are filled.
     */
    public interface TextListener {
        void delete(int position);

        void getText(String id, String phone, String number);
    }
}
