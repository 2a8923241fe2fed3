/*
 * Opens the subscription record screen. Launcher.start builds an explicit intent for this
 * activity, and onCreate sets the layout and places a SubscribeRecordFragment in the window's
 * content container.
 */
package app.framework.common.ui.subscribe.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity
import com.noveldawn.app.R

class SubscribeRecordActivity : BaseActivity() {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, SubscribeRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment goes into the window's root content container, on a first create only.
        if (savedInstanceState == null) transaction.replace(android.R.id.content, SubscribeRecordFragment())
        // The commit also runs on a re-create, when the transaction is empty; the fragment
        // restored by the fragment manager is then kept.
        transaction.commit()
    }

}
