/*
 * Shows a full-screen card congratulating a user whose level has risen. The card's level name,
 * background and text color come from the signed-in user's card background set, chosen by
 * user_type and levelId, and the name, ID and avatar come from stored preferences. Either
 * getInstance factory packs the level data into the arguments and shows the dialog at once.
 * createView unpacks the arguments into fields and finds the views, then initData fills the card
 * and wires the buttons. The host gets saveImg, putAllTipsNet and onDismiss only after it has
 * passed a BtnClickListener to setClickListener.
 */
package com.example.commonlib.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.httplib.bean.beanresponse.LevelButtonTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.LevelCardsBackBean;
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean;
import com.example.commonlib.sso.Zhi20SSO;

/**
 * 用户升级提示
 */
public class LevelUpgradeTipsDialog extends BaseDialog {
    private TextView tvUpgradeName;
    private ImageView upgradeBg;
    private ImageView userHead;
    private TextView userNameText;
    private TextView userIdText;
    private TextView tips;
    private TextView btn_put;
    private TextView btn_save;
    /**
     * Receives the save, action and dismiss events. When it is null, the buttons still act on the
     * dialog itself, but nothing reaches the host.
     */
    private BtnClickListener btnClickListener;
    private int levelId;//等级
    private int directorId;//总监等级
    private RelativeLayout upgradeBgLayout;
    /**
     * In setLevelBg, 1 picks the provider card set and 2 the retail set. Any other value leaves
     * the card without a background image or text color.
     */
    private int user_type;
    /**
     * When non-empty, this text replaces the level name chosen in setLevelBg.
     */
    private String levelMsg;
    /**
     * Null when the short factory is used. Its button list decides whether the action button shows
     * and the close icon hides, and when it is null the success tips are hidden.
     */
    private UserNeedLevelTipsBean.DataBean levelBean;
    private ImageView ivDialogClose;

    /**
     * Stores every level argument and copies the bean's level message into levelMsg when there is
     * a bean. It then shows the dialog before returning it, so the host calls setClickListener on
     * an instance already being shown; this still works because the listener field is read only
     * when an event fires.
     */
    public static LevelUpgradeTipsDialog getInstance(FragmentManager fragmentManager, int levelId, int directorId, int user_type, UserNeedLevelTipsBean.DataBean bean) {
        LevelUpgradeTipsDialog dialog = new LevelUpgradeTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("levelId", levelId);
        bundle.putInt("directorId", directorId);
        bundle.putInt("user_type", user_type);
        bundle.putSerializable("levelBean", bean);
        if (bean != null)
            bundle.putString("levelMsg", bean.getLevel_msg());
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, LevelUpgradeTipsDialog.class.getSimpleName());

