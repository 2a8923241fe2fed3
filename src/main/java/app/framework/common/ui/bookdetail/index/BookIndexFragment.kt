/*
 * Shows a book's chapter catalog with a header of title, category and cover. The book id comes
 * from the fragment arguments in onAttach, and the view model is built from that id parsed as an
 * Int. onViewCreated wires the list, the empty and error states, and the click handlers. It then
 * subscribes on the main thread to four view model subjects: catalog, subscription ids, book and
 * cached chapter ids. Each one updates the adapter or the header, and each subscription is handed
 * to addDisposables.
 */
package app.framework.common.ui.bookdetail.index

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.ViewClickDispatcher as BookDetailClickDispatcher
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.widgets.DefaultStateHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.BookIndexBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import s1.ClickDispatcher
import app.model.Book
import org.json.JSONObject

class BookIndexFragment : BaseFragment<BookIndexBinding>(), ScreenAutoTracker {
    @JvmField
    var bookId = ""
    var book: Book? = null
    private lateinit var mStateHelper: DefaultStateHelper

    /**
     * Created on first access, when the factory runs Integer.parseInt(bookId), for example "1024"
     * becomes 1024. bookId must therefore hold a numeric string before this is first touched.
     */
    val mViewModel: CatalogViewModel by viewModels {
        CatalogViewModel.CatalogViewModelFactory(Integer.parseInt(bookId))
    }

    /**
     * Lazy, so requireContext is only called once the fragment is attached. The adapter starts
     * empty and is filled by catalogSubject emissions.
     */
    private val mAdapter: CatalogAdapter by lazy { CatalogAdapter(requireContext(),
        mutableListOf()
    ) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): BookIndexBinding =
        BookIndexBinding.bind(inflater.inflate(R.layout.book_index_list_frag, parent, false))

    override fun getScreenUrl(): String = "catalog"

    override fun getTrackProperties(): JSONObject? = JSONObject().put("\$title", "catalog")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 666 with RESULT_OK, reopens the download screen for the same book with
        // 0. The name comes from the cached book, which is null until bookSubject has emitted.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            ChapterDownloadActivity.start(
                requireContext(),
                bookId.toInt(),
                0,
                book?.name,
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no "book_id" argument, bookId stays empty.
        arguments?.let { bookId = it.getString("book_id") ?: "" }
    }

    override fun onResume() {
        super.onResume()
        // Asks again on every resume so unlock state is refreshed after returning from other
        // screens. It is skipped when no id was supplied.
        if (!bookId.isNullOrEmpty()) {
            mViewModel.requestSubscriptionIds()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.indexListRefresh.setScollUpChild(mBinding.indexListList)
        mBinding.indexListList.adapter = mAdapter
        mStateHelper =
            DefaultStateHelper(mBinding.indexListState).apply {
                attachLifecycle(viewLifecycleOwner)
                setEmptyState(
                    R.drawable.img_list_empty_state,
                    getString(R.string.there_is_nothing)
                )
                setErrorState(
                    getString(R.string.something_went_wrong),
                    BookDetailClickDispatcher(this@BookIndexFragment, 3)
                )
            }
        mBinding.indexLeftBack.setOnClickListener(
            ClickDispatcher(this, 2)
        )
        addDisposables(
            mBinding.indexListRefresh.refreshes().doOnNext {
                // Every swipe-to-refresh emission reloads the book with true. The spinner is only
                // turned off when the catalog subject next emits.
                mViewModel.loadBook(true)
            }.subscribe()
        )
        mBinding.downloadBook.setOnClickListener(ViewClickDispatcher(this, 0))


        mBinding.indexListList.setOnItemClickListener(CatalogItemClickListener(this))

        // Each catalog emission shows the content state, stops the refresh spinner and hands the
        // chapters to the adapter.
        mViewModel.catalogSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mStateHelper.showContent()
            }
            .doOnNext {
                mBinding.indexListRefresh.isRefreshing = false
            }
            .subscribe { chapters ->
                mAdapter.update(chapters)
            }
            .run {
                addDisposables(this)
            }

        mViewModel.subscriptionIdsSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { integers ->
                mAdapter.unlockedChapterIds.addAll(integers.chapterIds.toList())
                mAdapter.allUnlocked = integers.isVip
                mAdapter.notifyDataSetChanged()
            }
            .subscribe()
            .run {
                addDisposables(this)
            }

        mViewModel.bookSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Keeps the latest book so onActivityResult and ChapterDownloadAction can read its
                // name later.
                book = it
            }
            .doOnNext {
                mBinding.indexBookTitle.text = book?.name
                mBinding.bookDetailCategory.text = book?.subclassName?.trim()
                Glide.with(mBinding.indexBookImage)
                    .load(book?.cover?.vert ?: "")
                    .error(R.drawable.default_cover)
                    .placeholder(R.drawable.place_holder_cover)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mBinding.indexBookImage)
            }
            .subscribe()
            .run {
                addDisposables(this)
            }

        mViewModel.cachedChapterIdsSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Unlike the unlocked ids, the highlighted set is replaced on each emission, so it
                // holds only the latest list.
                mAdapter.highlightedChapterIds.clear()
                mAdapter.highlightedChapterIds.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
            .subscribe()
            .run {
                addDisposables(this)
            }
    }

    companion object {
        /**
         * Stores the id under "book_id", the key onAttach reads back.
         */
        fun newInstance(bookId: String) = BookIndexFragment().apply { arguments = Bundle().apply { putString("book_id", bookId) } }
    }
}
