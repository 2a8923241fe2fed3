/*
 * Collects a feedback message of up to 500 characters, a grid of gallery images counted against a
 * limit of four and, outside reply mode, a feedback type, then hands them to the view model and
 * waits for its notice. Fragment arguments read in onCreate set reply mode, the id and the
 * starting type, and onViewCreated wires every view. Tapping the add tile checks storage
 * permission and asks for it if needed, then opens the gallery. onActivityResult adds the picked
 * image to the adapter. On submit, each image is re-encoded as JPEG of about 50 KB, and a notice
 * with code 200 ends the activity with RESULT_OK.
 */
package app.framework.common.ui.feedback.submit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.framework.common.BaseFragment

import com.google.android.play.core.assetpacks.ToastUtils
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.noveldawn.app.R

import dialog.LoadingDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.ByteArrayOutputStream

import app.ui.binding.FeedBackBinding

class SubmitFeedBackFragment : BaseFragment<FeedBackBinding>() {

  /**
   * Created on first use and scoped to this fragment through ViewModelProvider, so the notice
   * subscription and the postFeed calls share one view model instance.
   */
  private val mViewModel by lazy {
    ViewModelProvider(
        this,
        SubmitFeedBackViewModel.Factory()
    ).get(SubmitFeedBackViewModel::class.java)
  }

  /**
   * Assigned in onViewCreated; the notice handler and the submit click both read it, so neither
   * may run before the view has been created.
   */
  lateinit var mLoadingDialog: LoadingDialog

  /**
   * These defaults hold when the fragment has no arguments; onCreate overwrites all three from the
   * reply, feed_id and feed_type keys.
   */
  private var isReply = false
  private var feedId = 0
  private var feedType = 1

  @JvmField var items: Array<String>? = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

  private val mViewImgAdapter by lazy { SubmitFeedBackImgAdapter() }

  private val mViewLabelAdapter by lazy { SubmitFeedBackLableAdapter() }