        return dialog;
    }

    /**
     * Takes no directorId and no bean, so createView reads directorId as -1 and levelBean stays
     * null, which means no action button and no success tips.
     */
    public static LevelUpgradeTipsDialog getInstance(FragmentManager fragmentManager, int levelId, int user_type, String levelMsg) {
        LevelUpgradeTipsDialog dialog = new LevelUpgradeTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("levelId", levelId);
        bundle.putInt("user_type", user_type);
        bundle.putString("levelMsg", levelMsg);

        dialog.setArguments(bundle);
        dialog.show(fragmentManager, LevelUpgradeTipsDialog.class.getSimpleName());

        return dialog;
    }

    /**
     * Picks the level label and card art. For user_type 1, levelId 5 takes the provider_5 art and
     * names the tier by directorId, levels 0 and 1 share provider_1, and 2 to 4 each have their
     * own entry. For user_type 2, levels 2 and 3 map to retail_2 and retail_3, and every other
     * level falls back to retail_0. Example: user_type 1, levelId 5, directorId -1 (the short
     * factory's default) shows the -1 director label on provider_5 art.
     */
    @SuppressLint("Range")
    private void setLevelBg() {
        MLog.e("rrrr", "setLevelBg");
        String textColor = "";
        String imgUrl = "";
        // The card set comes from the signed-in user's info held by Zhi20SSO, and every branch
        // below reads from it.
        LevelCardsBackBean levelCardBack = Zhi20SSO.getInstance().getAbsUserInfo().getShop_level_cards_background();
        if (user_type == 1)//服务商
            switch (levelId) {
                case 5:
                    textColor = levelCardBack.getProvider().getProvider_5().getText_color();
                    imgUrl = levelCardBack.getProvider().getProvider_5().getBackground();

                    // A directorId outside -1 to 5 matches no case, so the label stays as laid out
                    // while the provider_5 color and image still apply.
                    switch (directorId) {
                        case 0:
                            tvUpgradeName.setText("初级董事");
                            break;
                        case 1:
                            tvUpgradeName.setText("中级董事");
                            break;
                        case 2:
                            tvUpgradeName.setText("高级董事");
                            break;
                        case 3:
                            tvUpgradeName.setText("资深董事");
                            break;
                        case 4:
                            tvUpgradeName.setText("执行董事");
                            break;
                        case 5:
                            tvUpgradeName.setText("荣誉董事");
                            break;
                        case -1:
                            tvUpgradeName.setText("董事服务商");
                            break;
                    }
                    break;
                case 1:
                case 0://准服务商
                    tvUpgradeName.setText("准服务商");
                    textColor = levelCardBack.getProvider().getProvider_1().getText_color();
                    imgUrl = levelCardBack.getProvider().getProvider_1().getBackground();
                    break;
                case 2:
                    tvUpgradeName.setText("VIP优惠");
                    textColor = levelCardBack.getProvider().getProvider_2().getText_color();
                    imgUrl = levelCardBack.getProvider().getProvider_2().getBackground();
                    break;
                case 3:
                    tvUpgradeName.setText("SVIP服务商");
                    textColor = levelCardBack.getProvider().getProvider_3().getText_color();
                    imgUrl = levelCardBack.getProvider().getProvider_3().getBackground();
                    break;
                case 4:
                    tvUpgradeName.setText("分销服务商");
                    textColor = levelCardBack.getProvider().getProvider_4().getText_color();
                    imgUrl = levelCardBack.getProvider().getProvider_4().getBackground();
                    break;
                // For an unknown provider level the dialog closes and textColor stays empty, so
                // the block below loads nothing.
                default:
                    dismiss();
            }
        else if (user_type == 2) {
            switch (levelId) {
                case 2:
                    tvUpgradeName.setText("VIP优惠");
                    textColor = levelCardBack.getRetail().getRetail_2().getText_color();
                    imgUrl = levelCardBack.getRetail().getRetail_2().getBackground();
                    break;
                case 3:
                    tvUpgradeName.setText("SVIP");
                    textColor = levelCardBack.getRetail().getRetail_3().getText_color();
                    imgUrl = levelCardBack.getRetail().getRetail_3().getBackground();
                    break;

                default:
                    tvUpgradeName.setText("体验用户");
                    textColor = levelCardBack.getRetail().getRetail_0().getText_color();
                    imgUrl = levelCardBack.getRetail().getRetail_0().getBackground();
                    break;
            }
        }

        MLog.e("rrrr", "imgUrl==" + imgUrl);

        // The image loads only when a text color was found, because both come from the same card
        // entry. Color.parseColor throws IllegalArgumentException if the stored string is not a
        // color format it accepts.
        if (!TextUtils.isEmpty(textColor)) {
            GlideImgManager.loadWidthImg(activity, imgUrl, upgradeBg);
            tvUpgradeName.setTextColor(Color.parseColor(textColor));
        }
        // Runs last, so a non-empty message overrides any label picked above, including the
        // director titles.
        if (!TextUtils.isEmpty(levelMsg)) {
            tvUpgradeName.setText(levelMsg);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the arguments before inflating so that initData can rely on these fields.
        // directorId falls back to -1 when the key is absent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            levelId = arguments.getInt("levelId");
            directorId = arguments.getInt("directorId", -1);
            user_type = arguments.getInt("user_type");
            levelMsg = arguments.getString("levelMsg");
            levelBean = (UserNeedLevelTipsBean.DataBean) arguments.getSerializable("levelBean");
        }

        View view = inflater.inflate(R.layout.dialog_level_upgrade_new_tip, container, false);
        ivDialogClose = view.findViewById(R.id.ivTipClose);
        // The close icon dismisses directly; initData hides it when the bean carries buttons.
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        upgradeBg = view.findViewById(R.id.upgradeBg);
        tvUpgradeName = view.findViewById(R.id.tv_level_text);
        userHead = view.findViewById(R.id.iv_head);
        userNameText = view.findViewById(R.id.tv_name);
        userIdText = view.findViewById(R.id.tv_id);
        tips = view.findViewById(R.id.tv_success_tips);
        btn_put = view.findViewById(R.id.btn_put_allTips);
        btn_save = view.findViewById(R.id.btn_saveImg);
        upgradeBgLayout = view.findViewById(R.id.upgradeBgLayout);
        // setFlags replaces all of the Paint's flags with the underline flag alone, so
        // anti-aliasing has to be switched back on in the next step.
        btn_save.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_save.getPaint().setAntiAlias(true);

        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String username = SpUtils.getString(App.INSTANCE, "username");
        String userId = SpUtils.getString(App.INSTANCE, "userid");
        String headImg = SpUtils.getString(App.INSTANCE, "userHeadImg");

        userNameText.setText(username);
        userIdText.setText("ID: " + userId);
        BitmapUtil.setCircularImage(userHead, headImg, R.mipmap.icon_default_avatar, false);
        MLog.e("rrrr", "init");
        // setLevelBg may call dismiss for an unknown provider level, yet the listeners below are
        // still attached afterwards.
        setLevelBg();

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap unless FastClick.isFastClick(1500) allows it. Otherwise it
                // snapshots upgradeBgLayout, the card area, and hands the bitmap to the host,
                // which receives null if the snapshot fails.
                if (!FastClick.isFastClick(1500)) return;
                Bitmap bitmap = convertViewToBitmap(upgradeBgLayout);
                if (btnClickListener != null) {
                    btnClickListener.saveImg(bitmap);
                }
            }
        });
        btn_put.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before reporting the action.
                dismiss();
                if (btnClickListener != null) {
                    btnClickListener.putAllTipsNet();
                }
            }
        });

        // When the bean has at least one button, the first button's text labels the action button,
        // the close icon is hidden and Back is consumed, which leaves the action button as the
        // dialog's own way out. Otherwise the action button is removed and the close icon is
        // shown.
        if (levelBean != null && levelBean.getButtons() != null && levelBean.getButtons().size() > 0) {
            btn_put.setVisibility(View.VISIBLE);
            btn_put.setText(((LevelButtonTipsBean) levelBean.getButtons().get(0)).getText());
            ivDialogClose.setVisibility(View.INVISIBLE);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for KEYCODE_BACK consumes both its down and up events, so
                    // Back cannot close the dialog; other keys pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK;//屏蔽返回键
                }
            });
        } else {
            btn_put.setVisibility(View.GONE);
            ivDialogClose.setVisibility(View.VISIBLE);
        }
        // The success tips are hidden only when no bean was passed, as happens with the short
        // factory.
        if (levelBean == null) {
            tips.setVisibility(View.INVISIBLE);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (btnClickListener != null) {
                    btnClickListener.onDismiss();
                }
            }
        });
    }

    /**
     * Draws the view into a new bitmap of its current size. RGB_565 keeps no alpha, so transparent
     * areas come out opaque. Before layout the width or height is 0, createBitmap throws
     * IllegalArgumentException, and the catch returns null, which saveImg then receives.
     */
    public Bitmap convertViewToBitmap(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Applies level_dialog_style before the base class builds the Dialog. The result is kept in
     * the inherited dialog field, which initData uses for its key and dismiss listeners.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.level_dialog_style);
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = getActivity();
        Window window = getDialog().getWindow();
        if (activity != null && window != null) {
            // 自定义window大小
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            window.setLayout(metrics.widthPixels, metrics.heightPixels);
        }
    }

    public void setClickListener(BtnClickListener listener) {
        this.btnClickListener = listener;
    }

    /**
     * saveImg receives the card snapshot, which may be null. putAllTipsNet follows the action
     * button once the dialog has been dismissed, and onDismiss follows each dismissal the dialog
     * reports.
     */
    public interface BtnClickListener {
        void saveImg(Bitmap bitmap);

        void putAllTipsNet();

        void onDismiss();
    }
}
