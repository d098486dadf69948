/*
 * A View subclass that adds one public flag and passes each of the four standard View constructors
 * through unchanged.
 */
package com.evvetec.enlarger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BaseDrawView extends View {
    /**
     * Separate from View's own enabled state set by setEnabled; starts false.
     */
    public boolean enabled = false;

    public BaseDrawView(Context context) {
        super(context);
    }

    public BaseDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
