package pa;

/**
 * The cover of a book row, stored in its vert column.
 */
public final class BookCategory {
    public String vert;

    public BookCategory(String vert) {
        this.vert = vert;
    }
}
