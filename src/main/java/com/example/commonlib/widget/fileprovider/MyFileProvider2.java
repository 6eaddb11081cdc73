package com.example.commonlib.widget.fileprovider;

import android.support.v4.content.FileProvider;

/**
 * 自定义FileProvider
 */
public class MyFileProvider2 extends FileProvider {
}
