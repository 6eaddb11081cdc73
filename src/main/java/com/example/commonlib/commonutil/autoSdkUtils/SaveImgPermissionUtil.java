/*
 * Turns views into bitmaps, asks for storage permission, and saves the bitmap or an image
 * downloaded from a URL to storage; it also has JPEG compression helpers. For a view,
 * saveImageToGallery(View) captures it through shopView and passes it to
 * saveImageToGallery(Bitmap). That method asks for permission through NewPermissionsUtils and,
 * once granted, calls save, which asks RxPermissions again and writes through BitmapUtil.
 * saveHttpUrlImage follows the same permission step and then downloads asynchronously in
 * saveUrlImage. The one shared state is callBackListener on the singleton: it stays set until
 * clear() is called, so it applies to every later save.
 */
package com.example.commonlib.commonutil.autoSdkUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ScrollView;

import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.service.NewPermissionsUtils;
import com.example.commonlib.service.PermissisonsListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SaveImgPermissionUtil {
    /**
     * Storage-permission explanation text. It is used in the settings jump and the dialog, and
     * with an extra sentence in both permission prompts.
     */
    private static String TIPS_TITLE = "存储权限用于保存图片，保存后可使用分享功能，分享小红书，抖音等平台";

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialization makes that thread-safe.
     */
    private static class SaveImgPermissionUtilInstance {
        private static final SaveImgPermissionUtil INSTANCE = new SaveImgPermissionUtil();
    }

    public static SaveImgPermissionUtil getInstance() {
        return SaveImgPermissionUtilInstance.INSTANCE;
    }

    /**
     * Shared by every caller of the singleton. When it is null, save names the file by timestamp
     * instead of reporting through a callback.
     */
    private SaveFileCallBack callBackListener;

    @SuppressLint("CheckResult")
    private void save(final Activity activity, final Bitmap bitmap) {
        try {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isGrant) {
                            // Records that the write permission was asked, whether or not it was
                            // granted.
                            PermissionStatusAutoUtil.savePermissionStatus(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (isGrant) {
                                if (bitmap != null) {
                                    if (callBackListener != null) {
                                        // With a listener set, BitmapUtil reports through it.
                                        // Otherwise the file is named from the current millisecond
                                        // count, such as "1712345678901".
                                        BitmapUtil.saveBitmap(activity, bitmap, callBackListener);
                                    } else {
                                        BitmapUtil.saveBitmap(activity, bitmap, String.valueOf(System.currentTimeMillis()));
                                    }
                                    Util.showTextBToast(activity, "保存成功", true);
                                }
                            } else {
                                // On denial the user is sent to permission settings and the bitmap
                                // is recycled, so the caller's bitmap can't be drawn again
                                // afterwards.
                                Util.jumpPerssiomSetting(activity, TIPS_TITLE);
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception recycles the bitmap, and the failure toast appears only when a bitmap
            // was given.
            if (bitmap != null) {
                bitmap.recycle();
                Util.showTextBToast(activity, "保存失败", false);
            }
        }
    }

    /**
     * Each call builds its own OkHttpClient and enqueues the request, so both callbacks run on
     * OkHttp's background thread rather than the caller's.
     */
    private void saveUrlImage(final Context context, String imgurl) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(imgurl)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Util.showTextToast(context, "保存失败");
                e.printStackTrace();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // bytes() reads the whole body into memory and closes it. The image is decoded
                    // and saved under a timestamp name; callBackListener is not used on this path.
                    byte[] bytes = response.body().bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    BitmapUtil.saveBitmap(context, bitmap, String.valueOf(System.currentTimeMillis()));
                    Util.showTextToast(context, "保存成功");

                } else {
                    // A non-2xx response is closed here because its body is never read.
                    response.close();
                    Util.showTextToast(context, "保存失败");
                }
            }
        });
    }

    private void showPermissionTips(Activity activity, final Bitmap bitmap) {

        // The "打开" button calls save, which asks for permission again. Cancel does nothing, and
        // setOutCancel(false) keeps touches outside from dismissing the dialog. The cast requires
        // a FragmentActivity.
        CommonNiceDialog.init()
                .setViewContent("存储权限未开启", TIPS_TITLE, "取消", "打开")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {
                        save(activity, bitmap);
                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {
                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(((FragmentActivity) activity).getSupportFragmentManager());
    }


    /**
     * Handles only a ScrollView and returns null for any other view. The view is laid out at its
     * current size, then its full scroll content is captured.
     */
    public Bitmap asyncBitmap(Activity activity, View view) {
        Bitmap shopBitmap = null;
        if (view instanceof ScrollView) {
            SimpleBitmapUtils.layoutView(view, view.getWidth(), view.getHeight());
            shopBitmap = SimpleBitmapUtils.shotScrollView((ScrollView) view);
        }
        return shopBitmap;

    }

    /**
     * Drops the shared listener so later saves fall back to timestamp names.
     */
    public void clear() {
        callBackListener = null;
    }

    /**
     * Starts at quality 100, then retries at 90, 80, and so on until the size in whole KB is at
     * most maxKb or quality 0 has been tried. Integer division floors the size: 205,000 bytes counts as 200 KB and passes
     * maxKb 200.
     */
    public Bitmap compressImage(Bitmap image, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > maxKb && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decodes the final JPEG bytes into a new bitmap and leaves the input image untouched.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    public Bitmap compressScale(Bitmap image, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Output over 1024 KB at quality 100 is re-encoded once at 80 before scaling.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The bounds-only decode fills outWidth/outHeight without allocating pixels. It consumes
        // the stream, which is why a new one is made for the second decode.
        newOpts.inJustDecodeBounds = true;
        // The bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        MLog.i("TAG", w + "---------------" + h);
        float maxHeight = 512f;
        float maxWidth = 512f;
        int sampleSize = 1;
        // The longer side is divided by 512 and truncated. For 2000x1500, sampleSize is 2000/512 =
        // 3.9, which becomes 3. BitmapFactory rounds 3 down to the power of two 2, giving
        // 1000x750. A square image matches neither strict comparison and stays at 1.
        if (w > h && w > maxWidth) {
            sampleSize = (int) (newOpts.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            sampleSize = (int) (newOpts.outHeight / maxHeight);
        }
        if (sampleSize <= 0)
            sampleSize = 1;
        newOpts.inSampleSize = sampleSize;
        isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        // The downsampled bitmap then goes through the quality loop to meet maxKb.
        return compressImage(bitmap, maxKb);
    }

    public void saveHttpUrlImage(final Activity activity, final String url) {
        // The activity is held weakly across the permission flow, so saveUrlImage receives null if
        // the activity was collected by then.
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);
        String filePermissionTip = TIPS_TITLE + "，拒绝或取消不影响您使用其他服务。";
        NewPermissionsUtils.cunChuPermissisons(weakReference.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE, "示例应用需要申请存储权限", filePermissionTip, new PermissisonsListener() {
            @Override
            public void permissisonsCallBack(boolean isGranted) {
                if (isGranted) {
                    saveUrlImage(weakReference.get(), url);
                }
            }
        });
    }


    public void saveImageToGallery(final Activity activity, final Bitmap bitmap) {
        // A null bitmap returns before any permission prompt appears.
        if (bitmap == null) {
            return;
        }
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);
        // Only a weak reference to the bitmap survives the prompt. If nothing else holds the
        // bitmap, save receives null and writes nothing.
        final WeakReference<Bitmap> bitmapWeakReference = new WeakReference<>(bitmap);
        String filePermissionTip = TIPS_TITLE + "，拒绝或取消不影响您使用其他服务。";
        NewPermissionsUtils.cunChuPermissisons(weakReference.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE, "示例应用需要申请存储权限", filePermissionTip, new PermissisonsListener() {
            @Override
            public void permissisonsCallBack(boolean isGranted) {
                if (isGranted) {
                    save(weakReference.get(), bitmapWeakReference.get());
                }
            }
        });
    }

    public void saveImageToGallery(final Activity activity, final View shopView) {
        // A null capture, for example from a non-laid-out ScrollView path, is dropped by the null
        // check in the overload.
        saveImageToGallery(activity, shopView(activity, shopView));
    }

    public void setCallBackListener(SaveFileCallBack callBackListener) {
        this.callBackListener = callBackListener;
    }


    public Bitmap shopView(Activity activity, View shopView) {
        Bitmap shopBitmap = null;
        if (shopView instanceof ScrollView) {
            shopBitmap = asyncBitmap(activity, shopView);
        } else {
            // For ordinary views the drawing cache is built, cut to the measured size, then
            // disabled and destroyed.
            shopView.setDrawingCacheEnabled(true);
            shopView.buildDrawingCache();
            shopBitmap = Bitmap.createBitmap(shopView.getDrawingCache(), 0, 0, shopView.getMeasuredWidth(), shopView.getMeasuredHeight());
            shopView.setDrawingCacheEnabled(false);
            shopView.destroyDrawingCache();
        }
        return shopBitmap;
    }
}
