package app.framework.common.ui.profile.nickname

import android.os.Bundle
import androidx.fragment.app.BackStackRecord
import app.framework.common.BaseActivity
import com.noveldawn.app.R

class NickNameActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_mine_common)
    val transaction = BackStackRecord(supportFragmentManager)
    // Uses android.R.id.content rather than a view id from activity_mine_common.
    transaction.h(android.R.id.content, NickNameFragment(), null)
    transaction.d()
  }
}
