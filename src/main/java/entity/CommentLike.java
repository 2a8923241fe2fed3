package entity;

/**
 * A row of the comment_like table: whether the user liked one comment.
 */
public final class CommentLike {
    public int id;
    public boolean like;

    public CommentLike(int id, boolean like) {
        this.id = id;
        this.like = like;
    }
}
