/*
 * Takes a photo with the CameraView and shrinks it on a background thread, then encodes it as
 * Base64 PNG in faceImage. A main-looper MyHandler receives that string and asks the presenter to
 * match the face. After a match, the image is saved to a file on the background thread and
 * uploaded. The returned URL then drives either sign-in (uploadSingInfo with subject) or sign-out
 * (logout), chosen by singType. Each later failure offers a retry dialog that repeats only the
 * failed step, using the stored imagePath or imageUrl.
 */
package com.bj1580.fuse.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.ams.common.util.Base64Util
import com.bj1580.fuse.R
import com.bj1580.fuse.bean.MatchFaceResult
import com.bj1580.fuse.dao.DaoManager
import com.bj1580.fuse.model.MediaDataStore
import com.sylatia.utils.CloseableUtils
import com.sylatia.utils.GlideImgManager
import com.sylatia.utils.UiUtils
import com.sylatia.utils.dialog.BaseDialog
import com.sylatia.utils.dialog.DialogManager
import com.sylatia.utils.dialog.DialogOnClickListener
import com.sylatia.utils.dialog.NormalAlertDialog
import com.sylatia.utils.photo.PhotoFileUtils
import com.google.android.cameraview.CameraView
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

@Route(path = "/activity/video/face_detect")
class FaceDetectActivity : BaseActivity<FaceDetectPresenter,IFaceDetectView>(),
        IFaceDetectView {

    /**
     * Resolved on first access, so it must not be touched before the layout is set; the !! throws
     * if the id is absent.
     */
    private val camera by lazy { findViewById<CameraView>(R.id.camera)!! }
    private val btnTake by lazy { findViewById<Button>(R.id.btnTake)!! }

    /**
     * Filled by ARouter in initView; only SING_IN and SING_OUT set imageType and type, and any
     * other value leaves both empty.
     */
    @Autowired
    @JvmField
    var singType = MediaDataStore.SING_DEFAULT // 签到/签退

    @Autowired
    @JvmField
    var subject = 1 //科目

    /**
     * Written on the background thread in onPictureTaken and read again in matcthSucess to save
     * the same image to disk.
     */
    var faceImage = ""
    /**
     * Kept so uploadImageFailed can retry the upload without taking a new photo.
     */
    var imagePath = ""
    private var mBackgroundHandler: Handler? = null
    /**
     * Set on upload success, with null stored as empty, and reused by the loginFailed and
     * logoutFailed retries.
     */
    private var imageUrl = ""
    var imageType = ""
    private var type = ""
    var mMainHandler: MyHandler = MyHandler(this)

    override fun accessTokenSuccess() {

    }

    override fun accessFailed() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_face_detect
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the singType checks below, otherwise the field still holds its default
        // and neither branch runs.
        ARouter.getInstance().inject(this)
        camera.addCallback(mCallback)
        if (singType == MediaDataStore.SING_IN) {
            imageType = "loginImg"
            type = "签到"
        } else if (singType == MediaDataStore.SING_OUT) {
            imageType = "logoutImg"
            type = "签退"
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera runs only between onResume and onPause, so it is released whenever the screen
        // is not in front.
        camera.start()
    }

    override fun onPause() {
        camera.stop()
        super.onPause()
    }

    private val mCallback = object : CameraView.Callback() {
        override fun onCameraOpened(cameraView: CameraView) {
            Log.d(TAG, "onCameraOpened")
        }

        override fun onCameraClosed(cameraView: CameraView) {
            Log.d(TAG, "onCameraClosed")
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            Log.d(TAG, "onPictureTaken " + data.size)
            // Decoding and compression stay off the UI thread; the result returns to the main
            // thread through mMainHandler.
            getBackgroundHandler()?.post {
                var baos: ByteArrayOutputStream? = null
                var image: Bitmap? = null

                try {
                    val options = BitmapFactory.Options()
                    // This first pass fills only outWidth and outHeight and does not allocate
                    // pixels.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeByteArray(data, 0, data.size, options)
                    //压缩宽高
                    val img_width = 320
                    val img_height = 320
                    // Integer division: a 4000x3000 frame gives ratios 12 and 9, so inSampleSize
                    // is 12, and the decoder applies it as a power of two. A frame under 320 on
                    // both sides gives 0, which the decoder treats as no scaling.
                    val widthRatio = options.outWidth / img_width
                    val heightRatio = options.outHeight / img_height
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    options.inSampleSize = Math.max(widthRatio, heightRatio)
                    options.inJustDecodeBounds = false

                    image = BitmapFactory.decodeByteArray(data, 0, data.size, options)
                    baos = ByteArrayOutputStream()

                    // PNG is lossless, so the quality argument has no effect and the size depends
                    // only on the decoded dimensions.
                    image.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val bytes:ByteArray = baos.toByteArray()
                    faceImage = Base64Util.encode(bytes)

                    // The message keeps the default what of 0, so MyHandler's -1 check does not
                    // drop it.
                    val message = Message.obtain()
                    message.obj = faceImage
                    mMainHandler.sendMessage(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure only the loading indicator is hidden; the user can press the
                    // button again.
                    runOnUiThread { hideLoading() }
                } finally {
                    // Runs whether or not encoding succeeded; by then faceImage already holds its
                    // own copy of the data.
                    CloseableUtils.close(baos)
                    if (image != null) {
                        image.recycle()
                    }
                }
            }

        }
    }

    /**
     * Creates a single HandlerThread on the first call and reuses it afterwards; onDestroy quits
     * it.
     */
    fun getBackgroundHandler(): Handler? {
        if (mBackgroundHandler == null) {
            val thread = HandlerThread("background")
            thread.start()
            mBackgroundHandler = android.os.Handler(thread.looper)
        }
        return mBackgroundHandler
    }

    @SuppressLint("CheckResult")
    override fun setListener() {
        super.setListener()
        // Each click shows loading and calls takePicture; the picture arrives asynchronously in
        // mCallback.onPictureTaken.
        RxView.clicks(btnTake)
                .map(AnyToUnit)
                .subscribe {
                    showLoading()
                    camera.takePicture()
                }
    }

    override fun initData() {
        // Requests the access token up front; code 110 in matchFailed requests it again.
        presenter.accessToken()
    }



    /**
     * Called from MyHandler on the main thread with the Base64 string.
     */
    fun match(faceImage:String) {
        presenter.matchFace(faceImage)
    }

    override fun matcthSucess(result:MatchFaceResult?) {
        // Writes the file on the background thread, then returns to the UI thread to start the
        // upload.
        getBackgroundHandler()?.post {
            //保存图片
            imagePath = PhotoFileUtils.saveBase64(faceImage,1)
            runOnUiThread {
                presenter.uploadFaceImage(imageType, imagePath)
            }
        }
    }

    /**
     * Hides loading first; codes not listed here end silently with no toast.
     */
    override fun matchFailed(errorCode: Int) {
        hideLoading()
        when(errorCode) {
            //图片内未找到人脸
            216402,222202-> showToast("未找到人脸，请重拍")
            //请求超限
            17,18,19->showToast("请求超限额，请稍后重试")
            216300,216500,222204->showToast("请重拍")
            //没有可用的 access_token：重新申请
            110->{ showToast("请重拍"); presenter.accessToken() }
            //请勿遮挡面部
            223113,223120,223121,223122,223123,223124,223125,223126,223127->showToast("请勿遮挡面部")
        }
    }

    /**
     * "重传" retries the upload with the saved imagePath; "取消" ends the activity with
     * RESULT_CANCELED.
     */
    override fun uploadImageFailed() {
        val builder = NormalAlertDialog.Builder(this)
        builder.setRightButtonText("重传")
        builder.setLeftButtonText("取消")
        builder.setContentText(type+"照片上传失败，是否重试?")
        DialogManager.showAlertDialog1(builder, false, object : DialogOnClickListener{
            override fun clickLeftButton(view: View, dialog: BaseDialog) {
                dialog.dismiss()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            override fun clickRightButton(view: View, dialog: BaseDialog) {
                dialog.dismiss()
                showLoading()
                presenter.uploadFaceImage(imageType,imagePath)
            }

        })
    }

    /**
     * Second step of the chain: the uploaded image URL is sent with either the sign-in request
     * (with subject) or the sign-out request.
     */
    override fun uploadImageSuccess(imageUrl: String?) {
        this.imageUrl = imageUrl ?: ""
        if (singType == MediaDataStore.SING_IN) {
            presenter.uploadSingInfo(subject,this.imageUrl)
        } else if(singType == MediaDataStore.SING_OUT) {
            presenter.logout(this.imageUrl)
        }
    }

    override fun loginSuccess(data: Long?) {
        hideLoading()
        showLoginSuccessDialog(data)
    }

    private fun showLoginSuccessDialog(data: Long?) {
        val contextThemeWrapper: Context = this
        val view = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.dialog_login_sucess, null)
        val submitBtn = view.findViewById<Button>(R.id.btnSure)!!
        val imageHeader = view.findViewById<ImageView>(R.id.imageHeader)
        val logo = DaoManager.getInstance().getUserBasicInfoBean()?.logo
        GlideImgManager.loadCircularWithSex(contextThemeWrapper, logo, imageHeader)
        val dialog = AlertDialog.Builder(contextThemeWrapper)
                .setCancelable(false)
                .setView(view)
                .show()

        val window = dialog.window
        val width = resources.displayMetrics.widthPixels
        window!!.setBackgroundDrawableResource(R.color.transparent)
        val lp = window.attributes
        // Leaves a margin of dp2px(44) on each side; for example, a 1080px screen with dp2px
        // returning 132 gives 1080 - 264 = 816px.
        lp.width = width - UiUtils.dp2px(contextThemeWrapper, 44) * 2
        window.attributes = lp

        submitBtn.setOnClickListener {
            dialog.dismiss()
            // A null id is stored as 0 before the activity returns RESULT_OK.
            MediaDataStore.instance.setClassRecordId(if (data != null) data!! else 0)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * "是" resends sign-in with the stored imageUrl, without uploading the image again.
     */
    override fun loginFailed() {
        val builder = NormalAlertDialog.Builder(this)
        builder.setRightButtonText("是")
        builder.setLeftButtonText("否")
        builder.setContentText(type+"失败，是否重试?")
        DialogManager.showAlertDialog1(builder, false, object : DialogOnClickListener{
            override fun clickLeftButton(view: View, dialog: BaseDialog) {
                dialog.dismiss()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            override fun clickRightButton(view: View, dialog: BaseDialog) {
                dialog.dismiss()
                showLoading()
                presenter.uploadSingInfo(subject,imageUrl)
            }

        })
    }

    /**
     * Shows the server text, then returns RESULT_OK.
     */
    override fun logoutSuccess(data:String?) {
        hideLoading()
        showToast(data)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Retrying calls logout again with the stored imageUrl.
     */
    override fun logoutFailed() {
        val builder = NormalAlertDialog.Builder(this)
        builder.setRightButtonText("是")
        builder.setLeftButtonText("否")
        builder.setContentText(type+"失败，是否重试?")
        DialogManager.showAlertDialog1(builder, false, object : DialogOnClickListener{
            override fun clickLeftButton(view: View, dialog: BaseDialog) {
                dialog.dismiss()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            override fun clickRightButton(view: View, dialog: BaseDialog) {
                dialog.dismiss()
                showLoading()
                presenter.logout(imageUrl)
            }

        })
    }

    /**
     * Holds the activity through a WeakReference; when get() returns null, the message is ignored.
     */
    inner class MyHandler : Handler {

        private var weak: WeakReference<FaceDetectActivity>? = null

        constructor(activity: FaceDetectActivity) : super(Looper.getMainLooper()) {
            weak = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {

            // Messages with what = -1 are dropped.
            if(msg == null || msg?.what == -1) return

            val activity: FaceDetectActivity? = weak?.get()
            if (activity != null) {
                activity.match(msg.obj as String)
            }
        }

    }

    override fun onDestroy() {
        camera.stop()
        // Ends the background thread; nulling the field means any later getBackgroundHandler call
        // would start a new thread.
        mBackgroundHandler?.looper?.quit()
        mBackgroundHandler = null
        super.onDestroy()
    }
}
