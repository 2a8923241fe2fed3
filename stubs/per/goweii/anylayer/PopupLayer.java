// Stand-in for AnyLayer's per.goweii.anylayer.PopupLayer (JitPack only; Maven doesn't serve
// com.github.goweii:AnyLayer): a dialog layer placed beside a target view as Align asks.
package per.goweii.anylayer;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class PopupLayer extends DialogLayer {
    public final View mTargetView;

    public PopupLayer(View targetView) {
        super(targetView.getContext());
        mTargetView = targetView;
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
    public void onAttach() {
        super.onAttach();
        if (getConfig().mOutsideInterceptTouchEvent) {
            // A touch outside the popup is taken and dismisses it.
            getViewHolder().getParent().setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return true;
            });
        }
    }

    @Override
    public void onDetach() {
        if (getConfig().mOutsideInterceptTouchEvent) {
            getViewHolder().getParent().setOnTouchListener(null);
        }
        super.onDetach();
    }

    @Override
    public void onPreDraw() {
        place(getChild(), getViewHolder().getParent());
        super.onPreDraw();
    }

    /** Moves child, laid out at parent's top left, beside the target. */
    private void place(View child, ViewGroup parent) {
        Config config = getConfig();
        int[] target = new int[2];
        int[] origin = new int[2];
        mTargetView.getLocationInWindow(target);
        parent.getLocationInWindow(origin);
        int left = target[0] - origin[0];
        int top = target[1] - origin[1];
        int right = left + mTargetView.getWidth();
        int bottom = top + mTargetView.getHeight();
        int w = child.getWidth();
        int h = child.getHeight();
        int x;
        switch (config.mHorizontal) {
            case TO_LEFT: x = left - w; break;
            case TO_RIGHT: x = right; break;
            case ALIGN_LEFT: x = left; break;
            case ALIGN_RIGHT: x = right - w; break;
            default: x = (left + right - w) / 2; break;
        }
        int y;
        switch (config.mVertical) {
            case ABOVE: y = top - h; break;
            case BELOW: y = bottom; break;
            case ALIGN_TOP: y = top; break;
            case ALIGN_BOTTOM: y = bottom - h; break;
            default: y = (top + bottom - h) / 2; break;
        }
        // Across the direction it lies in, the popup is kept inside the parent.
        if (config.mDirection == Align.Direction.VERTICAL) {
            x = Math.max(0, Math.min(x, parent.getWidth() - w));
        } else {
            y = Math.max(0, Math.min(y, parent.getHeight() - h));
        }
        child.setTranslationX(x - child.getLeft());
        child.setTranslationY(y - child.getTop());
    }

    public static class Config extends DialogLayer.Config {
        public Align.Direction mDirection = Align.Direction.HORIZONTAL;
        public Align.Horizontal mHorizontal = Align.Horizontal.CENTER;
        public Align.Vertical mVertical = Align.Vertical.CENTER;
        public boolean mOutsideInterceptTouchEvent = true;
    }
}
