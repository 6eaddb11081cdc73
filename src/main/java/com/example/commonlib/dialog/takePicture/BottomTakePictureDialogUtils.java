/*
 * Shows a bottom dialog listing BottomTakePictureBean rows above a cancel button, and hands the
 * tapped row to a BottomTakePictureListener. showDeleteDialog and showTakePictureDialog only build
 * row lists and pass them to showDialog. showDialog inflates dialog_bottom_take_picture through
 * NiceDialog, fills its RecyclerView with a BottomTakePictureAdapter and wires the clicks. Rows
 * whose isClick is false are shown but ignore taps. The class holds no state, and its single
 * instance comes from getInstance.
 */
package com.example.commonlib.dialog.takePicture;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.CustomDividerItemDecoration;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//底部拍照图片弹窗
public class BottomTakePictureDialogUtils {

  /**
   * The JVM creates INSTANCE when getInstance first touches this holder class, which gives lazy,
   * thread-safe creation without locking.
   */
  private static class BottomTakePictureDialogUtilsInstance {
    private static final BottomTakePictureDialogUtils INSTANCE =
        new BottomTakePictureDialogUtils();
  }

  public static BottomTakePictureDialogUtils getInstance() {
    return BottomTakePictureDialogUtilsInstance.INSTANCE;
  }

  /**
   * Builds two rows. The prompt row has isClick false, so tapping it does nothing. The 删除 row has
   * isClick true and is the only row that reaches the listener.
   */
  public void showDeleteDialog(BaseActivity baseActivity, BottomTakePictureListener bottomTakePictureListener) {
    //删除图片
    List<BottomTakePictureBean> list = new ArrayList<>();
    BottomTakePictureBean bottomTakePictureBean = new BottomTakePictureBean();
    bottomTakePictureBean.title = "要删除这张图片吗";
    bottomTakePictureBean.colorStr = "#7B7F93";
    bottomTakePictureBean.isClick = false;
    list.add(bottomTakePictureBean);

    bottomTakePictureBean = new BottomTakePictureBean();
    bottomTakePictureBean.title = "删除";
    bottomTakePictureBean.colorStr = "#F4554E";
    bottomTakePictureBean.isClick = true;
    list.add(bottomTakePictureBean);
    showDialog(baseActivity, list,bottomTakePictureListener);
  }

  public void showTakePictureDialog(BaseActivity baseActivity,List<BottomTakePictureBean> list,BottomTakePictureListener bottomTakePictureListener){
    // With a null list, two default rows (拍摄 and 从相册选择) are built, both clickable and without
    // colorStr, so the adapter gives them its default colour. A non-null list, even an empty one,
    // is shown as given.
    if(list==null){
      list=new ArrayList<>();
      BottomTakePictureBean bottomTakePictureBean = new BottomTakePictureBean();
      bottomTakePictureBean.title = "拍摄";
      bottomTakePictureBean.isClick = true;
      list.add(bottomTakePictureBean);

      bottomTakePictureBean = new BottomTakePictureBean();
      bottomTakePictureBean.title = "从相册选择";
      bottomTakePictureBean.isClick = true;
      list.add(bottomTakePictureBean);
    }
    //从相册选择 拍摄
    showDialog(baseActivity,list,bottomTakePictureListener);
  }

  public void showDialog(BaseActivity baseActivity, List<BottomTakePictureBean> data,BottomTakePictureListener bottomTakePictureListener) {
    // The context reaches the convert callback only through this weak reference, so the anonymous
    // callback does not capture the activity strongly. get() returns null once the activity has
    // been collected.
    WeakReference<Context> weakContext = new WeakReference<>(baseActivity);
    NiceDialog.init()
        .setLayoutId(R.layout.dialog_bottom_take_picture)
        .setConvertListener(new ViewConvertListener() {
          @Override
          protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
            TextView cancelBt=holder.getView(R.id.take_cancel);
            RecyclerView recyclerView=holder.getView(R.id.take_picture_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(weakContext.get()));
            // The adapter and the item click handler share the same data list, so the position
            // passed to onItemClick indexes the row that was tapped.
            BottomTakePictureAdapter  bottomTakePictureAdapter =new BottomTakePictureAdapter(data);
            recyclerView.setAdapter(bottomTakePictureAdapter);
            int dimens = Util.dip2px(0.5F);
            recyclerView.addItemDecoration(new CustomDividerItemDecoration(weakContext.get()
                , 1, dimens, Color.parseColor(
                "#E4E5ED")));

            // Cancel only dismisses the dialog. The listener is not called.
            cancelBt.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                dialog.dismiss();
              }
            });
            bottomTakePictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomTakePictureBean bottomTakePictureBean=data.get(position);
                // The dialog is dismissed before the callback runs. Taps on rows with isClick
                // false are ignored, and the dialog stays open.
                if(bottomTakePictureBean.isClick) {
                  dialog.dismiss();
                  bottomTakePictureListener.clickAction(bottomTakePictureBean);
                }
              }
            });
          }
        })
        .setDimAmount(0.7f)
        .setShowBottom(true)
        .setOutCancel(false)
        .show(baseActivity.getSupportFragmentManager());
  }

}
