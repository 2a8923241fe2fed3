/*
 * Handles clicks for three unrelated controls, picked by kind, with owner cast to match. Kind 0
 * closes the reader's guide overlay on a ReaderFragment. Kind 1 runs a ReaderMoreDialog's detail
 * callback and dismisses the dialog. Any other kind raises the font size by one step on a
 * ReaderSettingView. Each path reports the click to the auto-track helper last. An owner of the
 * wrong type for its kind throws ClassCastException.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.functions.Function0;
import android.view.View;

import app.framework.common.BaseFragment;
import app.framework.common.widgets.SegmentSeekBar;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderSettingsClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Holds a ReaderFragment, a ReaderMoreDialog or a ReaderSettingView, depending on kind.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BaseFragment baseFragment = (ReaderFragment) owner;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ViewBinding viewBinding = baseFragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                GuideLayout guideLayout = ((ReaderBinding) viewBinding).guideLayout;
                // The value 8 is View.GONE, so the overlay, and each guide view below, is removed
                // from layout rather than just made invisible.
                guideLayout.setVisibility(8);
                // Hide the guide views and reset their animation state
                View primaryView = guideLayout.getBinding().guidePrimary;
                Intrinsics.checkNotNullExpressionValue(primaryView, "resetViewState$lambda$10");
                primaryView.setVisibility(8);
                // Translation, alpha and scale go back to their defaults, clearing whatever an
                // earlier animation left on this view.
                primaryView.setTranslationX(0.0f);
                primaryView.setTranslationY(0.0f);
                primaryView.setAlpha(1.0f);
                primaryView.setScaleX(1.0f);
                primaryView.setScaleY(1.0f);
                View secondaryView = guideLayout.getBinding().guideSecondary;
                Intrinsics.checkNotNullExpressionValue(secondaryView, "resetViewState$lambda$11");
                secondaryView.setVisibility(8);
                // Only translationY is restored on this view. Its other properties are left as
                // they are.
                secondaryView.setTranslationY(0.0f);
                View tertiaryView = guideLayout.getBinding().guideDogEar;
                Intrinsics.checkNotNullExpressionValue(tertiaryView, "resetViewState$lambda$12");
                tertiaryView.setVisibility(8);
                // This view gets its scale and alpha restored, but not its translation.
                tertiaryView.setScaleY(1.0f);
                tertiaryView.setScaleX(1.0f);
                tertiaryView.setAlpha(1.0f);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;

            case 1:
                ReaderMoreDialog this$0 = (ReaderMoreDialog) owner;
                int i = ReaderMoreDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Function0<Unit> function0 = this$0.getOnDetailClick();
                // The callback is optional. With none set, the dialog is still dismissed.
                if (function0 != null) {
                    function0.invoke();
                }
                this$0.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;

            default:
                ReaderSettingView this$02 = (ReaderSettingView) owner;
                int i2 = ReaderSettingView.settingsFlag;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Steps up by one and clamps at the maximum. With progress 4 of a maximum of 6, it
                // becomes 5; at 6 it stays 6. Any progress at or above the maximum is set to the
                // maximum.
                this$02.getFontSeekBar().setProgress(this$02.getFontSeekBar().getProgress() < this$02.getFontSeekBar().getProgressMax() ? this$02.getFontSeekBar().getProgress() + 1 : this$02.getFontSeekBar().getProgressMax());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public ReaderSettingsClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
