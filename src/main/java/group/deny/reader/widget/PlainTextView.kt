package group.deny.reader.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * A text view for chapter text; lang (a language tag such as "en" or "zh") sets the locale that
 * line breaking and hyphenation follow, blank meaning the device's.
 */
class PlainTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var lang: String = ""
        set(value) {
            field = value
            textLocale = if (value.isBlank()) Locale.getDefault() else Locale.forLanguageTag(value)
        }
}
