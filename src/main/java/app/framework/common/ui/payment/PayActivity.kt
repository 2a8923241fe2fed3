/*
 * Hosts one PaymentFragment in the activity's content view and hands it the launch parameters as
 * fragment arguments. The source page comes from the deep-link query when the intent carries a
 * data URI, and from the extras otherwise. createIntent builds the extras-based launch, and
 * activity results are passed on to the fragment through its tag.
 */
package app.framework.common.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity

class PayActivity : BaseActivity() {

    var sourcePage = "other"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a URI the extra replaces the default even when it is absent, giving an empty
        // string. With a URI, a missing query parameter keeps the current value.
        if (intent.data == null) {
            sourcePage = intent.getStringExtra("source_page").orEmpty()
        } else {
            sourcePage = intent.data?.getQueryParameter("source_page") ?: sourcePage
        }

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // tagged fragment and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            add(
                android.R.id.content,
                PaymentFragment().apply {
                    arguments = bundleOf(
                        "auto_back" to intent.getBooleanExtra(
                            "auto_back",
                            false
                        ),
                        "source" to intent.getStringExtra("source"),
                        "source_page" to sourcePage,
                        "event_id" to intent.getStringExtra("event_id"),
                        "event_type" to intent.getStringExtra("event_type")
                    )
                },
                "PaymentFragment"
            )
            commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The tag must match the one used in onCreate. If no fragment is found, the result is
        // dropped.
        supportFragmentManager.findFragmentByTag("PaymentFragment")
            ?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        fun createIntent(
            context: Context,
            autoBack: Boolean = false,
            source: String? = null,
            sourcePage: String = "other",
        ): Intent {
            // event_id and event_type are not set here, so the fragment gets null for them unless
            // the caller adds those extras itself.
            return Intent(context, PayActivity::class.java).apply {
                putExtra("auto_back", autoBack)
                if (source != null) {
                    putExtra("source", source)
                }
                putExtra("source_page", sourcePage)
            }
        }
    }
}
