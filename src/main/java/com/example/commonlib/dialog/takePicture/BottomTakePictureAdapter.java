/*
 * Binds each BottomTakePictureBean row of the bottom dialog to the item_bottom_take_picture
 * layout. It puts the title in the title_name view and colours the text from the bean's colorStr,
 * with a fixed fallback colour.
 */
package com.example.commonlib.dialog.takePicture;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.R;

import java.util.List;

//底部pop的拍照和相册适配器
public class BottomTakePictureAdapter
    extends BaseQuickAdapter<BottomTakePictureBean, BaseViewHolder> {

  public BottomTakePictureAdapter(@Nullable List<BottomTakePictureBean> list) {
    super(R.layout.item_bottom_take_picture, list);
  }

  @Override
  protected void convert(BaseViewHolder helper, BottomTakePictureBean item) {
    TextView titleView=helper.getView(R.id.title_name);
    titleView.setText(item.title);
    String colorStr=item.colorStr;
    // A null or empty colorStr falls back to the fixed default. Any other value must be a string
    // Color.parseColor accepts, or it throws IllegalArgumentException.
    if(TextUtils.isEmpty(colorStr)){
      colorStr="#ff1e223b";
    }
    titleView.setTextColor(Color.parseColor(colorStr));
  }
}
