/*
 * Opens the system share chooser with a plain-text message whose subject is msgTitle. Its text is
 * the title, then the body, then extraText or, when that is null or empty, fallbackText, joined by
 * newlines. Before joining, each address-like match in the title and body has the part between "@"
 * and its dot segment replaced by "***".
 */
package group.deny.app.util

import android.content.Context
import android.content.Intent
import com.noveldawn.app.R

object ShareHelper {

    @JvmStatic
    fun shareText(
        context: Context,
        msgTitle: String,
        body: String?,
        fallbackText: String?,
        extraText: String?
    ) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
        val regEx = "([a-zA-Z0-9\\-_]{1,256}@)([a-zA-Z0-9][a-zA-Z0-9\\-_]{0,64})(\\.[a-zA-Z0-9][a-zA-Z0-9\\-_]{0,25})"
        val replace = msgTitle.replace(regEx.toRegex()) {
            it.groupValues[1] + "***" + it.groupValues[3]
        }
        // A null body becomes empty, so the text still gets a newline after the title.
        val body = body ?: ""
        val replace1 = body.replace(regEx.toRegex()) {
            it.groupValues[1] + "***" + it.groupValues[3]
        }
        val destText = StringBuilder(replace)
        if (replace1 != null) {
            destText.append("\n").append(replace1)
        }
        if(!extraText.isNullOrEmpty()){
            destText.append("\n").append(extraText)
        }else if(fallbackText != null){
            destText.append("\n").append(fallbackText)
        }
        intent.putExtra(Intent.EXTRA_TEXT, destText.toString())
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }

}
