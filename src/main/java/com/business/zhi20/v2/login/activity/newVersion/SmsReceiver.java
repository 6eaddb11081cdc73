/*
 * Watches the SMS content provider and reads the newest inbox message on each change. When that
 * message contains the keyword, it pulls a 4 to 6 digit code from it. onChange queries the inbox
 * sorted by date descending and passes the first row's body to extractOtpFromMessage. sendCode
 * then posts a SmsMessageReceiverEvent on the default EventBus, puts the code on the clipboard and
 * shows a toast. The handler given to the constructor goes to ContentObserver, which uses it to
 * deliver onChange.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.SmsMessageReceiverEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SmsReceiver extends ContentObserver {

    private Context mContext;
    private Handler mHandler;

    private String TAG;

    public SmsReceiver(Context context, Handler handler) {
        super(handler);
        mContext = context;
        mHandler = handler;
    }
    /**
     * Returns null when the keyword is missing or no digit run is found, and otherwise returns the
     * first run of 4 to 6 digits, cut to six because the quantifier is greedy with no boundary: in
     * "code 12345678", find returns "123456".
     */
    private String extractOtpFromMessage(String messageBody) {
        String regex = "(\\d{4,6})";
        String keyword = "示例科技";
        String otp = null;
        if (messageBody.contains(keyword)) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(messageBody);
            if (matcher.find()) {
                otp = matcher.group(0);
                MLog.d("SmsReceiver", "onReceive: " + otp);
            } else {
                MLog.d("SmsReceiver", "onReceive: 未检测到验证码");
            }
        }
        return otp;
    }
    //监听短信数据库
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        String SMS_URI_INBOX = "content://sms/inbox";
        if(uri.toString().contains("content://sms/raw")){
            return;
        }
        Uri inboxUri = Uri.parse(SMS_URI_INBOX);
        Cursor cursor = mContext.getContentResolver().query(inboxUri, null, null, null,
                "date desc");
        if (cursor == null) {
            return;
        }
        // The break makes this body run at most once, so only the newest message by date is read.
        while (cursor.moveToFirst()) {
            String _id = cursor.getString(cursor.getColumnIndex("_id"));// 短信序号
            String phone = cursor.getString(cursor.getColumnIndex("address"));// 手机号
            String smsbody = cursor.getString(cursor.getColumnIndex("body"));// 短信内容
            String date = cursor.getString(cursor.getColumnIndex("date"));// 短信时间

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String d = dateFormat.format(new Date(Long.parseLong(date)));
            // A null code is passed on unchanged, and sendCode returns early on it.
            String code = extractOtpFromMessage(smsbody);
            sendCode(mContext,code);
            break;
        }
        cursor.close();
    }

    private void sendCode(Context context,String code){
        // When no code was found, nothing is posted, copied or shown.
        if(TextUtils.isEmpty(code)){
            return;
        }
        // The code is posted to subscribers of the default EventBus before it is placed on the
        // clipboard.
        EventBus.getDefault().post(new SmsMessageReceiverEvent(code));
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label",code);
        clipboardManager.setPrimaryClip(clipData);
        Util.showTextToast(context,"验证码复制成功，请粘贴");
    }
}
