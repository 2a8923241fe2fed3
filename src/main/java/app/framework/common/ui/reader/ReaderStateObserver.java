/*
 * Reacts to LiveData updates for a fragment, choosing its handling by the kind value passed in.
 * For kind 0 it keeps ReaderFragment's isDownloading flag in step with the first WorkInfo of the
 * observed list; for any other kind onChanged does nothing.
 */
package app.framework.common.ui.reader;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.framework.common.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Kind 0 watches the download WorkInfo list for a ReaderFragment; target must be one.
 */
public final class ReaderStateObserver implements Observer {
    /**
     * Selects the branch in onChanged; only 0 has handling.
     */
    public final int kind;
    public final BaseFragment target;

    public ReaderStateObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseFragment baseFragment = this.target;
        switch (i) {
            case 0:
                ReaderFragment readerFragment = (ReaderFragment) baseFragment;
                List list = (List) obj;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list clears the flag.
                if (!list.isEmpty()) {
                    // Only the first WorkInfo is read; any further entries in the list are
                    // ignored.
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    // A finished run, whether it succeeded or failed, clears the flag.
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        readerFragment.isDownloading = false;
                    }
                    if (workInfo.getState() == WorkInfo.State.FAILED) {
                        readerFragment.isDownloading = false;
                    }
                    if (workInfo.getState() == WorkInfo.State.RUNNING) {
                        Object obj2 = workInfo.getProgress().getKeyValueMap().get("download_progress");
                        if (obj2 instanceof Float) {
                            ((Float) obj2).floatValue();
                        }
                        // RUNNING sets the flag; other states such as ENQUEUED or CANCELLED leave
                        // it as it was.
                        readerFragment.isDownloading = true;
                        return;
                    } else {
                        return;
                    }
                } else {
                    readerFragment.isDownloading = false;
                    return;
                }
            default:
                // Other kinds were an EmailState observer for an earlier ResetPwdFragment, which
                // observes with its own lambda now; its text is in ReaderStateObserver.resetpwd.java.txt.
                break;
        }
    }
}
