/*
 * Lets the user add or edit a FoodDetails item, with a name, an order number and an image. init
 * reads the bean and the edit flag from the launching intent, fills the fields, and wires save,
 * delete and image selection. A new image comes from the camera or the gallery and goes through a
 * crop; the cropped file is shown as the preview and is copied on save. When a permission is
 * missing, the pending step is resumed from onRequestPermissionsResult. Because of this,
 * requestUri and cropImg live in fields rather than locals.
 */
package com.evvetec.bratenix.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.app.ActivityCompat
import cm.lib.utils.UtilsPermissions
import cm.lib.utils.getResString
import cm.lib.utils.setVisible
import cm.logic.utils.ToastUtils
import app.ui.binding2.ActivityAddTypeInputBinding
import app.bratenix.mvp.FoodApi
import app.bratenix.mvp.BrateNixFactory
import app.ledger.main.utils.ImageLoader
import com.app.keepaccount.utils.ImageUtils
import com.evvetec.bratenix.R
import com.evvetec.bratenix.bean.FoodDetails
import com.evvetec.bratenix.ui.dialog.PhotoSelectDialog
import com.lib.toast.helper.ToastHelper
import com.model.base.base.BaseActivity
import lib.common.ui.statusbar.StatusBarUtil
import java.io.File
import java.io.FileInputStream

/**
 * Adds or edits a type: its name, order and image.
 */
class AddTypeInputActivity : BaseActivity<ActivityAddTypeInputBinding>() {
    /**
     * The request codes route results in onActivityResult and onRequestPermissionsResult.
     * REQUEST_CROP marks the last step of the image flow.
     */
    companion object {
        const val REQUEST_TAKE_PHOTO = 11
        const val REQUEST_PICK_IMAGE = 12
        const val REQUEST_CROP = 13
        const val REQUEST_CAMERA_PERMISSION = 14
        const val REQUEST_STORAGE_PERMISSION = 15

        const val EXTRA_BEAN = "bean"
        const val EXTRA_ID_EDIT = "id_edit"
        /**
         * Returns null when the extra is missing or is not a FoodDetails. init then stops early.
         */
        fun getBean(intent: Intent): FoodDetails? {
            return when(val bean = intent.getSerializableExtra(EXTRA_BEAN)) {
                is FoodDetails -> bean
                else -> null
            }
        }

        fun isIdEdit(intent: Intent): Boolean {
            return intent.getBooleanExtra(EXTRA_ID_EDIT, false)
        }

        /**
         * With idEdit left false the screen adds a new item, and the passed bean only supplies
         * pname, pid and the initial field values.
         */
        fun start(activity: Activity, bean: FoodDetails, idEdit: Boolean = false) {
            var intent = Intent(activity, AddTypeInputActivity::class.java)
            intent.putExtra(EXTRA_BEAN, bean)
            intent.putExtra(EXTRA_ID_EDIT, idEdit)
            activity.startActivity(intent)
        }
    }

    /**
     * Set in init only when the intent carries a bean.
     */
    private lateinit var bean: FoodDetails
    /**
     * Holds the camera output uri or the picked uri, so it is still available after a permission
     * round trip.
     */
    private var requestUri: Uri? = null
    /**
     * Stays null until a photo or pick result arrives. saveType treats non-null as "a new picture
     * was chosen".
     */
    private var cropImg: File? = null
    private val foodMgr = BrateNixFactory.instance.createInstance(FoodApi::class.java)
    private val permissionCamera = arrayOf(Manifest.permission.CAMERA)
    private val permissionStore =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * The result lambda runs only if every listed permission is already held. Otherwise it is
     * dropped, and onRequestPermissionsResult repeats the matching action by request code.
     */
    private fun checkPermission(permission: Array<String>, requestPermissionCode: Int, result: () -> Unit) {
        if (UtilsPermissions.hasPermission(this@AddTypeInputActivity, *permission)) {
            result()
        } else {
            ActivityCompat.requestPermissions(this@AddTypeInputActivity, permission, requestPermissionCode)
        }
    }

