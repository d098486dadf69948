/*
 * Base fragment for the enlarger main screen: it wires the top banner and the style view's buttons
 * to their activities and shows a banner ad in the container once the mediation manager has it
 * loaded. Subclasses only supply the style passed to the style view. The adShown flag is shared by
 * the load listener, onResume, the close callback and onDestroyView, so a shown banner is not
 * shown again until the flag is reset. Picking a picture goes through a storage permission
 * request, then the album under request code 14, and onActivityResult forwards the chosen photo's
 * uri to LoupePictureActivity.
 */
package com.evvetec.enlarger.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.UtilsLog
import cm.logic.utils.UtilsPermission
import cm.tt.cmmediationchina.core.im.SimpleMediationMgrListener
import cm.tt.cmmediationchina.core.`in`.IAdItem
import cm.tt.cmmediationchina.core.`in`.IAdPoint
import cm.tt.cmmediationchina.core.`in`.IMediationConfig
import app.ui.viewbinding.EnlargerMainBinding as FragmentEnlargerMainBinding
import com.evvetec.enlarger.utils.AdContainerUtils
import app.common.base.utils.PermissionTextUtils
import com.evvetec.enlarger.view.MagnifyingStyle
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.model.base.base.BaseFragment
import com.photo.app.ad.AdManager
import com.photo.app.main.album.AlbumActivity
import com.photo.app.main.album.Entry

abstract class BaseEnlargerMainFragment : BaseFragment<FragmentEnlargerMainBinding>() {

    /**
     * Set from showAdView's result, so it is true only after a banner was actually shown; it keeps
     * the load callback and onResume from both showing it.
     */
    private var adShown: Boolean = false

    abstract fun getUiStyle(): MagnifyingStyle

    override fun init() {
        viewBinding.apply {
            includeEnlargerTop.root.setOnClickListener {
                UtilsLog.log("magnify", "enlarge_click", null)
                activity?.let { EnlargerCameraActivity.start(it) }
            }
            magnifyingStyle.init(getUiStyle())
            magnifyingStyle.onFlashlightClick = {
                UtilsLog.log("magnify", "torch_click", null)
                activity?.let {
                    it.startActivity(Intent(it, FlashLightActivity::class.java))
                }
                null
            }
            // Goes through the permission request, so the album opens only after storage
            // permission is granted.
            magnifyingStyle.onScalePictureClick = {
                UtilsLog.log("magnify", "picture_click", null)
                requestStoragePermission()
            }
            magnifyingStyle.onSosClick = {
                startActivity(Intent(activity, SOSActivity::class.java))
                UtilsLog.log("magnify", "sos_click", null)
            }
            magnifyingStyle.onMirrorClick = {
                startActivity(Intent(activity, MirrorActivity::class.java))
                UtilsLog.log("magnify", "mirror_click", null)
            }
        }

        // 广告
        val adMgr = AdManager.getMediationMgr()
        // Registered with this fragment as owner; reacts only to the "view_ad_banner" key and only
        // while no banner is shown.
        adMgr.addListener(this, object : SimpleMediationMgrListener() {

            override fun onAdLoaded(mediationConfig: IMediationConfig, adItem: Any?) {
                super.onAdLoaded(mediationConfig, adItem)
                if (!adShown && mediationConfig.adKey == "view_ad_banner") {
                    // A failed show leaves the flag false, so onResume can try again later.
                    adShown = adMgr.showAdView("view_ad_banner", viewBinding.enlargerAdContainer)
                }
            }

            override fun onAdImpression(mediationConfig: IMediationConfig, adItem: Any?) {
                super.onAdImpression(mediationConfig, adItem)
                if (mediationConfig.adKey == "view_ad_banner") {

                }
            }

            override fun onAdClosed(
                mediationConfig: IMediationConfig,
                inmobiItem: IAdItem,
                adPoint: IAdPoint,
                adItem: Any?
            ) {
                super.onAdClosed(mediationConfig, inmobiItem, adPoint, adItem)
                // Any closed ad clears the flag, whatever its key, letting the next load or resume
                // show the banner again.
                adShown = false
            }
        })
        // Only the torch ad is requested here; the banner is shown only through the listener above
        // and onResume.
        AdManager.getMediationMgr().requestAdAsync("view_ad_torch", "magnify_create")

        // Pulses the start button: it scales from 80% to full size around its own centre over 800
        // ms, then back, repeating without end.
        ScaleAnimation(0.8f, 1f, 0.8f, 1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 800
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            viewBinding.includeEnlargerTop.enlargerStart.startAnimation(this)
        }
    }

    private fun requestStoragePermission() {
        // Requires the host to be an AppCompatActivity, since the permission helper takes it.
        val activity = (activity as AppCompatActivity)
        val title = PermissionTextUtils.getRequestContent(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), true)
        val content = PermissionTextUtils.getStorageExplain(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        val permissions = ArrayList<String>().apply {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // The callback opens the album only when every requested permission was granted; otherwise
        // nothing happens.
        UtilsPermission.requestPermission(
            activity,
            title,
            content,
            permissions,
            "为保证功能正常使用，请检查相关权限"
        ) { allGrant, grantList, _ ->
            if (allGrant) {
                // Single-select album with no take-photo option; its result returns to
                // onActivityResult under request code 14.
                Intent(this.activity, AlbumActivity::class.java).apply {
                    putExtra("key_entry", Entry.SINGLE_SELECT)
                    putExtra("key_show_take_photo", false)
                }.let {
                    startActivityForResult(it, 14)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val mgr = AdManager.getMediationMgr()
        // Covers a banner that finished loading while the fragment was not resumed, or whose
        // earlier show attempt failed.
        if (mgr.isAdLoaded("view_ad_banner") && !adShown) {
            adShown = mgr.showAdView("view_ad_banner", viewBinding.enlargerAdContainer)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner container is cleared when the view goes away, so no ad view stays attached to
        // the old layout, and the flag is reset so that the new view's container gets the banner.
        AdContainerUtils.clear(viewBinding.enlargerAdContainer)
        adShown = false
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentEnlargerMainBinding =
        FragmentEnlargerMainBinding.inflate(inflater)

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful album result carrying data is handled; a cancelled pick does nothing.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK && data != null) {
            activity?.let { context ->
                val intent = Intent(context, LoupePictureActivity::class.java)
                val photo: Photo? = data.getParcelableExtra("key_result_photo")
                // If the extra holds no Photo, the viewer receives a null uri.
                intent.putExtra("image_uri", photo?.uri)
                startActivity(intent)
            }
        }
    }
}
