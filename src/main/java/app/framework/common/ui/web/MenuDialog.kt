/*
 * Bottom-anchored dialog with web navigation buttons and a horizontal strip of extra menu entries.
 * Each button sends an Action through onAction, and each strip entry sends its Bundle through
 * onItemClick. The host sets both callbacks, and a click does nothing while its callback is null.
 * The strip entries and the title text come from the activity-scoped WebReportStateViewModel, so
 * the dialog shows whatever the host posts into bundles and errorMessage.
 */
package app.framework.common.ui.web

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WebMenuBinding
import com.noveldawn.app.R
import imageloader.GlideApp

class MenuDialog : DialogFragment() {
    private lateinit var mBinding: WebMenuBinding
    /**
     * The lambda reads onItemClick when a click happens, so a callback assigned after the adapter
     * is created still takes effect.
     */
    private val externalAdapter: MenuAdapter by lazy {
        MenuAdapter {
            onItemClick?.invoke(it)
        }
    }

    /**
     * activityViewModels returns the instance owned by the host activity, so the activity and its
     * other fragments share this state.
     */
    private val viewModel by activityViewModels<WebReportStateViewModel>()

    var onItemClick: ((Bundle) -> Unit)? = null
    @JvmField
    var onAction: ((Action) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit and is first set here, so onViewCreated depends on this running
        // first; the view is inflated unattached, and the dialog attaches it.
        mBinding = WebMenuBinding.bind(
            inflater.inflate(
                R.layout.external_web_menu_dialog,
                container,
                false
            )
        )
        return mBinding.root
    }
    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        // The window exists only once the dialog is built, so it is sized here: full width, height
        // wrapping the content, anchored to the bottom, with a transparent window background so
        // that only the layout's own drawing shows.
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener {
            onAction?.invoke(Action.Back)
        }
        mBinding.refresh.setOnClickListener {
            onAction?.invoke(Action.Refresh)
        }
        mBinding.forward.setOnClickListener {
            onAction?.invoke(Action.Forward)
        }
        mBinding.report.setOnClickListener {
            onAction?.invoke(Action.Report)
        }
        mBinding.closeButton.setOnClickListener {
            onAction?.invoke(Action.Close)
        }

        mBinding.externalMenuList.apply {
            adapter = externalAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        }
        // Each emission replaces the whole list and redraws every row; an empty list hides the
        // strip (externalView GONE), and a list of two bundles shows two entries.
        viewModel.bundles.observe(this, Observer {
            externalAdapter.items.clear()
            externalAdapter.items.addAll(it)
            externalAdapter.notifyDataSetChanged()
            mBinding.externalView.visibility = if (externalAdapter.items.isNotEmpty()) View.VISIBLE else View.GONE

        })
        // The latest errorMessage value becomes the menu title text.
        viewModel.errorMessage.observe(this, Observer {
            mBinding.webMenuTitle.text = it
        })
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    /**
     * items is filled only by the bundles observer above; each row shows a bundle's "icon" image
     * and "title" text.
     */
    private class MenuAdapter(private val onItemClick: (Bundle) -> Unit) :
        RecyclerView.Adapter<MenuViewHolder>() {
        val items = ArrayList<Bundle>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            return MenuViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.external_web_menu_item, parent, false), onItemClick
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val item = items[position]
            // Storing the bundle on the holder lets the click listener set in init send the bundle
            // the row currently shows, even after the row is reused.
            holder.item = item
            GlideApp.with(holder.iconView).load(item.getString("icon")).into(holder.iconView)
            holder.titleView.text = item.getString("title")
        }

    }

    /**
     * item stays null until the row is first bound, so a click before binding sends nothing; the
     * item layout must contain views with the ids icon and title.
     */
    class MenuViewHolder(itemview: View, val onClick: (Bundle) -> Unit) :
        RecyclerView.ViewHolder(itemview) {
        var item: Bundle? = null
        val iconView: ImageView = itemview.findViewById(R.id.icon)!!
        val titleView: TextView = itemview.findViewById(R.id.title)!!

        init {
            itemview.setOnClickListener {
                item?.let(onClick)
            }
        }
    }

    companion object {
        /** Read as a static int by the Java observers (LambdaObserver2/Alt, ClickHandler, ClickDispatcher). */
        const val initialZero = 0
    }
}
