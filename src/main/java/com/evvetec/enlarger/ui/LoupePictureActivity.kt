/*
 * Lets the user move a loupe over a picture, pick its frame in MagnifyShopActivity, swap the
 * picture from the album and set zoom and radius with two seek bars or the zoom buttons. The
 * MagnifierView is built only once roupe_rl is laid out, so magnifierView stays null until then
 * and every update path checks it. Seek bar changes rewrite the labels and push the new values
 * into the view.
 */
package com.evvetec.enlarger.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.core.tools.util.CommonUtils
import app.magnifier.MagnifierView
import app.ui.viewbinding.PictureLoupeBinding
import com.evvetec.enlarger.core.factory.MyFactory
import com.evvetec.enlarger.core.magnifyshop.IMagnifyShopConfig
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.model.base.base.BaseActivity
import com.photo.app.main.album.AlbumActivity
import com.photo.app.main.album.Entry
import java.util.Locale

/**
 * Shows the picture passed as the Uri extra "image_uri" under a movable loupe. roupe_sk1 sets the
 * loupe's zoom (1x to 5x), roupe_sk2 its radius (40 to 160 dp).
 */
class LoupePictureActivity : BaseActivity<PictureLoupeBinding>() {
    /**
     * Read again whenever the shop returns, so the frame follows the stored selection.
     */
    private val magnifyConfig = MyFactory.getInstance().createInstance(IMagnifyShopConfig::class.java)
    private var magnifierView: MagnifierView? = null

    override fun initViewBinding(inflater: LayoutInflater): PictureLoupeBinding =
        PictureLoupeBinding.inflate(inflater)

    override fun init() {
        super.init()
        viewBinding.apply {
            loupeBackArea.setOnClickListener { finish() }
            loupeShop.setOnClickListener {
                startActivityForResult(Intent(this@LoupePictureActivity, MagnifyShopActivity::class.java), REQUEST_SHOP)
            }
            // Opens the album for a single photo, without the take-photo option.
            gallert.setOnClickListener {
                startActivityForResult(Intent(this@LoupePictureActivity, AlbumActivity::class.java).apply {
                    putExtra("key_entry", Entry.SINGLE_SELECT)
                    putExtra("key_show_take_photo", false)
                }, REQUEST_ALBUM)
            }
            loupeEnlarge.setOnClickListener {
                // Each tap moves an eighth of the range, clamped to its ends; e.g. a max of 40
                // gives 5 steps, 0.5x.
                roupeSk1.progress = (roupeSk1.progress + roupeSk1.max / 8).coerceAtMost(roupeSk1.max)
            }
            loupeNarrow.setOnClickListener {
                roupeSk1.progress = (roupeSk1.progress - roupeSk1.max / 8).coerceAtLeast(0)
            }
            // Also fires for programmatic changes, so the zoom buttons update the label and view
            // through this listener.
            roupeSk1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = showZoom()
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            roupeSk2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = showSize()
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            // The view is sized to roupe_rl, which is measured only after layout.
            roupeRl.post {
                // The bitmap is null when no Uri was passed or the stream cannot be opened or
                // decoded.
                val view = MagnifierView(this@LoupePictureActivity, null, roupeRl.width, roupeRl.height,
                    loadBitmap(intent.getParcelableExtra("image_uri")))
                // Sized by the view's own viewWidth and viewHeight and centred in roupe_rl.
                roupeRl.addView(view, RelativeLayout.LayoutParams(view.viewWidth, view.viewHeight).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                })
                view.setMagnifyImage(magnifyConfig.getSelectedItem().imgRes)
                magnifierView = view
                // Applies the current seek bar values, which could not reach the view before it
                // existed.
                showZoom()
                showSize()
            }
        }
    }

    // MagnifierView draws on the bitmap through a Canvas, which needs it mutable.
    private fun loadBitmap(uri: Uri?): Bitmap? = uri?.let {
        contentResolver.openInputStream(it)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, BitmapFactory.Options().apply { inMutable = true })
        }
    }

    private fun showZoom() {
        // E.g. progress 15 gives 2.5 and the label "2.5倍".
        val zoom = 1 + viewBinding.roupeSk1.progress / 10f
        viewBinding.roupeTv1.text = String.format(Locale.US, "%.1f倍", zoom)
        magnifierView?.apply {
            zoomScale = zoom
            invalidate()
        }
    }

    private fun showSize() {
        // E.g. progress 60 gives 100dp, converted to pixels for loupeSize.
        val dp = 40 + viewBinding.roupeSk2.progress
        viewBinding.roupeTv2.text = "${dp}dp"
        magnifierView?.apply {
            loupeSize = CommonUtils.dp2px(context, dp.toFloat())
            invalidate()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so the frame is re-read even when the shop is left with
        // back.
        if (requestCode == REQUEST_SHOP) {
            magnifierView?.setMagnifyImage(magnifyConfig.getSelectedItem().imgRes)
        } else if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK && data != null) {
            // A missing photo or an undecodable file leaves the current picture in place.
            loadBitmap(data.getParcelableExtra<Photo>("key_result_photo")?.uri)?.let {
                magnifierView?.setImgToCanvas(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is released only if it was ever built.
        magnifierView?.recycle()
    }

    companion object {
        /**
         * Distinct codes tell the album result from the shop result in onActivityResult.
         */
        private const val REQUEST_ALBUM = 14
        private const val REQUEST_SHOP = 15
    }
}
