/*
 * Clips the image to a rounded rectangle whose four corners can differ. Radii are read once from
 * layout attributes into the radii array at construction. Each onDraw rebuilds a path from that
 * array and clips the canvas before the image is drawn.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 四个角可分别设置圆角的 ImageView（属性 app:sriv_left_top_corner_radius 等，声明了这些属性时读取）
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    /**
     * Eight values, an x and a y radius per corner, in the order Path.addRoundRect expects:
     * left-top, right-top, right-bottom, left-bottom.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            String[] names = {"sriv_left_top_corner_radius", "sriv_right_top_corner_radius",
                    "sriv_right_bottom_corner_radius", "sriv_left_bottom_corner_radius"};
            for (int corner = 0; corner < names.length; corner++) {
                // Attributes are looked up by name at run time, so an app that does not declare
                // one gets id 0 and that corner stays square.
                int attrId = getResources().getIdentifier(names[corner], "attr", context.getPackageName());
                if (attrId == 0) {
                    continue;
                }
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
                // An attribute that is declared but absent from the layout reads as 0, which also
                // leaves the corner square.
                setCorner(corner, a.getDimension(0, 0));
                a.recycle();
            }
        }
    }

    private void setCorner(int corner, float radius) {
        // Both radii of a corner get the same value, so each corner is a circular arc; corner 2
        // writes indices 4 and 5.
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        // The image is drawn under the clip, and restoring to the saved count removes the clip
        // afterwards.
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
