/*
 * Builds the Google sign-in client when its lifecycle owner is created, requesting email and a
 * server auth code. signIn then launches the sign-in intent through a launcher that the owner
 * supplies. signIn does nothing before onCreate has run. When resultLauncher is null, it starts
 * nothing.
 */
package group.deny.snsauth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleLoginManager(
  val context: Context,
  private val serverClientId: String?,
) : DefaultLifecycleObserver {

  lateinit var mGoogleSignInClient: GoogleSignInClient

  var resultLauncher: ActivityResultLauncher<Intent>? = null

  override fun onCreate(owner: LifecycleOwner) {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestEmail()
      .requestServerAuthCode(serverClientId ?: "")
      .build()
    mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
  }

  fun signIn() {
    if (!::mGoogleSignInClient.isInitialized) {
      return
    }
    // An account that is already signed in is signed out first. The intent launches only after
    // signOut completes, so each sign-in starts from a signed-out state.
    if (GoogleSignIn.getLastSignedInAccount(context) != null) {
      mGoogleSignInClient.signOut().addOnCompleteListener {
        resultLauncher?.launch(mGoogleSignInClient.signInIntent)
      }
      return
    }
    val intent = mGoogleSignInClient.signInIntent
    resultLauncher?.launch(intent)
  }

  override fun onStart(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {

  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Clears the launcher on destroy, so the owner must set resultLauncher again after it is
    // recreated.
    resultLauncher = null
  }

}
