/*
 * Shows an action detail as a dialog with a title and a vertical list of recommended books.
 * inflateView must run before bindListeners and bindData, because both use the lateinit binding it
 * creates. bindData fills the list, records the shown book ids and reports a show event. A row tap
 * opens the book detail page, reports a click with the same action fields and closes the dialog.
 */
package app.framework.common.view.actiondialog

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import domain.ActionDetail
import app.framework.common.ui.bookdetail.BookDetailActivity
import imageloader.GlideApp
import app.model.Book
import app.ui.binding.DialogActionBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.noveldawn.app.R
import group.deny.app.analytics.AnalyticsHelper

class DialogType4 (context: Context) : BaseActionDialog(context) {
    lateinit var mBinding: DialogActionBinding

    /**
     * Filled by bindData, which appends to it without clearing.
     */
    var bookIds = ArrayList<Int>()

    override fun inflateView() {
        mBinding = LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type4, null, false).run {
            DialogActionBinding.bind(this)
        }
        initDialog(mBinding.root)
    }

    override fun bindListeners() {
        mBinding.cancelButton.setOnClickListener { dismiss() }
    }

    override fun bindData(actionDetail: ActionDetail) {
        this.actionDetail = actionDetail

        mBinding.titleText.text = actionDetail.title
        // A vertical LinearLayoutManager gives one book per row.
        val layoutManager =androidx.recyclerview.widget.LinearLayoutManager(context)
        mBinding.typeList.layoutManager = layoutManager
        val adapter = ExitDialogUserActionPopActionDetailAdapter()
        mBinding.typeList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                quickAdapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // The adapter's getItemId returns the book id, so a book with id 42 is opened as
                // "42" with the source "popup".
                BookDetailActivity.start(
                    this@DialogType4.context,
                    adapter.getItemId(position).toString(),
                    from = "popup"
                )
                AnalyticsHelper.reportActionClick(
                    actionDetail.id.toString(),
                    "1",
                    actionDetail.pageId,
                    actionDetail.source,
                    actionDetail.sourceExtra
                )
                dismiss()
            }
        })
        adapter.setNewData(actionDetail.books)
        mBinding.typeList.adapter = adapter
        
        for(book in actionDetail.books) {
            bookIds.add(book.id)
        }
        // The show event is reported once per bindData call, after the list is populated.
        AnalyticsHelper.reportActionShow(
                actionDetail.id.toString(),
                "1",
                actionDetail.pageId,
                actionDetail.source,
                actionDetail.sourceExtra
        )
    }

    class ExitDialogUserActionPopActionDetailAdapter :
        BaseQuickAdapter<Book, BaseViewHolder>(R.layout.dialog_recommend_grid_lite) {

        /**
         * The cover is force-unwrapped, so every book passed in must carry a cover or binding
         * throws.
         */
        override fun convert(helper: BaseViewHolder, book: Book) {
            val cover = book.cover!!.vert
            val options = RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover)
            val options_ = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
            GlideApp.with(helper.itemView.context).load(cover).apply(options).apply(options_)
                .into(helper.getView<View>(R.id.dialog_item_book_cover) as AppCompatImageView)
            helper.setText(R.id.dialog_item_book_name, book.name)
                .setText(R.id.dialog_item_book_category, book.subclassName)
        }

        /**
         * Returns the book id rather than the position, and the row click above relies on this to
         * find the book.
         */
        override fun getItemId(position: Int): Long {
            return getItem(position)!!.id.toLong()
        }
    }

    /**
     * Both setters only store the listener in the base dialog's fields.
     */
    override fun setPrimaryClickListener(primaryClickListener: View.OnClickListener) {
        this.primaryClickListener = primaryClickListener
    }

    override fun setSecondaryClickListener(secondaryClickListener: View.OnClickListener) {
        this.secondaryClickListener = secondaryClickListener
    }
}
