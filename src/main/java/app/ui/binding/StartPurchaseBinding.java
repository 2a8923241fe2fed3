/*
 * Binds a ConstraintLayout-rooted layout that must contain an AppCompatTextView under
 * start_purchase, exposing it as startPurchase. If that view is missing, bind throws a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StartPurchaseBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView startPurchase;

    public StartPurchaseBinding(ConstraintLayout rootViewId, AppCompatTextView startPurchaseId) {
        this.rootView = rootViewId;
        this.startPurchase = startPurchaseId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static StartPurchaseBinding bind(View rootView) {
        int id = R.id.start_purchase;
        AppCompatTextView startPurchase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (startPurchase != null) {
            // The root cast fails with ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new StartPurchaseBinding((ConstraintLayout) rootView, startPurchase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
