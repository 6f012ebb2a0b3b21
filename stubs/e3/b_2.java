// Stand-in for BaseRecyclerViewAdapterHelper 3's LoadMoreStatus.
package e3;

public enum b_2 {
    Complete, Loading, Fail, End
}
