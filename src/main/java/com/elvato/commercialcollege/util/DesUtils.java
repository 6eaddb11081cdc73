/*
 * Static string helpers: AES encryption of text into Base64, random alphanumeric strings, and
 * Base64 encoding of a string padded with random characters on both sides. RandStr supplies the
 * padding for encodeRandStr; Encrypt stands alone.
 */
package com.elvato.commercialcollege.util;

import android.util.Base64;

import com.example.commonlib.commonutil.MLog;

import java.io.UnsupportedEncodingException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesUtils {


    /**
     * AES加密并转换为Base64
     *
     * @param content   明文
     * @param key16byte 密钥
     * @return String 密文
     */
    public static String Encrypt(String content, String key16byte) throws Exception {
        // A null or wrong-length key logs an error and returns an empty string instead of
        // throwing.
        if (key16byte == null) {
            MLog.e("DesUtils", "密钥不能为空");
            return "";
        }
        // The check counts characters, so a 16-character ASCII key becomes 16 UTF-8 bytes, an
        // AES-128 key.
        if (key16byte.length() != 16) {
            MLog.e("DesUtils", "密钥不是16位");
            return "";
        }
        byte[] raw = key16byte.getBytes("utf-8");
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
        // ECB needs no IV, so the same content and key always give the same ciphertext; PKCS5
        // padding rounds the output up to a multiple of 16 bytes.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);//使用加密模式初始化 密钥
        // A null content throws NullPointerException; cipher and encoding failures propagate
        // through the throws clause.
        byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));//按utf-8编码

        // NO_WRAP keeps the Base64 text on one line.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);//将加密后的数据转换为Base64编码
    }

    /**
     * 生成一个随机字符串
     *
     * @param length 长度
     * @return String
     */
    public static String RandStr(int length) {
        // The pool holds 26 lowercase letters, 26 uppercase letters and 10 digits, 62 characters
        // in all; each position is drawn uniformly from it, and a length of 0 or less returns "".
        String str = "abcdefghijklmnopqrstuvwxyz";
        String upperCase = str.toUpperCase();
        str = str + upperCase + "0123456789";
        StringBuilder newstr = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(str.length());
            char charat = str.charAt(number);
            newstr.append(charat);
        }
        return newstr.toString();
    }

    public static String encodeRandStr(Object jstr) {
        // The argument must be a String or any other type throws ClassCastException; null becomes
        // the text "null" in the concatenation.
        String str = (String) jstr;
        // The padded text is always 20 characters longer than the input, so "abc" becomes 23
        // characters before encoding.
        str = RandStr(10) + str + RandStr(10);
        // If the encoding lookup fails the empty array stays and the method returns an empty
        // Base64 string.
        byte[] bytes = new byte[0];
        try {
            bytes = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            MLog.e("DesUtils", "encodeRandStr:" + e.getMessage());
            e.printStackTrace();
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }


}
