package span

/** The text colour span the countdown views name: the platform's ForegroundColorSpan. */
typealias ColorSpan = android.text.style.ForegroundColorSpan
