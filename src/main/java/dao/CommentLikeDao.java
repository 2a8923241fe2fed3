package dao;

import entity.CommentLike;

/**
 * Access to the comment_like table.
 */
public interface CommentLikeDao {
    void insert(CommentLike commentLike);

    CommentLike getItem(int id);

    void deleteById(int id);
}
