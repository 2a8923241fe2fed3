/*
 * Lets the user edit a nickname. Each save click reads and trims the field, shows a hint when the
 * text is blank, and passes non-blank text to the view model. The view model's user stream fills
 * the field, and its result stream either confirms the change and leaves the screen or shows a
 * formatted error. Every subscription goes into the inherited disposables and is observed on the
 * main thread, because each one touches views.
 */
package app.framework.common.ui.profile.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.ui.profile.ProfileEvent
import com.google.android.play.core.assetpacks.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.noveldawn.app.R
import databinding.NickNameFragBinding
import errors.ErrorMessageFormatter
import io.reactivex.android.schedulers.AndroidSchedulers

class NickNameFragment : BaseFragment<NickNameFragBinding>() {

  /**
   * The factory scopes this view model to the fragment, so the same instance and its loaded user
   * survive configuration changes.
   */
  private val _mViewModel by lazy {
    ViewModelProvider(this, NickViewModel.Factory()).get(NickViewModel::class.java)
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NickNameFragBinding {
    return NickNameFragBinding.bind(inflater.inflate(R.layout.nick_name_frag, container, false))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mBinding.toolbar.setTitle(R.string.nickname_page_title)

    mBinding.toolbar.setNavigationOnClickListener {
      activity?.finish()
    }

    val disposable = mBinding.save.clicks()
        .map { mBinding.exNickName.text.toString().trim() }
        .doOnNext {
          if (it.toString().trim().isBlank() || it.trim().isEmpty()) {
            ToastUtils.show(context, getString(R.string.nickname_input_hint))
          }
        }
        .filter { it.isNotBlank() }
        .doOnNext { _mViewModel.updateNick(it) }
        .subscribe()
    disposables.add(disposable)

    val msg = _mViewModel.resultSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(this::showMessage)
        .subscribe()

    val user = _mViewModel.userSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { mBinding.exNickName.setText(it.nick) }
        .subscribe()
    disposables.addAll(user, msg)
  }

  private fun showMessage(event: ProfileEvent) {
    when (event) {
      is ProfileEvent.PendingEvent -> {
        ToastUtils.show(context, getString(R.string.nickname_updated))
        activity?.onBackPressed()
      }
      is ProfileEvent.ErrorEvent -> {
        val message = ErrorMessageFormatter.format(requireContext(), event.code, event.message)
        ToastUtils.show(context, message)
      }
    }
  }

    /** Static markers the Java listeners read. */
    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_STATE = 0
    }
}
