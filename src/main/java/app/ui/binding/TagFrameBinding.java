/*
 * Binds a FrameLayout root holding a single required tag text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class TagFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tag;

  public TagFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagFrameBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block. A failed lookup throws right away, and the
    // message embeds the resource name of R.id.tag.
    TextView tag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tag);
    if (tag == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tag)));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new TagFrameBinding((FrameLayout) rootView, tag);
  }
}
