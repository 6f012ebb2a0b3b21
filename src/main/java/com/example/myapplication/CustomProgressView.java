/*
 * Custom view that draws a rounded bar: a translucent white track across the full width, and a
 * white fill whose width is progress percent of that width. animateProgress moves progress with a
 * ValueAnimator and invalidates the view on every frame, so onDraw repaints the bar.
 */
package com.example.myapplication;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The splash's progress bar, 0 to 100, filled from the left.
 */
public final class CustomProgressView extends View {
    public int progress;
    public ValueAnimator animator;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#33FFFFFF"));
        bar.setColor(Color.WHITE);
    }

    /**
     * Moves from the current progress to target over duration ms, replacing a running animation.
     */
    public void animateProgress(int target, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the progress currently drawn, so a replacement continues from
        // where the old one stopped; for example, at 40 with target 100 the values run from 40 to
        // 100.
        animator = ValueAnimator.ofInt(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (Integer) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives both ends a full semicircle.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, track);
        // Example: a width of 200 px at progress 25 fills 50 px.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, getHeight(), radius, radius, bar);
    }
}
