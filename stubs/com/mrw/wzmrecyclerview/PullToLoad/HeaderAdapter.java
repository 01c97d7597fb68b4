// Stand-in for WZMRecyclerView (com.mrw.wzmrecyclerview, not served on Maven Central): wraps the
// app's adapter with the library's 2 header rows (row 0 = pull-to-refresh header, row 1 = an
// empty spacer), so the app's items sit at adapter positions 2.. (FreeOrder_Fragment relies on
// this: holder.getPosition() - 2 is the data index). Changes of the app's adapter are forwarded.
package com.mrw.wzmrecyclerview.PullToLoad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings({"rawtypes", "unchecked"})
class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int HEADERS = 2;
    private static final int TYPE_REFRESH = Integer.MIN_VALUE;
    private static final int TYPE_SPACER = Integer.MIN_VALUE + 1;

    final RecyclerView.Adapter inner;
    private final PullToLoadRecyclerView owner;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            notifyItemRangeChanged(start + HEADERS, count);
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            notifyItemRangeChanged(start + HEADERS, count, payload);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            notifyItemRangeInserted(start + HEADERS, count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            notifyItemRangeRemoved(start + HEADERS, count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            notifyDataSetChanged();
        }
    };

    HeaderAdapter(PullToLoadRecyclerView owner, RecyclerView.Adapter inner) {
        this.owner = owner;
        this.inner = inner;
        inner.registerAdapterDataObserver(observer);
    }

    void release() {
        inner.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return HEADERS + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_REFRESH;
        if (position == 1) return TYPE_SPACER;
        return inner.getItemViewType(position - HEADERS);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH) {
            return new RecyclerView.ViewHolder(owner.newRefreshHeader()) {
            };
        }
        if (viewType == TYPE_SPACER) {
            View spacer = new View(parent.getContext());
            spacer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(spacer) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= HEADERS) inner.onBindViewHolder(holder, position - HEADERS);
    }
}
