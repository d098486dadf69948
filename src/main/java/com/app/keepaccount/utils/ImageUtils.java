/*
 * Starts the camera, gallery and crop activities for item pictures and provides helpers for the
 * files involved. takePhoto and pickImage produce a picture Uri that cropImage can take together
 * with a destination from createImageFile, and copyFile duplicates a file to another path. Every
 * request goes through startActivityForResult, so the caller must match the request codes it
 * passed when results arrive in onActivityResult.
 */
package com.app.keepaccount.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.bratenix.mvp.BrateNixFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pictures for the ledger's items: the phone's camera, gallery and crop apps are asked through
 * startActivityForResult; their answers arrive in the activity's onActivityResult.
 */
public final class ImageUtils {
    /**
     * Asks the camera app for a photo, written to a new gallery entry whose Uri is returned.
     */
    public static Uri takePhoto(Activity activity, int requestCode) {
        // The empty ContentValues creates a blank MediaStore row for the camera to fill through
        // EXTRA_OUTPUT; the caller keeps the returned Uri, because a camera writing to
        // EXTRA_OUTPUT need not return it in the result Intent.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the Uri it was handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }

    /**
     * Asks the gallery app for a picture; its Uri comes back as the result's data.
     */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A new file in the app's pictures folder for a cropped picture.
     */
    public static File createImageFile() {
        // A folder under the app's own external files area, named by
        // Environment.DIRECTORY_PICTURES.
        File dir = BrateNixFactory.instance.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Named from the current epoch milliseconds; only the path is built here and no file is
        // created on disk.
        return new File(dir, "crop-" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Asks the crop app to cut a square from the picture at uri and write it to output as JPEG.
     */
    public static void cropImage(Activity activity, File output, Uri uri, int requestCode) {
        // If no installed app handles this action, startActivityForResult throws
        // ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop app read the source picture through the given Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // aspectX and aspectY of 1 fix a square frame, and outputX and outputY scale it to 300 by
        // 300 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Asks for the result in the output file rather than as a bitmap inside the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Copies the file source to the path target; a missing source copies nothing.
     */
    public static void copyFile(File source, String target) {
        // A null or missing source returns without creating the target.
        if (source == null || !source.exists()) {
            return;
        }
        // try-with-resources closes both streams even when the copy fails; an existing target is
        // overwritten, not appended to.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, and only the n bytes actually read are written, so
            // the last partial buffer adds no padding.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Errors are printed and not rethrown, so the caller gets no signal of failure.
            e.printStackTrace();
        }
    }
}
