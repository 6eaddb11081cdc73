/*
 * Runtime-retained marker whose value is matched to a request code, so reflection finds this
 * handler when permissions are blocked for good.
 */
package com.example.commonlib.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在页面的无参方法上：requestCode 对应的权限申请结果为被拒绝且勾选了不再询问时由 MPermission 调用
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnMPermissionNeverAskAgain {
    int value();
}
