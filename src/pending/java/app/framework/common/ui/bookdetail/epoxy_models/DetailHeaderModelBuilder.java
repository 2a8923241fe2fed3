package app.framework.common.ui.bookdetail.epoxy_models;

import ad.l_2;

import kotlin.Unit;

/**
 * Every setter returns the builder, so the calls can be chained.
 */
public interface DetailHeaderModelBuilder {
    DetailHeaderModelBuilder onSelected(l_2<? super String, Unit> function1);

    DetailHeaderModelBuilder subtitle(String str);

    DetailHeaderModelBuilder title(CharSequence charSequence);
}
