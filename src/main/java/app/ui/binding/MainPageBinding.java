/*
 * Binds a page rooted at a CoordinatorLayout that holds language, message and search image views,
 * a message red-dot text, a ViewPager2 with a MagicIndicator, and an app bar. bind looks each one
 * up by ID in a fixed order and builds the binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing one. The AppBarLayout found under the top panel
 * ID is kept, in appBar, alongside the other views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainPageBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ViewPager2 mainPager;
    public final MagicIndicator tabIndicator;
    public final CoordinatorLayout rootView;
    public final AppCompatImageView languageImage;
    public final AppCompatImageView messageImage;
    public final AppCompatTextView messageRedDot;
    public final AppCompatImageView searchImage;

    /**
     * The constructor's parameter order differs from the field declaration order: appBar is first
     * among the fields but last here. Three parameters share AppCompatImageView, so reordering the
     * call in bind would compile but attach the wrong views.
     */
    public MainPageBinding(CoordinatorLayout rootViewId, AppCompatImageView languageImageId, AppCompatImageView messageImageId, AppCompatTextView messageRedDotId, ViewPager2 mainPagerId, MagicIndicator tabIndicatorId, AppCompatImageView searchImageId, AppBarLayout appBarId) {
        this.rootView = rootViewId;
        this.languageImage = languageImageId;
        this.messageImage = messageImageId;
        this.messageRedDot = messageRedDotId;
        this.mainPager = mainPagerId;
        this.tabIndicator = tabIndicatorId;
        this.searchImage = searchImageId;
        this.appBar = appBarId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static MainPageBinding bind(View rootView) {
        int id = R.id.img_main_language;
        AppCompatImageView languageImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (languageImage != null) {
            id = R.id.img_main_language_code;
            // img_main_language_code must exist as an AppCompatTextView, but the reference is
            // dropped and no field holds it.
            AppCompatTextView languageCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (languageCode != null) {
                id = R.id.img_main_message;
                AppCompatImageView messageImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (messageImage != null) {
                    id = R.id.img_main_message_red_dot;
                    AppCompatTextView messageRedDot = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (messageRedDot != null) {
                        id = R.id.main_type_pager;
                        ViewPager2 mainPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                        if (mainPager != null) {
                            id = R.id.main_type_tab;
                            MagicIndicator tabIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
                            if (tabIndicator != null) {
                                id = R.id.search_image;
                                AppCompatImageView searchImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (searchImage != null) {
                                    // This is kept in a separate local and copied to id only if
                                    // the lookup fails, so the exception names the app bar ID. For
                                    // example, with every other view present and no AppBarLayout,
                                    // the message names topPanel.
                                    int i = com.appsflyer.R.id.topPanel;
                                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (appBarLayout != null) {
                                        // The found AppBarLayout becomes appBar, the last
                                        // constructor argument.
                                        return new MainPageBinding((CoordinatorLayout) rootView, languageImage, messageImage, messageRedDot, mainPager, tabIndicator, searchImage, appBarLayout);
                                    }
                                    id = i;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
