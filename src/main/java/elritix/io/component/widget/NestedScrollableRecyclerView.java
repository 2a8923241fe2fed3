package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside another scrolling parent: while a touch gesture runs it keeps the parent
 * from taking the gesture over, so the inner list scrolls on its own axis.
 */
public class NestedScrollableRecyclerView extends RecyclerView {
    public NestedScrollableRecyclerView(Context context) {
        super(context);
    }

    public NestedScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
