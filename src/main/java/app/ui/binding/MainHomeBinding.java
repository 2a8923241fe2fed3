/*
 * Gives typed access to a home screen layout rooted at a CoordinatorLayout and exposes its bottom
 * navigation view. bind requires a fragment container and the navigation view to be present, and
 * otherwise throws with the missing id's name. The container is checked, but only the navigation
 * view becomes a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainHomeBinding implements ViewBinding {
  @NonNull
  public final BottomNavigationView mainHomeNavigation;

  @NonNull
  public final CoordinatorLayout root;

  public MainHomeBinding(@NonNull CoordinatorLayout root,
      @NonNull BottomNavigationView mainHomeNavigation) {
    this.root = root;
    this.mainHomeNavigation = mainHomeNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MainHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both views are missing the error names main_home_container.
      id = R.id.main_home_container;
      FragmentContainerView mainHomeContainer = ViewBindings.findChildViewById(rootView, R.id.main_home_container);
      if (mainHomeContainer == null) {
        break missingId;
      }

      id = R.id.main_home_navigation;
      BottomNavigationView mainHomeNavigation = ViewBindings.findChildViewById(rootView, R.id.main_home_navigation);
      if (mainHomeNavigation == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new MainHomeBinding((CoordinatorLayout) rootView, mainHomeNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
