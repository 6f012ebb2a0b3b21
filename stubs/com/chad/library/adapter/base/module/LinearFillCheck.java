// Stand-in for BaseRecyclerViewAdapterHelper 3's fill check for linear layouts: once the list
// fills the screen, the next load is enabled again.
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearFillCheck implements Runnable {
    public final BaseLoadMoreModule module;
    public final LinearLayoutManager manager;

    public LinearFillCheck(BaseLoadMoreModule module, RecyclerView.LayoutManager manager) {
        this.module = module;
        this.manager = (LinearLayoutManager) manager;
    }

    @Override
    public void run() {
        if (manager.findLastCompletelyVisibleItemPosition() + 1 != module.baseQuickAdapter.getItemCount()
                || manager.findFirstCompletelyVisibleItemPosition() != 0) {
            module.nextLoadEnable = true;
        }
    }
}
