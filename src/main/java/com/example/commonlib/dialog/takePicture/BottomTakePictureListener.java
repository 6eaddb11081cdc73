/*
 * Receives the tapped dialog row. Only rows whose isClick is true arrive here.
 */
package com.example.commonlib.dialog.takePicture;

public interface BottomTakePictureListener {
  void clickAction(BottomTakePictureBean bottomTakePictureBean);
}
