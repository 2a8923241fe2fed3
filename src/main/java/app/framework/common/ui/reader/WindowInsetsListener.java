/*
 * Acts as a stateless insets listener that hands each view's window insets to
 * ReaderFragment.applyWindowInsets and returns the same insets object.
 */
package app.framework.common.ui.reader;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    /**
     * A single shared instance is enough because the listener holds no state.
     */
    public static final WindowInsetsListener instance = new WindowInsetsListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        ReaderFragment.applyWindowInsets(view, windowInsets);
        return windowInsets;
    }
}
