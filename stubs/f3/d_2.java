// Stand-in for BaseRecyclerViewAdapterHelper 3's fill check for linear layouts: once the list
// fills the screen, the next load is enabled again.
package f3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class d_2 implements Runnable {
    public final e_2 module;
    public final LinearLayoutManager manager;

    public d_2(e_2 module, RecyclerView.LayoutManager manager) {
        this.module = module;
        this.manager = (LinearLayoutManager) manager;
    }

    @Override
    public void run() {
        if (manager.findLastCompletelyVisibleItemPosition() + 1 != module.a.getItemCount()
                || manager.findFirstCompletelyVisibleItemPosition() != 0) {
            module.c = true;
        }
    }
}
