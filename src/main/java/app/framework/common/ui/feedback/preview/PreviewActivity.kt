/*
 * Shows a set of photos in a swipeable pager, opened at a chosen page, with a row of dots marking
 * the current photo. Launcher.start packs the photo array and start position into the intent.
 * onCreate reads them back and builds the pager adapter and the dots, and selectIndicator redraws
 * the dots when called with a new position. Without photos no dots are built and the container
 * stays unset, which selectIndicator checks before touching it.
 */
package app.framework.common.ui.feedback.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import app.framework.common.BaseActivity

import com.noveldawn.app.R

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import preview.PageChangeListener
import preview.PreviewAdapter

import util.dpToPx

class PreviewActivity : BaseActivity() {

    private lateinit var pager: PhotoViewPager
    private lateinit var indicatorContainer: LinearLayoutCompat

    /**
     * Both drawables are shared by every dot view: one instance serves all plain dots and one
     * serves the selected dot.
     */
    private lateinit var defaultDot: GradientDrawable
    private lateinit var selectedDot: GradientDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // An empty title leaves only the up arrow in the toolbar.
            title = ""
        }

        // A missing array becomes empty, which gives a pager with no pages and no dots. A missing
        // position starts at page 0.
        val photos = intent.getStringArrayExtra(Launcher.EXTRA_PHOTOS) ?: arrayOf()
        val position = intent.getIntExtra(Launcher.EXTRA_POSITION, 0)

        pager = findViewById<PhotoViewPager>(R.id.preview_page)!!
        val adapter = PreviewAdapter(supportFragmentManager, photos)

        pager.adapter = adapter
        pager.addOnPageChangeListener(PageChangeListener(this))

        val count = photos.size
        if (count > 0) {
            indicatorContainer = findViewById<LinearLayoutCompat>(R.id.preview_indicator)!!

            // Dots are dpToPx(8) square with a corner radius equal to their full size, which draws
            // them as circles.
            val dotMargin = dpToPx(8)
            defaultDot = GradientDrawable().apply {
                setSize(dotMargin, dotMargin)
                setColor(Color.parseColor("#4dffffff"))
                cornerRadius = dotMargin.toFloat()
            }

            selectedDot = GradientDrawable().apply {
                setSize(dotMargin, dotMargin)
                setColor(ContextCompat.getColor(this@PreviewActivity, R.color.white))
                cornerRadius = dotMargin.toFloat()
            }

            for (i in 0 until count) {
                val dot = ImageView(this)
                // Dot 0 starts selected, whatever start position was passed in.
                dot.setImageDrawable(if (i == 0) selectedDot else defaultDot)
                // 2dp on each side of each dot puts 4dp between neighbours.
                dot.setPadding(dpToPx(2), 0, dpToPx(2), 0)
                indicatorContainer.addView(
                    dot, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        pager.currentItem = position
    }

    /** Draws the dot of [position] as selected and the others as plain; no dots without photos. */
    fun selectIndicator(position: Int) {
        if (!::indicatorContainer.isInitialized) return
        for (i in 0 until indicatorContainer.childCount) {
            (indicatorContainer.getChildAt(i) as ImageView).setImageDrawable(if (i == position) selectedDot else defaultDot)
        }
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home closes the screen as Back would. The superclass still handles the item, and the
            // tap is reported to analytics before its answer is returned.
            android.R.id.home -> onBackPressed()
        }
        val handled = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }

    companion object Launcher {

        /** The companion, under the name the dispatchers read. */

        @JvmField val launcher = this
        private const val EXTRA_PHOTOS = "thumb"
        private const val EXTRA_POSITION = "position"

        fun start(context: Context, photos: Array<out String?>, position: Int?) {
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra(EXTRA_PHOTOS, photos)
            // A null position is stored as null, which getIntExtra in onCreate reads back as 0.
            intent.putExtra(EXTRA_POSITION, position)
            context.startActivity(intent)
        }
    }
}
