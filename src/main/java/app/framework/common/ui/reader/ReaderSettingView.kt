/*
 * Builds the reader's settings panel: the constructor inflates its layout and looks up every
 * control once, and onFinishInflate later attaches listener objects to them. The set* methods push
 * stored reader state (brightness mode, theme, text size, font, line spacing, page animation, day
 * or night) into the controls, mostly by mapping a value to a radio id or a seek-bar position
 * through the lists and tables declared at the top. Next and previous taps are throttled and then
 * forwarded to MenuEventListener. setMoreLayout switches between the main panel and the
 * display-settings panel.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.ClickHandler
import app.framework.common.ui.comment.dialog.DialogClickDispatcher
import app.framework.common.ui.comment.dialog.RadioGroupCheckDispatcher
import app.framework.common.widgets.SegmentSeekBar
import com.noveldawn.app.R
import util.DensityUtil
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit
import elritix.io.component.widget.RadioGroupLayout

class ReaderSettingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Callbacks for the panel's navigation and menu actions. In this class, onNextClick and
     * onPreviousClick are invoked from the throttled next and previous taps.
     */
    interface MenuEventListener {
        fun onPreviousClick()
        fun onNextClick()
        fun onProgressChanged(progress: Int)
        fun onCatalogClick()
        fun onModeClick()
        fun onSettingsClick()
        fun onCommentClick()
    }

    /**
     * Callbacks that report a changed reading setting back to the host.
     */
    interface SettingChangeListener {
        fun onBrightnessChanged(brightness: Int)
        fun onSettingToggled(autoUnlock: Boolean, enabled: Int)
        fun onThemeChanged(theme: String)
        fun onTextSizeChanged(size: Int)
        fun onFontChanged(fontType: TextFontType)
        fun onAnimationChanged(animation: Int)
    }

    companion object {
        const val settingsFlag = 0
        const val CLASS_INIT = 0
        const val DEFAULT_POSITION = 0
    }

    /**
     * Radio ids indexed by line-spacing position. The order is line_1, line_3, line_2, default, so
     * index 1 selects line_3 and index 2 selects line_2, and setLineIndex depends on that order.
     */
    val lineIdList = listOf(
        R.id.reader_setting_line_1,
        R.id.reader_setting_line_3,
        R.id.reader_setting_line_2,
        R.id.reader_setting_line_default
    )

    /**
     * Radio ids indexed by animation code 0 to 3; setAnimation clamps its argument into this
     * range.
     */
    val animationIdList = listOf(
        R.id.reader_setting_animation_flip,
        R.id.reader_setting_animation_shift,
        R.id.reader_setting_animation_vertical,
        R.id.reader_setting_animation_fade
    )

    /**
     * Maps each theme radio id to the theme key string. setTheme searches it by value, and
     * setFontProgress uses the same keys.
     */
    val themeNames = mapOf(
        R.id.reader_setting_theme_1 to "theme.1",
        R.id.reader_setting_theme_2 to "theme.2",
        R.id.reader_setting_theme_3 to "theme.3",
        R.id.reader_setting_theme_4 to "theme.4",
        R.id.reader_setting_theme_5 to "theme.5",
        R.id.reader_setting_theme_6 to "night_theme"
    )

    /**
     * Text sizes that setTextSize passes through DensityUtil.dpToPx. A position in this array plus
     * one is the fontSeekBar progress.
     */
    val textSizes = arrayOf(14, 16, 18, 20, 22, 24, 26)

    /**
     * Font radio ids in the order that setTextFont indexes: 0 is system, 1 is Lato and 2 is Libre.
     */
    val fontIds = listOf(
        R.id.reader_setting_font_system,
        R.id.reader_setting_font_lato,
        R.id.reader_setting_font_libre
    )

    @JvmField
    var settingChangeListener: SettingChangeListener? = null
    @JvmField
    var menuEventListener: MenuEventListener? = null
    @JvmField
    var enabled = true

    val displayRoot: View
    val currentView: View
    @JvmField
    val brightnessSeekBar: SeekBar
    @JvmField
    val brightnessSystemText: TextView
    val lineGroup: RadioGroupLayout
    val animationGroup: RadioGroupLayout
    val themeGroup: RadioGroupLayout
    val fontSeekBar: SegmentSeekBar
    val fontBigIcon: ImageView
    val fontSmallIcon: ImageView
    val fontStyleGroup: RadioGroup
    val brightnessLabel: TextView
    val themeLabel: TextView
    val fontLabel: TextView
    val fontStyleText: TextView
    val lineLabel: TextView
    val animationLabel: TextView
    val fontSystemText: TextView
    val fontLatoText: TextView
    val fontLibreText: TextView
    val previousButton: View
    val nextButton: View
    val progressSeekBar: SeekBar
    val progressText: TextView
    val catalogText: TextView
    val modeText: TextView
    val displayText: TextView
    val commentText: TextView
    val autoUnlockText: TextView
    val paragraphCommentsText: TextView

    init {
        // View.inflate with this as the root adds the layout's children to this FrameLayout. Every
        // requireViewById below throws if the layout lacks that id, so the ids and the layout must
        // stay in step.
        val root = View.inflate(context, R.layout.reader_setting_layout, this)
        displayRoot = root.requireViewById(R.id.reader_setting_display_root)
        currentView = root.requireViewById(R.id.reader_setting_current)
        brightnessSeekBar = root.requireViewById(R.id.reader_setting_brightness_progress)
        brightnessSystemText = root.requireViewById(R.id.reader_setting_brightness_system)
        lineGroup = root.requireViewById(R.id.reader_setting_line)
        animationGroup = root.requireViewById(R.id.reader_setting_animation)
        themeGroup = root.requireViewById(R.id.reader_setting_theme)
        val seekProgress = root.requireViewById<AppCompatRadioButton>(R.id.reader_setting_line_default)
        fontSeekBar = root.requireViewById(R.id.reader_setting_font_progress)
        fontBigIcon = root.requireViewById(R.id.reader_setting_font_big)
        fontSmallIcon = root.requireViewById(R.id.reader_setting_font_small)
        fontStyleGroup = root.requireViewById(R.id.reader_setting_font_style_layout)
        brightnessLabel = root.requireViewById(R.id.reader_setting_brightness_label)
        themeLabel = root.requireViewById(R.id.reader_setting_theme_label)
        fontLabel = root.requireViewById(R.id.reader_setting_font_label)
        fontStyleText = root.requireViewById(R.id.reader_setting_font_style)
        lineLabel = root.requireViewById(R.id.reader_setting_line_label)
        animationLabel = root.requireViewById(R.id.reader_setting_animation_label)
        fontSystemText = root.requireViewById(R.id.reader_setting_font_system)
        fontLatoText = root.requireViewById(R.id.reader_setting_font_lato)
        fontLibreText = root.requireViewById(R.id.reader_setting_font_libre)
        previousButton = root.requireViewById(R.id.reader_setting_previous)
        nextButton = root.requireViewById(R.id.reader_setting_next)
        progressSeekBar = root.requireViewById(R.id.reader_setting_progress)
        progressText = root.requireViewById(R.id.reader_setting_progress_text)
        catalogText = root.requireViewById(R.id.reader_setting_catalog)
        modeText = root.requireViewById(R.id.reader_setting_mode)
        displayText = root.requireViewById(R.id.reader_settings_display)
        commentText = root.requireViewById(R.id.reader_setting_send_comments)
        autoUnlockText = root.requireViewById(R.id.reader_auto_unlock_text)
        paragraphCommentsText = root.requireViewById(R.id.reader_paragraph_comments_text)

        // 隐藏评论功能
        commentText.visibility = View.GONE
        // 按默认行距按钮的文字长度调整字号
        if (seekProgress.getText().length > 8) seekProgress.setTextSize(9.0f)
        else seekProgress.setTextSize(14.0f)
    }

    /**
     * Recolours fontSeekBar to match a theme key. The five day themes share the first two colours
     * and differ only in the third, which is parsed from a hex literal; night_theme uses three
     * colour resources instead. An unknown key matches no branch and leaves the colours unchanged.
     */
    fun setFontProgress(theme: String) {
        val theme1Drawable = ColorDrawable(Color.parseColor("#F1E8D7"))
        val theme2Drawable = ColorDrawable(Color.parseColor("#F3D89C"))
        val theme3Drawable = ColorDrawable(Color.parseColor("#F0D0DE"))
        val theme4Drawable = ColorDrawable(Color.parseColor("#FFFFFF"))
        val theme5Drawable = ColorDrawable(Color.parseColor("#B3D4B4"))

        when (theme) {
            "theme.1" -> fontSeekBar.setColors(
                ContextCompat.getColor(context, R.color.color_8022162e),
                ContextCompat.getColor(context, R.color.color_1a22162e),
                theme1Drawable.color
            )
            "theme.2" -> fontSeekBar.setColors(
                ContextCompat.getColor(context, R.color.color_8022162e),
                ContextCompat.getColor(context, R.color.color_1a22162e),
                theme2Drawable.color
            )
            "theme.3" -> fontSeekBar.setColors(
                ContextCompat.getColor(context, R.color.color_8022162e),
                ContextCompat.getColor(context, R.color.color_1a22162e),
                theme3Drawable.color
            )
            "theme.4" -> fontSeekBar.setColors(
                ContextCompat.getColor(context, R.color.color_8022162e),
                ContextCompat.getColor(context, R.color.color_1a22162e),
                theme4Drawable.color
            )
            "theme.5" -> fontSeekBar.setColors(
                ContextCompat.getColor(context, R.color.color_8022162e),
                ContextCompat.getColor(context, R.color.color_1a22162e),
                theme5Drawable.color
            )
            "night_theme" -> fontSeekBar.setColors(
                ContextCompat.getColor(context, R.color.color_99fff),
                ContextCompat.getColor(context, R.color.color_1afff),
                ContextCompat.getColor(context, R.color.color_1C1C1C)
            )
        }
    }

    /**
     * All control listeners are attached here and nowhere else, so the controls react only when
     * this view itself is created by layout inflation, which is when Android calls
     * onFinishInflate.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        brightnessSystemText.setOnClickListener(DialogClickDispatcher(this, 17))
        brightnessSeekBar.setOnSeekBarChangeListener(SettingSeekBarListener(this))
        fontSeekBar.setOnSeekListener(SegmentSeekListener(this))
        themeGroup.setOnCheckedChangeListener(ThemeRadioListener(this))
        lineGroup.setOnCheckedChangeListener(ColorRadioListener(this))
        animationGroup.setOnCheckedChangeListener(FontRadioListener(this))
        fontStyleGroup.setOnCheckedChangeListener(RadioGroupCheckDispatcher(this, 1))
        catalogText.setOnClickListener(ReaderClickListener(this, 1))
        modeText.setOnClickListener(ClickHandler(this, 15))
        displayText.setOnClickListener(ReaderClickListener2(this, 2))
        commentText.setOnClickListener(ReaderOptionClickListener(this, 2))
        // throttleFirst passes the first tap and drops any tap within 200 ms after it. Taps at 0,
        // 150 and 250 ms forward only the taps at 0 and 250 ms.
        val nextClicks = nextButton.clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
        // The lambda reads menuEventListener when each tap arrives, so a listener set after
        // inflation still receives taps, and a null listener makes the tap do nothing.
        nextClicks.subscribe(
            ReaderActionConsumer({ _: Any? ->
                menuEventListener?.onNextClick()
            }, 3)
        )
        val previousClicks = previousButton.clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
        previousClicks.subscribe(
            ObserverFunctionAdapter({ _: Any? ->
                menuEventListener?.onPreviousClick()
            }, 4)
        )
        progressSeekBar.setOnSeekBarChangeListener(PageSeekBarListener(this))
        fontBigIcon.setOnClickListener(ReaderSettingsClickListener(this, 2))
        fontSmallIcon.setOnClickListener(ActivityCenterClickListener.Second(this, 18))
    }

    /**
     * Out-of-range codes fall back to 0. For example, animation 5 checks animationIdList[0], the
     * flip button.
     */
    fun setAnimation(animation: Int) {
        val index = if (animation in 0..3) animation else 0
        animationGroup.setChecked(animationIdList[index])
    }

    /**
     * Shows the selected or the normal brightness icon and locks the bar while brightness is
     * automatic. Every call also sets the range to 0..255 and the position to 30, whatever
     * position was shown before.
     */
    fun setBrightness(isAuto: Boolean) {
        val iconRes = if (isAuto) {
            R.drawable.ic_reader_brightness_selected
        } else {
            R.drawable.ic_reader_brightness_normal
        }
        brightnessSystemText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        // 自动亮度时禁用进度条
        brightnessSeekBar.setEnabled(!isAuto)
        brightnessSeekBar.setMax(255)
        brightnessSeekBar.setProgress(30)
    }

    /**
     * Exactly one of the two panels is visible after each call: true shows displayRoot and hides
     * currentView, and false does the reverse.
     */
    fun setMoreLayout(show: Boolean) {
        currentView.visibility = if (show) View.GONE else View.VISIBLE
        displayRoot.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * progressText's selected state follows isNight, so selector resources can restyle it. The
     * mode button is labelled with the mode it would switch to: the night string in day mode and
     * the day string at night.
     */
    fun setNightTheme(isNight: Boolean) {
        progressText.setSelected(isNight)
        if (!isNight) {
            // 显示白天主题的图标
            catalogText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_catalog_day, 0, 0)
            modeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_mode_day, 0, 0)
            displayText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_settings_day, 0, 0)
            commentText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_comment_day, 0, 0)
            // Day mode offers the switch to night.
            modeText.setText(context.getString(R.string.reader_setting_night))
        } else {
            // 显示夜间主题的图标
            catalogText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_catalog_night, 0, 0)
            modeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_mode_night, 0, 0)
            displayText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_settings_night, 0, 0)
            commentText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_comment_night, 0, 0)
            // Night mode offers the switch back to day.
            modeText.setText(context.getString(R.string.reader_setting_day))
        }
    }

    /**
     * LATO and LIBRE check their own radio buttons, and any other font type checks the system
     * font.
     */
    fun setTextFont(fontType: TextFontType) {
        when (fontType) {
            TextFontType.LATO -> fontStyleGroup.check(fontIds[1])
            TextFontType.LIBRE -> fontStyleGroup.check(fontIds[2])
            else -> fontStyleGroup.check(fontIds[0])
        }
    }

    /**
     * size is compared against each converted entry, and the first entry that reaches it gives a
     * 1-based progress. If dpToPx(18f) is the first value at or above size, index 2 gives progress
     * 3. A size above every entry gives index -1 and falls back to progress 1, the same as the
     * smallest size.
     */
    fun setTextSize(size: Int) {
        val index = textSizes.indexOfFirst { DensityUtil.dpToPx(it.toFloat()).toInt() >= size }
        if (index == -1) {
            fontSeekBar.setProgress(1)
        } else {
            fontSeekBar.setProgress(index + 1)
        }
    }

    /**
     * Scans every entry and checks the radio button whose key equals theme. An unknown theme
     * checks nothing and leaves the previous selection in place.
     */
    fun setTheme(theme: String) {
        themeNames.entries.forEach { entry ->
            if (entry.value == theme) {
                themeGroup.setChecked(entry.key)
            }
        }
    }

    /**
     * index must be in 0..3 or List.get throws IndexOutOfBoundsException. Note the swapped order
     * in lineIdList: 1 selects line_3.
     */
    fun setLineIndex(index: Int) {
        lineGroup.setChecked(lineIdList[index])
    }

    /**
     * Replaces any earlier listener. The throttled next and previous handlers read the field at
     * each tap, so the change takes effect at once.
     */
    fun setMenuEventListener(listener: MenuEventListener) {
        menuEventListener = listener
    }

    /**
     * Same as assigning the public field; the new listener replaces any earlier one.
     */
    fun setSettingChangeListener(listener: SettingChangeListener) {
        settingChangeListener = listener
    }
}
