/*
 * Shows the front camera as a live mirror with the selected frame image laid over it. init wires
 * the back, shop and retry buttons, shows the selected frame, then asks for camera permission. The
 * grant result, from the permission helper's callback or from onRequestPermissionsResult, goes to
 * refreshCameraPermissionState, which swaps the retry button for the frame, builds the CameraX use
 * cases and calls startCamera. startCamera waits for the camera provider on the main thread, binds
 * preview and still capture to this activity's lifecycle and keeps the camera's control and info
 * handles. Returning from the shop reloads the frame image.
 */
package com.evvetec.enlarger.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import cm.lib.utils.UtilsLog
import cm.lib.utils.UtilsMMkv
import cm.logic.utils.UtilsPermission
import app.ui.viewbinding.MirrorBinding as ActivityMirrorBinding
import com.evvetec.enlarger.core.factory.MyFactory
import com.evvetec.enlarger.core.mirrorshop.IMirrorShopConfig
import app.common.base.utils.PermissionTextUtils
import com.model.base.base.BaseActivity

class MirrorActivity : BaseActivity<ActivityMirrorBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) = ActivityMirrorBinding.inflate(inflater)

    /**
     * The shop screen saves its choice through the same config interface, which is why the frame
     * image is read again whenever a started activity returns.
     */
    private val mirrorConfig = MyFactory.getInstance().createInstance(IMirrorShopConfig::class.java)
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null

    // 镜像 小于 50
    private var currentProcess = 50

    // 0, 1 实际zoom 值
    private var currentZoom = 0.0f

    // 美白
    private var currentBright = 0

    // 0 4:3 1 16:9
    private var aspectRatioInt = AspectRatio.RATIO_16_9
    /**
     * Must be built before startCamera's listener binds it; refreshCameraPermissionState builds it
     * before calling startCamera, so no bind reaches an uninitialized property.
     */
    private lateinit var imageCapture: ImageCapture
    var isLight = false
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var cameraSelector: CameraSelector
    private var cameraSelectorInt = CameraSelector.LENS_FACING_FRONT
    private lateinit var preview: Preview

    private  fun initCameraSelector() {
        cameraSelector = CameraSelector.Builder().requireLensFacing(cameraSelectorInt).build()
    }

    private lateinit var imageAnalysis: ImageAnalysis


    /**
     * RATIO_4_3 gives a 720x960 target and any other value, including the default 16:9, gives
     * 720x1280. With KEEP_ONLY_LATEST, a slow analyzer skips frames instead of queueing them.
     */
    private fun initImageAnalysis() {
        imageAnalysis = if (aspectRatioInt == AspectRatio.RATIO_4_3) {
            ImageAnalysis.Builder()
                // 分辨率
                .setTargetResolution(Size(720, 960))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
        } else {
            ImageAnalysis.Builder()
                // 分辨率
                .setTargetResolution(Size(720, 1280))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
        }
    }

    /**
     * 初始化拍照
     */
    private fun initImageCapture() {
        // Auto flash and maximum-quality mode favor picture quality over shutter latency, framed
        // to the same aspect ratio as the preview.
        val builder = ImageCapture.Builder()
            .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
            .setTargetAspectRatio(aspectRatioInt)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
        imageCapture = builder.build()
    }

    override fun init() {
        super.init()
        initListener()
        viewBinding.mirrorFrame.setImageResource(mirrorConfig.getSelectedItem().imgRes)

        requestCameraPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request and result code, so the overlay reflects any item saved in the
        // shop, even when the user just backs out.
        viewBinding.mirrorFrame.setImageResource(mirrorConfig.getSelectedItem().imgRes)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 is handled here; grantResults[0] is the camera permission, the
        // single one requested.
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshCameraPermissionState(true)
            } else {
                refreshCameraPermissionState(false)
            }
        }
    }

    private fun initListener() {
        viewBinding.mirrorBackArea.setOnClickListener {
            onBackPressed()
        }
        viewBinding.mirrorShop.setOnClickListener {
            startActivityForResult(Intent(this, MirrorShopActivity::class.java), 0)
            UtilsLog.log("mirror", "shop_click", null)
        }
        viewBinding.requestPermission.setOnClickListener {
            requestCameraPermission()
        }
    }

    private fun initPreview() {
        preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatioInt)
            .build()
        preview.setSurfaceProvider(viewBinding.mirrorPreview.surfaceProvider)
    }

    private fun initUserCases() {
        initImageAnalysis()
        initImageCapture()
        initPreview()
        initCameraSelector()
    }

    /**
     * On grant, this builds all use cases and then starts the camera. On denial, it shows the
     * retry button and hides the frame, leaving any earlier binding untouched.
     */
    private fun refreshCameraPermissionState(allGrant: Boolean) {
        if (allGrant) {
            viewBinding.requestPermission.visibility = View.GONE
            viewBinding.mirrorFrame.visibility = View.VISIBLE
            initImageCapture()
            initUserCases()
            initImageAnalysis()
            startCamera()
        } else {
            viewBinding.requestPermission.visibility = View.VISIBLE
            viewBinding.mirrorFrame.visibility = View.GONE
        }
    }

    private fun requestCameraPermission() {
        // Posting defers the request to a later pass of the main loop, after init has returned.
        window.decorView.post {
            UtilsPermission.requestPermission(
                this,
                PermissionTextUtils.getRequestContent(mutableListOf(Manifest.permission.CAMERA), true),
                PermissionTextUtils.getCameraExplain(mutableListOf(Manifest.permission.CAMERA)),
                ArrayList<String>().apply {
                    add(Manifest.permission.CAMERA)
                },
                "为保证功能正常使用，请检查相关权限",
            ) { allGrant, grantList, deniedList ->
                refreshCameraPermissionState(allGrant)
            }
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor because CameraX binding and the preview view must
        // be used on the main thread.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()

            initPreview()
            // This local selector shadows the field, so the bind always uses the front camera
            // whatever cameraSelectorInt holds.
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            try {
                // Clearing earlier bindings lets a repeated startCamera, such as a second grant
                // callback, replace the use cases instead of adding to them.
                cameraProvider.unbindAll()

                // A variable number of use-cases can be passed here -
                // camera provides access to CameraControl & CameraInfo
                val camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    *arrayOf<UseCase>(preview, imageCapture)
                )
                cameraInfo = camera.cameraInfo
                cameraControl = camera.cameraControl
                currentBright = UtilsMMkv.getInt("camera_zoom", 0)
            } catch (exc: Exception) {
                // On failure nothing is bound and cameraInfo and cameraControl keep their previous
                // values, which are null on the first attempt.
                Log.e("TAG", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this))
    }
}
