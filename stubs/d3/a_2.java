// Stand-in for BaseRecyclerViewAdapterHelper 3's OnItemClickListener: a(adapter, view, position).
package d3;

import android.view.View;

public interface a_2 {
    void a(b3.c_2<?, ?> adapter, View view, int position);
}
