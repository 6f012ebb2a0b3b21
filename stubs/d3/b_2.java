// Stand-in for BaseRecyclerViewAdapterHelper 3's OnLoadMoreListener: a() = onLoadMore.
package d3;

public interface b_2 {
    void a();
}
