package app.framework.common.ui.reader;

import android.widget.TextView;

import intrinsics.Intrinsics;

/**
 * Writes the prompt into the view returned by layer.d().
 */
public final /* synthetic */ class ReaderPromptCallback implements per.goweii.anylayer.d_2.b_2 {
    public final /* synthetic */ String prompt;

    public /* synthetic */ ReaderPromptCallback(String s) {
        this.prompt = s;
    }

    public final void a(final per.goweii.anylayer.d_2 layer) {
        final String promptText = this.prompt;
        ReaderFragment.Companion companion = ReaderFragment.companion;
        Intrinsics.checkNotNullParameter(promptText, "$prompt");
        Intrinsics.checkNotNullParameter(layer, "it");
        final TextView textView = (TextView)layer.d();
        // A null view leaves the layer unchanged. The prompt itself must not be null.
        if (textView != null) {
            textView.setText(promptText);
        }
    }
}
