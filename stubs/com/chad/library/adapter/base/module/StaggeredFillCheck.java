// Stand-in for BaseRecyclerViewAdapterHelper 3's fill check for staggered grids: once the list
// fills the screen, the next load is enabled again.
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredFillCheck implements Runnable {
    public final StaggeredGridLayoutManager manager;
    public final BaseLoadMoreModule module;

    public StaggeredFillCheck(RecyclerView.LayoutManager manager, BaseLoadMoreModule module) {
        this.manager = (StaggeredGridLayoutManager) manager;
        this.module = module;
    }

    @Override
    public void run() {
        int[] last = manager.findLastCompletelyVisibleItemPositions(null);
        int max = -1;
        for (int position : last) {
            max = Math.max(max, position);
        }
        if (max + 1 != module.baseQuickAdapter.getItemCount()) {
            module.nextLoadEnable = true;
        }
    }
}
