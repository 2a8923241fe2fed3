package app.framework.common.ui.reader

/** The reader's text fonts, stored as 0, 1 and 2 (ReaderSettingChangeListener, BookReaderViewModel.fontType). */
enum class TextFontType { SYSTEM, LATO, LIBRE }
