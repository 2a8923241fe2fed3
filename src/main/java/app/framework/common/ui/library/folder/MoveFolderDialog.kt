/*
 * A bottom-anchored dialog lists the folders a book can move to, leaving out the folder it is
 * already in, and reports the user's choice through two callbacks. The folder list and the current
 * folder name arrive through fragment arguments. Picking a row calls onOpenBookFolder with that
 * folder's name. The add button calls onOpenNewBookFolder with a name that is free among the given
 * folders. Click subscriptions are collected in one CompositeDisposable, which is disposed when
 * the dialog is dismissed.
 */
package app.framework.common.ui.library.folder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import io.reactivex.Observable

import app.support.AppHelper

import app.ui.binding.DialogMoveToFolderBinding

import com.noveldawn.app.R

class MoveFolderDialog() : DialogFragment() {
    /**
     * Holds the close and add click subscriptions created in onViewCreated, and is disposed in
     * dismiss().
     */
    private val disposables = CompositeDisposable()
    private lateinit var mBinding: DialogMoveToFolderBinding
    val mAdapter by lazy { FolderListAdapter() }
    /**
     * The caller assigns these callbacks before the dialog is shown. By default they do nothing.
     */
    var onOpenBookFolder: (folderName: String) -> Unit = {}
    var onOpenNewBookFolder: (newName: String) -> Unit = {}
    /**
     * Set in onViewCreated to the first unused default name. It stays empty if every candidate is
     * already taken.
     */
    private var newFolderName: String = ""
    private val folderInfos: ArrayList<FolderInfo> by lazy {
        // Falls back to an empty list when the arguments or the key are absent, and then no rows
        // are shown.
        arguments?.getParcelableArrayList<FolderInfo>("key_folder_infos") ?: arrayListOf()
    }

    private val selectedFolderName: String by lazy {
        // Falls back to an empty string when the key is absent, so the filter below removes only
        // folders whose name is empty.
        arguments?.getString("key_selected_folder_name") ?: ""
    }

    override fun dismiss() {
        super.dismiss()
        disposables.dispose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogMoveToFolderBinding.bind(layoutInflater.inflate(R.layout.dialog_move_to_folder, null, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Stretches the window to full width and pins it to the bottom of the screen, with a
            // transparent background so the layout's own background shows.
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter

        // Both the close icon and the cancel button dismiss the dialog without calling either
        // callback.
        val closeDisposable = Observable.merge(
            AppHelper.clicks(mBinding.dialogMoveToFolderClose),
            AppHelper.clicks(mBinding.dialogMoveToFolderCancel)
        ).subscribe {
            dismiss()
        }

        // Hands over the name that was worked out when the view was created, not one typed by the
        // user.
        val addDisposable = AppHelper.clicks(mBinding.dialogMoveToFolderAdd).subscribe {
            onOpenNewBookFolder(newFolderName)
            dismiss()
        }
        disposables.addAll(closeDisposable, addDisposable)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            item?.apply {
                // Rows that are not FolderInfo are ignored.
                if (this is FolderInfo) {
                    adapter.notifyDataSetChanged()
                    // 传到外层
                    onOpenBookFolder(folderName)
                    dismiss()
                }
            }
        }

        // Leaves out the folder the book is already in. For example, folders A, B and C with B
        // selected show A and C.
        mAdapter.setNewData(folderInfos.filter {
            it.folderName != selectedFolderName
        })
        mAdapter.notifyDataSetChanged()

        // 初始化默认名称 如果默认名称有 提升一下
        val defaultNames = folderInfos.map { it.folderName }
        // Tries candidates in order, and the first one not taken wins. Index 0 formats the
        // template with an empty argument and trims the result. Other indices insert the number,
        // so if the index 0 and index 1 names both exist, the name for index 2 is chosen. After
        // 100 misses the name stays empty.
        for (i in 0 until 100) {
            val defaultName = if (i == DEFAULT_INDEX) {
                String.format(getString(R.string.new_collection), "").trim()
            } else {
                String.format(getString(R.string.new_collection), i.toString())
            }
            if (!defaultNames.contains(defaultName)) {
                // 找到可用的名字
                newFolderName = defaultName
                break
            }
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with a custom theme instead of the default dialog style.
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    companion object {
        /**
         * The index whose candidate name carries no number.
         */
        private const val DEFAULT_INDEX = 0
    }
}
