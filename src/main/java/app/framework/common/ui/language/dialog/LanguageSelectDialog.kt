/*
 * Shows a bottom-anchored dialog that lists language names from a string array, highlights the row
 * matching the current locale, and switches the locale when a row is tapped. initView builds the
 * adapter with a click callback, sets the starting selection, then attaches it to the list. A tap
 * maps the row index to a Locale and writes it into the resources configuration. It then pushes
 * that configuration to the host activity, asks the activity-scoped LanguageViewModel to record
 * the language, and opens the home screen. onStart makes the window full width, wraps it to its
 * content height and clears its background.
 */
package app.framework.common.ui.language.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseDialogFragment
import app.framework.common.ui.main.MainActivity
import app.ui.binding.LanguageSelectBinding
import app.ui.binding.LanguageSelectItemBinding
import com.noveldawn.app.R
import viewmodel.LanguageViewModel
import java.util.Locale

class LanguageSelectDialog : BaseDialogFragment<LanguageSelectBinding>() {
    /**
     * Scoped to the activity, so the same LanguageViewModel instance is shared with other users of
     * that activity; it is built on first access, which must come after the dialog is attached
     * because requireActivity throws otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), LanguageViewModel.Factory())[LanguageViewModel::class.java]
    }

    override fun initView() {
        (binding as LanguageSelectBinding).languageSelectList.run {
            // With no item animator, the two rows rebound by updateSelectedIndex swap their
            // highlight without a change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            val adapter = LanguageAdapter(requireContext(), onItemClick = { index ->
                val locale = when (index) {
                    0 -> Locale.US       //英文
                    1 -> Locale("es", "es")   //西班牙
                    else -> throw IllegalArgumentException()
                }
                //语言切换的核心
                resources.configuration.setLocale(locale)
                requireActivity().onConfigurationChanged(resources.configuration)
                //更新后台数据
                viewModel.setUserLang()
                MainActivity.HOME_NAVIGATOR.openHome(requireContext())
            })
            // Starting highlight: a locale equal to es_ES picks row 1, and Locale.US or any other
            // locale falls back to row 0; because selectedIndex already starts at 0, passing 0
            // notifies no rows.
            adapter.updateSelectedIndex(when {
                resources.configuration.locale == Locale.US -> 0
                resources.configuration.locale == Locale("es", "es") -> 1
                resources.configuration.locale == Locale.US -> 0
                else -> 0
            })
            // Attached after updateSelectedIndex, so the first bind already reads the chosen
            // index.
            this.adapter = adapter

        }
    }

    /**
     * Inflates dialog_language_select with attachToRoot false and binds the generated
     * LanguageSelectBinding to that root view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LanguageSelectBinding {
        return LanguageSelectBinding.bind(inflater.inflate(R.layout.dialog_language_select, container, false))
    }

    /**
     * Single-choice adapter: each string in language_select_items becomes a row, and selectedIndex
     * decides which row shows the checked icon and the accent text colour.
     */
    class LanguageAdapter(
        private val context: Context,
        @JvmField val onItemClick: (Int) -> kotlin.Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Read once at construction, so this array fixes both the row count and the row order.
         */
        private val items: Array<String> = context.resources.getStringArray(R.array.language_select_items)

        @JvmField var selectedIndex = 0

        override fun getItemCount(): Int = items.size

        /**
         * The click listener is set once per created holder here, not on every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.dia_language_selected_item, parent, false)
            val binding = LanguageSelectItemBinding.bind(view)
            val holder = LanguageViewHolder(binding, onItemClick)
            view.setOnClickListener(LanguageItemClickListener(this, holder))
            return holder
        }

        /**
         * Both the selected and unselected looks are set explicitly, so a recycled view never
         * keeps the previous row's check state or colour.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as LanguageViewHolder
            val languageName = items[position]
            val selected = selectedIndex == position
            itemHolder.binding.labelText.text = languageName
            itemHolder.binding.checkIcon.isSelected = selected
            if (selected) {
                itemHolder.binding.labelText.setTextColor(
                    ContextCompat.getColor(itemHolder.binding.root.context, R.color.colorAccent)
                )
            } else {
                itemHolder.binding.labelText.setTextColor(
                    ContextCompat.getColor(itemHolder.binding.root.context, R.color.color_22162E)
                )
            }
        }

        /**
         * Rebinds only the two affected rows; moving from 0 to 1 notifies row 1, then row 0, and
         * passing the current index does nothing.
         */
        fun updateSelectedIndex(index: Int) {
            if (selectedIndex != index) {
                val prevIndex = selectedIndex
                selectedIndex = index
                notifyItemChanged(selectedIndex)
                notifyItemChanged(prevIndex)
            }
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach labelText and checkIcon.
     */
    class LanguageViewHolder(
        val binding: LanguageSelectItemBinding,
        listener: (Int) -> kotlin.Unit
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Window settings go in onStart, once the dialog's window exists; ColorDrawable(0) is fully
     * transparent, so the layout's own background shows, and the null-safe calls skip everything
     * when there is no dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
