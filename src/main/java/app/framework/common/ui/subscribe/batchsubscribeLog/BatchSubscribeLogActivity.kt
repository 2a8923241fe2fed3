/*
 * Shows the chapter list of one batch unlock by passing the book id and batch id from the
 * launching intent to a BatchSubscribeLogFragment placed in the window's content view.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import android.os.Bundle
import app.framework.common.BaseActivity
import com.noveldawn.app.R

class BatchSubscribeLogActivity : BaseActivity() {
    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the earlier one. Missing extras become 0.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                BatchSubscribeLogFragment.create(
                    bookId = intent.getIntExtra("book_id", 0),
                    batchId = intent.getIntExtra("batch_id", 0)
                )
            )
            .commit()
    }
}
