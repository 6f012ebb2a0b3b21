/*
 * Loads the next page when the footer asks. page is advanced first so that loadPage requests it,
 * and loadPage's onFailure steps it back.
 */
package app.home;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final HomeListFragment fragment;

    public LoadMoreListener(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        HomeListFragment fragment = this.fragment;
        fragment.page++;
        fragment.loadPage();
    }
}
