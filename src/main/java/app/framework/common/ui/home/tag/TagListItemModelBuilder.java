/*
 * Empty interface used as the return type of the model's chained setters.
 */
package app.framework.common.ui.home.tag;

public interface TagListItemModelBuilder {
}
