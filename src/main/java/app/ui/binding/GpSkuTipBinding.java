/*
 * Binds a small layout whose LinearLayout root holds one required TextView, and if bind cannot
 * find it, bind fails with that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class GpSkuTipBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView gpSkuTipHelp;

    public GpSkuTipBinding(LinearLayout rootView, TextView gpSkuTipHelp) {
        this.rootView = rootView;
        this.gpSkuTipHelp = gpSkuTipHelp;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    /**
     * There is only one lookup, so a failure always names gp_sku_tip_help. The LinearLayout cast
     * runs after the lookup and throws ClassCastException for any other root type.
     */
    public static GpSkuTipBinding bind(View rootView) {
        int id = R.id.gp_sku_tip_help;
        TextView gpSkuTipHelp = ViewBindings.findChildViewById(rootView, id);
        if (gpSkuTipHelp != null) {
            return new GpSkuTipBinding((LinearLayout) rootView, gpSkuTipHelp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
