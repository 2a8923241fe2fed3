package entity;

/**
 * A row of the shelf_op table: one shelf operation (op) on a book, waiting to be sent.
 */
public final class ShelfOperation {
    public Integer id;
    public int bookId;
    public int uid;
    public int op;

    public ShelfOperation(int bookId, int uid, int op) {
        this.bookId = bookId;
        this.uid = uid;
        this.op = op;
    }
}
