/*
 * Binds the message screen header: five ConstraintLayout sections (head, comment, follow, system,
 * writer) and the unread badge TextViews for four of them. bind checks thirteen child ids in order
 * and throws a NullPointerException naming the first missing one. Each of the four badges is kept
 * twice, under a plain name and a tv-prefixed name, and both fields of a pair refer to one view
 * object. MessageListBinding.bind calls this bind on its header_root child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Represents the header of the screen.
 */
public final class MessageHeaderBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bound from R.id.cl_comment. followLayout, headLayout, systemLayout and writerLayout come
     * from the matching cl_follow, cl_head, cl_system and cl_writer ids.
     */
    @NonNull
    public final ConstraintLayout commentLayout;

    @NonNull
    public final ConstraintLayout followLayout;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final ConstraintLayout systemLayout;

    @NonNull
    public final ConstraintLayout writerLayout;

    /**
     * Bound from R.id.tv_comment_unread and the same object as tvCommentUnread; the other three
     * badges pair up the same way.
     */
    @NonNull
    public final TextView commentUnread;

    @NonNull
    public final TextView followUnread;

    @NonNull
    public final TextView systemUnread;

    @NonNull
    public final TextView writerUnread;

    /** The four unread badges again, under the tv_* names the message list's result handler reads. */
    public final TextView tvCommentUnread;
    public final TextView tvFollowUnread;
    public final TextView tvSystemUnread;
    public final TextView tvWriterUnread;

    /**
     * Takes each badge once and fills both fields of its pair from it, so the two names of a badge
     * cannot be given different views.
     */
    public MessageHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout commentLayout2,
                                @NonNull ConstraintLayout followLayout, @NonNull ConstraintLayout headLayout,
                                @NonNull ConstraintLayout systemLayout, @NonNull ConstraintLayout writerLayout,
                                @NonNull TextView commentUnread, @NonNull TextView followUnread,
                                @NonNull TextView systemUnread, @NonNull TextView writerUnread) {
        this.rootLayout = rootLayout;
        this.commentLayout = commentLayout2;
        this.followLayout = followLayout;
        this.headLayout = headLayout;
        this.systemLayout = systemLayout;
        this.writerLayout = writerLayout;
        this.commentUnread = commentUnread;
        this.followUnread = followUnread;
        this.systemUnread = systemUnread;
        this.writerUnread = writerUnread;
        // Copies the same references rather than separate views, so text or visibility set through
        // tvCommentUnread shows on commentUnread too.
        this.tvCommentUnread = commentUnread;
        this.tvFollowUnread = followUnread;
        this.tvSystemUnread = systemUnread;
        this.tvWriterUnread = writerUnread;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up ids in this order: the five section layouts, then the four icons, then the four
     * badges. The first null ends the chain and leads to the throw.
     */
    @NonNull
    public static MessageHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which is what the exception reports when that
        // lookup fails.
        int id;
        id = R.id.cl_comment;
        ConstraintLayout commentLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (commentLayout2 != null) {
            id = R.id.cl_follow;
            ConstraintLayout followLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (followLayout != null) {
                id = R.id.cl_head;
                ConstraintLayout headLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (headLayout != null) {
                    id = R.id.cl_system;
                    ConstraintLayout systemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (systemLayout != null) {
                        id = R.id.cl_writer;
                        ConstraintLayout writerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (writerLayout != null) {
                            // The four ic_* icons must exist for bind to succeed, but only their
                            // presence is checked; they are not passed to the constructor.
                            id = R.id.ic_comment;
                            AppCompatImageView icComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (icComment != null) {
                                id = R.id.ic_follow;
                                AppCompatImageView icFollow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (icFollow != null) {
                                    id = R.id.ic_system;
                                    AppCompatImageView icSystem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (icSystem != null) {
                                        id = R.id.ic_writer;
                                        AppCompatImageView icWriter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (icWriter != null) {
                                            id = R.id.tv_comment_unread;
                                            TextView tvCommentUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvCommentUnread != null) {
                                                id = R.id.tv_follow_unread;
                                                TextView tvFollowUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvFollowUnread != null) {
                                                    id = R.id.tv_system_unread;
                                                    TextView tvSystemUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSystemUnread != null) {
                                                        id = R.id.tv_writer_unread;
                                                        TextView tvWriterUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvWriterUnread != null) {
                                                            // The root is cast rather than looked up, so a
                                                            // header whose top view is not a ConstraintLayout
                                                            // fails with ClassCastException after all thirteen
                                                            // checks pass.
                                                            return new MessageHeaderBinding((ConstraintLayout) rootView,
                                                                    commentLayout2, followLayout, headLayout,
                                                                    systemLayout, writerLayout,
                                                                    tvCommentUnread, tvFollowUnread,
                                                                    tvSystemUnread, tvWriterUnread);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_system_unread is absent, the lookups before it have succeeded, id equals
        // R.id.tv_system_unread, and the message names that entry. When this bind is called from
        // MessageListBinding.bind, the exception propagates out of that call.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
