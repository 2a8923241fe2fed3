/*
 * Binds a recommended book list layout rooted at a ConstraintLayout, holding a close button and an
 * EpoxyRecyclerView. bind finds the close button first and the list second, throwing a
 * NullPointerException that names the first id missing. Otherwise it casts the root and stores the
 * views, with the button kept under the field closeButton.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class RecommendBookListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final EpoxyRecyclerView rvRecommendBookList;

  /**
   * btnClose is stored as closeButton; the list keeps its parameter name.
   */
  public RecommendBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull EpoxyRecyclerView rvRecommendBookList) {
    this.rootView = rootView;
    this.closeButton = btnClose;
    this.rvRecommendBookList = rvRecommendBookList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBookListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_recommend_book_list;
      EpoxyRecyclerView rvRecommendBookList =
          (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBookList == null) {
        break missingId;
      }

      // A root of another type fails at this cast with ClassCastException, after both lookups have
      // passed.
      return new RecommendBookListBinding((ConstraintLayout) rootView, btnClose,
          rvRecommendBookList);
    }
    // Reached only via a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
