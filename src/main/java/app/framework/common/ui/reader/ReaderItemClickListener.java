/*
 * Opens a chapter picked from the reader's chapter index list. Picking the chapter already being
 * read only records the tap. Otherwise the drawer closes, and either a sign-in prompt appears or
 * the chapter loads. The prompt is for a VIP chapter while the store state is zero or less. The
 * load shows the fragment's loader, records the chapter id and asks the view model for that
 * chapter. Every path that returns records the tap with SensorsData list tracking.
 */
package app.framework.common.ui.reader;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import app.framework.common.injection.RepositoryProvider;

import app.ui.binding.ReaderBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.model.Chapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class ReaderItemClickListener implements AdapterView.OnItemClickListener {
    public final ReaderFragment fragment;

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ReaderFragment fragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // mAdapter must be set before any tap; if it is null, the else branch throws
        // UninitializedPropertyAccessException.
        final ChapterIndexAdapter mAdapter = fragment.mAdapter;
        if (mAdapter != null) {
            final Chapter chapter = mAdapter.getItem(position);
            // Chapters are compared by id only, against the view model's current chapter.
            if (chapter.getId() == fragment.getViewModel().getCurrentChapter().getId()) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            ViewBinding viewBinding = fragment.getBinding();
            Intrinsics.checkNotNull(viewBinding);
            ((ReaderBinding) viewBinding).drawerLayout.closeDrawers();
            if (chapter.getVip() == 1 && RepositoryProvider.INSTANCE.getStoreState() <= 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setMessage("Please Sign In.");
                builder.setPositiveButton("Sign In", new ReaderDialogClickListener(fragment));
                // A null listener leaves Cancel to simply dismiss the dialog.
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            fragment.showLoading(true);
            // currentChapterId is set before the load request, so it already holds the new id
            // while the chapter loads.
            fragment.currentChapterId = chapter.getId();
            fragment.getViewModel().loadCurrentChapter(chapter.getId(), 0L, false);
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public ReaderItemClickListener(final ReaderFragment fragment) {
        this.fragment = fragment;
    }
}
