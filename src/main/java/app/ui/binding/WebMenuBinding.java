/*
 * Gives typed access to a web page menu layout rooted at a ConstraintLayout. It holds back,
 * forward, refresh and report cells, each paired with a top background view, plus a close icon, a
 * title, a second-line view, an external view container and a menu list. bind resolves fifteen
 * child ids in a fixed order and throws, naming the first it cannot find. On success the root and
 * thirteen of those views go to the constructor. Two lookups, for an icon and a title, use ids
 * from another package's R class; they are required but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final View backTopBg;

  /**
   * Found under the id close, so the field name and the resource id differ.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout forward;

  @NonNull
  public final View forwardTopBg;

  @NonNull
  public final RecyclerView externalMenuList;

  @NonNull
  public final FrameLayout externalView;

  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final View refreshTopBg;

  @NonNull
  public final ConstraintLayout report;

  @NonNull
  public final View reportTopBg;

  @NonNull
  public final View secondLine;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView webMenuTitle;

  /**
   * The parameter order differs from the field order. Several parameters share the types
   * ConstraintLayout and View, so swapped arguments compile yet bind the wrong views.
   */
  public WebMenuBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout back,
      @NonNull View backTopBg, @NonNull ImageView closeButton,
      @NonNull RecyclerView externalMenuList, @NonNull FrameLayout externalView,
      @NonNull ConstraintLayout forward, @NonNull View forwardTopBg,
      @NonNull ConstraintLayout refresh, @NonNull View refreshTopBg,
      @NonNull ConstraintLayout report, @NonNull View reportTopBg, @NonNull View secondLine,
      @NonNull TextView webMenuTitle) {
    this.root = root;
    this.back = back;
    this.backTopBg = backTopBg;
    this.closeButton = closeButton;
    this.externalMenuList = externalMenuList;
    this.externalView = externalView;
    this.forward = forward;
    this.forwardTopBg = forwardTopBg;
    this.refresh = refresh;
    this.refreshTopBg = refreshTopBg;
    this.report = report;
    this.reportTopBg = reportTopBg;
    this.secondLine = secondLine;
    this.webMenuTitle = webMenuTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WebMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_top_bg;
      View backTopBg = ViewBindings.findChildViewById(rootView, R.id.back_top_bg);
      if (backTopBg == null) {
        break missingId;
      }

      // The result is assigned to ImageView, so a view with this id of an incompatible type would
      // fail with ClassCastException at this assignment rather than with the missing-view error.
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.external_menu_list;
      RecyclerView externalMenuList = ViewBindings.findChildViewById(rootView, R.id.external_menu_list);
      if (externalMenuList == null) {
        break missingId;
      }

      id = R.id.external_view;
      FrameLayout externalView = ViewBindings.findChildViewById(rootView, R.id.external_view);
      if (externalView == null) {
        break missingId;
      }

      id = R.id.forward;
      ConstraintLayout forward = ViewBindings.findChildViewById(rootView, R.id.forward);
      if (forward == null) {
        break missingId;
      }

      id = R.id.forward_top_bg;
      View forwardTopBg = ViewBindings.findChildViewById(rootView, R.id.forward_top_bg);
      if (forwardTopBg == null) {
        break missingId;
      }

      // Taken from another package's resource class, so the layout must contain a view whose id
      // equals that value. The found icon is only checked and then dropped.
      id = com.appsflyer.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.refresh;
      ConstraintLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_top_bg;
      View refreshTopBg = ViewBindings.findChildViewById(rootView, R.id.refresh_top_bg);
      if (refreshTopBg == null) {
        break missingId;
      }

      id = R.id.report;
      ConstraintLayout report = ViewBindings.findChildViewById(rootView, R.id.report);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_top_bg;
      View reportTopBg = ViewBindings.findChildViewById(rootView, R.id.report_top_bg);
      if (reportTopBg == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, R.id.second_line);
      if (secondLine == null) {
        break missingId;
      }

      // Like the icon above, this id comes from the other resource class and is required but not
      // kept. It is distinct from web_menu_title, looked up next, which becomes the title field.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_menu_title;
      TextView webMenuTitle = ViewBindings.findChildViewById(rootView, R.id.web_menu_title);
      if (webMenuTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor order rather than the lookup order and leave out the
      // icon and title. The cast requires a ConstraintLayout root.
      return new WebMenuBinding((ConstraintLayout) rootView, back, backTopBg, closeButton,
          externalMenuList, externalView, forward, forwardTopBg, refresh, refreshTopBg, report,
          reportTopBg, secondLine, webMenuTitle);
    }
    // id holds the last value assigned before the break, so the message names the first missing
    // view in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
