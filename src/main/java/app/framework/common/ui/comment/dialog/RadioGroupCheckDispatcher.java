/*
 * Handles radio-group selection changes for two screens, picked by kind. Kind 0 enables a comment
 * report dialog's report button as soon as any option is chosen. Every other kind maps the chosen
 * font button to a font type for the reader settings listener. Both branches then report the
 * selection to the analytics auto-track helper.
 */
package app.framework.common.ui.comment.dialog;

import android.widget.RadioGroup;

import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.TextFontType;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BookReportDialogBinding;

import kotlin.jvm.internal.Intrinsics;

/** One checked-change listener shared by two screens; {@code $kind} selects the action. */
public final class RadioGroupCheckDispatcher implements RadioGroup.OnCheckedChangeListener {
  /**
   * 0 selects the report-dialog branch, and any other value selects the reader-font branch.
   */
  public final int $kind;
  public final Object target;

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    int kind = this.$kind;
    if (kind == 0) {
      CommentReportDialog dialog = (CommentReportDialog)this.target;
      CommentReportDialog.Companion companion = CommentReportDialog.Companion;
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      BookReportDialogBinding binding = dialog.mBinding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
      }

      // Enabled on every change; this listener never disables the button again.
      binding.btnReport.setEnabled(true);
      SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    } else {
      ReaderSettingView settingView = (ReaderSettingView)this.target;
      int settingInit = ReaderSettingView.CLASS_INIT;
      Intrinsics.checkNotNullParameter(settingView, "this$0");
      ReaderSettingView.SettingChangeListener listener = settingView.settingChangeListener;
      // With no listener set, the font choice is dropped but the selection is still tracked.
      if (listener != null) {
        TextFontType fontType;
        // Any id other than the lato or libre buttons falls back to SYSTEM.
        switch (checkedId) {
          case R.id.reader_setting_font_lato:
            fontType = TextFontType.LATO;
            break;
          case R.id.reader_setting_font_libre:
            fontType = TextFontType.LIBRE;
            break;
          default:
            fontType = TextFontType.SYSTEM;
        }

        listener.onFontChanged(fontType);
      }

      SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

  }


  public RadioGroupCheckDispatcher (Object target, int kind) {
    this.$kind = kind;
    this.target = target;

  }
}
