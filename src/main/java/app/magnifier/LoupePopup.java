/*
 * Shows a small floating square just above a touch point, tinted with the colour read from a
 * bitmap pixel, and passes that colour to a listener. pickColor clamps the bitmap position, reads
 * the pixel, then on down and move events creates or moves the popup through updatePopup and
 * showPopup, and on up hides it through dismiss. The popup window, its image and the parent's
 * window offset are static fields, so all instances share one popup. showPopup has to run before
 * updatePopup reuses the stored offset.
 */
package app.magnifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cm.lib.R;

import app.core.tools.util.CommonUtils;

public class LoupePopup {
    public OnColorListener listener;
    public Context context;
    public MagnifierView magnifier;
    public static ImageView popupImage;
    public static PopupWindow popupWindow;
    /**
     * Filled by showPopup with the parent view's position in its window; updatePopup reuses it
     * without reading it again, so it holds the offset from the last showPopup.
     */
    public static int[] locationInWindow = new int[2];
    public int popupSize;
    public int popupX, popupY;

    public interface OnColorListener {
        void onColor(int color);
    }

    public LoupePopup(Context context, OnColorListener listener, MagnifierView magnifier, int width, int height) {
        this.context = context;
        this.listener = listener;
        this.magnifier = magnifier;
        // Until the first pickColor, show() opens the popup at the centre of the given size.
        popupX = width / 2;
        popupY = height / 2;
        // Side of the square popup, 120dp converted to pixels.
        popupSize = CommonUtils.dp2px(context, 120);
    }
        private void showPopup(Context context, MagnifierView parent, int moveX, int moveY) {
            parent.getLocationInWindow(locationInWindow);
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_loupe_popup, null);
            popupImage = contentView.findViewById(R.id.popupImage);
            dismiss();
            // Square of side popupSize and not focusable; with clipping off it may extend past the
            // screen edge, and setTouchable(false) keeps the popup from taking touches.
            popupWindow = new PopupWindow(contentView, popupSize, popupSize, false);
            popupWindow.setClippingEnabled(false);
            popupWindow.setTouchable(false);

            // Centres the popup horizontally on the touch and puts its bottom edge at the touch,
            // in window coordinates: with a 360 px popup, moveX 500 and the parent at window x 0,
            // x = 500 - 180 + 0 = 320.
            int x = moveX - popupWindow.getWidth() / 2 + locationInWindow[0];
            int y = moveY - popupWindow.getHeight() + locationInWindow[1];
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        }

        private void updatePopup(Context context, MagnifierView parent, int moveX, int moveY, int color) {
            if (popupWindow != null) {
                int x = moveX - popupWindow.getWidth() / 2 + locationInWindow[0];
                int y = moveY - popupWindow.getHeight() + locationInWindow[1];
                popupImage.setColorFilter(color);
                if (popupWindow.isShowing()) {
                    // -1 for width and height keeps the current size.
                    popupWindow.update(x, y, -1, -1);
                } else {
                    popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
                }
            } else {
                // With no window yet, one is built first, since popupImage is only assigned in
                // showPopup.
                showPopup(context, parent, moveX, moveY);
                popupImage.setColorFilter(color);
            }
        }

        public void dismiss() {
            // 弹窗关闭
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
        public void pickColor(Bitmap sourceBitmap, float x, float y, float moveX, float moveY, int action) {
            // X is held to 1..width-1 and Y to 1..height-1 so getPixel stays inside the bitmap;
            // moveX -5 becomes 1, and moveX 1080 on a 1080-wide bitmap becomes 1079.
            if (moveX <= 0) {
                moveX = 1;
            }
            if (moveX >= sourceBitmap.getWidth()) {
                moveX = sourceBitmap.getWidth() - 1;
            }
            if (moveY <= 0) {
                moveY = 1;
            }
            int pickY = (int) (moveY >= sourceBitmap.getHeight() ? sourceBitmap.getHeight() - 1 : moveY);
            int color = sourceBitmap.getPixel((int) moveX, pickY);
            // x and y place the popup in view coordinates, while moveX and moveY address the
            // bitmap; the last x and y are kept for show().
            popupX = (int) x;
            popupY = (int) y;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    updatePopup(context, magnifier, (int) x, (int) y, color);
                    if (listener != null) {
                        listener.onColor(color);
                        break;
                    }
                case MotionEvent.ACTION_MOVE:
                    updatePopup(context, magnifier, (int) x, (int) y, color);
                    if (listener != null) {
                        listener.onColor(color);
                    } else {
                        dismiss();
                    }
                    break;
                // Lifting the finger hides the popup.
                case MotionEvent.ACTION_UP:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        public int getPopupX() {
            return popupX;
        }

        public int getPopupY() {
            return popupY;
        }

        /**
         * Reopens at the last picked position, or at the centre given to the constructor.
         */
        public void show() {
        showPopup(context, magnifier, popupX, popupY);
        }
    }
