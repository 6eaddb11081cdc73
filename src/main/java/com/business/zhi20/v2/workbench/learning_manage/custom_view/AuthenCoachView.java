/*
 * Shows a title and a button that opens an article screen for a stored article id. setData must
 * run before the button is tapped, since the click handler parses that id.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutAuthCoachBinding;
import com.business.zhi20.v2.view.promote.activity.ArticleContentActivity;

public class AuthenCoachView extends ConstraintLayout {

    private LayoutAuthCoachBinding binding;
    private String id;

    public AuthenCoachView(Context context) {
        super(context);
        setContentView(context);
    }

    public AuthenCoachView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_auth_coach, this, true);
        binding.tvToComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ArticleContentActivity.class);
                // The id goes into the intent as an int under the "Id" key; a null or non-numeric
                // id makes parseInt throw NumberFormatException here.
                intent.putExtra("Id", Integer.parseInt(id));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Sets the visible title and keeps the article id for the later click, without checking the
     * id.
     */
    public void setData(String content, String articleId) {
        binding.tvTitle.setText(content);
        id = articleId;
    }

}
