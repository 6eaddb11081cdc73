/*
 * Wraps one BottomTakePictureBean in a public field that the constructor sets.
 */
package com.example.commonlib.dialog.takePicture;

public class BottomPictureEventBean {
  public BottomTakePictureBean bottomTakePictureBean;

  public BottomPictureEventBean(BottomTakePictureBean bottomTakePictureBean) {
    this.bottomTakePictureBean = bottomTakePictureBean;
  }
}
