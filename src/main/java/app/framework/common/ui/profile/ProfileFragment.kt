/*
 * Shows the user's profile screen and lets the user change the avatar, open the nickname and
 * account screens, copy the user id and sign out. Changing the avatar is a chain: a tap checks the
 * storage permissions and asks for any missing ones, opens the system image picker, passes the
 * chosen file to UCrop, and then pushes the cropped file into the view model's avatar subject
 * while a loading dialog shows. The view model's subjects feed the views. Each subscription is
 * made in onViewCreated, is observed on the main thread and is kept in mDisposables. onResume asks
 * the view model for fresh user info and clears the fields when the store state is 0.
 */
package app.framework.common.ui.profile

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.RequestOptions
import androidx.room.b_2
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.premium.UploadDialogDismissConsumer
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.profile.nickname.NickNameActivity
import app.framework.common.ui.settings.account.AccountSettingActivity
import app.framework.common.ui.reader.dialog.comment.CommentActionConsumer
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.yalantis.ucrop.UCrop
import app.ui.binding.AccountCenterBinding2
import dialog.LoadingDialog
import group.deny.app.util.UriUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject
import com.jakewharton.rxbinding3.view.clicks
import errors.ErrorMessageFormatter
import imageloader.GlideApp

/**
 * As a ScreenAutoTracker, the fragment gives analytics its screen url and title through
 * getScreenUrl and getTrackProperties.
 */
class ProfileFragment : BaseFragment<AccountCenterBinding2>(), ScreenAutoTracker {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AccountCenterBinding2 {
        // The layout is inflated without being attached to the container, and the binding wraps
        // its root view.
        return AccountCenterBinding2.bind(
            inflater.inflate(
                R.layout.profile_frag,
                container,
                false
            )
        )
    }

