package com.aliyun.private_service;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for the Aliyun player SDK's PrivateService (vendor AAR, not on Maven Central): it hands the
 * encryption file that private-encrypted videos need to the player. The stand-in player decrypts
 * nothing; it keeps the path and notes whether the file is there.
 */
public class PrivateService {
    private static String encryptFilePath;

    public static void initService(Context context, String encryptFilePath) {
        PrivateService.encryptFilePath = encryptFilePath;
        if (encryptFilePath == null || !new File(encryptFilePath).isFile()) {
            Log.w("PrivateService", "no encryption file at " + encryptFilePath);
        }
    }
}
