package f3;

import android.view.View;

import com.example.wallpapermousse.activity.HomeActivity;
import com.wall.great.wallpapermousse.R;

/**
 * Hides the home loading view.
 */
public final class b_2 implements Runnable {
    public final HomeActivity activity;

    public b_2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findView(R.id.loadingView).setVisibility(View.GONE);
    }
}
