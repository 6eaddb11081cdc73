/*
 * Finds every view the medal activity uses in its inflated layout and assigns each to the matching
 * field; unbind sets the same fields back to null so the activity no longer holds them. It
 * attaches no click listeners, since the toolbar's navigation click is set in the activity itself.
 */
package com.business.zhi20.v2.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WelfareMedalActivity_ViewBinding<T extends WelfareMedalActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing or the view has a different type, so the activity's
     * layout must contain all fourteen views.
     */
    @UiThread
    public WelfareMedalActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The plain R here is the common library's, so the status-bar view and toolbar come from
        // its ids; every other id is written with this module's full R name.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.left_star_img = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.top_left_star, "field 'left_star_img'", ImageView.class);
        target.right_star_img = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.top_right_star, "field 'right_star_img'", ImageView.class);
        target.medal_img = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.top_medal_img, "field 'medal_img'", ImageView.class);
        target.topTipsText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.top_tipsText, "field 'topTipsText'", TextView.class);
        target.shadeImg = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.shade_img, "field 'shadeImg'", ImageView.class);
        target.tab_textLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.fl_tab_text_layout, "field 'tab_textLayout'", LinearLayout.class);
        target.tab_textTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.fl_tab_text_title, "field 'tab_textTitle'", TextView.class);
        target.tab_textSub = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.fl_tab_text_sub, "field 'tab_textSub'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.list_viewpager, "field 'viewPager'", ViewPager.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        // imageBg is the header background the activity hides when the user has no medal tabs.
        target.imageBg = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.topBg, "field 'imageBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is reset here, in the same order.
        target.viewStatusBar = null;
        target.mToolbar = null;
        target.left_star_img = null;
        target.right_star_img = null;
        target.medal_img = null;
        target.topTipsText = null;
        target.shadeImg = null;
        target.tab_textLayout = null;
        target.tab_textTitle = null;
        target.tab_textSub = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.typeLayout = null;
        target.imageBg = null;

        this.target = null;
    }
}
