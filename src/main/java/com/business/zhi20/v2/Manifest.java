/*
 * Declares three permission name strings as constants: one under the app's own package and two
 * standard Android permission names.
 */
package com.business.zhi20.v2;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_MSG = "com.business.zhi20.v2.permission.RECEIVE_MSG";
        public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";
        public static final String MOUNT_UNMOUNT_FILESYSTEMS = "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
    }
}
