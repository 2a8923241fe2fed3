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

import per.goweii.anylayer.Align$Direction;
import per.goweii.anylayer.Align$Horizontal;
import per.goweii.anylayer.Align$Vertical;
import per.goweii.anylayer.DecorLayer;
import per.goweii.anylayer.DialogLayer;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

/**
 * Click listener shared by two call sites. kind selects the branch, and the types held in first
 * and second depend on it: 0 means a ReaderFragment and a Prompt, any other value means a
 * WelfareSignItem and a MissionCheckInItem.
 */
public final class ReaderClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Every path, including the early return for signed items, ends by passing the view to
     * SensorsDataAutoTrackHelper.trackViewOnClick.
     */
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
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ReaderBinding readerBinding = (ReaderBinding) viewBinding;
                LimitChronometer chronometer = readerBinding.limitTime;
                // The popup is anchored to the limitTime chronometer. It is placed below it and
                // right-aligned, with an alpha animation and the limit tooltip layout.
                per.goweii.anylayer.e_2 layer = new per.goweii.anylayer.e_2(chronometer);
                layer.m().h = Align$Direction.VERTICAL;
                layer.m().i = Align$Horizontal.ALIGN_RIGHT;
                layer.m().j = Align$Vertical.BELOW;
                layer.m().g = false;
                layer.m().b = R.layout.layout_reader_popup_limit_tooltip;
                layer.m().a = DialogLayer.AnimStyle.ALPHA;
                ReaderPromptCallback callback = new ReaderPromptCallback(freeText);
                // The callback list is created lazily with capacity 1 when the first callback is
                // added.
                per.goweii.anylayer.d_2.c_2 listenerInfo = layer.p;
                if (listenerInfo.a == null) {
                    listenerInfo.a = new ArrayList(1);
                }
                listenerInfo.a.add(callback);
                // The layer is stored on the fragment even when the attach steps below are
                // skipped.
                fragment.popupLayer = layer;
                // All attach steps run only while layer.n.b() is false.
                if (!layer.n.b()) {
                    layer.s = true;
                    DecorLayer.LayerLayout layerLayout = layer.j();
                    // With no layer layout yet, a full-size one is created and appended as the
                    // last child of c.
                    if (layerLayout == null) {
                        FrameLayout c = layer.e().c;
                        layerLayout = new DecorLayer.LayerLayout(c.getContext());
                        layerLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        c.addView(layerLayout, c.getChildCount());
                    }
                    int childCount = layerLayout.getChildCount();
                    // Find the existing popup level layout, or the index after which a new one belongs.
                    int index = -1;
                    DecorLayer.LevelLayout levelLayout = null;
                    // Level layouts stay in descending level() order. The loop stops at an
                    // existing POPUP layout, or just before the first layout with a lower level.
                    // Example: with levels 3 then 1 and POPUP between them, index ends at 0 and
                    // the new layout goes in at position 1. With no children, index stays -1 and
                    // the new layout goes in at 0.
                    for (int position = 0; position < childCount; ++position) {
                        View child = layerLayout.getChildAt(position);
                        if (child instanceof DecorLayer.LevelLayout) {
                            DecorLayer.LevelLayout ll = (DecorLayer.LevelLayout) child;
                            if (DecorLayer.Level.POPUP == ll.getLevel()) {
                                levelLayout = ll;
                                break;
                            }
                            if (DecorLayer.Level.POPUP.level() > ll.getLevel().level()) {
                                index = position - 1;
                                break;
                            }
                        }
                        // Children that are not level layouts also move the insertion point past
                        // themselves.
                        index = position;
                    }
                    if (levelLayout == null) {
                        levelLayout = new DecorLayer.LevelLayout(layerLayout.getContext(), DecorLayer.Level.POPUP);
                        levelLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        layerLayout.addView(levelLayout, index + 1);
                    }
                    layer.e().a = levelLayout;
                    layer.o.a = levelLayout;
                    // The popup content is inflated against the container returned by c() and
                    // handed to layer.o.
                    layer.o.b(layer.s(LayoutInflater.from(((DecorLayer.c_2) layer.o).c().getContext()),
                            ((DecorLayer.c_2) layer.o).c()));
                    layer.n.a = ((DecorLayer.c_2) layer.o).c();
                    layer.n.b = layer.o.a();
                    per.goweii.anylayer.g_2 config = layer.n;
                    Objects.requireNonNull(layer.q);
                    config.h = layer;
                    per.goweii.anylayer.g_2 manager = layer.n;
                    // Both the parent and the child must be set by this point, or requireNonNull
                    // throws.
                    Objects.requireNonNull(manager.a, "必须设置parent");
                    Objects.requireNonNull(manager.b, "必须设置child");
                    // The child is detached from any other parent first, because ViewGroup.addView
                    // throws IllegalStateException for a view that still has a parent.
                    ViewGroup viewGroup = (ViewGroup) manager.b.getParent();
                    if (viewGroup != null && viewGroup != manager.a) {
                        viewGroup.removeView(manager.b);
                    }
                    if (!manager.b()) {
                        // h was set to the layer just above, so on this path the focus and key
                        // handling is always installed.
                        if (manager.h != null) {
                            manager.b.setFocusable(true);
                            manager.b.setFocusableInTouchMode(true);
                            manager.b.requestFocus();
                            manager.e = manager.b;
                            manager.d = manager.new a_2();
                            manager.e.getViewTreeObserver().addOnGlobalFocusChangeListener(manager.d);
                            manager.c = manager.new b_2();
                            manager.e.setOnKeyListener(manager.c);
                        }
                        // The pre-draw listener is registered before addView, so it sees the first
                        // draw after attach.
                        manager.b.getViewTreeObserver().addOnPreDrawListener(manager.new c_2());
                        manager.a.addView(manager.b);
                        if (manager.f != null) {
                            manager.f.b();
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                final WelfareSignItem item = (WelfareSignItem) this.first;
                MissionCheckInItem adapter = (MissionCheckInItem) this.second;
                int i = MissionCheckInItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Items already marked "signed" only record the click and never reach
                // checkInListener.
                if (Intrinsics.areEqual(item.status, "signed")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // With no listener set, the click does nothing beyond tracking.
                Function1 function1 = adapter.checkInListener;
                if (function1 != null) {
                    function1.invoke(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * The parameter names fit kind 0. For other kinds they carry the item and the adapter.
     */
    public ReaderClickListener3(Object fragment, Object bookFreeInfo, int kind) {
        this.kind = kind;
        this.first = fragment;
        this.second = bookFreeInfo;
    }
}
