/*
 * Runs the gift-pack flow for an activity. First a SKU check runs, which may show a SKU-selection
 * dialog. Then a gift-pack check either shows the pack dialog, claims the pack and then shows the
 * dialog, or only reports that the pack was already claimed. The same helper also shows a
 * contact-card dialog for a KA user and a SKU dialog for shipments. Each request shows the
 * activity's loading indicator, and its callbacks reach the activity through a WeakReference and
 * return early if the activity is gone.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.SelectGiftAddressListActivity;
import com.business.zhi20.v2.view.newMall.adapter.GiftPackListAdapter;
import com.business.zhi20.v2.view.newMall.specification.GiftSelectionSkuDialog;
import com.business.zhi20.v2.view.newMall.util.TakeCheckSkuListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.GiftTakePutBean;
import com.example.commonlib.httplib.bean.beanresponse.LevelUserDanMu;
import com.example.commonlib.httplib.bean.beanresponse.MallGoodShopBean;
import com.example.commonlib.httplib.bean.beanresponse.SurprisedPackNestBean;
import com.example.commonlib.httplib.bean.mallBean.MallTakeCheckBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.CircleImageView;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GreatGiftPackDialogUtil {
    /**
     * Set every time showDialog builds its views. Because the class is a singleton, this field
     * holds only the most recently built pack dialog, and dismissDialog acts on that one.
     */
    BaseNiceDialog giftPackDialog;

    /**
     * Holder-class idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization guarantees this happens once.
     */
    private static class GreatGiftPackDialogUtilInstance {
        private static final GreatGiftPackDialogUtil INSTANCE = new GreatGiftPackDialogUtil();
    }

    public static GreatGiftPackDialogUtil getInstance() {
        return GreatGiftPackDialogUtilInstance.INSTANCE;
    }

    //提货
    private void putTakeNest(BaseActivity activity, String combId, SurprisedPackNestBean dataBean) {
        // get() is called straight away without a check, so the caller must pass a live activity.
        // Only the asynchronous callbacks handle the case where the activity has been collected.
        WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        reference.get().showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("comb_id", combId);
        RetrofitManager.build(MyApplication.isIntance)
                .takeNestPack(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<GiftTakePutBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<GiftTakePutBean> response) throws Exception {
                        BaseActivity current = reference.get();
                        if (current == null) {
                            return;
                        }
                        current.hideLoading();
                        // The pack dialog is shown with a null listener. Its button therefore
                        // opens the address list when status is 2 and otherwise only dismisses the
                        // dialog.
                        if (response.status) {
                            showDialog(current, dataBean, null);
                        } else {
                            current.showError(response.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseActivity current = reference.get();
                        if (current == null) {
                            return;
                        }
                        current.hideLoading();
                        current.showError(HttpFailResponse.INSTANCE
                                .exceptionInfo(throwable, MyApplication.getInstance(), current));
                    }
                });
    }

    //选择商品sku
    private void showGoodSkuDialog(BaseActivity activity, MallTakeCheckBean checkBean, TakeCheckSkuListener listener) {
        WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        // Type code 115 is passed to the dialog unchanged. The listener goes with the SKU list. On
        // this path upgradedShipment returns without calling finish, so the gift check in
        // checkGiftShow continues only if the dialog invokes the listener.
        GiftSelectionSkuDialog dialog = GiftSelectionSkuDialog.init();
        dialog.setFromType(115)
        .setMsg(checkBean.msg)
        .setData(checkBean.ssku_list, listener);
        dialog.show(reference.get().getSupportFragmentManager());
    }


    /**
     * 检查礼包是否有弹窗
     */
    public void checkGiftShow(BaseActivity activity,String combId) {
        // The gift-pack request is sent only from inside finish. It therefore runs after
        // upgradedShipment completes or fails, or after the SKU dialog hands back control.
        upgradedShipment(activity, new TakeCheckSkuListener() {
            @Override
            public void finish() {
                WeakReference<BaseActivity> reference = new WeakReference<>(activity);
                reference.get().showLoading();
                HashMap<String, String> map = new HashMap<>();
                map.put("comb_id", combId);
                RetrofitManager.build(MyApplication.isIntance)
                        .checkNestSurprised(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<BaseReponseRsp<SurprisedPackNestBean>>() {
                            @Override
                            public void accept(BaseReponseRsp<SurprisedPackNestBean> response) throws Exception {
                                BaseActivity current = reference.get();
                                if (current == null) {
                                    return;
                                }
                                current.hideLoading();
                                // A successful response with null data is treated like a failure
                                // and shows error_msg.
                                if (response.status && response.data != null) {
                                    SurprisedPackNestBean dataBean = response.data;
                                    // Routing by status: 2 shows the dialog at once. Any other
                                    // positive value, for example 1, first claims the pack through
                                    // putTakeNest, which then shows the dialog. A value of 0 or
                                    // less only shows the already-claimed toast.
                                    if (dataBean.status > 0) {
                                        if (dataBean.status == 2) {
                                            showDialog(current, dataBean, null);
                                        } else {
                                            putTakeNest(current, combId, dataBean);
                                        }
                                    } else {
                                        Util.showTextBToast2(current, "大礼包已领取");
                                    }
                                } else {
                                    current.showError(response.error_msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                BaseActivity current = reference.get();
                                if (current == null) {
                                    return;
                                }
                                current.hideLoading();
                                current.showError(HttpFailResponse.INSTANCE
                                        .exceptionInfo(throwable, MyApplication.getInstance(), current));
                            }
                        });
            }
        });
    }

    /**
     * Does nothing if no pack dialog has been built yet. Otherwise it dismisses the last dialog
     * recorded in giftPackDialog.
     */
    public void dismissDialog() {
        if (giftPackDialog != null) {
            giftPackDialog.dismiss();
        }
    }

    /**
     * 礼包弹窗
     */
    public void showDialog(BaseActivity activity, SurprisedPackNestBean dataBean, GreatGiftPackListener listener) {
        // Without comb_data nothing is shown, and giftPackDialog keeps whatever dialog it held
        // before.
        if (dataBean.comb_data == null) {
            return;
        }
        WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        // Dialog options: the background dims by 0.6, a touch outside cancels the dialog, it is
        // shown at the bottom, and it is attached to the activity's fragment manager.
        NiceDialog.init().setLayoutId(R.layout.dialog_great_gift_pack_layout).setConvertListener(new ViewConvertListener() {
            @SuppressLint("WrongConstant")
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                giftPackDialog = dialog;
                TextView top_title = holder.getView(R.id.top_title);
                ImageView top_img = holder.getView(R.id.top_img);
                top_title.setText(dataBean.comb_data.title);
                if (!TextUtils.isEmpty(dataBean.comb_data.image)) {
                    GlideImgManager.loadWidthImg(reference.get(), dataBean.comb_data.image, top_img);
                }

                TextView tips = holder.getView(R.id.bottom_tips);
                Button commit_btn = holder.getView(R.id.commit_btn);

                RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                List<MallGoodShopBean> list = new ArrayList<>();
                // goods_list is copied into a new list for the adapter. It must be non-null, or
                // addAll throws.
                list.addAll(dataBean.comb_data.goods_list);
                // With more than five goods the list is capped at a height of 358dp so it scrolls
                // inside the dialog. With five or fewer, the layout's own height stays. The scroll
                // bar style is a raw int, and that raw value is why WrongConstant is suppressed
                // above.
                if (list.size() > 5) {
                    recyclerView.getLayoutParams().height = Util.dip2px(358);
                    recyclerView.setScrollBarStyle(2);
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(reference.get()));
                GiftPackListAdapter adapter = new GiftPackListAdapter(list);
                recyclerView.setAdapter(adapter);
                // Status 1 selects the already-issued acknowledgement text. Any other status
                // selects the prompt to enter an address.
                commit_btn.setText(dataBean.status == 1 ? "礼包已发放 我知道了" : "立即填写地址领取礼包");

                // Only the middle segment is coloured #4567EB. Its exclusive-exclusive flags keep
                // the colour from spreading to text appended after it.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("礼包发放后可从 ");
                spannableStringBuilder.append("我的-其他商品",
                        new ForegroundColorSpan(Color.parseColor("#4567EB")),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(" 查看礼包物流动态，礼品不可退货，如退货退出将扣除礼包相关费用");
                tips.setText(spannableStringBuilder);

                // Status 2 opens the address list and leaves the dialog open. Any other status
                // calls the optional listener and then closes the dialog.
                commit_btn.setOnClickListener(v -> {
                    if (dataBean.status == 2) {
                        SelectGiftAddressListActivity.launch(reference.get());
                    } else {
                        if (listener != null) {
                            listener.take();
                        }
                        dialog.dismiss();
                    }
                });

                // Pixel offsets are computed once here instead of inside getItemOffsets, which
                // runs for every item on layout.
                int dip_8 = Util.dip2px(8);
                int dip_12 = Util.dip2px(12);
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Only the first item gets an 8dp gap on top. Every item gets half of that
                        // pixel value below it, rounded down for odd values by integer division,
                        // and 12dp on both sides.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = dip_8;
                        }
                        outRect.bottom = dip_8 / 2;
                        outRect.left = outRect.right = dip_12;
                    }
                });
            }

        })
                .setDimAmount(0.6f)
                .setOutCancel(true)
                .setShowBottom(true)
                .show(reference.get().getSupportFragmentManager());
    }

    /**
     * ka专属经理信息
     */
    public void showKAMessageDialog(BaseActivity activity, LevelUserDanMu.KAUserBean userBean) {
        // Each optional field hides its own row when it is empty. No phone hides the phone row,
        // and no WeChat account hides the WeChat row. No QR code hides the image, its tip and the
        // save button together, so a card without a QR code cannot be saved.
        WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        // A touch outside does not dismiss this dialog, so the close icon is the way out. The
        // margin passed is 18.
        NiceDialog.init().setLayoutId(R.layout.dialog_ka_message_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                // This container, not only the QR image, is passed to saveImageToGallery, so the
                // save action works on the whole card view.
                LinearLayout view = (LinearLayout) holder.getView(R.id.share_content_layout);
                ImageView qrCodeImg = holder.getView(R.id.qr_code_img);
                TextView qrCodeTips = holder.getView(R.id.qr_code_tips);
                Button saveBtn = holder.getView(R.id.save_btn);
                TextView kaName = holder.getView(R.id.ka_name);
                TextView weiXinNumber = holder.getView(R.id.ka_wx_number);
                TextView phoneNumber = holder.getView(R.id.ka_phone_number);
                CircleImageView kaHead = holder.getView(R.id.ka_head);
                LinearLayout wxLayout = holder.getView(R.id.wx_layout);
                LinearLayout phoneLayout = holder.getView(R.id.phone_layout);
                kaName.setText(userBean.name);
                //头像
                if (TextUtils.isEmpty(userBean.headimg)) {
                    kaHead.setImageResource(R.mipmap.ka_head_mo_icon);
                } else {
                    GlideImgManager.glideLoader(reference.get(), userBean.headimg, kaHead, R.mipmap.ka_head_mo_icon, R.mipmap.ka_head_mo_icon);
                }
                //手机号
                if (TextUtils.isEmpty(userBean.phone)) {
                    phoneLayout.setVisibility(View.GONE);
                } else {
                    phoneNumber.setText("手机号：" + userBean.phone);
                }
                //微信
                if (TextUtils.isEmpty(userBean.wx_account)) {
                    wxLayout.setVisibility(View.GONE);
                } else {
                    weiXinNumber.setText("微信号：" + userBean.wx_account);
                }
                //二维码
                if (TextUtils.isEmpty(userBean.wx_qrcode)) {
                    qrCodeImg.setVisibility(View.GONE);
                    qrCodeTips.setVisibility(View.GONE);
                    saveBtn.setVisibility(View.GONE);
                } else {
                    GlideImgManager.glideLoader(reference.get(), userBean.wx_qrcode, qrCodeImg);
                }
                holder.setOnClickListener(R.id.ka_close_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The copy handlers are attached whether or not a value exists. When a value is
                // empty its row is hidden, so its copy control is hidden along with it.
                holder.setOnClickListener(R.id.copy_wx, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SystemUtil.CopyText(reference.get(), userBean.wx_account);
                    }
                });
                holder.setOnClickListener(R.id.copy_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SystemUtil.CopyText(reference.get(), userBean.phone);
                    }
                });
                saveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SaveImgPermissionUtil.getInstance().saveImageToGallery(reference.get(), view);
                    }
                });
            }

        })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .setMargin(18)
                .show(reference.get().getSupportFragmentManager());
    }
    //升级礼包 发货查看物流
    @SuppressLint("CheckResult")
    public void showShipmentDialog(BaseActivity activity, String good_id, String s_sku_id, String msg) {
        // Unlike the other requests, this one builds the Retrofit client from the activity rather
        // than from the application. The activity must be live when the call is made.
        WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        reference.get().showLoading();
        RetrofitManager.build(reference.get())
                .getMallGoodSkuList(good_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    BaseActivity current = reference.get();
                    if (current == null) {
                        return;
                    }
                    current.hideLoading();
                    // A successful response with null data is treated as a failure and shows
                    // error_msg.
                    if (response.status && response.data != null) {
                        GiftSelectionSkuDialog dialog = GiftSelectionSkuDialog.init();
                        // Type code 116, the goods id and the preselected SKU id are forwarded
                        // with the fetched SKU list. msg is set after the data.
                        dialog.setFromType(116).setData(response.data, good_id, s_sku_id).setMsg(msg);
                        dialog.show(current.getSupportFragmentManager());
                    } else {
                        current.showError(response.error_msg);
                    }
                }, throwable -> {
                    BaseActivity current = reference.get();
                    if (current == null) {
                        return;
                    }
                    current.hideLoading();
                    String error = HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, current);
                    current.showError(error);
                });
    }

    //升级礼包
    public void upgradedShipment(BaseActivity activity, TakeCheckSkuListener listener) {
        // Checks whether a SKU must be chosen before the flow continues. As elsewhere, the
        // activity must be live when the call is made.
        WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        reference.get().showLoading();
        RetrofitManager.build(MyApplication.isIntance)
                .takeSkuCheck()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<MallTakeCheckBean>>() {
                               @Override
                               public void accept(BaseReponseRsp<MallTakeCheckBean> response) throws Exception {
                                   BaseActivity current = reference.get();
                                   // If the activity is gone, the callback returns before
                                   // listener.finish, so the rest of the flow is dropped.
                                   if (current == null) {
                                       return;
                                   }
                                   current.hideLoading();
                                   if (response.status && response.data != null) {
                                       MallTakeCheckBean checkBean = response.data;
                                       // Only status 1 with a non-empty ssku_list hands over to
                                       // the SKU dialog and returns without calling finish. A
                                       // different status, an empty list or a failed response
                                       // whose error has been shown all fall through to
                                       // listener.finish.
                                       if (checkBean.status == 1 && checkBean.ssku_list != null && checkBean.ssku_list.size() != 0) {
                                           showGoodSkuDialog(current, response.data, listener);
                                           return;
                                       }
                                   } else {
                                       current.showError(response.error_msg);
                                   }
                                   listener.finish();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                BaseActivity current = reference.get();
                                if (current == null) {
                                    return;
                                }
                                current.hideLoading();
                                current.showError(HttpFailResponse.INSTANCE
                                        .exceptionInfo(throwable, MyApplication.getInstance(), current));
                                // A network error also lets the flow go on after it is reported,
                                // so the gift check in checkGiftShow still runs.
                                listener.finish();
                            }
                        });
    }
}
