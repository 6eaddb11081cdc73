/*
 * A custom search bar for articles that inflates its own layout, watches the input and reports to
 * a PromoteSearchListener. Tapping the search text or pressing the keyboard's search action sends
 * non-empty input through search, which hides the keyboard before calling listener.search. The
 * clear icon empties the field. Every text change runs searchUi, so the clear icon shows only
 * while there is text, and emptying the field by any means calls listener.allInit. The listener is
 * optional and may be set after construction through the chained setListener.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;

/**
 * @Description 搜索文章自定义view
 */
public class PromoteSearchView extends FrameLayout implements View.OnClickListener , TextView.OnEditorActionListener {

    EditText      editInput;
    View          searchLine;
    TextView      searchTextView;
    ImageView     searchClearView;
    PromoteSearchListener listener;


    /**
     * Callback contract: allInit runs each time the input becomes empty, and search runs with the
     * user's non-empty text.
     */
    public interface PromoteSearchListener{
        void allInit();
        void search(String keys);
    }

    /**
     * The keyboard is hidden even when no listener is set.
     */
    private void search(String key){
        Util.hideKeyBoard(editInput);
        if(listener!=null){
            listener.search(key);
        }
    }

    public PromoteSearchView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PromoteSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PromoteSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this. The layout is attached directly to this FrameLayout
     * (attachToRoot true), so the findViewById lookups search this view's own children.
     */
    public void init(Context context) {
        View searchView = LayoutInflater.from(context).inflate(R.layout.view_search_promote,this,true);
        editInput = searchView.findViewById(R.id.ed_input);
        searchLine = searchView.findViewById(R.id.search_line);
        searchTextView = searchView.findViewById(R.id.search_tv);
        searchClearView = searchView.findViewById(R.id.search_clear);

        editInput.setOnEditorActionListener(this);
        searchClearView.setOnClickListener(this);
        searchTextView.setOnClickListener(this);
        editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit. Deleting the last character passes true and triggers
                // allInit; typing "a" into an empty field passes false and reveals the clear icon.
                searchUi(s.length() <= 0);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_clear: {
                // Setting empty text goes through the TextWatcher, which hides this icon and calls
                // allInit, so no separate reset is needed here.
                editInput.setText("");
            }
            break;
            case R.id.search_tv: {
                String keys = editInput.getText().toString();
                // Empty input shows a toast asking for an article title or content instead of
                // searching. Whitespace-only text is not empty, so it is searched.
                if (TextUtils.isEmpty(keys)) {
                    Util.showTextBToast2(getContext(), "请输入文章标题或内容");
                } else {
                    search(keys);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The action is consumed even when the text is empty, and then nothing happens.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keys = v.getText().toString();
            if (!TextUtils.isEmpty(keys)) {
                search(keys);
            }
            return true;
        }
        // Returning false leaves other IME actions to the default handling.
        return false;
    }


    /**
     * isNo is true when the field is empty.
     */
    public void searchUi(boolean isNo){
        if (isNo) {
            searchClearView.setVisibility(GONE);
            if(listener!=null){
                listener.allInit();
            }
        } else {
            searchClearView.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public PromoteSearchView setListener(PromoteSearchListener listener) {
        this.listener = listener;
        return this;
    }
}
