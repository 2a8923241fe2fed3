// Stand-in for AnyLayer's per.goweii.anylayer.DialogLayer (JitPack only; Maven doesn't serve
// com.github.goweii:AnyLayer): a decor layer whose child is the content layout it is given,
// shown and dismissed with its animation style.
package per.goweii.anylayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogLayer extends DecorLayer {
    public DialogLayer(Context context) {
        super(context);
    }

    @Override
    protected Layer.Config onCreateConfig() {
        return new Config();
    }

    @Override
    public Config getConfig() {
        return (Config) super.getConfig();
    }

    @Override
    public View onCreateChild(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getConfig().mContentViewId, parent, false);
    }

    @Override
    protected void onShowAnim(View child) {
        if (getConfig().mAnimStyle == AnimStyle.ALPHA) {
            child.setAlpha(0f);
            child.animate().alpha(1f).start();
        }
    }

    @Override
    protected void onDismissAnim(View child, Runnable end) {
        if (getConfig().mAnimStyle == AnimStyle.ALPHA) {
            child.animate().alpha(0f).withEndAction(end).start();
        } else {
            end.run();
        }
    }

    public enum AnimStyle { ALPHA }

    public static class Config extends Layer.Config {
        public AnimStyle mAnimStyle;
        public int mContentViewId = -1;
    }
}
