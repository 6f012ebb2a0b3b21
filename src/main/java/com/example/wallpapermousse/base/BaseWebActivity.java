/*
 * Shows a web page whose address comes from the "url" intent extra. The title bar shows the page's
 * title once loading finishes, and a back button closes the screen. Views are fetched through an
 * id-keyed cache, and BaseActivity's idle tracking still applies.
 */
package com.example.wallpapermousse.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wall.great.wallpapermousse.R;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BaseWebActivity extends BaseActivity {
    public String url = "";
    /**
     * Holds views already found, keyed by layout id, so repeat lookups skip the view search.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout that BaseActivity.onCreate has just set.
        setContentView(R.layout.activity_base_web);
        ImmersionBar bar = ImmersionBar.with(this);
        this.immersionBar = bar;
        bar.titleBar(R.id.navBar);
        bar.statusBarDarkFont(true, 0.2f);
        bar.keyboardEnable(true);
        // Unlike applyImmersionBar, this setup also sets the navigation bar color from a resource.
        int navigationColor = ContextCompat.getColor(this, R.color.navigation_bar_white);
        bar.navigationBarColorInt(navigationColor);
        bar.init();
        ((TextView) findCachedView(R.id.webTitleText)).setText("");
        String stringExtra = getIntent().getStringExtra("url");
        // A missing extra leaves url as "", which is still passed to loadUrl.
        this.url = stringExtra != null ? stringExtra : "";
        ((WebView) findCachedView(R.id.webView)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // Runs after each load finishes and fills the title text; a null view gives a null
                // title.
                super.onPageFinished(view, pageUrl);
                ((TextView) BaseWebActivity.this.findCachedView(R.id.webTitleText)).setText(view == null ? null : view.getTitle());
            }
        });
        ((WebView) findCachedView(R.id.webView)).loadUrl(this.url);
        ((ImageButton) findCachedView(R.id.goBackButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseWebActivity.this.finish();
            }
        });
    }

    /**
     * Looks the view up through the AppCompat delegate and caches it; a missing id returns null
     * and is not cached, so a later call searches again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view == null) {
                return null;
            }
            map.put(id, view);
        }
        return view;
    }

}
