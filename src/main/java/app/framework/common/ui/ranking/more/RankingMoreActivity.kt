/*
 * Opens the full ranking list, taking the section from the launch URI's query and the type from
 * the URI path or the "type" extra. It then hosts a RankingFragment filling the content view.
 */
package app.framework.common.ui.ranking.more

import android.os.Bundle
import app.framework.common.BaseActivity
import app.framework.common.ui.ranking.RankingFragment
import app.framework.common.ui.ranking.newInstance

class RankingMoreActivity : BaseActivity() {

    /**
     * Lazy, so the first read in onCreate sees any type that the path parsing wrote into the
     * intent.
     */
    private val type by lazy { intent.getStringExtra("type") ?: "" }
    private var section: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        data?.getQueryParameter("section")?.let { section = it }
        data?.let {
            // For a path such as "/ranking/abc/x", group 1 is "abc".
            val pattern = "/ranking/([^/]+)".toRegex().toPattern()
            val matcher = pattern.matcher(data.path ?: "")
            // The break keeps only the first match.
            while (matcher.find()) {
                intent.putExtra("type", matcher.group(1) ?: intent.getStringExtra("type"))
                break
            }
        }
        // Runs only on first creation, because a recreated activity already gets its fragment back
        // from the fragment manager.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(android.R.id.content,
            RankingFragment.newInstance(section, type, 1, true)).commit()
    }
}
