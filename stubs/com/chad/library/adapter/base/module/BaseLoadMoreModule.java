// Stand-in for BaseRecyclerViewAdapterHelper 3's load-more module. Binding the footer in Complete
// asks the listener for the next page; tapping it in Complete or Fail does too.
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public final class BaseLoadMoreModule {
    public final BaseQuickAdapter<?, ?> baseQuickAdapter;
    public OnLoadMoreListener loadMoreListener;
    /** The next load is enabled. */
    public boolean nextLoadEnable = true;
    /**
     * The library sets this through loadMoreComplete, loadMoreEnd and loadMoreFail; this stub has
     * none of them, so only the public field changes it.
     */
    public LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    /** The End footer is gone. */
    public boolean isLoadEndMoreGone;
    /** Loads even when the list does not fill the screen. */
    public boolean isEnableLoadMoreIfNotFullPage = true;
    public boolean isEnableLoadMore;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.baseQuickAdapter = adapter;
    }

    public int getLoadMoreViewPosition() {
        return baseQuickAdapter.data.size();
    }

    public boolean hasLoadMoreView() {
        if (loadMoreListener == null || !isEnableLoadMore) return false;
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) return false;
        return !baseQuickAdapter.data.isEmpty();
    }

    public void autoLoadMore(int position) {
        if (!hasLoadMoreView() || position < baseQuickAdapter.getItemCount() - 1
                || loadMoreStatus != LoadMoreStatus.Complete || !nextLoadEnable) return;
        load();
    }

    void load() {
        loadMoreStatus = LoadMoreStatus.Loading;
        RecyclerView recyclerView = baseQuickAdapter.recyclerView;
        if (recyclerView != null) {
            recyclerView.post(() -> loadMoreListener.onLoadMore());
        } else {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * The footer is a bare TextView with fixed English labels, unlike the library's layout-based
     * default footer.
     */
    public RecyclerView.ViewHolder createFooter(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 40, 0, 40);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(text) {
        };
        text.setOnClickListener(v -> {
            if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete) {
                load();
                baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
            }
        });
        return holder;
    }

    public void bindFooter(RecyclerView.ViewHolder holder) {
        String text;
        switch (loadMoreStatus) {
            case Loading: text = "Loading..."; break;
            case Fail: text = "Load failed, tap to retry"; break;
            case End: text = "No more"; break;
            default: text = "Load more";
        }
        ((TextView) holder.itemView).setText(text);
    }
}
