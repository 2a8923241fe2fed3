package app.framework.common.ui.bookdetail.epoxy_models;

/**
 * A builder interface that can be compiled with Epoxy.
 */
public interface DetailBookIntroItemModelBuilder {
}
