package com.sollevio.hininhao.view.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list the caller keeps: subclasses create the holder and bind one
 * item. The list is not copied, so changes to it show after notifyDataSetChanged.
 */
public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {
    private List<T> mList;
    /**
     * The RecyclerView the holders are created for; getViewByRes inflates into its layout params.
     */
    private ViewGroup mParent;

    public BaseRecAdapter(List<T> list) {
        mList = list;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mParent = parent;
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        onHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Only valid inside onCreateHolder.
     */
    public View getViewByRes(int layoutRes) {
        return LayoutInflater.from(mParent.getContext()).inflate(layoutRes, mParent, false);
    }

    public abstract K onCreateHolder();

    public abstract void onHolder(K holder, T bean, int position);
}
