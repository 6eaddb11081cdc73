/*
 * Lets the user type a numeric user id into one EditText per list slot, editing the caller's list
 * in place so the caller reads the result straight from it. Each holder installs one TextWatcher
 * when it is created. During binding a bound flag tells that watcher to ignore the programmatic
 * setText. Every real edit is then written to the slot at the holder's current adapter position.
 */
package com.example.commonlib.dialog.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.commonlib.commonutil.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 核销员设置：每格一个输入框，填写核销员的用户 ID。输入直接写回 setData 传入的列表，空格子记为 "-1"。
 */
public class MeetApplySetingTicketWriterAdapter extends RecyclerView.Adapter<MeetApplySetingTicketWriterAdapter.WriterHolder> {

    private List<String> data = new ArrayList<>();

    public void setData(List<String> data) {
        // A non-null list is kept as the same object, which is how edits reach the caller; null
        // becomes a private empty list.
        this.data = data == null ? new ArrayList<String>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WriterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EditText editText = new EditText(parent.getContext());
        editText.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(parent.getContext(), 36)));
        editText.setGravity(Gravity.CENTER);
        editText.setSingleLine(true);
        // Number input limits the soft keyboard to digits; the watcher still stores whatever text
        // arrives, trimmed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHint("用户ID");
        return new WriterHolder(editText);
    }

    @Override
    public void onBindViewHolder(@NonNull final WriterHolder holder, int position) {
        // setText runs afterTextChanged right away. Clearing bound first stops that call from
        // treating the bind's own text as user input and writing it back.
        holder.bound = false;
        String value = data.get(position);
        // "-1" marks an empty slot, and it shows as an empty box with the hint instead of the
        // literal text.
        holder.editText.setText("-1".equals(value) ? "" : value);
        holder.bound = true;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Non-static, so the watcher reads the adapter's current data field, including a list swapped
     * in later by setData.
     */
    class WriterHolder extends RecyclerView.ViewHolder {
        final EditText editText;
        /**
         * false until the first bind and during each bind, so the watcher writes nothing before a
         * position is set.
         */
        boolean bound;

        WriterHolder(EditText itemView) {
            super(itemView);
            editText = itemView;
            // Added once in the constructor, so recycling a holder never stacks more watchers on
            // it.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    // NO_POSITION during a layout change, or a position past the end after the
                    // list shrinks, is ignored instead of throwing.
                    if (!bound || position == RecyclerView.NO_POSITION || position >= data.size()) {
                        return;
                    }
                    String text = s.toString().trim();
                    // Example: typing " 123 " stores "123", and clearing the box stores "-1", the
                    // marker onBindViewHolder turns back into an empty box.
                    data.set(position, text.isEmpty() ? "-1" : text);
                }
            });
        }
    }
}
