/*
 * Hosts the nickname editing screen. It sets the shared profile layout, then adds a
 * NickNameFragment to the content view only on first creation, so a restored instance keeps its
 * fragment.
 */
package app.framework.common.ui.profile.nickname

import android.os.Bundle
import app.framework.common.BaseActivity
import com.noveldawn.app.R

class NickNameActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_mine_common)
    val transaction = supportFragmentManager.beginTransaction()
    if (savedInstanceState == null) transaction.replace(android.R.id.content, NickNameFragment(), null)
    transaction.commit()
  }
}
