/*
 * Fills the width offered by the parent and derives the height from the drawable's aspect ratio;
 * without a drawable it measures like a normal image view.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ResizableImageView extends AppCompatImageView {

  public ResizableImageView(Context context) {
    super(context);
  }

  public ResizableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Drawable d = getDrawable();

    if (d != null) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // The height spec is ignored. Example: width 1080 and a 400x300 drawable give ceil(1080 *
      // 300 / 400) = 810.
      int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
      setMeasuredDimension(width, height);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
