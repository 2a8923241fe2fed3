/*
 * Empty type that the notification model's chained setters return, keeping builder chains typed.
 */
package app.framework.common.ui.message;

public interface NotificationItemBuilder {
}
