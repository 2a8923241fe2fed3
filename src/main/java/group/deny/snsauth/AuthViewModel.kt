/*
 * Holds the latest sign-in outcome; updateResult uses setValue, so it must run on the main thread.
 */
package group.deny.snsauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AuthViewModel : ViewModel() {

  val result: MutableLiveData<AuthResult> = MutableLiveData()

  fun updateResult(authResult: AuthResult) {
    result.value = authResult
  }

}
