/*
 * Binds the fragment_direct_payment_layout layout, keeping its FrameLayout root, a loading
 * FrameLayout and a StatusLayout in final fields. Either inflate overload passes the new root to
 * bind. bind finds both children or throws, and only then calls the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.framework.common.widgets.StatusLayout;
import com.noveldawn.app.R;

/**
 * Views of the payment dialog: the state view and the purchase loading overlay.
 */
public final class FragmentDirectPaymentBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so that view must be a FrameLayout. The flLoadingPurchase
     * child below is a FrameLayout as well.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flLoadingPurchase;

    /**
     * Shares its id with a field in DialogFragmentPaymentLayoutBinding. Lookups here search only
     * under this root, so views from the other layout are never returned.
     */
    @NonNull
    public final StatusLayout productPageState;

    private FragmentDirectPaymentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoadingPurchase, @NonNull StatusLayout productPageState) {
        this.rootView = rootView;
        this.flLoadingPurchase = flLoadingPurchase;
        this.productPageState = productPageState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDirectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDirectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with the parent used only for layout params. attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_direct_payment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view under its id; the first one missing ends the binding with an exception
     * naming it.
     */
    @NonNull
    public static FragmentDirectPaymentBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so a break reports whichever of the two views is absent. If
        // both are absent, it reports fl_loading_purchase, which is looked up first.
        int id;
        missingId: {
            id = R.id.fl_loading_purchase;
            FrameLayout flLoadingPurchase = ViewBindings.findChildViewById(rootView, id);
            if (flLoadingPurchase == null) {
                break missingId;
            }

            id = R.id.product_page_state;
            StatusLayout productPageState = ViewBindings.findChildViewById(rootView, id);
            if (productPageState == null) {
                break missingId;
            }

            return new FragmentDirectPaymentBinding((FrameLayout) rootView, flLoadingPurchase, productPageState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
