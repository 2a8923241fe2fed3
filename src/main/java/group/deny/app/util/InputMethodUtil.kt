package group.deny.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.pm.PackageInfoCompat

/** Soft keyboard, window brightness and package-info helpers. */
object InputMethodUtil {

    /** The name the reader's Java listeners call. */
    @JvmStatic
    fun hideKeyboard(view: View) = hideSoftInput(view)

    @JvmStatic
    fun hideSoftInput(view: View) {
        setSoftInputVisible(view, false)
    }

    /** Showing also gives the view the focus the keyboard types into. */
    @JvmStatic
    fun setSoftInputVisible(view: View, visible: Boolean) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            view.requestFocus()
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    fun setEditable(editText: EditText, editable: Boolean) {
        editText.isFocusable = editable
        editText.isFocusableInTouchMode = editable
        editText.isCursorVisible = editable
        if (!editable) editText.clearFocus()
    }

    /** [brightness] 0..255 sets the window's own brightness; a negative value returns to the system's. */
    @JvmStatic
    fun setWindowBrightness(window: Window, brightness: Int) {
        val params = window.attributes
        params.screenBrightness = if (brightness < 0) -1f else brightness.coerceAtMost(255) / 255f
        window.attributes = params
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    /** When the app was first installed, in milliseconds. */
    @JvmStatic
    fun getInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    /** Opens [packageName]'s page in the store app [storePackage], or in any app that shows market links. */
    @JvmStatic
    fun openAppStore(context: Context, packageName: String, storePackage: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(Intent(intent).setPackage(storePackage))
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }

    /** The name the shared click dispatcher calls. */
    @JvmStatic
    fun setKeyboardVisible(view: View, visible: Boolean) = setSoftInputVisible(view, visible)
}
