package imageloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide. The files hold no AppGlideModule for Glide's compiler to generate it
 * from, so each call hands on to Glide itself.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
