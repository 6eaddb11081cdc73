/*
 * Base RecyclerView adapter that shares one data list under several field names and finds item
 * views and bindings through optional hooks. onCreateViewHolder asks four layout hooks in turn and
 * uses the first view that is not null. onBindViewHolder attaches the item click listener and then
 * calls all six bind hooks in order. getItemCount reads only dataList, so the count follows
 * whatever list that field holds.
 */
package com.example.commonlib.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.commonlib.listener.OnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 基础适配器。
 *
 * 数据列表和 Context 在构造时传入，子类通过 dataList（同一个列表也叫 list、mDataList、mData、data）和
 * context（mContext）使用。条目布局由子类的 onCreateItemView / createItemView / getItemView /
 * onCreateView 之一给出，绑定由 onBindItemView / bindItem / bindView / onBindView / bindItemView /
 * onBaseBindViewHolder 之一完成。整条点击回调给 setOnClickListener 设置的监听（子类可在绑定时另设）。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    /**
     * context and mContext hold the same constructor argument.
     */
    protected Context context;
    protected Context mContext;
    /**
     * dataList, list, mDataList, mData and data all start as the same list object, so an item
     * added through one is seen by the others. If one field is given a new list, the others keep
     * the old one, and only dataList drives getItemCount.
     */
    public List<T> dataList;
    protected List<T> list;
    protected List<T> mDataList;
    protected List<T> mData;
    protected List<T> data;
    /**
     * Read at click time rather than at bind time, so a listener set after the rows are bound
     * still receives their clicks.
     */
    protected OnClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.mContext = context;
        // A null list becomes an empty ArrayList, so the count starts at 0 and the aliases share a
        // list that can be filled later.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.dataList = list;
        this.list = list;
        this.mDataList = list;
        this.mData = list;
        this.data = list;
    }

    /**
     * 条目点击监听
     */
    public void setOnClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first hook to return a view wins, in this order. At least one hook must return a
        // view, because RecyclerView.ViewHolder rejects a null itemView.
        View view = onCreateItemView(parent, viewType);
        if (view == null) view = createItemView(parent, viewType);
        if (view == null) view = getItemView(parent, viewType);
        if (view == null) view = onCreateView(parent, viewType);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // A new listener is set on each bind, so a recycled row never keeps the previous row's
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getAdapterPosition gives the position at the time of the click, which can
                    // differ from the bind-time position after inserts or moves. It can also be
                    // RecyclerView.NO_POSITION when the row is being removed.
                    itemClickListener.onItemClickListener(holder.getAdapterPosition(), v);
                }
            }
        });
        // Every hook runs for every row. A subclass that overrides more than one gets each of them
        // called, in this order.
        onBindItemView(holder, position);
        bindItem(holder, position);
        bindView(holder, position);
        onBindView(holder, position);
        bindItemView(holder, position);
        onBaseBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Guards against dataList being set to null through the public field. A null list counts
        // as no items.
        return dataList == null ? 0 : dataList.size();
    }

    // ---------------------------------------------------------------- 条目布局（返回 null 表示不由该方法提供）

    protected View onCreateItemView(ViewGroup parent, int viewType) {
        return null;
    }

    protected View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    protected View getItemView(ViewGroup parent, int viewType) {
        return null;
    }

    protected View onCreateView(ViewGroup parent, int viewType) {
        return null;
    }

    // ---------------------------------------------------------------- 绑定

    protected void onBindItemView(BaseViewHolder holder, int position) {
    }

    protected void bindItem(BaseViewHolder holder, int position) {
    }

    protected void bindView(BaseViewHolder holder, int position) {
    }

    protected void onBindView(BaseViewHolder holder, int position) {
    }

    protected void bindItemView(BaseViewHolder holder, int position) {
    }

    protected void onBaseBindViewHolder(BaseViewHolder holder, int position) {
    }

    /**
     * Plain holder around the item view. Subclasses find child views themselves in the bind hooks.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
