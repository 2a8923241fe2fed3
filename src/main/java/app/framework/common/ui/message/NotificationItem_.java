/*
 * Epoxy model for one notification row, adding change tracking, equality, reset and chained
 * setters on top of NotificationItem. Each setter calls onMutation before writing its field and
 * returns the builder type so calls can be chained. Setter names differ from the fields: editMode
 * writes shadowVisible, selected writes checked and positionClickListener writes deleteListener.
 * equals and hashCode cover the same six fields plus the base model, which Epoxy uses to diff
 * models and decide which rows to rebind. handlePreBind and handlePostBind check the state against
 * what it was when the model was added to a controller.
 */
package app.framework.common.ui.message;

import util.HashUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.noveldawn.app.R;

import group.deny.app.util.RichTextParser;

import app.model.NewMessage;

import java.util.Objects;

import kotlin.Unit;

public class NotificationItem_ extends NotificationItem implements GeneratedModel, NotificationItemBuilder {
    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the model's state at add time, which the later
        // validateStateHasNotChangedSinceAdded checks compare against.
        addWithDebugValidation(epoxyController);
    }

    public final NotificationItemBuilder editMode(boolean editMode) {
        // onMutation runs before the write, so a change made after the model was added to a
        // controller is caught instead of silently changing a row.
        onMutation();
        this.shadowVisible = editMode;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NotificationItem_)) {
            return false;
        }
        // The base comparison covers Epoxy's own id, layout and shown state; only when those match
        // are this class's fields compared.
        if (!super.equals(obj)) {
            return false;
        }
        NotificationItem_ other = (NotificationItem_) obj;
        Objects.requireNonNull(other);
        NewMessage newMessage = this.message;
        // Null-safe: two null messages count as equal, while a null and a non-null do not. The
        // listener fields below follow the same rule.
        if (newMessage == null ? other.message != null : !newMessage.equals(other.message)) {
            return false;
        }
        RichTextParser.LinkClickListener linkClickListener = this.listener;
        if (linkClickListener == null ? other.listener != null : !linkClickListener.equals(other.listener)) {
            return false;
        }
        Function1<? super Integer, Unit> function1 = this.deleteListener;
        if (function1 == null ? other.deleteListener != null : !function1.equals(other.deleteListener)) {
            return false;
        }
        Function2<? super Integer, ? super Boolean, Unit> function2 = this.selectionListener;
        if (function2 == null ? other.selectionListener != null : !function2.equals(other.selectionListener)) {
            return false;
        }
        if (this.checked == other.checked && this.shadowVisible == other.shadowVisible) {
            return true;
        }
        return false;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) obj;
        // Throws if binding itself changed any field, because the state would no longer match the
        // one recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int hashCode() {
        int base = HashUtil.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        NewMessage newMessage = this.message;
        int selectionHash = 0;
        // Each field folds in as (hash + fieldHash) * 31, with null adding 0. The order and fields
        // match equals, so equal models give equal hashes, and int overflow simply wraps.
        int messageHash = (base + (newMessage != null ? newMessage.hashCode() : 0)) * 31;
        RichTextParser.LinkClickListener linkClickListener = this.listener;
        int listenerHash = (messageHash + (linkClickListener != null ? linkClickListener.hashCode() : 0)) * 31;
        Function1<? super Integer, Unit> function1 = this.deleteListener;
        int deleteHash = (listenerHash + (function1 != null ? function1.hashCode() : 0)) * 31;
        Function2<? super Integer, ? super Boolean, Unit> function2 = this.selectionListener;
        if (function2 != null) {
            selectionHash = function2.hashCode();
        }
        // The booleans add 1 or 0. With deleteHash + selectionHash = 2, checked true and
        // shadowVisible false, the result is (2*31 + 1)*31 + 0 = 1953.
        return ((((deleteHash + selectionHash) * 31) + (this.checked ? 1 : 0)) * 31) + (this.shadowVisible ? 1 : 0);
    }

    public final NotificationItemBuilder listener(RichTextParser.LinkClickListener linkClickListener) {
        onMutation();
        this.listener = linkClickListener;
        return this;
    }

    public final NotificationItemBuilder message(NewMessage newMessage) {
        onMutation();
        this.message = newMessage;
        return this;
    }

    /**
     * Stored in deleteListener, so equals, hashCode and reset treat it as that field.
     */
    public final NotificationItemBuilder positionClickListener(Function1<? super Integer, Unit> function1) {
        onMutation();
        this.deleteListener = function1;
        return this;
    }

    /**
     * Stored in checked; toString prints it back as selected.
     */
    public final NotificationItemBuilder selected(boolean selected) {
        onMutation();
        this.checked = selected;
        return this;
    }

    public final NotificationItemBuilder selectionListener(Function2<? super Integer, ? super Boolean, Unit> function2) {
        onMutation();
        this.selectionListener = function2;
        return this;
    }

    /**
     * unbind casts the holder, so anything but a ViewBindingHolder throws ClassCastException.
     */
    @Override
    public final void unbind(ViewBindingHolder epoxyHolder) {
        super.unbind((ViewBindingHolder) epoxyHolder);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * This and the other id, show, hide, layout and spanSizeOverride overrides only delegate to
     * the base model and return this.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder epoxyHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) epoxyHolder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder epoxyHolder) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) epoxyHolder);
    }

    @Override
    public final EpoxyModel reset() {
        // Every field this class adds goes back to null or false before the base model resets its
        // own state.
        this.message = null;
        this.listener = null;
        this.deleteListener = null;
        this.selectionListener = null;
        this.checked = false;
        this.shadowVisible = false;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        // Field labels use the builder names selected and editMode rather than checked and
        // shadowVisible, and the delete and selection listeners are not printed.
        StringBuilder sb = new StringBuilder("NotificationItem_{message=");
        sb.append(this.message);
        sb.append(", listener=");
        sb.append(this.listener);
        sb.append(", selected=");
        sb.append(this.checked);
        sb.append(", editMode=");
        sb.append(this.shadowVisible);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) obj;
        // Runs before binding and throws if a setter ran after the model was added, since the row
        // would then show state Epoxy never diffed.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * Same as id(CharSequence) but typed as the builder, so it can sit in a setter chain.
     */
    public final NotificationItemBuilder idText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Used when no layout was set through layout(int).
        return R.layout.notification_item;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }
}
