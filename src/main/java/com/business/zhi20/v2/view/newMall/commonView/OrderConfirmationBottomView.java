/*
 * Builds the bottom section of an order confirmation screen from one inflated layout. The section
 * holds an order message list, a remark box, an excess-pickup panel, an agreement line and a
 * delivery-method row. Callers shape it with the set... methods, which hide, restyle or fill these
 * sections, and read back the remark, pickup reason, image URLs and express type when the order is
 * submitted. The chosen express type is held in servicePickUpExpressType. It starts at -1, is
 * seeded from the server list by setServicePickUp(activity, ...), and is overwritten by
 * setServicePickUpExpressName. Image URLs uploaded elsewhere reach the pickup panel through
 * setUpImg.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.store.activity.LogisticsTypeSelectActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;

import java.io.Serializable;
import java.util.List;

/**
 * 通用的订单确认页底部View
 */
public class OrderConfirmationBottomView extends FrameLayout {
    /*
    * 订单消息
    * */
    OrderConfirmation_MessageBottomView messageView;
    /*
     备注
     */
    LinearLayout remarkLayout;
    /**
     * remarkEdit feeds getRemark; remarkDelete is a clear button whose visibility follows whether
     * remarkEdit has text.
     */
    EditText remarkEdit;
    ImageView remarkDelete;
    /*
     超额自提
     */
    OrderConfirmation_ExcessPickupView excessPickupView;

    /*
     同意
     */
    LinearLayout choseLayout;
    TextView choseText;
    ImageView choseImg;
    /*
     配送方式
     */
    RelativeLayout freightChoseLayout;
    /**
     * The right text shows the chosen express name, and the right icon is visible only when the
     * server allows choosing (express_check of 1).
     */
    TextView freightChoseRightText;
    ImageView freightChoseRightIcon;
    TextView freightLeftText;

