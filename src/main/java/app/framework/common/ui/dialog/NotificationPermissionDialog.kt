package app.framework.common.ui.dialog

/** The notification-permission dialog ActivityCenterClickListener (Second, id 3) names: NoticeTipsDialog. */
typealias NotificationPermissionDialog = NoticeTipsDialog
