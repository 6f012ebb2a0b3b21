/*
 * Shows one tag's wallpapers in a three-column grid, fetching pages of pageSize records from the
 * wallpaper list API and appending them as the user scrolls. loadPage turns each response into
 * content items and adds them to both loadedItems and dataSource. insertAdPlaceholders then
 * rebuilds dataSource: it strips itemType 0 entries and, unless ads are hidden, inserts one
 * native-ad entry after each full page of content. The adapter is built on dataSource itself, so
 * every change is published through notify calls on the adapter or its load-more module. Taps go
 * to HomeItemClickListener, end-of-list loads go to LoadMoreListener, and an EventBus string event
 * can turn ads off.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.wallpapermousse.activity.HomeActivity;
import com.example.wallpapermousse.activity.WallPaperDetailActivity;
import com.example.wallpapermousse.bean.HomeListItemBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;
import com.google.android.gms.ads.nativead.NativeAd;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LinearFillCheck;
import com.chad.library.adapter.base.module.StaggeredFillCheck;

import request.BaseTask;
import response.ConfigResult;

import app.adapter.HomeListAdapter;
import app.analytics.EventTracker;
import app.model.HomeListItem;
import app.network.ApiClient;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeListFragment extends Fragment {
    /**
     * Read from the tagName argument in onCreate and sent as tag_id. Without arguments it stays 0.
     */
    public int tagId;

    /**
     * Set by the hide-ads event. While it is true, insertAdPlaceholders only removes ad entries
     * and adds none.
     */
    public boolean adHidden;
    /**
     * Pages start at 1; a failed page is taken back.
     */
    public int page = 1;
    /**
     * Used both as the page_size request parameter and as the ad spacing, so one ad follows every
     * 15 content items.
     */
    public final int pageSize = 15;
    /**
     * The list the adapter displays, mixing content and ad entries. The adapter is constructed on
     * this same list.
     */
    public final ArrayList<HomeListItem> dataSource = new ArrayList<>();
    /**
     * Holds only the content items of every loaded page. Its size divided by pageSize counts the
     * full pages that may each get an ad.
     */
    public final ArrayList<HomeListItem> loadedItems;
    /**
     * Source of the native ads for insertAdPlaceholders, which uses only the first adCount of
     * them, in order.
     */
    public final List<NativeAd> adItems;
    public final HomeListAdapter adapter;
    public Map<Integer, View> viewCache;

    public HomeListFragment() {
       adapter = new HomeListAdapter(dataSource);
       loadedItems = new ArrayList<>();
       adItems = new ArrayList<>();
       viewCache = new LinkedHashMap<>();
    }

    /**
     * Static, so the click listener and the ad callback can both open the detail through the
     * fragment. The URL travels as the imageUrl extra.
     */
    public static final void openPictureDetail(HomeListFragment fragment, String imageUrl) {
        EventTracker.Companion.logEvent("enter_picdetail_page", null);
        Activity activity = fragment.getActivity();
        // When getActivity() returns null, only the analytics event is logged and no activity starts.
        if (activity != null) {
            Intent intent = new Intent(activity, WallPaperDetailActivity.class);
            intent.putExtra("imageUrl", imageUrl);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            int tag = arguments.getInt("tagName", 0);
            tagId = tag;
        }

        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // Checking first keeps the fragment from registering twice when onCreate runs again.
        registered = eventBus.isRegistered(this);
        if (!registered) {
            EventBus.getDefault().register(this);
        }
        // The first page is requested from onCreate, before any view exists. Because the adapter
        // and this request share dataSource, the response may arrive before or after onViewCreated
        // attaches the adapter.
        loadPage();
    }

    @Override
    public void onDestroy() {
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        registered = eventBus.isRegistered(this);
        // Unregisters only if registered, mirroring the check in onCreate.
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing the cache makes
        // findCachedView look them up again in the next view.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((RecyclerView) findCachedView(com.wall.great.wallpapermousse.R.id.recycleView)).setAdapter(adapter);

        // HomeItemClickListener reads positions from dataSource. That matches the adapter because
        // adapter.data is set to the same list next.
        adapter.onItemClickListener = new HomeItemClickListener(this);
        Intrinsics.checkNotNullParameter(dataSource, "<set-?>");
        adapter.data = dataSource;
        BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
        // Each time the footer asks for more, the listener increments page and calls loadPage.
        loadMore.loadMoreListener = new LoadMoreListener(this);

        // Enable load-more and notify the adapter that the footer appeared or disappeared
        boolean wasEnabled = loadMore.hasLoadMoreView();
        loadMore.isEnableLoadMore = true;
        // hasLoadMoreView is read before and after enabling, so the adapter hears only of a real
        // change. A footer that appears inserts one row, and one that disappears removes it.
        boolean isEnabled = loadMore.hasLoadMoreView();

        if (wasEnabled) {
            if (!isEnabled) {
                RecyclerView.Adapter moduleAdapter = loadMore.baseQuickAdapter;
                int footerPosition = loadMore.getLoadMoreViewPosition();
                moduleAdapter.notifyItemRangeRemoved(footerPosition, 1);
            }
        } else if (isEnabled) {
            loadMore.loadMoreStatus = LoadMoreStatus.Complete;
            RecyclerView.Adapter moduleAdapter = loadMore.baseQuickAdapter;
            int footerPosition = loadMore.getLoadMoreViewPosition();
            moduleAdapter.notifyItemRangeInserted(footerPosition, 1);
        }

        // Three spans per row. Items of itemType 0 fill the whole row and all other items take one
        // span.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position past the end of dataSource, such as the load-more footer, has no
                // item. It is treated as type 0, so it also spans all 3 columns.
                HomeListItem item = dataSource.size() > position ? dataSource.get(position) : null;
                return (item == null ? 0 : item.itemType) == 0 ? 3 : 1;
            }
        });

        ((RecyclerView) findCachedView(com.wall.great.wallpapermousse.R.id.recycleView)).setLayoutManager(layoutManager);
    }

    /**
     * Returns the view from the cache or from the current root view, and caches only non-null
     * results. Before the view exists, or when the id is not found, it returns null and looks
     * again on the next call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                }
            }
        }
        return view;
    }

    /**
     * Rebuilds the ad layout on each call: every itemType 0 entry is removed first, then ads are
     * inserted again. For example, 45 content items and 2 ads give adCount = min(45 / 15, 2) = 2.
     */
    public final void insertAdPlaceholders() {
        int pageSize = this.pageSize;
        int adCount = Math.min(this.loadedItems.size() / pageSize, this.adItems.size());
        List<HomeListItem> items = this.dataSource;
        Intrinsics.checkNotNullParameter(items, "<this>");

        // Drop the ad items already in the list, keeping the others in order
        int lastIndex = CollectionsKt.getLastIndex(items);
        // writeIndex counts the kept items, and each kept item is moved down to it. After the
        // pass, the first writeIndex slots hold the survivors in their original order.
        int writeIndex = 0;
        if (lastIndex >= 0) {
            int readIndex = 0;
            while (true) {
                int next = readIndex + 1;
                HomeListItem element = items.get(readIndex);
                Intrinsics.checkNotNullParameter(element, "it");
                if (!Boolean.valueOf(element.itemType == 0)) {
                    if (writeIndex != readIndex) {
                        items.set(writeIndex, element);
                    }
                    writeIndex++;
                }
                if (readIndex == lastIndex)
                    break;
                readIndex = next;
            }
        }

        // Slots from writeIndex to the end are leftovers of the compaction. They are removed from
        // the tail backwards, which keeps the indices still to be removed valid.
        if (writeIndex < items.size()) {
            int last = CollectionsKt.getLastIndex(items);
            if (writeIndex <= last) {
                while (true) {
                    int previous = last - 1;
                    items.remove(last);
                    if (last == writeIndex) {
                        break;
                    }
                    last = previous;
                }
            }
        }

        if (!this.adHidden) {
            int index = 0;
            while (index < adCount) {
                NativeAd nativeAd = this.adItems.get(index);
                HomeListItem adItem = new HomeListItem(nativeAd, null);
                // Ads are inserted in ascending order, so earlier ads are already in the list and
                // (pageSize + 1) * index skips past them. With pageSize 15, index 0 goes to 15 and
                // index 1 goes to 31, each right after 15 content items.
                this.dataSource.add((pageSize + 1) * index + pageSize, adItem);
                index++;
            }
        }

        // The whole list is refreshed because removals and insertions may have moved rows
        // anywhere.
        adapter.notifyDataSetChanged();
    }

    public final void loadPage() {
        Pair[] params = new Pair[]{
            new Pair<>("page", String.valueOf(this.page)),
            new Pair<>("page_size", String.valueOf(this.pageSize)),
            new Pair<>("tag_id", String.valueOf(this.tagId))
        };
        // For example, page 2 of tag 5 sends page=2, page_size=15 and tag_id=5 as strings.
        Map<String, String> query = MapsKt.mapOf(params);
        ApiClient.request("/api/mousse/wall_paper_list/", query, new BaseTask() {
            @Override
            public void onFailure(ConfigResult response) {
                super.onFailure(response);
                // The failed page is taken back, so a retry asks for it again.
                HomeListFragment.this.page--;
                // Only the footer row is refreshed. dataSource keeps the items of the earlier
                // pages.
                BaseLoadMoreModule loadMore = adapter.getLoadMoreModule();
                if (loadMore.hasLoadMoreView()) {
                    loadMore.loadMoreStatus = LoadMoreStatus.Fail;
                    loadMore.baseQuickAdapter.notifyItemChanged(loadMore.getLoadMoreViewPosition());
                }
            }

            @Override
            public void onSuccess(ConfigResult response) {
                Gson gson = new Gson();
                String body = response != null && response.body != null ? (String) response.body : "";
                // Each parsed record becomes a content item with no native ad.
                HomeListItemBean bean = gson.fromJson(body, HomeListItemBean.class);
                HomeListFragment fragment = HomeListFragment.this;
                List<HomeListItemBean.Record> records = bean.getRecords();
                ArrayList<HomeListItem> newItems = new ArrayList<>();
                for (HomeListItemBean.Record record : records) {
                    newItems.add(new HomeListItem(null, record));
                }
                // New content goes into both lists. insertAdPlaceholders then recomputes the ads
                // from loadedItems, whose size now includes this page.
                fragment.loadedItems.addAll(newItems);
                fragment.dataSource.addAll(newItems);
                HomeListFragment.this.insertAdPlaceholders();

                int totalPage = bean.getTotal_page();
                HomeListFragment current = HomeListFragment.this;
                // Reaching total_page marks the footer End and sets isLoadEndMoreGone to false.
                if (totalPage <= current.page) {
                    BaseLoadMoreModule loadMore = current.adapter.getLoadMoreModule();
                    if (loadMore.hasLoadMoreView()) {
                        loadMore.isLoadEndMoreGone = false;
                        loadMore.loadMoreStatus = LoadMoreStatus.End;
                        loadMore.baseQuickAdapter.notifyItemChanged(loadMore.getLoadMoreViewPosition());
                    }
                } else {
                    // Otherwise the footer returns to Complete. For example, with total_page 3,
                    // page 2 lands here, while page 3 takes the End branch above.
                    BaseLoadMoreModule loadMore = current.adapter.getLoadMoreModule();
                    if (loadMore.hasLoadMoreView()) {
                        loadMore.loadMoreStatus = LoadMoreStatus.Complete;
                        loadMore.baseQuickAdapter.notifyItemChanged(loadMore.getLoadMoreViewPosition());
                        // When loading more on a partly filled screen is off, nextLoadEnable is
                        // cleared and a fill check is posted 50 ms later. GridLayoutManager
                        // extends LinearLayoutManager, so this grid gets the LinearFillCheck.
                        if (!loadMore.isEnableLoadMoreIfNotFullPage) {
                            loadMore.nextLoadEnable = false;
                            RecyclerView recyclerView = loadMore.baseQuickAdapter.recyclerView;
                            if (recyclerView != null) {
                                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                                if (manager != null) {
                                    Runnable check = null;
                                    if (manager instanceof LinearLayoutManager) {
                                        check = new LinearFillCheck(loadMore, manager);
                                        recyclerView.postDelayed(check, 50L);
                                    } else if (manager instanceof StaggeredGridLayoutManager) {
                                        check = new StaggeredFillCheck(manager, loadMore);
                                        recyclerView.postDelayed(check, 50L);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching, because the fragment manager adds the returned view to
        // container.
        return inflater.inflate(com.wall.great.wallpapermousse.R.layout.fragment_home_list, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Any other string event is ignored.
        boolean hideAds = Intrinsics.areEqual(event, "kHiddenAdvEvent");
        if (hideAds) {
            System.out.println("==============隐藏广告");
            adHidden = true;
            // With adHidden set, this call strips the ad entries already shown and refreshes the
            // list.
            insertAdPlaceholders();
        }
    }

    /**
     * The host activity must be a HomeActivity, since it is cast without a check. Showing happens
     * at once, while hiding is posted to the main looper 500 ms later through HideLoadingRunnable.
     * Nothing happens when the fragment has no activity.
     */
    public final void showLoading(boolean show) {
        Activity hostActivity = getActivity();
        if (hostActivity != null) {
            HomeActivity activity = (HomeActivity) hostActivity;
            if (show) {
                activity.findView(com.wall.great.wallpapermousse.R.id.loadingView).setVisibility(View.VISIBLE);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new HideLoadingRunnable(activity), 500L);
            }
        }
    }
    
}
