/*
 * Binds the dialog_fragment_payment_layout layout and keeps its ConstraintLayout root, a loading
 * FrameLayout, a product RecyclerView and a StatusLayout in final fields. Inflation produces the
 * root and passes it to bind. bind finds the three children in a fixed order and throws on the
 * first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.framework.common.widgets.StatusLayout;
import com.noveldawn.app.R;

/**
 * Views of the payment dialog: the product list with its state view and the purchase loading overlay.
 */
public final class DialogFragmentPaymentLayoutBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so that view has to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * FragmentDirectPaymentBinding uses the same fl_loading_purchase and product_page_state ids.
     * Each binding searches only under its own root, so two instances never share views.
     */
    @NonNull
    public final FrameLayout flLoadingPurchase;

    @NonNull
    public final RecyclerView productList;

    /**
     * Typed as the app's StatusLayout. A view with this id of another class makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final StatusLayout productPageState;

    private DialogFragmentPaymentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLoadingPurchase, @NonNull RecyclerView productList, @NonNull StatusLayout productPageState) {
        this.rootView = rootView;
        this.flLoadingPurchase = flLoadingPurchase;
        this.productList = productList;
        this.productPageState = productPageState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the parent, if given, only supplies layout params. The view
        // is attached in the next step only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_payment_layout, parent, false);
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
    public static DialogFragmentPaymentLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After the break, the message is built from it.
        int id;
        missingId: {
            id = R.id.fl_loading_purchase;
            FrameLayout flLoadingPurchase = ViewBindings.findChildViewById(rootView, id);
            if (flLoadingPurchase == null) {
                break missingId;
            }

            id = R.id.product_list;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            id = R.id.product_page_state;
            StatusLayout productPageState = ViewBindings.findChildViewById(rootView, id);
            if (productPageState == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The constructor arguments follow the
            // field order.
            return new DialogFragmentPaymentLayoutBinding((ConstraintLayout) rootView, flLoadingPurchase, productList, productPageState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
