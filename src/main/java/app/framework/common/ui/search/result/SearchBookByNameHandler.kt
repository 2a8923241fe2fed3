/*
 * Puts the typed name first, adds result books with other names, caps the list at five and sends
 * the pair to resultsSubject.
 */
package app.framework.common.ui.search.result

import app.model.Book

class SearchBookByNameHandler(
    private val bookName: String,
    private val viewModel: SearchViewModel
) : (List<Book>) -> Unit {
    override fun invoke(data: List<Book>) {
        val list = data.toMutableList()
        val book = Book(0, 0, 0, bookName, "", "", "", "", "", 0L, 0, 0, "", 0, 0, "", "", false, 0, 0, "", "", null, 0L, false, 0.0f, "", 0L, "", 0, "", "", "0", 0, 0, 0)
        list.add(0, book)
        // distinctBy keeps the first book of each name, so a result named like the typed text is
        // dropped.
        val filterList = list.distinctBy { it.name }
        val fullList = filterList.filterIndexed { index, b ->
            (index == 0 || b.name != bookName)
        }.toMutableList()
        if (fullList.size > 5) {
            fullList.removeLast()
        }
        viewModel.resultsSubject.onNext(bookName to fullList)
    }
}
