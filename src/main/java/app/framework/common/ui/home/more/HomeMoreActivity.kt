/*
 * Shows HomeMoreFragment full-screen, taking its tj_id from a deep-link path when one matches or
 * otherwise from the tj_id intent extra.
 */
package app.framework.common.ui.home.more

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class HomeMoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       if(intent.data!=null){
           // A path such as "/more/123" puts "123" into tj_id, replacing any extra already
           // present.
           val pattern = Regex("/more/(\\d+)").toPattern()
           val matcher = pattern.matcher(intent.data?.path?:"")
           if (matcher.find()){
              val value:String? = matcher.group(1)
               val tjId = intent.getStringExtra("tj_id")
               intent.putExtra("tj_id",value?:tjId)
           }
       }
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment it already holds.
        if (savedInstanceState == null) supportFragmentManager.commit {
            val tjId = intent.getStringExtra("tj_id") ?: ""
            replace(android.R.id.content, HomeMoreFragment.newInstance(tjId), null)
        }
    }
}
