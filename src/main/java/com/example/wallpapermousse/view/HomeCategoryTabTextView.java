/*
 * Tab label whose look follows its selected state: a selected tab draws bold at 18sp, others draw
 * in the normal weight at 16sp.
 */
package com.example.wallpapermousse.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.LinkedHashMap;

@SuppressLint("AppCompatCustomView")
public final class HomeCategoryTabTextView extends TextView {


    public HomeCategoryTabTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // Style 1 is Typeface.BOLD and unit 2 is TypedValue.COMPLEX_UNIT_SP; both are set
            // after super.onDraw has already painted.
            setTypeface(Typeface.DEFAULT, 1);
            setTextSize(2, 18.0f);
            return;
        }
        setTypeface(Typeface.DEFAULT);
        setTextSize(2, 16.0f);
    }
}
