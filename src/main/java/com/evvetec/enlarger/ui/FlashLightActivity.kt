/*
 * Shows a torch page that binds the back camera lazily, after the camera permission is granted,
 * and keeps isLight and both images in step with the torch; an ad is shown in its container on
 * start.
 */
package com.evvetec.enlarger.ui

import android.Manifest
import android.view.LayoutInflater
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.common.base.utils.PermissionTextUtils
import app.ui.viewbinding.FlashLightBinding
import cm.logic.utils.UtilsPermission
import com.evvetec.cmenlarger.R
import com.model.base.base.BaseActivity
import com.photo.app.ad.AdManager

/**
 * Turns the back camera's torch on and off; the background and the button show which.
 */
class FlashLightActivity : BaseActivity<FlashLightBinding>() {
    private var cameraControl: CameraControl? = null
    /**
     * The state shown on screen; switchLight sets it even while no camera is bound.
     */
    private var isLight = false

    override fun initViewBinding(inflater: LayoutInflater): FlashLightBinding =
        FlashLightBinding.inflate(inflater)

    override fun init() {
        super.init()
        // Draws the off state before any camera exists.
        showLight()
        viewBinding.flashBackArea.setOnClickListener { finish() }
        viewBinding.flashButton.setOnClickListener {
            // The camera is bound on the first tap, which then turns the torch on.
            if (cameraControl == null) requestCameraPermission() else switchLight(!isLight)
        }
        AdManager.getMediationMgr().showAdView("view_ad_torch", viewBinding.flashAdContainer)
    }

    private fun requestCameraPermission() {
        // A denied request changes nothing: cameraControl stays null, so the next tap asks again.
        UtilsPermission.requestPermission(
            this,
            PermissionTextUtils.getRequestContent(listOf(Manifest.permission.CAMERA), true),
            PermissionTextUtils.getCameraExplain(listOf(Manifest.permission.CAMERA)),
            arrayListOf(Manifest.permission.CAMERA),
            "为保证功能正常使用，请检查相关权限"
        ) { isAllGranted, _, _ ->
            if (isAllGranted) {
                startCamera()
            }
        }
    }

    private fun startCamera() {
        val instance = ProcessCameraProvider.getInstance(this)
        // The provider arrives asynchronously; the main executor lets switchLight update the
        // images.
        instance.addListener(Runnable {
            val provider = instance.get()
            // Clearing earlier bindings means a repeated start leaves only this one use case
            // bound.
            provider.unbindAll()
            // The camera is active, so its torch can be used, only with a use case bound.
            cameraControl = provider.bindToLifecycle(
                this, CameraSelector.DEFAULT_BACK_CAMERA, ImageCapture.Builder().build()
            ).cameraControl
            switchLight(true)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun switchLight(on: Boolean) {
        isLight = on
        // With no camera bound, only the flag and the images change.
        cameraControl?.enableTorch(on)
        showLight()
    }

    private fun showLight() {
        viewBinding.flashBg.setImageResource(if (isLight) R.drawable.flash_bg_on else R.drawable.flash_bg_off)
        viewBinding.flashButton.setImageResource(if (isLight) R.drawable.flash_button_on else R.drawable.flash_button_off)
    }
}
