/*
 * Handles the show_more tap in three steps: it records in Hawk storage that the more page was
 * seen, hides the red dot on the home screen and starts AboutMeActivity from the given context.
 */
package handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.wallpapermousse.activity.AboutMeActivity;
import com.example.wallpapermousse.activity.HomeActivity;
import com.orhanobut.hawk.Hawk;
import com.wall.great.wallpapermousse.R;

/**
 * The show_more button: opens AboutMeActivity and hides the red dot for good ("kShowedMorePage").
 */
public final class ShowMoreClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Context context;

    public ShowMoreClickListener(HomeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The Hawk value persists across launches, while hiding the view changes only the current
        // screen.
        Hawk.put("kShowedMorePage", true);
        // INVISIBLE keeps the dot's space in the layout, unlike GONE.
        activity.findView(R.id.redIcon).setVisibility(View.INVISIBLE);
        context.startActivity(new Intent(context, AboutMeActivity.class));
    }
}
