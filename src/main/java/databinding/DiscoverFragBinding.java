/*
 * Binds the discover_frag layout: a CoordinatorLayout root with an AppBarLayout, a ViewPager2, a
 * MagicIndicator, three image views and a TextView. inflate builds the view tree and passes its
 * root to bind. bind looks up the seven children in a fixed order and returns the object only when
 * every one is found, otherwise it throws on the first one that is absent. The binding only holds
 * references and wires no listeners, adapters or links between the tab and the pager.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the discover (home) screen: the app bar with the channel tabs, search, message and language buttons, and the channel pager.
 */
public final class DiscoverFragBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so discover_frag must have a CoordinatorLayout at its root
     * or bind throws ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView imgMainLanguage;

    /**
     * Typed as TextView, not as an image view, so callers can set text on it directly. bind
     * assigns it from the img_main_message_red_dot lookup.
     */
    @NonNull
    public final TextView imgMainMessageRedDot;

    /**
     * The pager and the MagicIndicator in the next field are held separately. Nothing in this
     * binding connects them, so paging and tab selection stay unsynchronized unless a caller links
     * them.
     */
    @NonNull
    public final ViewPager2 mainTypePager;

    @NonNull
    public final MagicIndicator mainTypeTab;

    @NonNull
    public final AppCompatImageView messageImage;

    @NonNull
    public final AppCompatImageView searchImage;

    private DiscoverFragBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull AppCompatImageView imgMainLanguage, @NonNull TextView imgMainMessageRedDot, @NonNull ViewPager2 mainTypePager, @NonNull MagicIndicator mainTypeTab, @NonNull AppCompatImageView messageImage, @NonNull AppCompatImageView searchImage) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imgMainLanguage = imgMainLanguage;
        this.imgMainMessageRedDot = imgMainMessageRedDot;
        this.mainTypePager = mainTypePager;
        this.mainTypeTab = mainTypeTab;
        this.messageImage = messageImage;
        this.searchImage = searchImage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Creates the view without attaching it. The parent, if given, only supplies layout
        // params, and the next step adds the view only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.discover_frag, parent, false);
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
    public static DiscoverFragBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. For example, when app_bar and img_main_language are
        // found but img_main_message_red_dot is not, it still holds that id after the break.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.img_main_language;
            AppCompatImageView imgMainLanguage = ViewBindings.findChildViewById(rootView, id);
            if (imgMainLanguage == null) {
                break missingId;
            }

            id = R.id.img_main_message_red_dot;
            TextView imgMainMessageRedDot = ViewBindings.findChildViewById(rootView, id);
            if (imgMainMessageRedDot == null) {
                break missingId;
            }

            id = R.id.main_type_pager;
            ViewPager2 mainTypePager = ViewBindings.findChildViewById(rootView, id);
            if (mainTypePager == null) {
                break missingId;
            }

            id = R.id.main_type_tab;
            MagicIndicator mainTypeTab = ViewBindings.findChildViewById(rootView, id);
            if (mainTypeTab == null) {
                break missingId;
            }

            id = R.id.message_image;
            AppCompatImageView messageImage = ViewBindings.findChildViewById(rootView, id);
            if (messageImage == null) {
                break missingId;
            }

            id = R.id.search_image;
            AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            // Reached only when all seven lookups return views. The arguments are passed in field
            // declaration order.
            return new DiscoverFragBinding((CoordinatorLayout) rootView, appBar, imgMainLanguage, imgMainMessageRedDot, mainTypePager, mainTypeTab, messageImage, searchImage);
        }
        // Builds the name of the missing id, in the form package:id/entry, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
