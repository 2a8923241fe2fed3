/*
 * Binds a layout whose FrameLayout root holds one ViewPager2 with id book_detail_item_top_vp; bind
 * throws a NullPointerException naming that id when the pager is absent, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookDetailTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  public BookDetailTopBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailTopBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.book_detail_item_top_vp;
      ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.book_detail_item_top_vp);
      if (pager == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a FrameLayout.
      return new BookDetailTopBinding((FrameLayout) view, pager);
    }
    // Reached only by leaving the block early, so id here is always the pager's id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
