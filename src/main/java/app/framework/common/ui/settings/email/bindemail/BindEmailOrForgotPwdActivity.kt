/*
 * Hosts the screen where an e-mail address is entered, either to bind an e-mail or for a forgotten
 * password, with the mode read from the intent. It creates a BindEmailViewModel scoped to this
 * activity and adds the fragment for that mode. The view model's state decides whether Back leaves
 * the screen or returns to e-mail input.
 */
package app.framework.common.ui.settings.email.bindemail

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.email.EmailState

/**
 * 填写邮箱地址的页面
 * 1. 绑定邮箱
 * 2. 忘记密码
 */
class BindEmailOrForgotPwdActivity : BaseActivity() {
    private lateinit var mViewModel: BindEmailViewModel
    private var type = "bind"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, BindEmailViewModel.Factory())[BindEmailViewModel::class.java]
        // A missing extra falls back to "bind".
        type = intent.getStringExtra("type_key_code_type")
            ?: "bind"
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                android.R.id.content,
                BindEmailOrForgotPwdFragment.newInstance(type),
                null
            )
        }
    }

    companion object {}

    override fun onBackPressed() {
        // Back finishes only from INPUT_EMAIL; from any other state it first returns to e-mail
        // input.
        if (mViewModel.stateLiveData.value == EmailState.INPUT_EMAIL) {
            super.onBackPressed()
        } else {
            mViewModel.stateLiveData.value = EmailState.INPUT_EMAIL
        }
    }
}