    /**
     * The list is mutable and shrinks each time hasAllPermissions runs, so the request made on an
     * avatar tap asks only for what is still missing; with read granted and write denied, it
     * becomes just WRITE_EXTERNAL_STORAGE.
     */
    var permissions = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Lazy because requireContext only works once the fragment is attached, so the dialog is built
     * the first time a crop result shows it.
     */
    val mUploadDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Granted entries are gathered first and removed in a second loop, because removing them while
     * iterating the same list would throw ConcurrentModificationException; it returns true only
     * when nothing is left to ask for.
     */
    fun hasAllPermissions(): Boolean {
        // Drop the permissions that are already granted
        val granted = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                granted.add(permission)
            }
        }
        for (n_permission in granted) {
            permissions.remove(n_permission)
        }
        return permissions.isEmpty()
    }

    /**
     * Request code 1 sends the picker's result to the first branch of onActivityResult, the same
     * code the permission request uses.
     */
    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> { // PICK IMAGE
                // An empty grantResults array also passes here, because all on an empty array
                // returns true.
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    pickImage()
                } else {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(getString(R.string.dialog_text_upload_permission))
                        .setTitle(getString(R.string.dialog_title_permission))
                    // The positive button is handled by PermissionDialogClickListener, which is
                    // given this fragment and the permissions from this request.
                    builder.setPositiveButton(R.string.dialog_button_grant_permission, PermissionDialogClickListener(this, permissions))
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }
        // super runs after the handling, so the base class still sees every result, whatever its
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * The view model comes from the factory and is scoped to this fragment; lazy creation keeps it
     * until the first use, after attachment.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            this,
            ProfileViewModel.ProfileViewModelFactory()
        ).get(ProfileViewModel::class.java)
    }

    fun loginWithUUID() {
        // Reads the id and uuid off the main thread, then signs in with them
        val uuid = Single.create(SignTokenSource(this))
            .onErrorReturn(ErrorFallbackMapper(this))
            .subscribeOn(Schedulers.io())
            .doOnSuccess { pair ->
                mViewModel.loginWithUUID(pair.first, pair.second)
            }
            .subscribe()
        // Keeping the disposable in mDisposables ties the sign-in stream to the same lifetime as
        // the view subscriptions; errors from SignTokenSource are replaced by
        // ErrorFallbackMapper's value, so the stream ends in success.
        mDisposables.add(uuid)
    }

    /**
     * The crop output goes under the app cache directory in a "boxing" folder, which is created on
     * demand; for a cache dir of /cache, a crop at time 12345 writes /cache/boxing/12345.jpg.
     */
    fun cropImage(file: String) {
        var destination: String? = null
        val storage = requireContext().applicationContext.cacheDir
        if (storage != null) {
            val storagePath = storage.absolutePath
            destination = "$storagePath/boxing"
            try {
                if (!TextUtils.isEmpty(destination)) {
                    val destinationDir = File(destination)
                    if (!destinationDir.exists()) {
                        destinationDir.mkdirs()
                    }
                }
            } catch (e: Exception) {
                // Any failure while creating the folder clears destination, so the user gets the
                // storage error toast instead of a crop.
                destination = null
            }
        }
        if (destination.isNullOrEmpty()) {
            ToastUtils.show(context, getString(R.string.error_reading_storage_device))
        } else {
            val builder = Uri.Builder()
                .scheme("file")
                .appendPath(destination)
            // The millisecond timestamp gives each crop its own file name, so earlier results are
            // not overwritten.
            val destinationUri =
                builder.appendPath(String.format("%s.jpg", System.currentTimeMillis()))
                    .build()

            val srcBuilder = Uri.Builder()
                .scheme("file")
                .appendPath(file)

            val srcBuilderUri = srcBuilder.build()

            // The options ask for JPEG at full quality, a fixed crop frame, a square ratio, a 200
            // by 200 cap on the result, a titled toolbar and no bottom controls; the builder below
            // then sets the ratio and size again.
            val options = UCrop.Options().apply {
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                setCompressionQuality(100)
                setFreeStyleCropEnabled(false)
                withAspectRatio(1f, 1f)
                withMaxResultSize(200, 200)
                setToolbarTitle(getString(R.string.crop_avatar_page_title))
                setHideBottomControls(true)
            }

            // Start cropping and pass options as a bundle
            UCrop.of(srcBuilderUri, destinationUri)
                .withAspectRatio(16f, 9f)
                .withOptions(options)
                .withMaxResultSize(200, 200)
                .start(requireContext(), this)
        }
    }

    override fun getTrackProperties(): JSONObject {
        // The backslash escapes the Kotlin template, so the key is the literal "$title".
        return JSONObject().put("\$title", "profile")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK and UCrop.RESULT_ERROR are handled, so a cancelled pick or crop does
        // nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1 -> {
                        // Pick image activity result
                        try {
                            val imageUri = data?.data
                            val pickedImagePath =
                                UriUtils.getFilePath(requireContext(), imageUri)
                            // TextUtils.isEmpty is true for null, so the non-null assertion runs
                            // only on a real path; an empty path skips cropping without a message.
                            if (!TextUtils.isEmpty(pickedImagePath)) {
                                cropImage(pickedImagePath!!)
                            }
                        } catch (e: Exception) {
                            ToastUtils.show(context, getString(R.string.user_info_page_text_avatar_error))
                        }
                    }
                    UCrop.REQUEST_CROP -> {
                        // crop image activity result
                        if (data != null) {
                            // UCrop.getOutput reads the cropped file's uri from the result; its
                            // path is sent to avatarSubject, and the cancelable dialog stays up
                            // until the view model's refresh stream reacts.
                            val resultUri = UCrop.getOutput(data)
                            if (resultUri != null) {
                                val resultFilePath = resultUri.path
                                if (resultFilePath != null) {
                                    mViewModel.avatarSubject.onNext(File(resultFilePath))
                                    mUploadDialog.setCancelable(true)
                                    mUploadDialog.show()
                                }
                            }
                        }
                    }
                }
            }
            UCrop.RESULT_ERROR -> {
                // A failed crop shows the same avatar error as a failed pick.
                ToastUtils.show(context, getString(R.string.user_info_page_text_avatar_error))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs every time the screen comes back, for example after the nickname or account
        // screens, so the shown data is re-requested.
        mViewModel.updateUserInfo()

        // With a store state of 0, the name and id are emptied and the avatar falls back to the
        // default drawable, cropped to a circle.
        if (RepositoryProvider.getStoreState() == 0) {
            mBinding.nickName.setText("")
            GlideApp.with(this)
                .load(R.drawable.img_user)
                .apply(
                    RequestOptions.placeholderOf(R.drawable.img_user)
                        .error(R.drawable.img_user)
                        .circleCrop()
                )
                .into(mBinding.avatar)
            mBinding.userId.setText("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolbar.setTitle(R.string.profile_title)
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        mBinding.toolbar.inflateMenu(R.menu.profile_menu)

        //设置点击事件
        mBinding.toolbar.setOnMenuItemClickListener { LogoutClickListener(this).onClick(mBinding.toolbar); true }

        mBinding.nickNameGroup.setOnClickListener { startActivity(Intent(requireContext(), NickNameActivity::class.java)) }

        mBinding.remindGroup.setOnClickListener(ReadingPrefClickListener(this))

        // Request code 1 here matches the branch in onRequestPermissionsResult, which opens the
        // picker once the permissions are granted.
        mBinding.avatarGroup.setOnClickListener { if (hasAllPermissions()) pickImage() else requestPermissions(permissions.toTypedArray(), 1) }

        mBinding.accountGroup.setOnClickListener { startActivity(Intent(requireContext(), AccountSettingActivity::class.java)) }

        // Each user emission fills the id, sets the nickname as both hint and text, and loads the
        // avatar url with the default drawable as placeholder and error image.
        val user = mViewModel.userSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.userId.text = it.id.toString()
                mBinding.nickName.hint = it.nick
                mBinding.nickName.setText(it.nick)

                GlideApp.with(this)
                    .load(it.avatar)
                    .apply(
                        RequestOptions.placeholderOf(R.drawable.img_user)
                            .error(R.drawable.img_user)
                            .circleCrop()
                    )
                    .into(mBinding.avatar)
            }
            .subscribe()
        mDisposables.add(user)

        // Each refresh first passes UploadDialogDismissConsumer in doOnNext and then reaches
        // CommentActionConsumer as the subscriber.
        val nickName = mViewModel.refreshSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(UploadDialogDismissConsumer(this, 24))
            .subscribe(CommentActionConsumer(this, 15))
        mDisposables.add(nickName)

        val userHistory = mViewModel.historySubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
        mDisposables.add(userHistory)

        // A tap on the id row copies the shown id with the label "user-id" when the store state is
        // not 0, and otherwise opens the login screen.
        val copy = mBinding.userIdGroup.clicks()
            .subscribe {
                if (RepositoryProvider.getStoreState() != 0) {
                    //拷贝id到剪切板
                    val clipBoard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData =
                        ClipData.newPlainText("user-id", mBinding.userId.text.toString())
                    clipBoard.setPrimaryClip(clipData)

                    ToastUtils.show(requireContext(), getString(R.string.nickname_click_id_tip))
                } else {
                    LoginActivity.start(requireContext())
                }
            }
        mDisposables.add(copy)

        val vipInfo = mViewModel.actionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { }
            .subscribe()
        mDisposables.add(vipInfo)

        // Each logout emission starts a fresh sign-in through loginWithUUID on the main thread's
        // subscription.
        val signOut = mViewModel.logOutSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loginWithUUID() }
        mDisposables.add(signOut)

        val loginStatus = mViewModel.loginSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(b_2(this, 11))
        mDisposables.add(loginStatus)

        // A PendingEvent confirms the nickname change and leaves the screen, while an ErrorEvent
        // shows the code and message as formatted by ErrorMessageFormatter.
        val msg = mViewModel.eventSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                when (state) {
                    is ProfileEvent.PendingEvent -> {
                        ToastUtils.show(context, getString(R.string.nickname_updated))
                        activity?.onBackPressed()
                    }
                    is ProfileEvent.ErrorEvent -> {
                        val message = ErrorMessageFormatter.format(requireContext(), state.code, state.message)
                        ToastUtils.show(context, message)
                    }
                }
            }
            .subscribe()
        mDisposables.add(msg)
    }

    override fun getScreenUrl(): String {
        // The screen url reported to analytics is "profile", the same word as the tracked title.
        return "profile"
    }

    /** The upload's loading dialog, which the avatar refresh dismisses. */
    val loadingDialog get() = mUploadDialog

    companion object {
        /** The companion, under the name the dispatchers read. */
        @JvmField val companion = this
    }

}
