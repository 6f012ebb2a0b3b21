// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter: d data, e item click listener,
// m() load-more module, g the attached RecyclerView; the load-more footer follows the data.
package b3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public List<T> d;
    public d3.a_2 e;
    public RecyclerView g;
    public f3.e_2 loadMoreModule;

    public c_2(List<T> data) {
        this.d = data != null ? data : new ArrayList<>();
    }

    /** Creates the holder of an item type. */
    public abstract VH createHolder(ViewGroup parent, int viewType);

    /** Binds one item. */
    public abstract void convert(VH holder, T item);

    public int getItemType(T item) {
        return 0;
    }

    public f3.e_2 m() {
        if (loadMoreModule == null) {
            loadMoreModule = new f3.e_2(this);
        }
        return loadMoreModule;
    }

    @Override
    public int getItemCount() {
        return d.size() + (loadMoreModule != null && loadMoreModule.c() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= d.size() ? LOAD_MORE_VIEW : getItemType(d.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW) {
            return loadMoreModule.createFooter(parent);
        }
        VH holder = createHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (e != null && position != RecyclerView.NO_POSITION) {
                e.a(this, v, position);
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
            convert((VH) holder, d.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        g = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        g = null;
    }
}