  /**
   * Shrinks as allPermissionsGranted finds permissions granted, and whatever remains is what
   * requestPermissions asks for.
   */
  private val pendingPermissions: ArrayList<String> =
    arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE)

  /**
   * Inflates feed_back_frag without attaching it to the container, then binds the result.
   */
  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ) = FeedBackBinding.bind(inflater.inflate(R.layout.feed_back_frag, container, false))

  /**
   * filter builds a separate list before forEach removes from pendingPermissions, so the source
   * list is not changed mid-iteration; returns true once nothing is left to ask for.
   */
  fun allPermissionsGranted(): Boolean {
    pendingPermissions
        .filter {
          ContextCompat.checkSelfPermission(
              requireContext(),
              it
          ) == PackageManager.PERMISSION_GRANTED
        }
        .forEach(pendingPermissions::remove)
    return pendingPermissions.isEmpty()
  }

  /**
   * Request code 1 is matched in onActivityResult; the permission request also uses 1, but its
   * answer arrives through onRequestPermissionsResult instead.
   */
  private fun pickImage() {
    val pickIntent = Intent(Intent.ACTION_PICK)
    pickIntent.setDataAndType(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        "image/*"
    )
    startActivityForResult(
        pickIntent,
        1
    )
  }

  /**
   * Counts only ImageItem entries, so the add tile never counts: two images plus the add tile show
   * 2/4.
   */
  private fun updateImageCount() {
    val count =
      mViewImgAdapter.data.mapNotNull {
            when (it) {
              is SubmitFeedBackImgAdapter.ImageItem -> 1
              else -> null
            }
          }
          .size
    if (count <= 0) mBinding.imageGridCount.text = "0/4"
    else "${count}/4"
        .apply {
          mBinding.imageGridCount.text = this
        }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(
        requestCode,
        resultCode,
        data
    )
    // Any result other than RESULT_OK, including a cancelled pick, shows the picture error toast
    // whatever the request code.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1) {
        try {
          val img = data?.data
          if (img != null) {
            with(mViewImgAdapter) {
              // With three images plus the add tile the adapter holds four items: the add tile,
              // expected last, is removed and the fourth image appended, leaving 4/4 and no add
              // tile. Otherwise the image goes in just before the last item.
              if (this.data.contains(addItem) && itemCount >= 4) {
                remove(itemCount - 1)
                addData(SubmitFeedBackImgAdapter.ImageItem(img))
              } else addData(
                  itemCount - 1,
                  SubmitFeedBackImgAdapter.ImageItem(img)
              )
            }
            updateImageCount()
          }
        } catch (e: Exception) {
          // Any exception while adding the image is reported with the same toast instead of
          // propagating.
          ToastUtils.show(
              context,
              getString(R.string.dialog_error_choice_picture)
          )
        }
      }
    } else ToastUtils.show(
        context,
        getString(R.string.dialog_error_choice_picture)
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When arguments is null, the field defaults stay.
    arguments?.apply {
      isReply = getBoolean("reply", false)
      feedId = getInt("feed_id", 0)
      feedType = getInt("feed_type", 1)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    if (requestCode == 1) {
      // all returns true for an empty grantResults array, so that case opens the picker too.
      if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
        pickImage()
      } else AlertDialog.Builder(requireContext())
          .apply {
            setMessage(getString(R.string.dialog_text_upload_permission))
            setTitle(getString(R.string.dialog_title_permission))
            setPositiveButton(R.string.dialog_button_grant_permission) { dialog, _ ->
              dialog.cancel()

              // Opens this app's system settings page in a new task kept out of history and
              // recents, so the user can grant the permission by hand.
              Intent(
                  Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                  Uri.fromParts(
                      "package",
                      requireContext().packageName,
                      null
                  )
              ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                requireContext().startActivity(this)
              }
            }
          }
          .create()
          .show()
    }
    super.onRequestPermissionsResult(
        requestCode,
        permissions,
        grantResults
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
        view,
        savedInstanceState
    )
    // Each notice first dismisses the loading dialog shown by the submit click and is then handled
    // on the main thread; the subscription is kept in disposables.
    disposables.add(
        mViewModel.noticeSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mLoadingDialog.dismiss() }
            .subscribe {
              // Code 200 means success: a reply or feedback toast, then the activity finishes with
              // RESULT_OK. Any other code shows the notice's desc.
              if (it.code == 200) {
                ToastUtils.show(
                    requireContext(),
                    getString(if (isReply) R.string.feed_back_reply_success else R.string.feed_back_success)
                )
                requireActivity().run {
                  setResult(Activity.RESULT_OK)
                  finish()
                }
              } else ToastUtils.show(
                  requireContext(),
                  it.desc
              )
            }
    )

    mBinding.apply {
      toolbar.apply {
        setTitle(getString(if (this@SubmitFeedBackFragment.isReply) R.string.feed_back_reply_title else R.string.feed_back_title))
        setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        setNavigationOnClickListener { requireActivity().finish() }
      }
      with(getString(R.string.feed_back_type_title)) {
        SpannableStringBuilder(this)
            .apply {
              // The span runs from lastIndex to length, so only the title's final character is
              // drawn red.
              setSpan(
                  ForegroundColorSpan(Color.parseColor("#D0021B")),
                  lastIndex,
                  length,
                  Spanned.SPAN_INCLUSIVE_EXCLUSIVE
              )
              typeTitle.text = this
            }
      }

      mLoadingDialog =
        LoadingDialog(requireContext())
            .apply { message = getString(R.string.feed_back_img_uploading) }
      // Reply mode hides the type picker, so feedType keeps the value from the arguments.
      typeTitle.visibility = if (isReply) View.GONE else View.VISIBLE
      typeGrid.visibility = if (isReply) View.GONE else View.VISIBLE
      imageGrid.run {
        layoutManager = GridLayoutManager(
            requireContext(),
            4
        )
        adapter = mViewImgAdapter
        addItemDecoration(ImageGridItemDecoration(this@SubmitFeedBackFragment))
      }
      with(mViewImgAdapter) {
        setOnItemChildClickListener { _, view, position ->
          if (view.id == R.id.img_grid_item) {
            val item = data[position]
            if (item is SubmitFeedBackImgAdapter.AddItem) {
              // While the add tile is present, more than four items means four images are already
              // shown, and the toast blocks a fifth.
              if (itemCount > 4) {
                ToastUtils.show(
                    requireContext(),
                    getString(R.string.dialog_error_out_of_bounds)
                )
              } else {
                // If the permissions are already granted, the picker opens straight away;
                // otherwise only the still-pending ones are requested, under code 1.
                if (allPermissionsGranted())
                  pickImage()
                else requestPermissions(
                    pendingPermissions.toTypedArray(),
                    1
                )
              }
            } else if (item is SubmitFeedBackImgAdapter.ImageItem) {
              // Removing an image brings the add tile back when a full grid had dropped it, and
              // the count text is refreshed to match.
              remove(position)
              if (!data.contains(addItem)) addData(addItem)
              updateImageCount()
            }
          }
        }
      }
      submit.setOnClickListener {
        mLoadingDialog.show()
        // The id is sent only in reply mode, 0 otherwise; Build.VERSION.RELEASE adds the Android
        // version, and the images go as JPEG byte arrays in grid order.
        mViewModel.postFeed(
            input.text.toString().trim(),
            if (isReply) feedId else 0,
            feedType,
            Build.VERSION.RELEASE,
            mViewImgAdapter.data
                .filterIsInstance<SubmitFeedBackImgAdapter.ImageItem>()
                .map {
                  // A URI that yields no stream or no decodable bitmap becomes an empty byte array
                  // rather than being dropped, so the list keeps one entry per image.
                  val bitmap = requireContext().contentResolver.openInputStream(it.uri)
                      ?.use { inStream -> BitmapFactory.decodeStream(inStream) }
                  if (bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    var quality = 90
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    // lower the JPEG quality in steps of 10 until the image is at most 50 KB
                    while (stream.toByteArray().size / 1024 > 50) {
                      // The check divides by 1024 with integer division, so a 52,000-byte result
                      // (50 after truncation) already ends the loop.
                      stream.reset()
                      quality -= 10
                      // Quality 10 is the floor: the image is encoded once more at 10 and kept
                      // whatever its size, so there are at most nine encodes, from 90 down to 10.
                      if (quality <= 10) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                        break
                      }
                      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                    }
                    stream.toByteArray()
                  } else ByteArray(0)
                }
        )
      }

      typeGrid.adapter = mViewLabelAdapter
      mViewLabelAdapter.run {
        // Type labels come from use_feed_items; position 0 maps to feedType 1.
        setNewData(resources.getStringArray(R.array.use_feed_items).toList())
        setOnItemClickListener { _, _, position ->
          val isSelected = isSelectedArray[position]
          // The old flag is read before reset, and the tapped entry is then set to its inverse.
          isSelectedArray.reset()
          isSelectedArray[position] = !isSelected
          // The picked type is sent (1-based, as the detail reads use_feed_items); none picked sends the opening type.
          feedType = if (isSelected) arguments?.getInt("feed_type", 1) ?: 1 else position + 1
          notifyDataSetChanged()
        }
      }
      // Runs on each edit: updates the counter and the button's look, then trims anything past 500
      // characters.
      input.afterTextChangeEvents()
          .doOnNext {
            val length = it.editable?.length ?: 0
            // For 123 characters the text is 123/500; the span ends at content.length - 4, so it
            // covers just the digits before /500, in the accent color.
            val content = "%s/500".format(length)
            with(SpannableStringBuilder(content)) {
              setSpan(
                  ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                      R.color.colorAccent)),
                  0,
                  content.length - 4,
                  Spanned.SPAN_INCLUSIVE_INCLUSIVE
              )
              editCount.text = this
            }
            // Only the alpha changes, so the submit listener still runs when the text is empty.
            submit.alpha = if (length > 0) 1f else 0.4f
          }
          .filter { (it.editable?.length ?: 0) > 500 }
          .doOnNext {
            // Deleting from the editable fires another after-text event, which is then at 500 and
            // goes no further than the counter update.
            it.editable?.apply { delete(500, length) }
          }
          .subscribe()
    }
  }

  /**
   * postFeed clicks the real button, so it does nothing until onViewCreated has set the submit
   * listener; after that it shows the loading dialog and sends exactly as a tap would.
   */
  companion object {
      /** The companion, under the name the dispatchers read. */
      @JvmField val COMPANION = this

      /** Sends the feedback as the submit button does. */
      @JvmStatic
      fun postFeed(fragment: SubmitFeedBackFragment) = fragment.mBinding.submit.performClick()
  }

  /** The picked-images adapter, for the shared child-click callback (DetailCallbackAdapter). */
  val imgAdapter: SubmitFeedBackImgAdapter get() = mViewImgAdapter

  /** Refreshes the "n/4" image count after the picked images change. */
  fun onImagesChanged() = updateImageCount()
}
