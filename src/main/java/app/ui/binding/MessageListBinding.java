/*
 * Binds the message list screen under a CoordinatorLayout root. It combines a nested
 * MessageHeaderBinding with the list, its swipe refresh container, two StatusLayouts and a
 * toolbar. bind first finds the header_root child and binds it through MessageHeaderBinding.bind,
 * then checks the remaining ids in order. Any missing view, here or inside the header, ends in a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Represents the layout of Message list
 */
public final class MessageListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Built by MessageHeaderBinding.bind from the header_root child, so its views are reached as
     * headerBinding.commentUnread and the like, and header_root itself is that binding's root.
     */
    @NonNull
    public final MessageHeaderBinding headerBinding;


    @NonNull
    public final EpoxyRecyclerView messageList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout messageListRefresh;

    /**
     * Bound from R.id.message_list_state, while messagePageState comes from
     * R.id.message_page_state. Both are StatusLayout, so their positions in the constructor must
     * match bind's argument order.
     */
    @NonNull
    public final StatusLayout messageListState;

    @NonNull
    public final StatusLayout messagePageState;

    @NonNull
    public final Toolbar toolbar;

    public MessageListBinding(@NonNull CoordinatorLayout rootLayout, @NonNull MessageHeaderBinding headerRoot, @NonNull EpoxyRecyclerView messageList, @NonNull ScrollChildSwipeRefreshLayout messageListRefresh, @NonNull StatusLayout messageListState, @NonNull StatusLayout messagePageState, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerRoot;
        this.messageList = messageList;
        this.messageListRefresh = messageListRefresh;
        this.messageListState = messageListState;
        this.messagePageState = messagePageState;
        this.toolbar = toolbar;
    }

    /**
     * Return root layout
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MessageListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.header_root;
        // Fetched as a plain View with no cast, because MessageHeaderBinding.bind casts it to
        // ConstraintLayout itself.
        View headerRoot = ViewBindings.findChildViewById(rootView, id);
        if (headerRoot != null) {
            // Runs before the later lookups, so a missing header child throws from inside this
            // call with the header's id, not with any id checked further on.
            MessageHeaderBinding headerBinding = MessageHeaderBinding.bind(headerRoot);
            id = R.id.message_list;
            EpoxyRecyclerView messageList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (messageList != null) {
                id = R.id.message_list_refresh;
                ScrollChildSwipeRefreshLayout messageListRefresh = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (messageListRefresh != null) {
                    id = R.id.message_list_state;
                    StatusLayout messageListState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                    if (messageListState != null) {
                        id = R.id.message_page_state;
                        StatusLayout messagePageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                        if (messagePageState != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The topPanel lookup only has to succeed for bind to return; that
                                // view is not passed to the constructor.
                                id = com.appsflyer.R.id.topPanel;
                                AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                if (topPanel != null) {
                                    return new MessageListBinding(
                                            (CoordinatorLayout) rootView,
                                            headerBinding,
                                            messageList,
                                            messageListRefresh,
                                            messageListState,
                                            messagePageState,
                                            toolbar
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if message_list_refresh is missing, id holds R.id.message_list_refresh and the
        // message names it. A failure inside the header binding throws from that call and does not
        // reach this line.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
