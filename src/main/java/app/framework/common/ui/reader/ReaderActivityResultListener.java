/*
 * Handles the result of an activity launched from ReaderFragment, reloading the reader at the
 * chapter id that the activity returns.
 */
package app.framework.common.ui.reader;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderActivityResultListener implements ActivityResultCallback {

    public final ReaderFragment fragment;

    public ReaderActivityResultListener(ReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ReaderFragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only result code 1 with extras leads to a reload; any other code, or an intent with no
        // extras, is ignored.
        if (activityResult.getResultCode() == 1) {
            Intent intent = activityResult.getData();
            BaseBundle bundle = intent != null ? intent.getExtras() : null;
            if (bundle != null) {
                // getInt yields 0 when chapter_id is absent from the extras.
                fragment.getViewModel().loadChapter(bundle.getInt("chapter_id"), 0L, false);
            }
        }
    }
}
