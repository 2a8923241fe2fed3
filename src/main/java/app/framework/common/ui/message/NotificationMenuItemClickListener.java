/*
 * Toolbar menu handler for the notification list that either switches it into edit mode or asks to
 * delete the selected items. The edit item sets the fragment's isEditMode, which
 * NotificationBackClickListener reads to decide what Back does. It then swaps the navigation icon
 * to a close icon, hides menu position 0, shows position 1, turns off pull-to-refresh, hides the
 * header for type 2 and tells the controller to enter edit mode. The delete item opens a confirm
 * dialog only when the controller reports a selection, and the dialog's positive button runs
 * DeleteSelectedAction. Every click is reported to the Sensors analytics tracker.
 */
package app.framework.common.ui.message;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.framework.common.ui.dialog.NormalDialog;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.MessageListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final NotificationFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        NotificationFragment fragment = this.fragment;
        NotificationFragment.Companion companion = NotificationFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int itemId = menuItem.getItemId();
        // A menu id that is neither delete nor edit changes nothing but is still tracked.
        if (itemId != R.id.notification_delete) {
            if (itemId == R.id.notification_edit) {
                fragment.isEditMode = true;
                ViewBinding binding = fragment.binding;
                // The binding is read and null-checked before each use; if it is null, the first
                // check throws and none of the UI changes happen.
                Intrinsics.checkNotNull(binding);
                ((MessageListBinding) binding).toolbar.setNavigationIcon(R.drawable.ic_toolbar_close);
                ViewBinding editItemBinding = fragment.binding;
                Intrinsics.checkNotNull(editItemBinding);
                ((MessageListBinding) editItemBinding).toolbar.getMenu().getItem(0).setVisible(false);
                ViewBinding deleteItemBinding = fragment.binding;
                Intrinsics.checkNotNull(deleteItemBinding);
                ((MessageListBinding) deleteItemBinding).toolbar.getMenu().getItem(1).setVisible(true);
                ViewBinding refreshBinding = fragment.binding;
                Intrinsics.checkNotNull(refreshBinding);
                ((MessageListBinding) refreshBinding).messageListRefresh.setEnabled(false);
                if (fragment.getType() == 2) {
                    ViewBinding rootBinding = fragment.binding;
                    Intrinsics.checkNotNull(rootBinding);
                    View clHead = ((MessageListBinding) rootBinding).headerBinding.headLayout;
                    Intrinsics.checkNotNullExpressionValue(clHead, "mBinding.headerRoot.clHead");
                    // 8 is View.GONE, so the header also gives up its layout space.
                    clHead.setVisibility(8);
                }
                NotificationController notificationController = fragment.controller;
                if (notificationController != null) {
                    notificationController.enterEditMode();
                } else {
                    // This call always throws, naming the controller property, so the throw null
                    // after it is never reached; the same holds in the delete branch.
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
            }
        } else {
            NotificationController notificationController = fragment.controller;
            if (notificationController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            } else if (!notificationController.getSelectedItems().isEmpty()) {
                String title = fragment.getString(R.string.notification_delete_dialog_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.notif\u2026tion_delete_dialog_title)");
                String description = fragment.getString(R.string.notification_delete_dialog_multi_desc);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.notif\u2026delete_dialog_multi_desc)");
                String negative = fragment.getString(R.string.cancel);
                String positive = fragment.getString(R.string.notification_delete_dialog_delete);
                NormalDialog dialog = new NormalDialog();
                // The four texts travel as fragment arguments, which Android restores if the
                // dialog is recreated.
                Bundle bundle = new Bundle();
                bundle.putString("dia_title", title);
                bundle.putString("dia_desc", description);
                bundle.putString("dia_negative", negative);
                bundle.putString("dia_positive", positive);
                dialog.setArguments(bundle);
                dialog.onPositive = new DeleteSelectedAction(fragment);
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                dialog.show(childFragmentManager, (String) null);
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        // Returning false tells the toolbar the click was not consumed, even when it was handled
        // above.
        return false;
    }

    public NotificationMenuItemClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }
}
