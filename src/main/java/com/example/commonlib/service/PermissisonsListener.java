package com.example.commonlib.service;

/**
 * 权限申请结果：isGranted 为 true 表示已授权
 */
public interface PermissisonsListener {

    void permissisonsCallBack(boolean isGranted);
}
