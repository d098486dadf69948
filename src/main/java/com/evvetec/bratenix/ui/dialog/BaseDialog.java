/*
 * Builds a title-less dialog on a transparent window whose content is the binding a subclass
 * inflates, then calls init; getBinding returns that same binding for the dialog's whole life.
 */
package com.evvetec.bratenix.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * A dialog whose content is the subclass's view binding; init() runs once the content is set.
 */
public abstract class BaseDialog<B extends ViewBinding> extends Dialog {
    private final B binding;

    public BaseDialog(@NotNull AppCompatActivity activity) {
        super(activity);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // initViewBinding and init run inside this constructor, before a subclass's own field
        // initializers, so neither may rely on those fields.
        binding = initViewBinding(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    public abstract void init();

    @NotNull
    public abstract B initViewBinding(@NotNull LayoutInflater inflater);

    @NotNull
    public B getBinding() {
        return binding;
    }
}
