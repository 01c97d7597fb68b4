// Stand-in for WZMRecyclerView (com.mrw.wzmrecyclerview, not served on Maven Central): a RecyclerView
// adapter over a list with one item layout; subclasses fill an item in onBindViewHolder(holder, data).
package com.mrw.wzmrecyclerview.SimpleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected ArrayList<T> datas;
    protected int layoutId;

    public SimpleAdapter(Context context, ArrayList<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindViewHolder(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected abstract void onBindViewHolder(ViewHolder holder, T data);
}
