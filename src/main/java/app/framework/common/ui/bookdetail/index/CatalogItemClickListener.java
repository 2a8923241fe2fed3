/*
 * Handles a tap on a catalog row by opening the reader at that chapter, then reporting the click
 * to the analytics auto-tracker. The row's item is read from the adapter and cast to Chapter, so
 * the adapter must hold Chapter items.
 */
package app.framework.common.ui.bookdetail.index;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import app.framework.common.ui.reader.ReaderActivity;

import app.model.Chapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.text.StringsKt;

public final class CatalogItemClickListener implements AdapterView.OnItemClickListener {
    public final BookIndexFragment fragment;

    public CatalogItemClickListener(BookIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Chapter chapter = (Chapter) adapterView.getItemAtPosition(position);
        Context requireContext = this.fragment.requireContext();
        // bookId is a string, so a value that is not a plain integer, such as "abc", gives null
        // here and the reader is started with book id 0.
        Integer bookIdNumber = StringsKt.toIntOrNull(this.fragment.bookId);
        ReaderActivity.Companion.start(requireContext, bookIdNumber != null ? bookIdNumber.intValue() : 0, chapter.getId(), "catalog", null);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }
}
