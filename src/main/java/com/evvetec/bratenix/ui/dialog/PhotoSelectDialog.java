/*
 * Dialog offering take-photo and choose-photo options. Each option runs the action the caller
 * passed to the constructor and then closes the dialog, while the close icon only closes it. init
 * attaches the three handlers to views of the binding from getBinding, so that binding must
 * already be present when init runs.
 */
package com.evvetec.bratenix.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding2.DialogPhotoSelectBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * 照片选项弹窗
 *
 */
public final class PhotoSelectDialog extends BaseDialog<DialogPhotoSelectBinding> {

    @NotNull
    public final Function0<Unit> takePhotoClick;
    @NotNull
    public final Function0<Unit> selectPhotoClick;

    public PhotoSelectDialog(@NotNull AppCompatActivity activity, @NotNull Function0<Unit> takePhotoClick, @NotNull Function0<Unit> selectPhotoClick) {
        super(activity);
        this.takePhotoClick = takePhotoClick;
        this.selectPhotoClick = selectPhotoClick;
    }

    public static final void onTakePhotoClick(PhotoSelectDialog photoSelectDialog, View view) {
        // The action runs before dismiss, so it executes while the dialog is still showing.
        photoSelectDialog.takePhotoClick.invoke();
        photoSelectDialog.dismiss();
    }

    public static final void onSelectPhotoClick(PhotoSelectDialog photoSelectDialog, View view) {
        photoSelectDialog.selectPhotoClick.invoke();
        photoSelectDialog.dismiss();
    }

    public static final void onCloseClick(PhotoSelectDialog photoSelectDialog, View view) {
        photoSelectDialog.dismiss();
    }

    @Override
    public void init() {
        DialogPhotoSelectBinding binding = getBinding();
        binding.tvTakePhoto.setOnClickListener(view -> onTakePhotoClick(this, view));
        binding.tvSelectPhoto.setOnClickListener(view -> onSelectPhotoClick(this, view));
        binding.ivClose.setOnClickListener(view -> onCloseClick(this, view));
    }

    @Override
    @NotNull
    public DialogPhotoSelectBinding initViewBinding(@NotNull LayoutInflater inflater) {
        // Inflates the binding with the given inflater and no parent view.
        return DialogPhotoSelectBinding.inflate(inflater);
    }
}
