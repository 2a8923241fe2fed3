package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

import java.util.Objects;

import app.comment.Comment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Epoxy model of one comment on the book page: builds a DetailCommentItem in code and binds the
 * comment, its index and the row's and the like count's listeners to it. The likes are kept as
 * they were at build time: a like changes the comment in place, and the next build's model then
 * differs, so the row is bound again.
 */
public final class DetailCommentItemModel extends EpoxyModel<DetailCommentItem> {
    public final Comment comment;
    public final int index;
    private final int likes;
    private final int liked;
    public Function3<View, Comment, Integer, Unit> listener;
    public Function2<Comment, Integer, Unit> likeListener;

    public DetailCommentItemModel(Comment comment, int index) {
        this.comment = comment;
        this.index = index;
        this.likes = comment.getVoteNum();
        this.liked = comment.isVote();
        id("detailCommentItem", comment.getCommentId());
    }

    @Override
    public View buildView(ViewGroup parent) {
        DetailCommentItem view = new DetailCommentItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void bind(DetailCommentItem view) {
        super.bind(view);
        view.setComment(comment);
        view.setIndex(index);
        view.setListener(listener);
        view.setLikeListener(likeListener);
        view.bindView();
    }

    @Override
    public void unbind(DetailCommentItem view) {
        super.unbind(view);
        view.setListener(null);
        view.setLikeListener(null);
    }

    @Override
    protected int getDefaultLayout() {
        return 0;
    }

    /** 0 lets Epoxy give this class its own view type, as views built in code need. */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DetailCommentItemModel) || !super.equals(o)) return false;
        DetailCommentItemModel that = (DetailCommentItemModel) o;
        return index == that.index && likes == that.likes && liked == that.liked && comment.equals(that.comment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), comment, index, likes, liked);
    }
}
