/*
 * Empty builder type that BookMoreListItemModel implements, so its setters can return it for
 * chaining.
 */
package app.framework.common.ui.home.more;

public interface BookMoreListItemModelBuilder {
}
