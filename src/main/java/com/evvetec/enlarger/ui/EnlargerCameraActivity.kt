/*
 * Runs a full-screen magnifier built on the back camera. It has a zoom slider, a screen-brightness
 * slider, a torch toggle, a shutter that saves a photo, and an album picker whose chosen picture
 * opens in LoupePictureActivity. All camera work waits for the camera permission. Only on a grant
 * does refreshCameraPermissionState build the capture and analysis use cases and call startCamera,
 * which builds the preview and binds to this activity's lifecycle. Zoom progress and brightness
 * are restored from MMKV, reapplied in onResume and written back in onDestroy. While permission is
 * missing, the visible request overlay makes the torch and shutter buttons do nothing.
 */
package com.evvetec.enlarger.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.common.base.utils.BrightnessUtils
import app.common.base.utils.ImageFileUtils
import app.common.base.utils.PermissionTextUtils
import cm.lib.utils.UtilsLog
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.gone
import cm.lib.utils.visible
import cm.logic.utils.ToastUtils
import cm.logic.utils.UtilsPermission
import com.evvetec.cmenlarger.R
import app.ui.viewbinding.EnlargerCameraBinding as ActivityEnlargerCameraBinding
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.model.base.base.BaseActivity
import com.photo.app.main.album.AlbumActivity
import com.photo.app.main.album.Entry
import java.util.Locale
import java.util.concurrent.Executors

class EnlargerCameraActivity : BaseActivity<ActivityEnlargerCameraBinding>() {
    /**
     * Camera info from the last successful bind in startCamera; null until then.
     */
    private var mCameraInfo: CameraInfo? = null
    /**
     * Null until startCamera binds a camera, so zoom and torch calls made earlier are skipped by
     * the safe calls; it stays null if the first bind throws.
     */
    private var mCameraControl: CameraControl? = null
    /**
     * Assigned inside the startCamera listener; changeCameraConfig reads it, so it may only run
     * after that listener has run.
     */
    private lateinit var mCameraProvider: ProcessCameraProvider
    /**
     * Built by initImageCapture, which refreshCameraPermissionState runs before startCamera
     * because the bind there reads it.
     */
    private lateinit var mImageCapture: ImageCapture
    /**
     * Built only by initCameraSelector; startCamera does not read it and binds the default back
     * camera instead.
     */
    private lateinit var mCameraSelector: CameraSelector
    /**
     * It is read only by initCameraSelector.
     */
    private var mCameraSelectorInt: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Rebuilt by initPreview on every startCamera run, so each bind gets a new preview attached to
     * viewFinder.
     */
    private lateinit var mPreview: Preview
    /**
     * RATIO_16_9 makes analysis target 720x1280 rather than 720x960.
     */
    private var mAspectRatioInt: Int = AspectRatio.RATIO_16_9
    /**
     * Torch state as last requested by the openLight button; it flips even when mCameraControl is
     * null.
     */
    var isLight = false
    /**
     * Built on each permission grant, but only changeCameraConfig binds it; startCamera binds
     * preview and capture only.
     */
    private lateinit var mImageAnalysis: ImageAnalysis
    /**
     * Last zoom ratio sent from the zoom slider, replayed in onResume; 0f until the slider first
     * reports progress.
     */
    private var currentZoom: Float = 0f
    /**
     * Raw zoom slider progress, saved under "camera_zoom" in onDestroy and restored after binding.
     */
    private var currentZoomProgress: Int = 0
    /**
     * Brightness slider progress, saved under "camera_bright"; 50 is both the start value and the
     * MMKV default.
     */
    private var currentBright: Int = 50

    override fun init() {
        super.init()
        setTransluentStatusBar(this);
        currentBright = UtilsMMkv.getInt("camera_bright", 50);
        // The slider listener is attached only later in initListener, so this moves the thumb
        // without applying brightness; onResume applies currentBright to the window.
        viewBinding.seekbar.progress = currentBright
        // The request is posted, so it runs after init returns and the listeners below are already
        // in place.
        requestCameraPermission()
        initListener()
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityEnlargerCameraBinding {
        return ActivityEnlargerCameraBinding.inflate(inflater);
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        viewBinding.apply {
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Every progress change, whether dragged or set by setSeekBarChange, is
                    // applied as screen brightness and recorded for onResume and onDestroy.
                    BrightnessUtils.setBrightness(this@EnlargerCameraActivity, progress)
                    currentBright = progress;
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}

            })
            seekbar.setTrackingCallback(BrightnessTrackingCallback())

