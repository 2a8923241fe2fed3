/*
 * Sets the captured prompt text on a layer's TextView child when the layer binds its data.
 */
package app.framework.common.ui.reader;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the prompt into the layer's child view.
 */
public final /* synthetic */ class ReaderPromptCallback implements per.goweii.anylayer.Layer.DataBinder {
    public final /* synthetic */ String prompt;

    public /* synthetic */ ReaderPromptCallback(String s) {
        this.prompt = s;
    }

    public final void bindData(final per.goweii.anylayer.Layer layer) {
        final String promptText = this.prompt;
        ReaderFragment.Companion companion = ReaderFragment.companion;
        Intrinsics.checkNotNullParameter(promptText, "$prompt");
        Intrinsics.checkNotNullParameter(layer, "it");
        // A child that is not a TextView throws ClassCastException. A null child is skipped,
        // leaving the layer without the text.
        final TextView textView = (TextView)layer.getChild();
        if (textView != null) {
            textView.setText(promptText);
        }
    }
}
