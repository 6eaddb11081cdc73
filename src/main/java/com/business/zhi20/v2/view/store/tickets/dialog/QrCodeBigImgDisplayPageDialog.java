/*
 * A paged dialog that shows one large QR code per ticket. It lets the user save a page to the
 * album after a storage permission request, and reports the ticket being viewed to the server when
 * the dialog closes. Callers pass the list, start index, QR color and goods name through setData,
 * then call showDialog. initData installs the adapter, which inflates each page and draws its QR
 * bitmap, and keeps selectedTicket in step with page changes. onDismiss hands that ticket to
 * checkTickets. The isShow flag guards against showing or dismissing twice.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.httplib.RetrofitManagerTicketHx;
import com.example.commonlib.httplib.bean.beanresponse.CheckTicketIsBean;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketTransferStateListInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.ContentViewPager;
import com.google.zxing.WriterException;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class QrCodeBigImgDisplayPageDialog extends BaseDialog {

    private final String TAG = "QrCodeBigImgDisplayPageDialog";

    @BindView(R.id.viewpager_qr_code)
    ContentViewPager viewPager;
    private LayoutInflater inflater;
    private Context context;
    private boolean isShow;

    /**
     * The adapter and the page listener share this list. It must be set before initData, because
     * size() and get() are read without a null check.
     */
    private List<EdTicketTransferStateListInfo.DataBean.TicketListBean> qrCodeListBeanList;
    private int position;
    /**
     * The color string passed to the QR renderer; setData replaces an empty value with black.
     */
    private String qrColor;
    private String goodsName;

    private RxPermissions rxPermissions;
    private String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The ticket on the current page, which checkTickets reports on dismiss; it stays null when
     * the list is empty.
     */
    EdTicketTransferStateListInfo.DataBean.TicketListBean selectedTicket;

    @SuppressLint("CheckResult")
    private void checkTickets(int id) {
        // Shows the loading indicator, calls checkTickets with the id on the schedulers supplied
        // by RxUtil, and hides the indicator when a response arrives. A true status with data code
        // 0 toasts the server message, and any other code shows nothing. A false status shows
        // error_msg, and a thrown error is turned into a message by HttpFailResponse.
        showLoading(getString(R.string.zhi20_v2_name_99));
        RetrofitManagerTicketHx.build(getContext())
                .checkTickets(id)
                .compose(RxUtil.<CheckTicketIsBean>rxSchedulerHelper())
                .subscribe(bean -> {
                            hideLoading();
                            if (bean.isStatus()) {
                                if (bean.getData().getCode() == 0) {
                                    Util.showTextBToast(App.INSTANCE, bean.getData().getMsg(), true);
                                }
                            } else {
                                showError(bean.getError_msg());
                            }
                        }, throwable -> showError(
                                HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), QrCodeBigImgDisplayPageDialog.this))
                );
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_ed_qrcode_bigimg_display_page_layout, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle bundle) {

        // RxPermissions and the inflater are built from the host activity, so this needs the
        // dialog to be attached.
        rxPermissions = new RxPermissions(activity);

        inflater = LayoutInflater.from(activity);
        viewPager.setAdapter(new DetailsPagerAdapter());
        // The start index is set after the adapter so the pager can move to it. selectedTicket
        // reads getCurrentItem rather than position because the pager clamps an out-of-range
        // index: start 5 with 3 tickets lands on 2.
        viewPager.setCurrentItem(position);
        if (qrCodeListBeanList.size() > 0) {
            selectedTicket = qrCodeListBeanList.get(viewPager.getCurrentItem());
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedTicket in step with swipes, so the dismiss report names the
                // visible ticket.
                selectedTicket = qrCodeListBeanList.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @SuppressLint("CheckResult")
    public void checkPermissions(NestedScrollView view) {
        // Requests write storage access. When it is granted, the full scroll content is saved with
        // saveImage2; when it is denied, the user is sent to the permission settings with a
        // message.
        rxPermissions
                .request(needPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 用户已经同意该权限
                            saveImage2(view);
                        } else {
                            // 用户拒绝了该权限，跳转到权限设置
                            Util.jumpPerssiomSetting(activity, getResources().getString(R.string.zhi20_v2_name_438));
                        }
                    }
                });
    }


    @Override
    public void dismiss() {
        // Dismisses only when showDialog put this instance up, so a repeated call does nothing.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShow = false;
        // Reports the last viewed ticket every time the dialog closes, whether through dismiss or
        // an outside touch.
        if (selectedTicket != null) {
            checkTickets(selectedTicket.getId());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //获取屏幕宽度，使dialog的宽度为屏幕宽度的0.7
        int width = Util.getScreenWidth(App.INSTANCE);
        // For example, a 1080 px wide screen gives a dialog width of (int)(0.7 * 1080) = 756.
        window.setLayout((int) (0.7 * width), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public String saveImage(View scrollView) {

        // 获取当前Activity的DecorView
        View view = activity.getWindow().getDecorView();
        // 允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        // Captures the whole decor view from its drawing cache, then crops it to the screen
        // rectangle of scrollView, saves the crop and adds it to the album. Returns the path, or
        // null when no file results or the crop fails.
        view.buildDrawingCache();
        Bitmap resource = view.getDrawingCache();

        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);

        int[] location = new int[2];
        scrollView.getLocationOnScreen(location);
        try {
            // The screen location doubles as the bitmap offset: a view at (40, 300) sized 600x900
            // crops x 40 to 640 and y 300 to 1200. A crop that leaves the bitmap or has zero size
            // throws IllegalArgumentException, which is logged below.
            Bitmap b = Bitmap.createBitmap(resource, location[0]/* x位置*/, location[1]/* y位置*/, scrollView.getWidth()/*宽度*/, scrollView.getHeight()/* 高度*/);
            File file = SaveUtils.saveBitmapToFile(activity, b);
            if (file != null) {
                SaveUtils.saveImgToAlbum(activity, file.getAbsolutePath());
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_439), true);
                return file.getAbsolutePath();
            }
        } catch (IllegalArgumentException e) {
            MLog.e(TAG, "width is <= 0, or height is <= 0");
        } finally {
            // 清除view的缓存
            view.destroyDrawingCache();
        }
        return null;
    }

    public static Bitmap shotScrollView(NestedScrollView scrollView) {
        // Sums the children's heights to get the full content height, so the bitmap covers content
        // that is scrolled off screen; for example, children 400 and 250 tall give h = 650.
        // Rounded backgrounds are set so they appear in the image. RGB_565 stores no alpha. Zero
        // width or no children makes createBitmap throw IllegalArgumentException.
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(R.drawable.shape_corners_bg_5);
            scrollView.setBackgroundResource(R.drawable.shape_corners_bg_5);
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    //保存NestedScrollView完整内容的截图
    public String saveImage2(NestedScrollView scrollView) {
        // Returns the saved file path, or null when no file results or the bitmap cannot be
        // created; the success toast shows only when a file exists.
        try {
            Bitmap b = shotScrollView(scrollView);
            File file = SaveUtils.saveBitmapToFile(activity, b);
            if (file != null) {
                SaveUtils.saveImgToAlbum(activity, file.getAbsolutePath());
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_439), true);
                return file.getAbsolutePath();
            }
        } catch (IllegalArgumentException e) {
            MLog.e(TAG, "width is <= 0, or height is <= 0");
        }
        return null;
    }

    public void setData(List<EdTicketTransferStateListInfo.DataBean.TicketListBean> qrCodeListBeanList, int position, String qrColor, String goodsName) {
        // Must be called before the dialog is shown, because initData and the adapter read these
        // fields. A null or empty qrColor becomes "#000000".
        this.qrCodeListBeanList = qrCodeListBeanList;
        this.position = position;
        this.qrColor = qrColor;
        this.goodsName = goodsName;
        if (TextUtils.isEmpty(qrColor)) {
            this.qrColor = "#000000";
        }
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // The flag is set right after show, so a second call does not add another fragment under
        // the same tag.
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }


    /**
     * Builds each page from the shared list: code text, tip labels, QR image, title and save
     * button.
     */
    public class DetailsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return qrCodeListBeanList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            final View view = inflater.inflate(R.layout.viewpager_ed_item_qrcode_bigimg_layout, container, false);

            TextView tvCode = view.findViewById(R.id.tvCode);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tvTishi1 = view.findViewById(R.id.tvTishi1);
            TextView tvTishi2 = view.findViewById(R.id.tvTishi2);
            ImageView imageView = view.findViewById(R.id.iv_qr_code);
            TextView tvSavePic1 = view.findViewById(R.id.tv_save_pic);
            NestedScrollView scrollView = view.findViewById(R.id.scrollView);
            tvCode.setText(qrCodeListBeanList.get(position).getCode());

            int status = 0;
            status = qrCodeListBeanList.get(position).getStatus();
            // The tip labels are shown only when status is 0.
            if (status == 0){
                tvTishi1.setVisibility(View.VISIBLE);
                tvTishi2.setVisibility(View.VISIBLE);
            }else {
                tvTishi1.setVisibility(View.GONE);
                tvTishi2.setVisibility(View.GONE);
            }
            tvSavePic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is read from the list at click time. A status of 2 shows a toast
                    // instead of requesting permission and saving.
                    if (qrCodeListBeanList.get(position).getStatus() == 2) {
                        Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_437));
                    } else {
                        checkPermissions(scrollView);
                    }
                }
            });
            try {
                // Renders virtual_code as a 200 dp square (converted to px) in qrColor. On a
                // WriterException the page gets neither the image nor the title, because setText
                // comes after it in the same try.
                Bitmap bitmap = BitmapUtil.createQRCode(qrCodeListBeanList.get(position).getVirtual_code(), Util.dip2px(App.INSTANCE, 200), qrColor);
                imageView.setImageBitmap(bitmap);
                tv_title.setText(goodsName);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // The page view is added here and returned as its own key, which isViewFromObject
            // compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
            // cached ones.
            return POSITION_NONE;
        }

    }

}
