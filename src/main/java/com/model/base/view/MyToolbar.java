/*
 * Makes MyToolbar2 available under this package; both constructors pass straight to it and nothing
 * is overridden, so it behaves exactly like MyToolbar2.
 */
package com.model.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetec.bratenix.widget.MyToolbar2;

/**
 * The title bar with a back icon, title and right text; the same bar as MyToolbar2.
 */
public class MyToolbar extends MyToolbar2 {
    public MyToolbar(@NonNull Context context) {
        super(context);
    }

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
