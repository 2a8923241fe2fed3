/*
 * Holds the three image buttons of the end-of-book action row after checking that the row's
 * expected children exist. bind looks up four IDs in order. If all are found, it wraps the root
 * with the three buttons; otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the end-of-book action buttons.
 */
public final class EndBookActionsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout only after all four
     * lookups succeed.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView sendGiftButton;

    public final AppCompatImageView shareButton;

    public final AppCompatImageView voteButton;

    public EndBookActionsBinding(ConstraintLayout rootView,
                                 AppCompatImageView sendGiftButton,
                                 AppCompatImageView shareButton,
                                 AppCompatImageView voteButton) {
        this.rootView = rootView;
        this.sendGiftButton = sendGiftButton;
        this.shareButton = shareButton;
        this.voteButton = voteButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order gift text, send gift, share, vote. Any null leaves the labelled
     * block with id set to the failing lookup, so a missing share button yields a message naming
     * end_book_share and the vote button is never searched.
     */
    public static EndBookActionsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.end_book_gift_tv;
            // The gift text must exist for the bind to succeed, but it is not kept in a field.
            AppCompatTextView giftTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftTv != null) {
                id = R.id.end_book_send_gift;
                AppCompatImageView sendGiftButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (sendGiftButton != null) {
                    id = R.id.end_book_share;
                    AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (shareButton != null) {
                        id = R.id.end_book_vote;
                        AppCompatImageView voteButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (voteButton != null) {
                            return new EndBookActionsBinding((ConstraintLayout) rootView, sendGiftButton, shareButton, voteButton);
                        }
                    }
                }
            }
        }
        // Only reachable after a failed lookup; id still holds the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
