// Stand-in for AnyLayer's per.goweii.anylayer.ViewManager (JitPack only; Maven doesn't serve
// com.github.goweii:AnyLayer): attaches a layer's child view to its parent, hands the back key
// to the layer and tells it when the child is attached, first drawn and detached.
package per.goweii.anylayer;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ViewManager {
    public ViewGroup mParent;
    public View mChild;
    public View.OnKeyListener mKeyListener;
    public ViewTreeObserver.OnGlobalFocusChangeListener mFocusChangeListener;
    public View mCurrentKeyView;
    public OnLifeListener mOnLifeListener;
    public OnPreDrawListener mOnPreDrawListener;
    public OnKeyListener mOnKeyListener;

    public boolean isAttached() {
        return mChild != null && mParent != null && mChild.getParent() == mParent;
    }

    public void detach() {
        if (!isAttached()) {
            return;
        }
        if (mCurrentKeyView != null) {
            mCurrentKeyView.setOnKeyListener(null);
            mChild.getViewTreeObserver().removeOnGlobalFocusChangeListener(mFocusChangeListener);
            mCurrentKeyView = null;
        }
        mParent.removeView(mChild);
        if (mOnLifeListener != null) {
            mOnLifeListener.onDetach();
        }
    }

    /** Moves the key listener to whichever view inside the child takes the focus. */
    public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (newFocus == null || mCurrentKeyView == newFocus || !isAttached()) {
                return;
            }
            for (View v = newFocus; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v == mChild) {
                    mCurrentKeyView.setOnKeyListener(null);
                    mCurrentKeyView = newFocus;
                    mCurrentKeyView.setOnKeyListener(mKeyListener);
                    return;
                }
            }
        }
    }

    public final class KeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return isAttached() && mOnKeyListener != null && mOnKeyListener.onKey(keyCode, event);
        }
    }

    /** Runs once, before the attached child is first drawn (it is laid out by then). */
    public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        @Override
        public boolean onPreDraw() {
            if (mChild.getViewTreeObserver().isAlive()) {
                mChild.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (mOnPreDrawListener != null) {
                mOnPreDrawListener.onPreDraw();
            }
            return true;
        }
    }

    public interface OnLifeListener {
        void onAttach();

        void onDetach();
    }

    public interface OnPreDrawListener {
        void onPreDraw();
    }

    public interface OnKeyListener {
        boolean onKey(int keyCode, KeyEvent event);
    }
}
