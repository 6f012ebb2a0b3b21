// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter; the load-more footer follows
// the data.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public List<T> data;
    public OnItemClickListener onItemClickListener;
    public RecyclerView recyclerView;
    public BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    /** Creates the holder of an item type. */
    public abstract VH createHolder(ViewGroup parent, int viewType);

    /** Binds one item. */
    public abstract void convert(VH holder, T item);

    public int getItemType(T item) {
        return 0;
    }

    /**
     * Creates the module for any adapter on first call; the library instead requires the adapter
     * to implement LoadMoreModule and fails otherwise.
     */
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            loadMoreModule = new BaseLoadMoreModule(this);
        }
        return loadMoreModule;
    }

    @Override
    public int getItemCount() {
        return data.size() + (loadMoreModule != null && loadMoreModule.hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // There are no header, footer or empty views here, unlike the library, so positions index
        // the data directly.
        return position >= data.size() ? LOAD_MORE_VIEW : getItemType(data.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW) {
            return loadMoreModule.createFooter(parent);
        }
        VH holder = createHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (loadMoreModule != null) {
            loadMoreModule.autoLoadMore(position);
        }
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            loadMoreModule.bindFooter(holder);
        } else {
            convert((VH) holder, data.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
