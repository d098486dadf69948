// Stand-in for CameraX's androidx.camera.view.PreviewView: the stand-in camera has no sensor, so
// the view shows a plain placeholder where the camera picture would be.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.Preview;

import com.alvaza.cmmagnify.R;

public class PreviewView extends FrameLayout {
    /**
     * Preview never hands this empty provider a surface, while CameraX's provider shows frames in
     * the view.
     */
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.stub_camera_preview_bg));
        TextView label = new TextView(context);
        label.setText(R.string.stub_camera_preview);
        label.setTextColor(getResources().getColor(R.color.stub_camera_preview_text));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
