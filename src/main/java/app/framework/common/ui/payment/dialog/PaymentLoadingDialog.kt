/*
 * A transparent loading dialog pinned to the bottom of the screen, which the back key can dismiss
 * but a touch outside cannot.
 */
package app.framework.common.ui.payment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.noveldawn.app.R

class PaymentLoadingDialog(context: Context) : Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Transparent) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment_loading_bottom)

        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, after onCreate has attached the content, so the window behind the layout
        // is see-through.
        window?.setBackgroundDrawableResource(R.color.transparent)
    }

}
