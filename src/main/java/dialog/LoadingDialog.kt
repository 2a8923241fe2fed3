/*
 * Shows a loading dialog with an optional message, using a full-screen themed style. The back key
 * cancels it, but a touch outside does not.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.noveldawn.app.R

class LoadingDialog(context: Context): Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    @JvmField
    var message: CharSequence? = null
    private lateinit var mTextView: TextView

    init {
        setCancelable(true)

        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_loading)

        mTextView = findViewById<TextView>(R.id.dialog_loading_text)!!

        window?.setGravity(Gravity.CENTER)
    }

    /**
     * On first use, super.show() runs onCreate, so mTextView is set before this block. A null
     * message leaves the layout's own text unchanged.
     */
    override fun show() {
        super.show()

        message?.let {
            mTextView.text = it
        }
    }
}