            seekbar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    currentZoomProgress = progress

                    // Progress is read as hundredths of a zoom ratio: progress 250 gives "2.50",
                    // then 2.5f. Locale.US keeps a dot as the decimal mark so toFloat can parse it
                    // in locales that write a comma.
                    val zoomRatio = String.format(Locale.US, "%.2f", progress / 100f).toFloat()
                    // Skipped while no camera is bound; currentZoom is still updated so onResume
                    // can send it later.
                    mCameraControl?.setZoomRatio(zoomRatio)
                    currentZoom = zoomRatio
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}

            })
            seekbar2.setTrackingCallback(ZoomTrackingCallback())

            openLight.setOnClickListener {
                // The overlay is visible while camera permission is missing, so the torch toggle
                // is ignored then.
                if (requestPermission.visibility == View.VISIBLE) {
                    return@setOnClickListener
                }
                isLight = !isLight;
                mCameraControl?.enableTorch(isLight)
                ToastUtils.show(if (isLight) "手电筒已打开" else "手电筒已关闭")
                UtilsLog.log("magnify_detail", "torch_click", null)
            }
            changeCamera.setOnClickListener {
                // This also keeps takePicture from touching the lateinit mImageCapture before
                // initImageCapture has run.
                if (requestPermission.visibility == View.VISIBLE) {
                    return@setOnClickListener
                }
                takePicture()
                UtilsLog.log("magnify_detail", "shot_click", null)
            }
            backArea.setOnClickListener {
                finish()
            }
            brightUp.setOnClickListener {
                // The four step buttons all go through setSeekBarChange, so the slider listeners
                // above do the real brightness or zoom change.
                setSeekBarChange(seekbar, true)
                UtilsLog.log("magnify_detail", "Light_click", null)
            }
            brightDown.setOnClickListener {
                setSeekBarChange(seekbar, false)
                UtilsLog.log("magnify_detail", "shade_click", null)
            }
            cameraBig.setOnClickListener {
                setSeekBarChange(seekbar2, true)
                UtilsLog.log("magnify_detail", "enlarge_click", null)
            }
            cameraSmall.setOnClickListener {
                setSeekBarChange(seekbar2, false)
                UtilsLog.log("magnify_detail", "lessen_click", null)
            }
            picLargerImage.setOnClickListener {
                // Storage permission comes first; on a grant the album opens and its pick arrives
                // in onActivityResult with request code 14.
                requestStoragePermission()
                UtilsLog.log("magnify_detail", "picture_click", null)
            }
            requestPermission.setOnClickListener {
                UtilsLog.log("magnify_detail", "permission_click", null)
                // Tapping the overlay repeats the camera request; unlike the first request in
                // requestCameraPermission, a denial here closes the activity.
                val content = PermissionTextUtils.getRequestContent(listOf(Manifest.permission.CAMERA), true)
                val explain = PermissionTextUtils.getCameraExplain(listOf(Manifest.permission.CAMERA))
                UtilsPermission.requestPermission(
                    this@EnlargerCameraActivity,
                    content,
                    explain,
                    arrayListOf(Manifest.permission.CAMERA),
                    "为保证功能正常使用，请检查相关权限"
                ) { isAllGranted, _, _ ->
                    refreshCameraPermissionState(isAllGranted)
                    if (!isAllGranted) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 设置seekBar的uiChange
     */
    private fun setSeekBarChange(seekBar: SeekBar, isPositive: Boolean) {
        // Steps by one eighth of max, clamped to 0..max. With max 100 the step is 12, so 95 goes
        // to 100 and 5 goes to 0. Below max 8 the step is 0 and the button has no effect. The
        // listener fires only if the value actually changes.
        seekBar.progress = if (isPositive) {
            (seekBar.progress + (seekBar.max / 8)).coerceAtMost(seekBar.max)
        } else {
            (seekBar.progress - (seekBar.max / 8)).coerceAtLeast(0)
        }
    }


    /**
     * 设置透明状态栏
     */
    private fun setTransluentStatusBar(activity: Activity) {
        val window = activity.window
        // Dropping the translucent flag and drawing the bar background lets the transparent colour
        // set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The layout flags let content extend under the status bar while keeping insets stable.
        val option = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 开启摄像头
     */
    private fun startCamera() {
        // The provider comes as a future; the listener runs on the main executor once it is ready,
        // so all binding and view updates below happen on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this@EnlargerCameraActivity)
        cameraProviderFuture.addListener(Runnable {
            mCameraProvider = cameraProviderFuture.get()
            //初始化预览的Usercase
            initPreview()
            val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Clears earlier bindings so a repeated grant does not bind use cases on top of
                // old ones.
                mCameraProvider.unbindAll()
                // Binds preview and capture only, not analysis; mImageCapture must already be
                // built by refreshCameraPermissionState.
                val camera = mCameraProvider.bindToLifecycle(
                    this@EnlargerCameraActivity, cameraSelector,
                    mPreview, mImageCapture
                )
                mCameraInfo = camera.cameraInfo
                mCameraControl = camera.cameraControl

                // Assigning the stored progress fires the zoom listener, which now reaches the
                // camera because mCameraControl was set just above. If the stored value equals the
                // current progress, no callback fires and no zoom is sent.
                currentZoomProgress = UtilsMMkv.getInt("camera_zoom", 0);
                viewBinding.seekbar2.progress = currentZoomProgress;
            } catch (exc: Exception) {
                // On failure mCameraInfo and mCameraControl keep their old values (null on a first
                // run), so zoom and torch do nothing.
                Log.e("TAG", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this@EnlargerCameraActivity))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 14 matches the request in requestStoragePermission; a cancelled pick or missing
        // data leaves this screen open.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK && data != null) {
            startActivity(Intent(this@EnlargerCameraActivity, LoupePictureActivity::class.java).apply {
                this.putExtra(
                    "image_uri",
                    data.getParcelableExtra<Photo>("key_result_photo")?.uri
                )
            })
            // Closes the camera screen so going back from the viewer does not return here.
            finish()
        }
    }

    /**
     * 处理拍照事件
     */
    private fun takePicture() {
        // Posted so the permission flow runs on a later main-thread pass rather than inside the
        // click handler.
        window.decorView.post {
            val content = PermissionTextUtils.getRequestContent(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), false)
            val explain =
                PermissionTextUtils.getStorageExplain(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            UtilsPermission.requestPermission(
                this@EnlargerCameraActivity,
                content,
                explain,
                arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "为保证功能正常使用，请检查相关权限"
            ) { isAllGranted, _, _ ->
                if (isAllGranted) {
                    val file = ImageFileUtils.createImageFile()
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(file)
                    // Writes into the new file from ImageFileUtils; the callbacks run on a
                    // single-thread executor, not the main thread, which is why the toasts go
                    // through runOnUiThread.
                    mImageCapture.takePicture(outputOptions.build(), Executors.newSingleThreadExecutor(),
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                // Hands the saved path to refreshGallery before telling the user.
                                ImageFileUtils.refreshGallery(file.absolutePath)
                                runOnUiThread {
                                    ToastUtils.show("保存成功")
                                }
                            }

                            override fun onError(exception: ImageCaptureException) {
                                exception.printStackTrace()
                                // Removes the file created above so a failed capture leaves no
                                // empty file behind.
                                file.delete()
                                runOnUiThread {
                                    ToastUtils.show("保存失败")
                                }
                            }
                        })
                } else {
                    ToastUtils.show("为保证功能正常使用，请检查相关权限")
                }
            }
        }
    }

    /**
     * 申请相机权限
     */
    private fun requestCameraPermission() {
        // The outcome, granted or not, goes to refreshCameraPermissionState, which either starts
        // the camera or shows the overlay.
        window.decorView.post {
            val content = PermissionTextUtils.getRequestContent(listOf(Manifest.permission.CAMERA), true)
            val explain = PermissionTextUtils.getCameraExplain(listOf(Manifest.permission.CAMERA))
            UtilsPermission.requestPermission(
                this@EnlargerCameraActivity,
                content,
                explain,
                arrayListOf(Manifest.permission.CAMERA),
                "为保证功能正常使用，请检查相关权限"
            ) { isAllGranted, _, _ ->
                refreshCameraPermissionState(isAllGranted)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Written once on destroy; init and startCamera read these keys back on the next launch.
        UtilsMMkv.putInt("camera_zoom", currentZoomProgress)
        UtilsMMkv.putInt("camera_bright", currentBright)
    }

    /**
     * 刷新相机权限的状态
     */
    private fun refreshCameraPermissionState(isAllGranted: Boolean) {
        if (isAllGranted) {
            viewBinding.requestPermission.gone()
            viewBinding.openLight.setImageResource(R.drawable.ic_shoudiantong)
            viewBinding.changeCamera.setImageResource(R.drawable.but_zhaoxiangji)
            // Capture must be built before startCamera, whose bind reads mImageCapture; each grant
            // rebuilds the use cases and rebinds.
            initImageCapture()
            initImageAnalysis()
            startCamera()
        } else {
            // Overlay visibility is the flag the torch and shutter listeners test, and the white
            // icons mark them inactive.
            viewBinding.requestPermission.visible()
            viewBinding.openLight.setImageResource(R.drawable.ic_shoudiantong_w)
            viewBinding.changeCamera.setImageResource(R.drawable.but_zhaoxiangji_w)
        }
    }

    /**
     * 请求读写权限
     */
    private fun requestStoragePermission() {
        val content = PermissionTextUtils.getRequestContent(
            arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), true
        )
        val explain = PermissionTextUtils.getStorageExplain(
            arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
        UtilsPermission.requestPermission(
            this@EnlargerCameraActivity,
            content,
            explain,
            arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "为保证功能正常使用，请检查相关权限"
        ) { isAllGranted, _, _ ->
            if (isAllGranted) {
                // Opens the album in single-select mode with its take-photo option hidden; a
                // denial here does nothing.
                startActivityForResult(Intent(
                    this@EnlargerCameraActivity,
                    AlbumActivity::class.java
                ).apply {
                    this.putExtra("key_entry", Entry.SINGLE_SELECT)
                    this.putExtra("key_show_take_photo", false)
                }, 14)
            }
        }
    }

    /**
     * 初始化相机的设置的预览Usercase
     */
    private fun initPreview() {
        // Uses the same mAspectRatioInt as the capture use case.
        mPreview = Preview.Builder()
            .setTargetAspectRatio(mAspectRatioInt)
            .build()

        // Attach the viewfinder's surface provider to preview use case
        mPreview.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)

    }

    /**
     * 初始化相机的设置的拍照Usercase
     */
    private fun initImageCapture() {
        mImageCapture = ImageCapture.Builder().apply {
            // Auto flash with quality-first capture mode, at the shared target aspect ratio.
            setFlashMode(ImageCapture.FLASH_MODE_AUTO)
            setTargetAspectRatio(mAspectRatioInt)
            setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
        }.build()
    }

    private fun initImageAnalysis() {
        mImageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(if (mAspectRatioInt == AspectRatio.RATIO_4_3) Size(720, 960) else Size(720, 1280))
            //保持图像分析器不堵塞相机管道
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
    }

    private fun initCameraSelector() {
        // Selects by mCameraSelectorInt; only changeCameraConfig binds with this selector.
        mCameraSelector = CameraSelector.Builder()
            .requireLensFacing(mCameraSelectorInt)
            .build()
    }

    /**
     * Only type 1 does anything; other values are ignored. It needs mCameraProvider set, which
     * happens only after the startCamera listener runs; before that the lateinit read throws
     * UninitializedPropertyAccessException. It rebinds all three use cases, analysis included.
     */
    private fun changeCameraConfig(type: Int) {
        when (type) {
            1 -> {
                mCameraProvider.unbindAll()
                initUserCases() // 重新初始化所有用例
                mCameraProvider.bindToLifecycle(
                    this,
                    mCameraSelector,
                    mPreview,
                    mImageCapture,
                    mImageAnalysis
                )
            }
        }
    }

    /**
     * 统一初始化用例
     */
    private fun initUserCases() {
        // All four must be built before the bindToLifecycle in changeCameraConfig reads them; none
        // reads another, so their order among themselves does not matter.
        initImageAnalysis()
        initImageCapture()
        initPreview()
        initCameraSelector()
    }

    /**
     * 重新恢复相机的时候，重置相机
     */
    override fun onResume() {
        super.onResume()
        // Replays the last zoom and brightness values; zoom is skipped until a camera is bound.
        mCameraControl?.setZoomRatio(currentZoom)
        BrightnessUtils.setBrightness(this, currentBright)
    }

    companion object {
        const val PERMISSION_CAMERA_REQUEST = 1

        fun start(activity: Activity) {
            // Plain launch with no extras.
            activity.startActivity(Intent(activity, EnlargerCameraActivity::class.java))
        }
    }
}
