package app.framework.common.ui.bookdetail.epoxy_models;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Every setter returns the builder, so the calls can be chained.
 */
public interface DetailTagItemModelBuilder {
    DetailTagItemModelBuilder onSelected(Function1<? super String, Unit> function1);

    DetailTagItemModelBuilder subtitle(String str);

    DetailTagItemModelBuilder title(CharSequence charSequence);
}