    /**
     * Decode failures are printed and leave the previous preview in place.
     */
    private fun cropComplete() {
        try {
            val bitmap = FileInputStream(cropImg!!.absolutePath).use { BitmapFactory.decodeStream(it) }
            viewBinding.addTypeImage.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isEdit(): Boolean {
        return isIdEdit(intent)
    }

    /**
     * The millisecond timestamp gives each save its own file name in the app's pictures folder.
     */
    private fun saveCropPic(): String {
        val path =
            "${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/${System.currentTimeMillis()}-type.jpg"
        ImageUtils.copyFile(cropImg, path)
        return path
    }

    /**
     * An empty name shows a toast and saves nothing. An empty order becomes "1", while a
     * non-numeric order such as "abc" makes toInt throw, which is ignored, so order keeps the
     * value FoodDetails() starts with.
     */
    private fun saveType(bean: FoodDetails) {
        var name = viewBinding.addTypeTypeNameText.text.toString()
        var order = viewBinding.addTypeOrderEdit.text.toString()
        if (name.isEmpty()) {
            ToastUtils.show("请输入名称！")
            return
        }

        if (order.isEmpty()) {
            order = "1"
        }

        val saveBean = FoodDetails()
        saveBean.title = name.trim()
        try {
            saveBean.order = order.toInt()
        } catch (ignore: Exception) {
        }
        // Without a new picture the item keeps the one it had.
        saveBean.local_img = if (cropImg == null) bean.local_img else saveCropPic()
        saveBean.pname = bean.pname
        saveBean.pid = bean.pid

        // Copying id makes the update target the same record, and copying res keeps the built-in
        // image reference.
        if (isEdit()) {
            saveBean.id = bean.id
            saveBean.res = bean.res
            foodMgr.updateFoodDetails(saveBean)
        } else {
            foodMgr.addFoodDetails(saveBean)
        }

        finish()
    }

    override fun fontSizeChange() {
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityAddTypeInputBinding {
        return ActivityAddTypeInputBinding.inflate(inflater)
    }

    override fun init() {
        StatusBarUtil.setup(this@AddTypeInputActivity)
        // Without a bean no fields or listeners are set up.
        val bean = getBean(intent) ?: return
        this.bean = bean
        viewBinding.viewToolbar.title = if (isEdit()) getResString(R.string.type_edit) else getResString(R.string.type_add)
        viewBinding.delTypeBtn.setVisible(isEdit())
        viewBinding.addTypeText.text = bean.pname

        viewBinding.apply {
            addTypeTypeNameText.setText(bean.title)
            // Places the cursor after the existing name.
            addTypeTypeNameText.setSelection(bean.title.length)
            addTypeOrderEdit.setText(bean.order.toString())
            // A stored local file takes precedence; res is used only when local_img is null or
            // empty.
            if (bean.local_img.isNullOrEmpty()) {
                ImageLoader.loadImage(addTypeImage, root, bean.res)
            } else {
                addTypeImage.setImageBitmap(BitmapFactory.decodeFile(bean.local_img))
            }

            addTypeBtn.setOnClickListener {
                saveType(bean)
            }

            delTypeBtn.setOnClickListener {
                foodMgr.removeFoodDetails(bean)
                finish()
            }
        }

        // The first callback needs the camera permission and stores the uri that takePhoto
        // returns. The trailing callback opens the gallery without a permission check.
        var dialog = PhotoSelectDialog(this@AddTypeInputActivity, {
            checkPermission(permissionCamera, REQUEST_CAMERA_PERMISSION) {
                requestUri = ImageUtils.takePhoto(this@AddTypeInputActivity, REQUEST_TAKE_PHOTO)
            }
        }) {
            ImageUtils.pickImage(this@AddTypeInputActivity, REQUEST_PICK_IMAGE)
        }
        viewBinding.addTypeImage.setOnClickListener {
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves cropImg and requestUri unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Photo and pick results both need storage permission before cropping. A crop result only
        // decodes cropImg, the file the crop was asked to write, into the preview.
        if (requestCode != REQUEST_CROP) cropImg = ImageUtils.createImageFile()
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> {
                checkPermission(permissionStore, REQUEST_STORAGE_PERMISSION) {
                    ImageUtils.cropImage(this@AddTypeInputActivity, cropImg, requestUri, REQUEST_CROP)
                }
            }

            REQUEST_PICK_IMAGE -> {
                // The picked content uri comes from the result intent, and is null if none was
                // returned.
                requestUri = data?.data
                checkPermission(permissionStore, REQUEST_STORAGE_PERMISSION) {
                    ImageUtils.cropImage(this@AddTypeInputActivity, cropImg, requestUri, REQUEST_CROP)
                }
            }

            REQUEST_CROP -> {
                cropComplete()
            }

            else -> {}
        }
    }

    /**
     * Only grantResults[0] decides between resuming and showing the toast. The full permission set
     * is then checked again before resuming. For example, if READ is granted but WRITE is denied,
     * the first result is granted but hasPermission is false, so nothing happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                if (UtilsPermissions.hasPermission(this@AddTypeInputActivity, *permissionCamera)) {
                    requestUri = ImageUtils.takePhoto(this@AddTypeInputActivity, REQUEST_TAKE_PHOTO)
                }
            } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
                if (UtilsPermissions.hasPermission(this@AddTypeInputActivity, *permissionStore)) {
                    // Resumes the crop with the cropImg and requestUri stored before the request.
                    ImageUtils.cropImage(this@AddTypeInputActivity, cropImg, requestUri, REQUEST_CROP)
                }
            }
        } else {
            // An empty result array, which can occur when the request is interrupted, also ends up
            // here.
            ToastHelper.show(Toast.makeText(this@AddTypeInputActivity, "权限被拒绝", Toast.LENGTH_LONG))
        }
    }

}
