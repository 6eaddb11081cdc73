/*
 * Static entry points that pass each overload to the matching Glide.with call, so callers get the
 * RequestManager that Glide picks for that context, activity, fragment or view.
 */
package com.example.commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 入口（与 Glide.with 相同，返回同一个 RequestManager）
 */
public final class GlideApp {

    /**
     * The private constructor leaves the class as a holder of static methods only.
     */
    private GlideApp() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    /**
     * Chosen over the Activity overload whenever the argument's static type is FragmentActivity.
     */
    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        return Glide.with(view);
    }
}
