/*
 * Lets the user pick a picture source, camera or gallery. It either hands the choice to a
 * SelectListener or starts the matching system activity itself. showDialog records the context, an
 * optional fragment and the isFragment flag. choosePhoto and takePhoto use that flag to decide
 * whether the activity or the fragment starts the request, and so receives the result under
 * CHOOSE_PICTURE or TAKING_PICTURE. takePhoto creates the output file first and reports its path,
 * because the camera writes there. The isShow flag guards show and dismiss against repeats.
 */
package com.example.commonlib.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils;

import java.io.File;
import java.io.IOException;

/**
 * <pre>
 *    desc   : 个人信息界面 - 拍照/相册 选择图片 dialog
 * </pre>
 */
public class ShowPhotoSeleteDialog extends BaseDialog {

    @BindView(R2.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R2.id.tv_photo_album)
    TextView tvPhotoAlbum;
    private static final String TAG = "ShowPhotoSeleteDialog";
    private Context context;
    /**
     * Set by showDialog and cleared by dismiss and onDismiss, so a repeated showDialog while the
     * dialog is visible does not show it again.
     */
    private boolean isShow = false;
    private SelectListener listener;
    private Fragment fragment;
    /**
     * When true, requests go through fragment, which must then be non-null; otherwise they go
     * through getActivity().
     */
    private boolean isFragment;

    /**
     * Request codes the receiver compares in its result callback; this class itself sends
     * CHOOSE_PICTURE and TAKING_PICTURE.
     */
    public static final int CHOOSE_PICTURE = 1;//取图片
    public static final int COVER_REQUEST_CUT = 2;
    public static final int TAKING_PICTURE = 3; // 拍照
    public static final int CHOOSE_DOCUMENT_FILE = 4; //选择文件

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_personal_infos, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R2.id.tv_take_photo, R2.id.tv_photo_album})
    public void onClick(View view) {
        if (R.id.tv_take_photo == view.getId()) {
            // A set listener replaces the built-in behaviour entirely, and starting any intent is
            // then left to it.
            if (listener != null) {
                listener.take_photo();
            }else {
                takePhoto();
            }

        } else if (R.id.tv_photo_album == view.getId()) {
            if (listener != null) {
                listener.chose_picture();
            }else {
                choosePhoto();
            }

        } else {
            // Other ids return early, so only the two options dismiss the dialog.
            return;
        }
        dismiss();
    }

    /**
     * 从相册取图片
     */
    public void choosePhoto() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
        // The image wildcard type limits the pick to images of any format.
        openAlbumIntent.setType("image/*");
        if(!isFragment) {
            getActivity().startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
        }else{
            fragment.startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Activity context = getActivity();
        Window window = getDialog().getWindow();
        // If the fragment is detached or the window is absent, the width is left unchanged;
        // otherwise it becomes the full display width.
        if (null != context && null != window) {
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            window.setLayout(width, window.getAttributes().height);
        }
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }
    public void showDialog(Context c,Fragment fragment,boolean isFragment,FragmentManager fm) {
        this.context = c;
        this.fragment = fragment;
        this.isFragment = isFragment;
        if (!isShow) {
            show(fm, TAG);
            isShow = true;
        }
    }
    public void takePhoto() {
        if (getActivity() == null)
            return;
        try {
            // Uses the context stored by showDialog, so showDialog must have run first; an
            // IOException skips the camera launch and is only printed.
            File photoFile = SaveUtils. createImageFile(context, null);
            Uri photoURI = StorageUtils.getUriForFile(context, photoFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the image to this URI and the result may carry
            // no data, so the path reported below is how the receiver finds the photo.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            if(listener!=null){
                // Reported before the camera starts, so the path is already known when
                // TAKING_PICTURE comes back.
                listener.take_photo_after(photoFile.getAbsolutePath());
            }
            MLog.e("android11","takePhoto"+photoFile.getAbsolutePath());
            if(!isFragment) {
                getActivity().startActivityForResult(intent, TAKING_PICTURE);
            }else{
                fragment.startActivityForResult(intent, TAKING_PICTURE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface SelectListener {
        void chose_picture();

        void take_photo();

        void take_photo_after(String path);
    }


    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also runs for closes not made through dismiss(), so isShow is reset and showDialog works
        // again.
        super.onDismiss(dialog);
        isShow = false;
    }
}
