/*
 * Base for disposables whose cleanup must run on the Android main thread. dispose runs onDispose
 * at most once, immediately when already on the main looper, otherwise by posting it to the
 * main-thread scheduler.
 */
package mainthread;

import android.os.Looper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class MainThreadDisposable implements Disposable {

  public final AtomicBoolean disposed = new AtomicBoolean();

  @Override
  public final boolean isDisposed() {
    return disposed.get();
  }

  @Override
  public final void dispose() {
    // compareAndSet lets only the first caller flip the flag, so concurrent or repeated dispose
    // calls cannot run onDispose twice.
    if (disposed.compareAndSet(false, true)) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        onDispose();
      } else {
        AndroidSchedulers.mainThread().scheduleDirect(
            new Runnable() {
              @Override
              public final void run() {
                onDispose();
              }
            }
        );
      }
    }
  }

  public abstract void onDispose();

}
