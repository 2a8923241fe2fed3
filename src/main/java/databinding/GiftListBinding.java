/*
 * Binds the bookreward_frag layout: a CoordinatorLayout root with a refresh layout, a success
 * FrameLayout with its image, a RecyclerView, a send text view, a StatusLayout and a Toolbar, each
 * in a final field. The inflate overloads build the tree and pass its root to bind. bind looks up
 * the seven children in a fixed order and returns the object only if all are found, otherwise it
 * throws on the first one missing. The binding holds references only and adds no behavior to them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;
import com.noveldawn.app.R;

/**
 * Views of the gift wall: the toolbar, the refreshable list of gifts with its state view, the send button and the gift animation overlay.
 */
public final class GiftListBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the root of bookreward_frag must be a CoordinatorLayout
     * or bind throws ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ScrollChildSwipeRefreshLayout giftListRefresh;

    @NonNull
    public final FrameLayout giftSuccessFrame;

    @NonNull
    public final AppCompatImageView giftSuccessImage;

    /**
     * Found under the generic id list. The lookup searches only under this layout's root, so a
     * view with the same id in another layout is never returned.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView sendGift;

    /**
     * The id state is also used in ItemGenreBookBinding, but that layout gives it a TextView. Here
     * the result is assigned to StatusLayout, so a view of another class under this id would fail
     * with ClassCastException.
     */
    @NonNull
    public final StatusLayout state;

    /**
     * The androidx appcompat Toolbar, as imported. A view of a different Toolbar class under this
     * id would fail at the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    private GiftListBinding(@NonNull CoordinatorLayout rootView, @NonNull ScrollChildSwipeRefreshLayout giftListRefresh, @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage, @NonNull RecyclerView list, @NonNull AppCompatTextView sendGift, @NonNull StatusLayout state, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.giftListRefresh = giftListRefresh;
        this.giftSuccessFrame = giftSuccessFrame;
        this.giftSuccessImage = giftSuccessImage;
        this.list = list;
        this.sendGift = sendGift;
        this.state = state;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates bookreward_frag without attaching it. The parent, if given, only supplies
        // layout params, and attaching happens in the next step when requested.
        View root = inflater.inflate(R.layout.bookreward_frag, parent, false);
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
    public static GiftListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. For example, if gift_list_refresh is found and
        // gift_success_frame is not, the exception names gift_success_frame.
        int id;
        missingId: {
            id = R.id.gift_list_refresh;
            ScrollChildSwipeRefreshLayout giftListRefresh = ViewBindings.findChildViewById(rootView, id);
            if (giftListRefresh == null) {
                break missingId;
            }

            id = R.id.gift_success_frame;
            FrameLayout giftSuccessFrame = ViewBindings.findChildViewById(rootView, id);
            if (giftSuccessFrame == null) {
                break missingId;
            }

            id = R.id.gift_success_image;
            AppCompatImageView giftSuccessImage = ViewBindings.findChildViewById(rootView, id);
            if (giftSuccessImage == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.send_gift;
            AppCompatTextView sendGift = ViewBindings.findChildViewById(rootView, id);
            if (sendGift == null) {
                break missingId;
            }

            id = R.id.state;
            StatusLayout state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The arguments are passed in the same
            // order as the constructor parameters.
            return new GiftListBinding((CoordinatorLayout) rootView, giftListRefresh, giftSuccessFrame, giftSuccessImage, list, sendGift, state, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
