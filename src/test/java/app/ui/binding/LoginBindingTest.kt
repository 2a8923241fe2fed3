/*
 * Inflates login_frag under the app theme and checks that LoginBinding.bind exposes its root,
 * views and toolbar in the way the login screen uses them.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.noveldawn.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginBindingTest {
    @Test
    fun loginScreenLayoutBindsThroughItsBinding() {
        // Wrapping the application context in AppTheme gives the inflated views the app's theme
        // attributes.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        // As LoginFragment.createBinding does: inflate login_frag, then bind it.
        val root = LayoutInflater.from(context).inflate(R.layout.login_frag, null, false)
        val binding = LoginBinding.bind(root)

        // bind keeps the given view as its root and resolves each field by id from it, so the same
        // instances must come back.
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.login_email), binding.loginEmail)
        // LoginFragment inflates its toolbar menu and reacts to the close item.
        binding.toolbar.inflateMenu(R.menu.login_menu)
        assertEquals(R.id.close, binding.toolbar.menu.findItem(R.id.close).itemId)
    }
}
