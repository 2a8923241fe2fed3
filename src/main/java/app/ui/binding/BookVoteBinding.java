/*
 * Inflates or binds the vote layout and checks that its vote-ticket view, title and ticket-number
 * view all exist, keeping only the ConstraintLayout root as a field. Both inflate overloads end in
 * bind, so inflation and validation happen in one call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class BookVoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BookVoteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates book_vote and binds it. */
  public static BookVoteBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static BookVoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. The root is
    // then added by hand only when requested, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.book_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static BookVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_detail_vote_ticket;
      AppCompatTextView bookDetailVoteTicket = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailVoteTicket == null) {
        break missingId;
      }

      id = R.id.book_vote_title;
      TextView bookVoteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookVoteTitle == null) {
        break missingId;
      }

      id = R.id.ticket_num;
      AppCompatTextView ticketNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketNum == null) {
        break missingId;
      }

      // All three views checked above must be present for this line to be reached, but only the
      // root is stored.
      return new BookVoteBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
