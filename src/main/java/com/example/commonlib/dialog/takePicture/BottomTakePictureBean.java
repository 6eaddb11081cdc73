package com.example.commonlib.dialog.takePicture;

//底部pop的item的实体类
public class BottomTakePictureBean {
  //是否可点击
  public boolean isClick;
  //标题
  public String title;
  //标题的颜色
  public String colorStr;
}
