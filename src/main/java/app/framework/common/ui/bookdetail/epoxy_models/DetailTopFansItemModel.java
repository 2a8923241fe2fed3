/*
 * Describes the row for the top three reward givers. The model builds a DetailTopFansItem in code,
 * stores a RewardTopThree and an optional no-argument callback, and hands both to the view on
 * bind. setReward marks bit 0 of $set, and addTo throws when it was never called; a null reward
 * passed to setReward still counts as set. The reward is written straight to the view's
 * rewardTopThree field, and afterPropsSet runs in the post-bind hook after either bind overload. A
 * diff bind pushes only what changed, and unbind clears the callback.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.RewardTopThree;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;

/**
 * 打赏榜前3
 */
public final class DetailTopFansItemModel extends EpoxyModel<DetailTopFansItem> implements GeneratedModel<DetailTopFansItem>, DetailTopFansItemModelBuilder {

    // bit 0 marks that the required rewardTopThree has been set
    public final BitSet $set = new BitSet(2);
    /**
     * Invoked by the view with no arguments. It is compared only by being null or not, so
     * replacing one lambda with another is not seen as a change.
     */
    public kotlin.jvm.functions.Function0<Unit> listener = null;
    /**
     * Null until setReward is called, and still null after setReward(null).
     */
    public RewardTopThree reward;

    public DetailTopFansItemModel() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!$set.get(0)) {
            // Runs after the model is already added, so a model that never had setReward called
            // fails here.
            throw new IllegalStateException("A value is required for rewardTopThree");
        }
    }

    public DetailTopFansItemModelBuilder setListener(@Nullable kotlin.jvm.functions.Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public DetailTopFansItemModelBuilder setReward(RewardTopThree rewardTopThree) {
        // There is no null check: setReward(null) still sets bit 0, so addTo accepts the model and
        // bind then assigns null to the view.
        $set.set(0);
        onMutation();
        this.reward = rewardTopThree;
        return this;
    }

    @Override
    public void bind(DetailTopFansItem object) {
        super.bind(object);
        object.setListenerLookTopFans(listener);
        // A plain field write runs no code on the view; afterPropsSet is called later, in
        // handlePostBind.
        object.rewardTopThree = reward;
    }

    @Override
    public View buildView(ViewGroup parent) {
        DetailTopFansItem v = new DetailTopFansItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailTopFansItemModel)) return false;
        if (!super.equals(o)) return false;
        DetailTopFansItemModel that = (DetailTopFansItemModel) o;
        // Reward equality is left to RewardTopThree.equals, which therefore decides whether the
        // models differ and whether a diff bind rewrites the field.
        if (reward != null ? !reward.equals(that.reward) : that.reward != null) return false;
        if ((listener == null) != (that.listener == null)) return false;
        return true;
    }

    @Override
    public void handlePostBind(final DetailTopFansItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // afterPropsSet comes after the property writes from whichever bind overload ran.
        object.afterPropsSet();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (reward != null ? reward.hashCode() : 0);
        // The listener adds 1 when present and 0 otherwise. For example, the same reward with two
        // different lambdas gives identical hashes, consistent with equals.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel<DetailTopFansItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DetailTopFansItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DetailTopFansItem object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EpoxyModel<DetailTopFansItem> reset() {
        // Clearing $set means the model needs setReward again before addTo succeeds.
        $set.clear();
        reward = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<DetailTopFansItem> show() {
        super.show();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final DetailTopFansItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "DetailTopFansItemModel_{" +
                "rewardTopThree_RewardTopThree=" + reward +
                "}" + super.toString();
    }

    @Override
    public void unbind(DetailTopFansItem object) {
        super.unbind(object);
        // Setting the callback to null on unbind keeps a recycled view from holding this model's
        // listener.
        object.setListenerLookTopFans(null);
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public DetailTopFansItemModelBuilder setDefaultId() {
        // The key is fixed, so every instance that calls this gets the same id.
        super.id("detailTopFansItem");
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full row width, unless a span override callback supplies another size.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel<DetailTopFansItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<DetailTopFansItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<DetailTopFansItem> spanSizeOverride(@Nullable SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public DetailTopFansItemModelBuilder setSpanSizeOverride(@Nullable SpanSizeOverrideCallback callback) {
        // Same effect as spanSizeOverride, but typed to return the builder for chaining.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopFansItem> id(@Nullable Number... _epoxyIdHashCodeArray) {
        super.id(_epoxyIdHashCodeArray);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopFansItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopFansItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public void bind(final DetailTopFansItem object, EpoxyModel other) {
        // Falls back to a full bind when the previous model is of another class.
        if (!(other instanceof DetailTopFansItemModel)) {
            bind(object);
            return;
        }
        DetailTopFansItemModel that = (DetailTopFansItemModel) other;

        super.bind(object);
        // Example: a previous null listener and a new non-null one calls setListenerLookTopFans;
        // two non-null listeners skip the call even if the lambdas differ.
        if ((listener == null) != (that.listener == null)) {
            object.setListenerLookTopFans(listener);
        }
        if (reward != null ? !reward.equals(that.reward) : that.reward != null) {
            // Equal rewards skip the write and leave the view's current rewardTopThree in place.
            object.rewardTopThree = reward;
        }
    }

    @Override
    public EpoxyModel<DetailTopFansItem> id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopFansItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<DetailTopFansItem> id(@NonNull CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }
}
