package app.home;

public final class LoadMoreListener implements d3.b_2 {
    public final HomeListFragment fragment;

    public LoadMoreListener(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        HomeListFragment fragment = this.fragment;
        // page is raised before loading because loadPage reads it to build the query.
        fragment.page++;
        fragment.loadPage();
    }
}
