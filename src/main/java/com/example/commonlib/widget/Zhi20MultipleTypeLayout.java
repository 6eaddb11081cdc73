/*
 * Supplies the status screens used by MultipleTypeLayout. When the base class asks for them, this
 * layout returns a Zhi20MultipleTypeData bound to its own Context. That object builds a
 * MultipleTypeDataEntity for each state: loading, empty, network error and load error. Each entry
 * takes twelve positional arguments filled from string, drawable and color resources and from
 * Util.dip2px. The loading entry uses only blank or zero values. The other entries differ mainly
 * in the message, the icon and whether a refresh label and gradient background are supplied.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.Util;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;
import com.zq.zlib.view.multipleType.itf.MultipleTypeDataItf;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @ClassName: Zhi20MultipleTypeLayout
 * @Description: 多样式布局
 **/
public class Zhi20MultipleTypeLayout extends MultipleTypeLayout {

    public Zhi20MultipleTypeLayout(@NotNull Context context) {
        super(context);
    }

    public Zhi20MultipleTypeLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Zhi20MultipleTypeLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call creates a new data object holding this view's Context; every getter reads
     * resources through that Context.
     */
    @NotNull
    @Override
    protected MultipleTypeDataItf createMultipleTypeData() {
        return new Zhi20MultipleTypeData(getContext());
    }


    /**
     * Being a static nested class, it keeps no reference to the layout, only the Context passed
     * in.
     */
    public static class Zhi20MultipleTypeData implements MultipleTypeDataItf {

        public Zhi20MultipleTypeData(Context context) {
            this.context = context;
        }

        private Context context;

        public Context getContext() {
            return context;
        }

        @NotNull
        @Override
        public MultipleTypeDataEntity getLoadingData() {

            // All strings are empty, the drawables are null and the four numeric slots are 0, so
            // no resources are loaded; the final argument is -1, as in both error entries.
            return new MultipleTypeDataEntity("",
                    "",
                    false,
                    null,
                    "",
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    -1);
        }

        @NotNull
        @Override
        public MultipleTypeDataEntity getEmptyData() {
            // Passes false in the third slot and supplies no button label or button background.
            // The same color and dip2px(16) pair appears twice; the final argument is 0, unlike
            // the other three entries.
            return new MultipleTypeDataEntity(
                    getContext().getString(R.string.temporarily_no_data),
                    "",
                    false,
                    getContext().getDrawable(R.mipmap.icon_status_empty),
                    "",
                    null,
                    null,
                    getContext().getResources().getColor(R.color.zhi20_v2_color_5),
                    Util.dip2px(16),
                    getContext().getResources().getColor(R.color.zhi20_v2_color_5),
                    Util.dip2px(16),
                    0);
        }

        @NotNull
        @Override
        public MultipleTypeDataEntity getNetErrorData() {
            // Differs from the empty entry by passing true, the now_refresh label, the gradient
            // background drawable and a final -1.
            return new MultipleTypeDataEntity(
                    getContext().getString(R.string.net_error),
                    "",
                    true,
                    getContext().getDrawable(R.mipmap.icon_status_net_error),
                    getContext().getString(R.string.now_refresh),
                    null,
                    getContext().getDrawable(R.drawable.shape_corners_18_gradual_blue),
                    getContext().getResources().getColor(R.color.zhi20_v2_color_5),
                    Util.dip2px(16),
                    getContext().getResources().getColor(R.color.zhi20_v2_color_5),
                    Util.dip2px(16),
                    -1);
        }

        @NotNull
        @Override
        public MultipleTypeDataEntity getLoadErrorData() {
            // Matches the network-error entry in every slot except the message, and it reuses the
            // empty-state icon.
            return new MultipleTypeDataEntity(
                    getContext().getString(R.string.load_data_error),
                    "",
                    true,
                    getContext().getDrawable(R.mipmap.icon_status_empty),
                    getContext().getString(R.string.now_refresh),
                    null,
                    getContext().getDrawable(R.drawable.shape_corners_18_gradual_blue),
                    getContext().getResources().getColor(R.color.zhi20_v2_color_5),
                    Util.dip2px(16),
                    getContext().getResources().getColor(R.color.zhi20_v2_color_5),
                    Util.dip2px(16),
                    -1);
        }
    }

}
