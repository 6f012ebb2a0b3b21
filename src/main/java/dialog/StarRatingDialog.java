/*
 * Shows a rating dialog whose single button reads the star bar only when tapped. It either opens
 * this package's store listing or shows a thank-you toast, and closes the dialog in both cases.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import com.wall.great.wallpapermousse.R;

/**
 * Asks for a star rating: 4 or 5 stars open the app's store page, fewer thank the user.
 */
public final class StarRatingDialog extends Dialog {

    public StarRatingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_star_rating);
        RatingBar stars = findViewById(R.id.starBar);
        ((Button) findViewById(R.id.rateButton)).setOnClickListener(v -> {
            Context context = getContext();
            // getRating returns a float, so 3.5 stars stays below the threshold and takes the
            // thank-you branch, while 4.0 and up go to the store.
            if (stars.getRating() >= 4) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                    // Without this flag, startActivity would fail when the dialog's context is not
                    // an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.app_store_jump_fail, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.star_thanks, Toast.LENGTH_SHORT).show();
            }
            // Reached after either branch, so the dialog closes whether the store opened, failed
            // to open or the user was thanked.
            dismiss();
        });
    }
}
