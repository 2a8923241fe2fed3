/*
 * Return type of the model's chained setters.
 */
package app.framework.common.ui.genre.more;

public interface BookGenreListItemModelBuilder {}
