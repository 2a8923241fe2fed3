/*
 * Transparent, centered modal that shows the payment loading layout while an order is being
 * created.
 */
package app.framework.common.ui.payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.noveldawn.app.R

class LoadingDialog(context: Context) : Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Transparent) {
    init {
        // A back press dismisses it, but taps outside do not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment_loading)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, so the transparent color replaces the window background each time the
        // dialog starts.
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
