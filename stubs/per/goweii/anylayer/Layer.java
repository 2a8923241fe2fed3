// Stand-in for AnyLayer's per.goweii.anylayer.Layer (JitPack only; Maven doesn't serve
// com.github.goweii:AnyLayer): a view shown over a parent, with data binders called when it is
// attached, a show/dismiss animation hook and the back key dismissing it.
package per.goweii.anylayer;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Unlike AnyLayer's Layer, this stub has no show(). Nothing in it adds the child to a parent, so
 * isShow() stays false and dismiss() returns at once unless other code sets the child and parent
 * on mViewManager.
 */
public class Layer implements ViewManager.OnKeyListener, ViewManager.OnLifeListener, ViewManager.OnPreDrawListener {
    public final ViewManager mViewManager = new ViewManager();
    public final ViewHolder mViewHolder;
    public final ListenerHolder mListenerHolder = new ListenerHolder();
    public final Config mConfig;
    public boolean mShowWithAnim;

    public Layer() {
        mViewHolder = onCreateViewHolder();
        mConfig = onCreateConfig();
        mViewManager.mOnLifeListener = this;
        mViewManager.mOnPreDrawListener = this;
    }

    protected ViewHolder onCreateViewHolder() {
        return new ViewHolder();
    }

    protected Config onCreateConfig() {
        return new Config();
    }

    public Config getConfig() {
        return mConfig;
    }

    public ViewHolder getViewHolder() {
        return mViewHolder;
    }

    public View onCreateChild(LayoutInflater inflater, ViewGroup parent) {
        throw new IllegalStateException("no child view for this layer");
    }

    public View getChild() {
        return mViewHolder.getChild();
    }

    public boolean isShow() {
        return mViewManager.isAttached();
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (mShowWithAnim) {
            onDismissAnim(getChild(), mViewManager::detach);
        } else {
            mViewManager.detach();
        }
    }

    /** Starts the enter animation of the child; the plain layer has none. */
    protected void onShowAnim(View child) {
    }

    /** Runs the exit animation of the child, then end; the plain layer has none. */
    protected void onDismissAnim(View child, Runnable end) {
        end.run();
    }

    @Override
    public void onAttach() {
        if (mListenerHolder.mDataBinders != null) {
            for (DataBinder binder : mListenerHolder.mDataBinders) {
                binder.bindData(this);
            }
        }
    }

    @Override
    public void onPreDraw() {
        if (mShowWithAnim) {
            onShowAnim(getChild());
        }
    }

    @Override
    public void onDetach() {
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !mConfig.mCancelableOnKeyBack) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public static class Config {
        public boolean mCancelableOnKeyBack = true;
    }

    public static class ListenerHolder {
        public List<DataBinder> mDataBinders;
    }

    public static class ViewHolder {
        public ViewGroup mParent;
        public View mChild;

        public ViewGroup getParent() {
            return mParent;
        }

        public void setChild(View child) {
            mChild = child;
        }

        public View getChild() {
            return mChild;
        }
    }
}
