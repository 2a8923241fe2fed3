// Stand-in for AnyLayer's per.goweii.anylayer.DecorLayer (JitPack only; Maven doesn't serve
// com.github.goweii:AnyLayer): a layer shown over the activity's decor view, inside one
// LayerLayout that holds a LevelLayout per level.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.FrameLayout;

public class DecorLayer extends Layer {
    public final Activity mActivity;

    public DecorLayer(Context context) {
        super();
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalArgumentException("a decor layer needs an activity's context");
        }
        mActivity = (Activity) c;
        getViewHolder().mDecor = (FrameLayout) mActivity.getWindow().getDecorView();
    }

    @Override
    protected Layer.ViewHolder onCreateViewHolder() {
        return new ViewHolder();
    }

    @Override
    public ViewHolder getViewHolder() {
        return (ViewHolder) super.getViewHolder();
    }

    /** The LayerLayout already in the decor view, or null. */
    public LayerLayout findLayerLayoutFromDecor() {
        FrameLayout decor = getViewHolder().mDecor;
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof LayerLayout) {
                return (LayerLayout) decor.getChildAt(i);
            }
        }
        return null;
    }

    /** A level's layouts lie over those with a greater level(). */
    public enum Level {
        POPUP(2000);

        private final int mLevel;

        Level(int level) {
            mLevel = level;
        }

        public int level() {
            return mLevel;
        }
    }

    public static class LayerLayout extends FrameLayout {
        public LayerLayout(Context context) {
            super(context);
        }
    }

    public static class LevelLayout extends FrameLayout {
        private final Level mLevel;

        public LevelLayout(Context context, Level level) {
            super(context);
            mLevel = level;
        }

        public Level getLevel() {
            return mLevel;
        }
    }

    public static class ViewHolder extends Layer.ViewHolder {
        public FrameLayout mDecor;

        @Override
        public FrameLayout getParent() {
            return (FrameLayout) mParent;
        }
    }
}