    public OrderConfirmationBottomView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderConfirmationBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderConfirmationBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this, so all child fields are null until it returns and no public
     * method may be used before. attachToRoot is true, so the returned view is this FrameLayout
     * and the ids are found among its new children.
     */
    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bottom_order_confirmation, this, true);
        /*订单信息*/
        messageView = inflate.findViewById(R.id.message_view);

        /*同意*/
        choseLayout = inflate.findViewById(R.id.chose_layout);
        choseImg = inflate.findViewById(R.id.chose_img);
        choseText = inflate.findViewById(R.id.chose_text);

        /*超额自提商品填写内容*/
        excessPickupView = (OrderConfirmation_ExcessPickupView) inflate.findViewById(R.id.excess_pickupView);
        /*配送方式*/
        freightChoseLayout = inflate.findViewById(R.id.freight_chose_layout);
        freightChoseRightText = inflate.findViewById(R.id.freight_chose_right_text);
        freightChoseRightIcon = inflate.findViewById(R.id.freight_chose_right_icon);
        freightLeftText = inflate.findViewById(R.id.freight_left_text);

        /*备注*/
        remarkLayout = inflate.findViewById(R.id.remark_layout);
        remarkEdit = inflate.findViewById(R.id.remark_edit);
        remarkDelete = inflate.findViewById(R.id.remark_delete);

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows for one or more characters. Clearing through remarkDelete
                // calls setText(""), which fires this again and hides it.
                remarkDelete.setVisibility(s.length() >= 1 ? View.VISIBLE : View.GONE);
            }
        });

        remarkDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                remarkEdit.setText("");
            }
        });


    }

    /**
     * 获取备注
     */
    public String getRemark() {
        // The text is trimmed, so a remark of only spaces comes back as an empty string.
        return remarkEdit.getText().toString().trim();
    }

    /**
     * 获取超额信息传递到提交订单的图片集合
     */
    public List<String> getExcessPickupImgUrlList() {
        // This delegates to the pickup panel, which returns a new list with empty slots removed.
        return excessPickupView.getImgUrlList();
    }

    /**
     * 获取超额信息传递到提交订单的文字
     */
    public String getExcessPickupReason() {
        return excessPickupView.getReasonText();
    }

    /**
     * 隐藏同意条款和配送方式
     */
    public void setRetailBuyGroupOrder() {
        // Both the agreement row and the delivery row are hidden. servicePickUpExpressType keeps
        // whatever value it had, -1 if nothing set it.
        choseLayout.setVisibility(View.GONE);

        freightChoseLayout.setVisibility(GONE);
    }

    /**
     * 设置同意条款样式
     */
    public void setRetailToServiceGroup() {
        setSpanStr(choseText);
    }

    /**
     * 通用设置超额自提view
     */
    public void setServicePickUp(int excess, String tipStr) {
        // Only excess == 1 shows the panel. The tip is passed on either way, and the panel ignores
        // a null or empty tip.
        excessPickupView.setVisibility(excess == 1 ?
                VISIBLE : GONE);
        excessPickupView.setTips(tipStr);
    }


    /**
     * 通用设置超额自提view
     */
    public void setServicePickUp(UploadPicManager uploadPicManager) {
        choseLayout.setVisibility(View.GONE);
        messageView.setVisibility(GONE);
        freightLeftText.setText("配送方式");
        freightChoseLayout.setBackgroundResource(R.drawable.shape_corners_bg_5);
        remarkLayout.setBackgroundResource(R.drawable.shape_corners_bg_5);
        // Without this manager, tapping the empty add slot in the image grid does nothing.
        excessPickupView.setUploadPicManager(uploadPicManager);

    }

    /**
     * 通用设置物流方式view
     * 没有数据时隐藏
     */
    public void setServicePickUp(BaseActivity activity, ExpressBean expressBean, int expressType) {

        // getData() is dereferenced directly, so it must not be null. A null or empty express list
        // hides the row and returns early, which leaves the type and any earlier click listener as
        // they were.
        final List<ExpressBean.DataBean.ExpressSBean> list = expressBean.getData().getExpress();
        //列表没有值的时候隐藏物流选择布局
        if (list == null || list.size() == 0) {
            freightChoseLayout.setVisibility(View.GONE);
            return;
        } else {
            freightChoseLayout.setVisibility(View.VISIBLE);
        }

        final int expressCheck = expressBean.getData().getExpress_check();
        if (expressCheck == 1) {//1可选择 其他不可选择
            freightChoseRightIcon.setVisibility(View.VISIBLE);
            // An expressType of -1 means no preselection, and the first entry is used instead.
            // Otherwise the list is searched for a matching type. Example: with types [1, 3] and
            // expressType 3, entry 3 is chosen. With expressType 5 nothing matches, so the stored
            // type and the label stay unchanged.
            if (expressType != -1) {
                for (int i = 0; i < list.size(); i++) {
                    if (expressType == list.get(i).getExpress_type()) {
                        servicePickUpExpressType = expressType;
                        setServicePickUpExpressName(servicePickUpExpressType, list.get(i).getExpress_name());
                    }
                }
            } else {
                servicePickUpExpressType = list.get(0).getExpress_type();
                setServicePickUpExpressName(servicePickUpExpressType, list.get(0).getExpress_name());
            }

        } else {
            // When choice is not allowed, the first entry is always used, whatever expressType was
            // passed.
            servicePickUpExpressType = list.get(0).getExpress_type();
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            freightChoseRightIcon.setVisibility(View.INVISIBLE);
            setServicePickUpExpressName(servicePickUpExpressType, list.get(0).getExpress_name());
        }

        // The listener captures expressCheck and list from this call. Taps are ignored unless
        // choice was allowed.
        freightChoseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expressCheck == 1) {
                    // The whole list and the current type go to the selection screen. Its result
                    // returns to the passed activity under request code 889.
                    activity.startActivityForResult(new Intent(activity, LogisticsTypeSelectActivity.class)
                            .putExtra("data", (Serializable) list)
                            .putExtra("express_type", servicePickUpExpressType), 889);
                }
            }
        });
    }

    /**
     * A value of -1 means no delivery method has been set.
     */
    private int servicePickUpExpressType = -1;

    //配送方式
    public int getServicePickUpExpressType() {
        return servicePickUpExpressType;
    }

    public void setServicePickUpExpressName(int expressType, String name) {
        // The type is always replaced, but the label changes only for a non-empty name, so a null
        // name keeps the previous text.
        servicePickUpExpressType = expressType;
        if (!TextUtils.isEmpty(name))
            freightChoseRightText.setText(name);
    }


    /**
     * 通用补货信息样式
     */
    public void setServiceReplenishmentData() {
        // This hides the agreement row and relabels the delivery row, leaving every other section
        // visible.
        choseLayout.setVisibility(View.GONE);
        freightLeftText.setText("配送方式");
    }

    /**
     * 超额自提添加上传的图片
     */
    public void setUpImg(String url) {
        // The null check guards a missing panel. The URL is added to the panel's image grid.
        if (excessPickupView != null) {
            excessPickupView.setUpImg(url);
        }
    }


    /**
     * 设置同意条款文字
     */
    private void setSpanStr(TextView changAgreement) {
        //文字格式的设定
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The result is the plain lead-in followed by three blue, non-underlined clickable titles,
        // each carrying its own span.
        builder.append("我已阅读并同意");

        SpannableString strShopInfo = new SpannableString("《购买须知》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                //设置文本颜色
                ds.setColor(Color.parseColor("#528DFF"));
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text appended afterwards from taking on this span.
        builder.append(strShopInfo, clickableSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString strTemporarySupply = new SpannableString("《服务商信息登记须知》");
        ClickableSpan clickableSpanTemporarySupply = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                //设置文本颜色
                ds.setColor(Color.parseColor("#528DFF"));
            }
        };
        builder.append(strTemporarySupply, clickableSpanTemporarySupply, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString strTemporaryShopSupply = new SpannableString("《临时供货申请须知》");
        ClickableSpan clickableSpanTemporaryShopSupply = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                //设置文本颜色
                ds.setColor(Color.parseColor("#528DFF"));
            }
        };
        builder.append(strTemporaryShopSupply, clickableSpanTemporaryShopSupply, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        changAgreement.setText(builder);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        changAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        //设置点击后的颜色为透明，否则会一直出现背景色
        changAgreement.setHighlightColor(Color.TRANSPARENT);
    }
}
