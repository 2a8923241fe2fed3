package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row of checkable children of which one at a time is checked, like a RadioGroup whose
 * children need not be radio buttons. Checking a child by id or by a click unchecks the others
 * and tells the OnCheckedListener.
 */
public class RadioGroupLayout extends LinearLayout {
    public interface OnCheckedListener {
        void onCheckedChanged(RadioGroupLayout groupLayout, int id);

        /** The reader's setting rows implement this; it does nothing unless overridden. */
        default void onReset() {
        }
    }

    private OnCheckedListener onCheckedListener;
    private int checkedId = View.NO_ID;

    public RadioGroupLayout(Context context) {
        super(context);
    }

    public RadioGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedListener listener) {
        this.onCheckedListener = listener;
    }

    public int getCheckedId() {
        return checkedId;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> check(v.getId()));
    }

    /** Checks the child with this id without telling the listener. */
    public void setChecked(int id) {
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) ((Checkable) child).setChecked(child.getId() == id);
            else child.setSelected(child.getId() == id);
        }
    }

    /** Checks the child with this id and tells the listener. */
    public void check(int id) {
        setChecked(id);
        if (onCheckedListener != null) onCheckedListener.onCheckedChanged(this, id);
    }
}
