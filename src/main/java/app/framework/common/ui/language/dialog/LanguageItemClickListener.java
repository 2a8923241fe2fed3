/*
 * Handles a click on a language row: it moves the adapter's selection to the row's current
 * position, redraws the old and the new row, passes the position to the adapter's onItemClick
 * callback and reports the click to analytics.
 */
package app.framework.common.ui.language.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageSelectDialog.LanguageAdapter adapter;
    public final LanguageSelectDialog.LanguageViewHolder holder;

    public LanguageItemClickListener(LanguageSelectDialog.LanguageAdapter languageAdapter, LanguageSelectDialog.LanguageViewHolder languageViewHolder) {
        this.adapter = languageAdapter;
        this.holder = languageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LanguageSelectDialog.LanguageAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // Read at click time rather than stored, so it follows rows that have moved; it is -1
        // (NO_POSITION) when the holder is not bound.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        int previousPosition = adapter.selectedIndex;
        // Example: moving the selection from row 2 to row 5 refreshes rows 5 and 2. Clicking the
        // row that is already selected skips the redraw but still invokes the callback.
        if (previousPosition != bindingAdapterPosition) {
            adapter.selectedIndex = bindingAdapterPosition;
            adapter.notifyItemChanged(bindingAdapterPosition);
            adapter.notifyItemChanged(previousPosition);
        }
        adapter.onItemClick.invoke(holder.getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
