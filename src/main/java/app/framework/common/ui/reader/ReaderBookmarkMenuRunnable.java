package app.framework.common.ui.reader;

import android.view.MenuItem;
import android.view.View;

import app.framework.common.BaseFragment;
import com.noveldawn.app.R;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ReaderBookmarkMenuRunnable implements Runnable {
    public final /* synthetic */ ReaderFragment fragment;

    public /* synthetic */ ReaderBookmarkMenuRunnable(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    /**
     * Shows the setting background and top panel, then sets the bookmark menu item for the chapter
     * on screen. The item is hidden when there is no current chapter or the chapter hides
     * bookmarks. Otherwise it is shown with a remove icon if the chapter already has bookmarks,
     * else an add icon.
     */
    public final void run() {
        final BaseFragment baseFragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.companion;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        ((ReaderBinding)baseFragment.getBinding()).readerSettingBackground.setVisibility(View.VISIBLE);
        ((ReaderBinding)baseFragment.getBinding()).topPanel.setVisibility(View.VISIBLE);
        // findItem returns null if the toolbar menu lacks this id, which would make the setVisible
        // calls below throw.
        final MenuItem item = ((ReaderBinding)baseFragment.getBinding()).toolbar.getMenu().findItem(R.id.reader_menu_more_bookmark);
        // The null check must come first, because the second operand dereferences the chapter.
        // Both conditions hide the item.
        if (((ReaderBinding)baseFragment.getBinding()).readerPageView.getCurrentChapter() == null || ((ReaderBinding)baseFragment.getBinding()).readerPageView.getCurrentChapter().bookmarkHidden) {
            item.setVisible(false);
            return;
        }
        item.setVisible(true);
        int icon;
        // Any existing bookmark switches the icon to remove. For example, a chapter with one
        // bookmark shows remove, and one with zero shows add.
        if (!((ReaderBinding)baseFragment.getBinding()).readerPageView.getCurrentChapter().bookmarks.isEmpty()) {
            icon = R.drawable.ic_reader_menu_remove_bookmark;
        }
        else {
            icon = R.drawable.ic_reader_menu_add_bookmark;
        }
        item.setIcon(icon);
    }
}
