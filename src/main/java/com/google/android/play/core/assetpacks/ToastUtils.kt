package com.google.android.play.core.assetpacks

import android.content.Context
import android.widget.Toast

/** The app's short toast (an app class the build put in this package); nothing shows without a context or a text. */
object ToastUtils {
    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
