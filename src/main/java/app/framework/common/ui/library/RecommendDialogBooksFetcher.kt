package app.framework.common.ui.library
