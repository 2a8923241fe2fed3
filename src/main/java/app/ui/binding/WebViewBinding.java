/*
 * Binds a web page screen rooted at a ConstraintLayout and keeps its header, a StatusLayout, a
 * Toolbar with an ImageFilterView, a ProgressBar, a SwipeRefreshLayout and the WebView. bind casts
 * the root first, then checks eight ids in order. header1, an InsetsHeaderLayout, must be present
 * but is not stored. The first view that is not found ends the chain with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.StatusLayout;

import com.noveldawn.app.R;

import group.deny.app.reader.InsetsHeaderLayout;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout header;

    public final StatusLayout statusLayout;

    public final Toolbar toolbar;

    public final ImageFilterView toolbarImage;

    public final ProgressBar webProgress;

    public final SwipeRefreshLayout webRefreshLayout;

    public final WebView webView;

    /**
     * Stores the arguments without null checks; only a binding made by bind is known to hold all
     * seven views.
     */
    public WebViewBinding(ConstraintLayout rootView, ConstraintLayout header, StatusLayout statusLayout, Toolbar toolbar, ImageFilterView toolbarImage, ProgressBar webProgress, SwipeRefreshLayout webRefreshLayout, WebView webView) {
        this.rootView = rootView;
        this.header = header;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
        this.webProgress = webProgress;
        this.webRefreshLayout = webRefreshLayout;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    public static WebViewBinding bind(View rootView) {
        // Because the cast runs before any lookup, a root of the wrong type throws
        // ClassCastException before any id is searched. The cast value is the root the constructor
        // later receives.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id = R.id.header;
        ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // header1 is required here but kept in no field; if it is absent, bind fails before
            // status_layout is searched.
            id = R.id.header1;
            InsetsHeaderLayout header1 = ViewBindings.findChildViewById(rootView, id);
            if (header1 != null) {
                id = R.id.status_layout;
                StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
                if (statusLayout != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The resource id and local are spelled toolbarimage, while the field it
                        // fills is toolbarImage.
                        id = R.id.toolbarimage;
                        ImageFilterView toolbarimage = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarimage != null) {
                            id = R.id.web_progress;
                            ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
                            if (webProgress != null) {
                                id = R.id.web_refresh_layout;
                                SwipeRefreshLayout webRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                if (webRefreshLayout != null) {
                                    id = R.id.web_view;
                                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                                    if (webView != null) {
                                        // Reached only after all eight lookups have returned
                                        // non-null views, so every stored field is set.
                                        return new WebViewBinding(rootLayout, header, statusLayout, toolbar, toolbarimage, webProgress, webRefreshLayout, webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first id that failed, which getResourceName expands, so an absent
        // web_view gives a message ending in id/web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
