/*
 * Turns the tag list reply into the home tab strip and pager. The parsed categories are stored on
 * HomeActivity, where the tab loop, the adapter's count and each page's arguments all read them.
 * Tabs and pages share indexes, so tab i turns the pager to page i, and a page change marks the
 * matching tab as selected. Old tab views are removed before new ones are added.
 */
package handlers;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.wallpapermousse.activity.HomeActivity;
import com.example.wallpapermousse.bean.HomeCategoryBean;
import com.example.wallpapermousse.view.HomeCategoryTabTextView;
import com.google.gson.Gson;
import com.wall.great.wallpapermousse.R;

import app.home.HomeListFragment;
import request.BaseTask;
import response.ConfigResult;

/**
 * Builds the home tabs from the tag list: one tab and one HomeListFragment page per tag. A tab tap
 * turns to its page; the page's tab is the selected one.
 */
public final class TagListCallback extends BaseTask {
    public final HomeActivity activity;

    public TagListCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConfigResult response) {
        HomeCategoryBean bean = new Gson().fromJson((String) response.body, HomeCategoryBean.class);
        // Kept on the activity rather than in a local because the adapter below reads it on every
        // getCount and getItem call.
        activity.categories = bean.getData();
        LinearLayout tabs = (LinearLayout) activity.findView(R.id.tabsLayout);
        ViewPager pager = (ViewPager) activity.findView(R.id.homePager);
        tabs.removeAllViews();
        for (int i = 0; i < activity.categories.size(); i++) {
            HomeCategoryTabTextView tab = new HomeCategoryTabTextView(activity, null);
            tab.setText(activity.categories.get(i).getName_display());
            tab.setGravity(Gravity.CENTER);
            // Gives each tab 30 px of horizontal padding on both sides; each tab is as wide as its
            // text plus padding and as tall as the strip.
            tab.setPadding(30, 0, 30, 0);
            // A per-iteration copy: the lambda needs an effectively final value, and each tab must
            // keep its own index, so tab 2 turns to page 2.
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed; neighbouring
        // pages the pager keeps are started but not resumed.
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return activity.categories.size();
            }

            @Override
            public Fragment getItem(int position) {
                Bundle arguments = new Bundle();
                // The page receives the category id, an int, under the key "tagName", not the
                // display name.
                arguments.putInt("tagName", activity.categories.get(position).getId());
                HomeListFragment fragment = new HomeListFragment();
                fragment.setArguments(arguments);
                return fragment;
            }
        });
        // Keeps the tab strip in step with swipes as well as with tab taps.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(tabs, position);
            }
        });
        // Marks a tab right away, because onPageSelected fires only on later changes; for current
        // item 0, tab 0 is selected and every other tab is cleared.
        select(tabs, pager.getCurrentItem());
    }

    /**
     * Sets selected on exactly the child at position and clears it on every other child; a
     * position outside 0..childCount-1 leaves no tab selected.
     */
    static void select(LinearLayout tabs, int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
    }
}
