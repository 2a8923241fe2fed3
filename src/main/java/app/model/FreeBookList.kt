package app.model

/** The books that an action dialog's source gives for free. */
data class FreeBookList(val items: List<FreeBookItem>)

data class FreeBookItem(val book: Book)
