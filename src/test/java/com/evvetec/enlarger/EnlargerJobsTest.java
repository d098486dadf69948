/*
 * Checks the magnifier tools reached from the main screen: the camera magnifier, the flashlight,
 * the SOS page, the picture loupe, the mirror and its frame shop. Each test starts the app through
 * app(granted). That helper can grant camera and storage permission before the policy is accepted,
 * so a test can run either the permitted path or the permission prompts. Camera state is read back
 * through CameraX's ProcessCameraProvider with camera(). Icons are compared by resource id with
 * resOf. Toasts are read through ShadowToast and saved settings through UtilsMMkv. Native graphics
 * mode makes bitmaps hold real pixels, which the loupe test reads back.
 */
package com.evvetec.enlarger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.cmmagnify.ConsoleDriver;
import com.alvaza.cmmagnify.main.MainActivity;
import com.evvetec.cmenlarger.R;
import com.evvetec.enlarger.ui.EnlargerCameraActivity;
import com.evvetec.enlarger.ui.FlashLightActivity;
import com.evvetec.enlarger.ui.LoupePictureActivity;
import com.evvetec.enlarger.ui.MirrorActivity;
import com.evvetec.enlarger.ui.MirrorShopActivity;
import com.evvetec.enlarger.ui.SOSActivity;
import com.evvetec.enlarger.view.MagnifyingStyle;
import com.evvetec.enlarger.view.MagnifyingStyleLayout;
import com.photo.app.main.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.magnifier.MagnifierView;
import cm.lib.utils.UtilsMMkv;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class EnlargerJobsTest {

    private ConsoleDriver app(boolean granted) throws Exception {
        ConsoleDriver d = new ConsoleDriver();
        d.start();
        if (granted) {
            // Permissions are granted before the policy is accepted, so every permission check
            // from the first screen on already sees them.
            shadowOf(d.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        d.exec("tap \"同意\"");
        d.exec("wait 2500");
        // After the 2500 ms wait the main screen must be on top; every test starts from it.
        assertTrue(d.top() instanceof MainActivity);
        return d;
    }

    private static CameraInfo camera(ConsoleDriver d, int lensFacing) throws Exception {
        // get() blocks until the provider is ready. The first camera with the wanted lens facing
        // is returned, and if none matches an AssertionError names the lens value.
        for (CameraInfo info : ProcessCameraProvider.getInstance(d.app()).get().getAvailableCameraInfos()) {
            if (info.getLensFacing() == lensFacing) {
                return info;
            }
        }
        throw new AssertionError("no camera " + lensFacing);
    }

    private static int resOf(View imageView) {
        // getCreatedFromResId gives the drawable resource the image was loaded from, so icons can
        // be compared against R.drawable ids.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void magnifierTabOpensEachTool() throws Exception {
        ConsoleDriver d = app(true);
        String screen = d.screen();
        assertTrue(screen.contains("\"点击开始放大\"") && screen.contains("#pic_mirror"));
        // The ad container has no children in this test setup.
        assertEquals(0, ((ViewGroup) d.top().findViewById(R.id.enlarger_ad_container)).getChildCount());
        // A non-null animation shows the start button is animated when the screen opens.
        assertNotNull(d.find("enlarger_start").getAnimation());
        d.exec("tap pic_torch_image");
        assertTrue(d.top() instanceof FlashLightActivity);
        d.exec("back");
        d.exec("tap pic_sos");
        assertTrue(d.top() instanceof SOSActivity);
        d.exec("back");
        d.exec("tap pic_mirror");
        assertTrue(d.top() instanceof MirrorActivity);
        d.exec("back");
        d.exec("tap pic_enlarger_image");
        assertTrue(d.top() instanceof AlbumActivity);
        d.exec("back");
        d.exec("tap \"点击开始放大\"");
        assertTrue(d.top() instanceof EnlargerCameraActivity);
    }

    @Test
    public void styleLayoutInflatesTheLayoutOfItsStyle() throws Exception {
        ConsoleDriver d = app(false);
        MagnifyingStyleLayout ui2 = new MagnifyingStyleLayout(d.top());
        ui2.init(MagnifyingStyle.UI2);
        // UI2 puts the picture-loupe button first in its first child. In DEFAULT the first child
        // is a row, so the torch button sits one level deeper.
        assertEquals(R.id.pic_enlarger_image, ((ViewGroup) ui2.getChildAt(0)).getChildAt(0).getId());
        MagnifyingStyleLayout plain = new MagnifyingStyleLayout(d.top());
        plain.init(MagnifyingStyle.DEFAULT);
        View firstRow = ((ViewGroup) plain.getChildAt(0)).getChildAt(0);
        assertEquals(R.id.pic_torch_image, ((ViewGroup) firstRow).getChildAt(0).getId());
    }

    @Test
    public void cameraMagnifierZoomsLightsSavesAPhotoAndKeepsItsSettings() throws Exception {
        ConsoleDriver d = app(true);
        d.exec("tap \"点击开始放大\"");
        Activity camera = d.top();
        CameraInfo back = camera(d, CameraSelector.LENS_FACING_BACK);
        d.exec("scroll seekbar2 300");
        d.exec("tap camera_big");
        assertEquals(4.0f, back.getZoomState().getValue().getZoomRatio(), 0.001f);
        d.exec("scroll seekbar 80");
        d.exec("tap bright_down");
        // One tap on bright_down takes the bar from 80 to 68, and window brightness is that value
        // over 100: 0.68.
        assertEquals(0.68f, camera.getWindow().getAttributes().screenBrightness, 0.001f);
        d.exec("tap open_light");
        assertEquals("手电筒已打开", ShadowToast.getTextOfLatestToast());
        // The torch is read from the back camera, so the magnifier binds the back camera.
        assertEquals(TorchState.ON, (int) back.getTorchState().getValue());
        d.exec("tap open_light");
        assertEquals(TorchState.OFF, (int) back.getTorchState().getValue());
        d.exec("tap change_camera");
        // The "保存成功" toast comes from change_camera. The loop runs up to 50 rounds, and each round
        // sleeps 20 ms of real time and then idles the looper 100 ms, so a save finished off the
        // main thread has time to post its toast.
        for (int i = 0; i < 50 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            d.idle(100);
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // The photo lands in the public Pictures directory with a name starting "IMG_" and a
        // non-empty body.
        assertTrue(photos.length > 0 && photos[0].getName().startsWith("IMG_") && photos[0].length() > 0);
        d.exec("tap back");
        assertTrue(d.top() instanceof MainActivity);
        assertEquals(400, UtilsMMkv.getInt("camera_zoom", 0));
        // Leaving the camera screen stores zoom progress 400 and brightness 68 under these keys.
        assertEquals(68, UtilsMMkv.getInt("camera_bright", 0));

        d.exec("tap \"点击开始放大\"");
        // Reopening restores both settings from storage: the bar reads 400 of 800, zoom is back at
        // 4.0, and brightness at 0.68.
        assertTrue(d.screen().contains("#seekbar2 VerticalSeekBar progress=400/800"));
        assertEquals(4.0f, back.getZoomState().getValue().getZoomRatio(), 0.001f);
        assertEquals(0.68f, d.top().getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void cameraWithoutPermissionShowsTheOverlayAndClosesWhenRefusedAgain() throws Exception {
        ConsoleDriver d = app(false);
        d.exec("tap \"点击开始放大\"");
        // Refusing the first permission prompt leaves the camera screen open with the permission
        // overlay shown.
        d.exec("tap \"取消\"");
        assertEquals(View.VISIBLE, d.find("requestPermission").getVisibility());
        // Without the camera the light icon stays on its white drawable, and tapping it gives no
        // torch-on toast.
        assertEquals(R.drawable.ic_shoudiantong_w, resOf(d.find("open_light")));
        d.exec("tap open_light");
        assertNotEquals("手电筒已打开", ShadowToast.getTextOfLatestToast());
        d.exec("tap requestPermission");
        // Asking again shows a dialog explaining the camera permission. Refusing that dialog
        // closes the camera screen and returns to the main screen.
        assertTrue(d.screen().contains("需要开启相机权限"));
        d.exec("tap \"取消\"");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void flashlightTurnsTheTorchOnAndOff() throws Exception {
        ConsoleDriver d = app(true);
        d.exec("tap pic_torch_image");
        // The flashlight screen opens with the torch-off background.
        assertEquals(R.drawable.flash_bg_off, resOf(d.find("flash_bg")));
        assertEquals(0, ((ViewGroup) d.top().findViewById(R.id.flash_ad_container)).getChildCount());
        d.exec("tap flash_button");
        CameraInfo back = camera(d, CameraSelector.LENS_FACING_BACK);
        assertEquals(TorchState.ON, (int) back.getTorchState().getValue());
        // Turning the torch on swaps both the background and the button to their "on" drawables.
        assertEquals(R.drawable.flash_bg_on, resOf(d.find("flash_bg")));
        assertEquals(R.drawable.flash_button_on, resOf(d.find("flash_button")));
        d.exec("tap flash_button");
        assertEquals(TorchState.OFF, (int) back.getTorchState().getValue());
        assertEquals(R.drawable.flash_button_off, resOf(d.find("flash_button")));
        d.exec("tap flash_back_area");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void sosPageClosesByItsCloseTextAndItsBackArea() throws Exception {
        ConsoleDriver d = app(false);
        d.exec("tap pic_sos");
        // The SOS page's frame is visible as soon as it opens.
        assertTrue(d.find("sos_frame").isShown());
        d.exec("tap sos_close");
        assertTrue(d.top() instanceof MainActivity);
        d.exec("tap pic_sos");
        d.exec("tap sos_back_area");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void pictureLoupeShowsThePickedPictureUnderAMovableLoupe() throws Exception {
        ConsoleDriver d = app(true);
        // A solid red 200×100 bitmap is written to the app's Pictures directory so the album has
        // exactly one known picture to pick.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File dir = d.app().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "test.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        d.exec("tap pic_enlarger_image");
        // A drag that starts and ends at the same point acts as a tap on the first grid cell.
        d.exec("drag stub_album_grid 60 60 60 60");
        d.exec("wait 500");
        assertTrue(d.top() instanceof LoupePictureActivity);
        MagnifierView view = (MagnifierView) ((ViewGroup) d.find("roupe_rl")).getChildAt(0);
        // The width of 200 shows the loupe holds the picture at full size, and a red pixel shows
        // it is the picked file.
        assertEquals(200, view.getBitmap().getWidth());
        assertEquals(Color.RED, view.getBitmap().getPixel(10, 10));

        d.exec("scroll roupe_sk1 30");
        d.exec("tap loupe_enlarge");
        assertEquals("4.5倍", ((TextView) d.find("roupe_tv1")).getText().toString());
        // The label and the view's zoomScale agree on 4.5 after sk1 is set to 30 and enlarge is
        // tapped once.
        assertEquals(4.5f, view.zoomScale, 0.001f);
        d.exec("scroll roupe_sk2 80");
        assertEquals("120dp", ((TextView) d.find("roupe_tv2")).getText().toString());
        // At xhdpi one dp is 2 px, so the 120dp label matches a loupe size of 240 px.
        assertEquals(240, view.loupeSize);

        float x = view.loupeX;
        float y = view.loupeY;
        d.exec("drag roupe_rl 300 300 400 500");
        assertEquals(x + 100 / view.scale, view.loupeX, 0.5f);
        // The finger moves (100, 200) screen pixels, and the loupe moves that delta divided by
        // view.scale. The 0.5 tolerance allows for rounding.
        assertEquals(y + 200 / view.scale, view.loupeY, 0.5f);

        Bitmap frame = view.loupeBitmap;
        d.exec("tap loupe_shop");
        // At 360dp xhdpi the screen is 720 px wide, so x 540 taps an item in the right half of the
        // shop list.
        d.exec("drag recycler_view 540 180 540 180");
        d.exec("wait 300");
        d.exec("back");
        assertTrue(d.top() instanceof LoupePictureActivity);
        // Choosing a new shop item replaces the loupe's frame bitmap with a new object; the check
        // compares references.
        assertTrue(frame != view.loupeBitmap);
        d.exec("tap loupe_back_area");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void mirrorAsksForTheCameraThenShowsTheFrontCameraInTheChosenFrame() throws Exception {
        ConsoleDriver d = app(false);
        d.exec("tap pic_mirror");
        d.exec("tap \"取消\"");
        assertEquals(View.VISIBLE, d.find("requestPermission").getVisibility());
        d.exec("tap requestPermission");
        d.exec("tap \"去授权\"");
        d.exec("allow");
        assertFalse(d.screen().contains("#requestPermission"));
        // Once the permission is allowed the overlay is gone and the mirror shows its default
        // first frame.
        assertEquals(R.drawable.mirror_frame_01, resOf(d.find("mirror_frame")));
        // cameraInfo is private, so reflection reads it to confirm the mirror bound the front
        // camera.
        java.lang.reflect.Field bound = MirrorActivity.class.getDeclaredField("cameraInfo");
        bound.setAccessible(true);
        assertEquals(CameraSelector.LENS_FACING_FRONT, ((CameraInfo) bound.get(d.top())).getLensFacing());

        d.exec("tap mirror_shop");
        d.exec("drag recycler_view 180 540 180 540");
        d.exec("wait 300");
        d.exec("back");
        assertTrue(d.top() instanceof MirrorActivity);
        // The item tapped at (180, 540) is expected to set frame 03.
        assertEquals(R.drawable.mirror_frame_03, resOf(d.find("mirror_frame")));
        d.exec("tap mirror_back_area");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void shopMarksTheFrameInUseAndSavesANewChoice() throws Exception {
        ConsoleDriver d = app(true);
        d.exec("tap pic_mirror");
        d.exec("tap mirror_shop");
        MirrorShopActivity shop = (MirrorShopActivity) d.top();
        assertEquals("镜子小卖部", ((TextView) d.find("tv_title")).getText().toString());
        RecyclerView list = (RecyclerView) d.find("recycler_view");
        assertEquals(4, list.getAdapter().getItemCount());
        // Four frames are offered, and only the first is marked in use when the shop opens.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_shop_in_use).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.item_shop_in_use).getVisibility());

        // x 540 lies in the right half of the 720 px wide screen, and the test expects it to
        // select list child 1.
        d.exec("drag recycler_view 540 180 540 180");
        d.exec("wait 300");
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        // Selecting a frame shows the toast and sets RESULT_OK for the screen that opened the
        // shop.
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.item_shop_in_use).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_shop_in_use).getVisibility());
        // The chosen index, 1, is stored under "mirror_shop_selected". −1 is the fallback if
        // nothing was stored.
        assertEquals(1, UtilsMMkv.getInt("mirror_shop_selected", -1));
    }
}
