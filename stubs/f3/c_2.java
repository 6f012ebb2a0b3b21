// Stand-in for BaseRecyclerViewAdapterHelper 3's fill check for staggered grids: once the list
// fills the screen, the next load is enabled again.
package f3;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class c_2 implements Runnable {
    public final StaggeredGridLayoutManager manager;
    public final e_2 module;

    public c_2(RecyclerView.LayoutManager manager, e_2 module) {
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
        if (max + 1 != module.a.getItemCount()) {
            module.c = true;
        }
    }
}
