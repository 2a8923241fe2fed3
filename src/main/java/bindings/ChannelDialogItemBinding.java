package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of item_payment_pay_channel_expend, a payment channel row in the channel dialog: its root alone. */
public final class ChannelDialogItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ChannelDialogItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelDialogItemBinding bind(@NonNull View rootView) {
        return new ChannelDialogItemBinding(rootView);
    }
}
