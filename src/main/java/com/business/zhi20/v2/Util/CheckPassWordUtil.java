/*
 * Checks what characters a password holds and keeps one process-wide status saying whether the
 * last password entered at login met the rules. getInstance hands out one lazily created object.
 * loginCheck sets the status from a length test plus check, getPassWordStatus reads it, and
 * clearPass sets it back to PASSWORD_OK.
 */
package com.business.zhi20.v2.Util;

/**
 * 登录密码强度检查。
 * 设置密码时用 check 校验; 登录时用 loginCheck 记下所输密码是否合规,
 * 不合规的状态随 all_tips 请求带给服务端(need_change_login_password), 请求结束后 clearPass 清掉。
 */
public class CheckPassWordUtil {

    /**
     * 密码合规
     */
    public static final int PASSWORD_OK = 0;
    /**
     * 密码不合规, 需要修改
     */
    public static final int PASSWORD_NEED_CHANGE = 1;

    /**
     * volatile lets the double-checked test in getInstance see a fully built object from another
     * thread.
     */
    private static volatile CheckPassWordUtil instance;

    private int passWordStatus = PASSWORD_OK;

    private CheckPassWordUtil() {
    }

    public static CheckPassWordUtil getInstance() {
        if (instance == null) {
            synchronized (CheckPassWordUtil.class) {
                if (instance == null) {
                    instance = new CheckPassWordUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 密码须同时包含字母和数字, 且只能是字母、数字和英文符号(长度由调用处校验: 8~32位)
     */
    public boolean check(String password) {
        if (password == null) {
            return false;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Spaces, control characters and anything above '~', including all non-ASCII text,
            // fail at once; for example "abc 123" returns false at the space.
            if (c <= ' ' || c > '~') {
                return false;
            }
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else if (c >= '0' && c <= '9') {
                hasDigit = true;
            }
        }
        return hasLetter && hasDigit;
    }

    /**
     * 登录时记下所输密码是否合规
     */
    public void loginCheck(String password) {
        // Example: "abc12345" has 8 characters, a letter and a digit, so the status is
        // PASSWORD_OK; "abcdefgh" has no digit and gives PASSWORD_NEED_CHANGE, as null does.
        boolean ok = password != null && password.length() >= 8 && password.length() <= 32 && check(password);
        passWordStatus = ok ? PASSWORD_OK : PASSWORD_NEED_CHANGE;
    }

    public int getPassWordStatus() {
        return passWordStatus;
    }

    /**
     * 清除登录时记下的密码状态
     */
    public void clearPass() {
        passWordStatus = PASSWORD_OK;
    }
}
