/*
 * Handles two kinds of click. Kind 0 builds a tooltip popup anchored below the reader's limitTime
 * chronometer and right-aligned to it. It binds the book's free prompt text through
 * ReaderPromptCallback and stores the popup on the fragment as popupLayer. It then attaches the
 * popup to the window decor: it finds or creates the full-size layer layout, then finds or inserts
 * the POPUP level layout in level order, and finally inflates the content there and wires the
 * layer's view manager for focus, keys and drawing. Any other kind handles a check-in tap on a
 * WelfareSignItem.
 */
package app.framework.common.ui.reader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.framework.common.ui.rewards.epoxy.MissionCheckInItem;
import app.framework.common.widgets.LimitChronometer;

import app.ui.binding.ReaderBinding;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Objects;

import app.model.Prompt;
import app.model.WelfareSignItem;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.PopupLayer;
import per.goweii.anylayer.DecorLayer;
import per.goweii.anylayer.DialogLayer;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class ReaderClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReaderFragment fragment = (ReaderFragment) this.first;
                Prompt bookFreeInfo = (Prompt) this.second;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bookFreeInfo, "$bookFreeInfo");
                String freeText = bookFreeInfo.prompt;
                ViewBinding viewBinding = fragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                ReaderBinding readerBinding = (ReaderBinding) viewBinding;
                LimitChronometer chronometer = readerBinding.limitTime;
                PopupLayer layer = new PopupLayer(chronometer);
                layer.getConfig().mDirection = Align.Direction.VERTICAL;
                layer.getConfig().mHorizontal = Align.Horizontal.ALIGN_RIGHT;
                layer.getConfig().mVertical = Align.Vertical.BELOW;
                layer.getConfig().mOutsideInterceptTouchEvent = false;
                layer.getConfig().mContentViewId = R.layout.layout_reader_popup_limit_tooltip;
                layer.getConfig().mAnimStyle = DialogLayer.AnimStyle.ALPHA;
                ReaderPromptCallback callback = new ReaderPromptCallback(freeText);
                Layer.ListenerHolder listenerInfo = layer.mListenerHolder;
                // The binder list is created on first use, sized for the single binder added here.
                if (listenerInfo.mDataBinders == null) {
                    listenerInfo.mDataBinders = new ArrayList(1);
                }
                listenerInfo.mDataBinders.add(callback);
                // The fragment keeps this layer, replacing any popup it held before, even when the
                // attach below is skipped.
                fragment.popupLayer = layer;
                // All attach steps run only while the layer is not attached yet.
                if (!layer.mViewManager.isAttached()) {
                    layer.mShowWithAnim = true;
                    DecorLayer.LayerLayout layerLayout = layer.findLayerLayoutFromDecor();
                    // With no layer layout yet, a full-size one is created and appended as the
                    // last child of the decor view.
                    if (layerLayout == null) {
                        FrameLayout c = layer.getViewHolder().mDecor;
                        layerLayout = new DecorLayer.LayerLayout(c.getContext());
                        layerLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        c.addView(layerLayout, c.getChildCount());
                    }
                    int childCount = layerLayout.getChildCount();
                    // Find the existing popup level layout, or the index after which a new one belongs.
                    int index = -1;
                    DecorLayer.LevelLayout levelLayout = null;
                    for (int position = 0; position < childCount; ++position) {
                        View child = layerLayout.getChildAt(position);
                        if (child instanceof DecorLayer.LevelLayout) {
                            DecorLayer.LevelLayout ll = (DecorLayer.LevelLayout) child;
                            if (DecorLayer.Level.POPUP == ll.getLevel()) {
                                levelLayout = ll;
                                break;
                            }
                            // Stops at the first level layout whose level value is below POPUP's.
                            // index becomes position - 1, so the new layout is inserted at
                            // position, just before that layout. Example: for children X (higher
                            // value) then Y (lower value), index is 0 after X, stays 0 at Y, and
                            // the new layout goes in at 1, between them.
                            if (DecorLayer.Level.POPUP.level() > ll.getLevel().level()) {
                                index = position - 1;
                                break;
                            }
                        }
                        // Any other child, level layout or not, moves the insert point past
                        // itself. An empty layer layout leaves index at -1, so the insert goes to
                        // 0.
                        index = position;
                    }
                    if (levelLayout == null) {
                        levelLayout = new DecorLayer.LevelLayout(layerLayout.getContext(), DecorLayer.Level.POPUP);
                        levelLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        // The new layout fills its parent, since -1 is MATCH_PARENT, and is added
                        // at index + 1.
                        layerLayout.addView(levelLayout, index + 1);
                    }
                    // Both lines set the same holder's parent; the inflate step below reads it
                    // back through getParent().
                    layer.getViewHolder().mParent = levelLayout;
                    layer.mViewHolder.mParent = levelLayout;
                    // The popup content is inflated against the level layout and handed to the
                    // view holder.
                    layer.mViewHolder.setChild(layer.onCreateChild(LayoutInflater.from(((DecorLayer.ViewHolder) layer.mViewHolder).getParent().getContext()),
                            ((DecorLayer.ViewHolder) layer.mViewHolder).getParent()));
                    // The manager takes the same parent and the inflated child; the two
                    // requireNonNull calls below throw NullPointerException if either is still
                    // null.
                    layer.mViewManager.mParent = ((DecorLayer.ViewHolder) layer.mViewHolder).getParent();
                    layer.mViewManager.mChild = layer.mViewHolder.getChild();
                    per.goweii.anylayer.ViewManager config = layer.mViewManager;
                    // Throws if the layer has no config; after that the layer itself becomes the
                    // manager's key listener.
                    Objects.requireNonNull(layer.mConfig);
                    config.mOnKeyListener = layer;
                    per.goweii.anylayer.ViewManager manager = layer.mViewManager;
                    Objects.requireNonNull(manager.mParent, "必须设置parent");
                    Objects.requireNonNull(manager.mChild, "必须设置child");
                    // A child still held by another parent is removed first, because addView
                    // throws IllegalStateException for a view that already has a parent.
                    ViewGroup viewGroup = (ViewGroup) manager.mChild.getParent();
                    if (viewGroup != null && viewGroup != manager.mParent) {
                        viewGroup.removeView(manager.mChild);
                    }
                    if (!manager.isAttached()) {
                        // mOnKeyListener was set to the layer just above, so on this path the focus and key
                        // handling is always installed.
                        if (manager.mOnKeyListener != null) {
                            // Key handling sits on the child itself: it is made focusable, asked
                            // for focus and given the manager's focus-change and key listeners.
                            manager.mChild.setFocusable(true);
                            manager.mChild.setFocusableInTouchMode(true);
                            manager.mChild.requestFocus();
                            manager.mCurrentKeyView = manager.mChild;
                            manager.mFocusChangeListener = manager.new FocusChangeListener();
                            manager.mCurrentKeyView.getViewTreeObserver().addOnGlobalFocusChangeListener(manager.mFocusChangeListener);
                            manager.mKeyListener = manager.new KeyListener();
                            manager.mCurrentKeyView.setOnKeyListener(manager.mKeyListener);
                        }
                        // The pre-draw listener is registered before addView, so it is in place
                        // for the first draw after attaching.
                        manager.mChild.getViewTreeObserver().addOnPreDrawListener(manager.new PreDrawListener());
                        manager.mParent.addView(manager.mChild);
                        // onAttach fires only after the child has been added, and only when a life
                        // listener is set.
                        if (manager.mOnLifeListener != null) {
                            manager.mOnLifeListener.onAttach();
                        }
                    }
                }
                // Tracking also runs when the layer was already attached and nothing new was
                // shown.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Used for every kind other than 0.
                final WelfareSignItem item = (WelfareSignItem) this.first;
                MissionCheckInItem adapter = (MissionCheckInItem) this.second;
                int i = MissionCheckInItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // areEqual also accepts a null status, which counts as not signed; a signed item
                // only gets the click tracked.
                if (Intrinsics.areEqual(item.status, "signed")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Function1 function1 = adapter.getCheckInListener();
                // With no check-in listener set, the tap does nothing beyond tracking.
                if (function1 != null) {
                    function1.invoke(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * Arguments are first, second, kind. For a non-zero kind, pass the WelfareSignItem first and
     * the MissionCheckInItem second.
     */
    public ReaderClickListener3(Object fragment, Object bookFreeInfo, int kind) {
        this.kind = kind;
        this.first = fragment;
        this.second = bookFreeInfo;
    }
}
