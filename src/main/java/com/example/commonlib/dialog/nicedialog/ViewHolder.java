/*
 * Wraps a dialog's root view and caches child lookups by id, so repeated getView calls for one id
 * run findViewById only once. Each setter helper finds its target through getView and then makes a
 * single TextView or View call on it.
 */
package com.example.commonlib.dialog.nicedialog;

import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * @description: NiceDialog 辅助的ViewHolder
 */
public class ViewHolder {
    private View convertView;//item的View
    /**
     * Keyed by view id; filled lazily by getView.
     */
    private SparseArray<View> views;//用来存放findViewById之后得到的子类View

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        views = new SparseArray<>();
    }

    public static ViewHolder create(View itemView) {
        return new ViewHolder(itemView);
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId viewId
     * @param <T>    view
     * @return View
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null result from findViewById is stored too, but get returns null again, so a missing
        // id is searched on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked cast: the caller's assignment chooses the type, and a wrong type throws
        // ClassCastException at that assignment, not here.
        return (T) view;
    }

    /**
     * 为TextView设置字符串
     *
     * @param viewId viewId
     * @param text   text
     */
    public void setText(int viewId, String text) {
        // Throws ClassCastException if the id does not belong to a TextView; the other TextView
        // helpers below behave the same way.
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setContentGravity(int viewId, int gravity) {
        TextView view = getView(viewId);
        view.setGravity(gravity);
    }

    public void setText(int viewId, int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
    }

    /**
     * 为TextView设置字符串
     */
    public void setText(int viewId, Spanned span) {
        TextView view = getView(viewId);
        view.setText(span);
    }


    /**
     * 为控件设置文字颜色
     *
     * @param viewId   viewId
     * @param colorId  颜色值
     */
    public void setTextColor(int viewId, int colorId) {
        TextView view = getView(viewId);
        // colorId is passed straight to setTextColor, so it must be a colour value, not a colour
        // resource id.
        view.setTextColor(colorId);
    }

    /**
     * 为控件设置背景色
     */
    public void setBackgroundColor(int viewId, int colorId) {
        View view = getView(viewId);
        view.setBackgroundColor(colorId);
    }

    /**
     * 为控件设置背景
     *
     */
    public void setBackgroundResource(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
    }

    /**
     * 为控件设置点击事件
     *
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }

}
