/*
 * Binds a CardView whose one required descendant is the banner view under home_recommend_banner,
 * keeping both in final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.BannerView;

public final class HomeBannerBinding implements ViewBinding {
    public final BannerView bannerView;

    public final CardView root;

    public HomeBannerBinding(CardView rootView, BannerView bannerView) {
        this.root = rootView;
        this.bannerView = bannerView;
    }

    /**
     * With a single lookup there is no id local: the error path names home_recommend_banner
     * directly, and a root that is not a CardView throws ClassCastException at the cast.
     */
    public static HomeBannerBinding bind(View view) {
        BannerView bannerView = ViewBindings.findChildViewById(view, R.id.home_recommend_banner);
        if (bannerView != null) {
            CardView cardView = (CardView) view;
            return new HomeBannerBinding(cardView, bannerView);
        }
        String name = view.getResources().getResourceName(R.id.home_recommend_banner);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
