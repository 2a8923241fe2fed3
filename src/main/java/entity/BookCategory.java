package entity;

/**
 * The cover of a shelf row, stored in its vert column.
 */
public final class BookCategory {
    public String value;

    public BookCategory(String value) {
        this.value = value;
    }
}
