package com.example.commonlib.widget.webclient;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.commonutil.MLog;

import java.util.ArrayList;

/**
 * 图片点击
 */
public class ImageWebJavaScripteInterface {

    private Context context;

    private String[] imageUrls;//多张图片集合

    public ImageWebJavaScripteInterface(Context context) {
        this.context = context;
    }

    public ImageWebJavaScripteInterface(Context context, String[] imageUrls){
        this.context=context;
        this.imageUrls=imageUrls;
    }

    //跳转到大图并展示图片
    private void intentImageBigAction(String url,String[] imageUrls) {
        // Position stays 0 when no entry equals url. When several match, the last index wins.
        ArrayList<String> picStrList=new ArrayList<>();
        int position=0;//获取位置
        for (int i = 0; i < imageUrls.length; i++) {
            MLog.e("图片地址"+i,imageUrls[i].toString());//Log
            picStrList.add(imageUrls[i].toString());
            if (url.equals(imageUrls[i].toString())){
                position=i;
            }
        }
        //跳转到大图
        ARouter.getInstance().build("/ck/open_big_image_list")
                .withInt("type",2)
                .withInt("position",position)
                .withSerializable("picStrList",picStrList)
                .navigation();
    }

    //JS调用Android
    @JavascriptInterface
    public void openImage(String url) {
        // Only the two-argument constructor sets the array; without it the tapped picture is shown
        // alone. Bridge methods are called from page script on a WebView background thread.
        intentImageBigAction(url,imageUrls!=null?imageUrls:new String[]{url});//多张
    }

    //JS调用Android
    @JavascriptInterface
    public void openImage(String url,String[] imageUrls) {
        intentImageBigAction(url,imageUrls);//多张
    }

}
