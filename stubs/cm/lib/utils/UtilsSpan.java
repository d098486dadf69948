// Stand-in for the maker's SDK (cm.lib): colour and click spans on the first match of a text.
package cm.lib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class UtilsSpan {

    public interface OnSpanClickListener {
        void onClick();
    }

    public static void setColorSpan(SpannableString spannable, String text, int color) {
        int start = spannable.toString().indexOf(text);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The TextView showing the text needs LinkMovementMethod for the click to arrive. */
    public static void setClickSpan(SpannableString spannable, int color, String text, OnSpanClickListener listener) {
        int start = spannable.toString().indexOf(text);
        if (start >= 0) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick();
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(false);
                }
            }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
