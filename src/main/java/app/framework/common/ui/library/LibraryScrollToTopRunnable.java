/*
 * Runnable that scrolls the fragment's shelf list back to the first position, but only while the
 * fragment is visible; both type branches do the same thing.
 */
package app.framework.common.ui.library;

import app.ui.binding.ShelfFolderBinding;

public final class LibraryScrollToTopRunnable implements Runnable {
    public final int type;
    public final LibraryFragment fragment;

    public LibraryScrollToTopRunnable(LibraryFragment libraryFragment, int i) {
        this.type = i;
        this.fragment = libraryFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Visibility is checked when run is called, not when the runnable is created; if
                // the fragment is not visible, no scroll happens.
                if (this.fragment.isVisible()) {
                    ((ShelfFolderBinding) this.fragment.binding).shelfList.scrollToPosition(0);
                }
                return;
            default:
                if (this.fragment.isVisible()) {
                    ((ShelfFolderBinding) this.fragment.binding).shelfList.scrollToPosition(0);
                }
                return;
        }
    }
}
