package app.framework.common.ui.payment.premium;

import kotlin.jvm.functions.Function1;

import app.framework.common.ui.profile.ProfileFragment;

import io.reactivex.functions.Consumer;

/**
 * Kinds 0 to 23 pass the value on to the wrapped function; any other kind
 * dismisses the loading dialog of the wrapped profile fragment.
 */
public final class UploadDialogDismissConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public UploadDialogDismissConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 0 to 23 need target to be a Function1, and any other kind needs a ProfileFragment. A
        // mismatched pair fails with ClassCastException on the first call.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                {
                    Function1 action = (Function1) target;
                    action.invoke(value);
                    return;
                }
            default:
                {
                    // In this branch the value is ignored. Only the dialog is dismissed.
                    ProfileFragment fragment = (ProfileFragment) target;
                    fragment.getMUploadDialog().dismiss();
                    return;
                }
        }
    }
}
