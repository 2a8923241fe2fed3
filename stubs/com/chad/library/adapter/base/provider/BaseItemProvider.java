// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, not served by Maven):
// binds one view type of a MultipleItemRvAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
