/*
 * Wraps an inflated account-center view tree so callers reach its widgets through final fields
 * instead of repeated lookups. bind walks a fixed list of IDs under the given root and stops at
 * the first one it cannot find, throwing with that ID's resource name. When every ID is present,
 * bind passes the root and ten found views to the constructor. The constructor then does four more
 * lookups on the root itself and copies two fields into alias fields, so bind, or a direct
 * constructor call with a non-null root, must come before any field is read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the account center view.
 */
public final class AccountCenterBinding2 implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the given view to CoordinatorLayout,
     * so a root of another class fails with ClassCastException once every lookup has passed.
     */
    public final CoordinatorLayout rootView;

    public final CircleImageView avatar;

    public final ConstraintLayout readingPreferenceGroup;

    public final AppCompatImageView clearButton;

    /**
     * Editable nick name field; nickName refers to this same object, so text set through either
     * field goes to the same widget.
     */
    public final AppCompatEditText nickNameInput;

    public final ConstraintLayout nickNameContainer;

    public final TextView logoutText;

    public final Toolbar toolbar;

    public final ConstraintLayout topHeader;

    /**
     * Text view for the user id, also exposed through the userId field.
     */
    public final TextView userIdText;

    public final ConstraintLayout userIdGroup;

    /** The profile's rows (ProfileFragment sets each one's click), found under the header. */
    public final ConstraintLayout accountGroup;

    public final ConstraintLayout avatarGroup;

    public final ConstraintLayout nickNameGroup;

    public final ConstraintLayout remindGroup;

    /** The nick name and user id texts, under the names ProfileFragment reads. */
    public final TextView nickName;

    public final TextView userId;

    public AccountCenterBinding2(CoordinatorLayout rootView,
                                 CircleImageView avatar,
                                 ConstraintLayout readingPreferenceGroup,
                                 AppCompatImageView clearButton,
                                 AppCompatEditText nickNameInput,
                                 ConstraintLayout nickNameContainer,
                                 TextView logoutText,
                                 Toolbar toolbar,
                                 ConstraintLayout topHeader,
                                 TextView userIdText,
                                 ConstraintLayout userIdGroup) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.readingPreferenceGroup = readingPreferenceGroup;
        this.clearButton = clearButton;
        this.nickNameInput = nickNameInput;
        this.nickNameContainer = nickNameContainer;
        this.logoutText = logoutText;
        this.toolbar = toolbar;
        this.topHeader = topHeader;
        this.userIdText = userIdText;
        this.userIdGroup = userIdGroup;
        // These four are looked up with findViewById on the root when the binding is constructed,
        // not checked in bind, so each field is null when the layout has no view with its ID.
        this.accountGroup = rootView.findViewById(R.id.account_group);
        this.avatarGroup = rootView.findViewById(R.id.avatar_group);
        this.nickNameGroup = rootView.findViewById(R.id.nick_name_group);
        this.remindGroup = rootView.findViewById(R.id.remind_group);
        // These are aliases, not new lookups: both fields hold the very objects passed in, so
        // nickName == nickNameInput and userId == userIdText.
        this.nickName = nickNameInput;
        this.userId = userIdText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Finds each required child in a fixed order and builds the binding once all are present. The
     * nested ifs sit inside the labelled block, and when a lookup returns null, control skips the
     * remaining ifs and leaves the block with id still holding the ID that failed. For example, if
     * clear_text is absent, the checks for the avatar, avatar view and reading preference pass, id
     * is left at R.id.clear_text, and the exception names that resource.
     */
    public static AccountCenterBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.account_center_header_avatar;
            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                // The avatar view, nick name description, top panel and user nick name group only
                // have to exist; none is stored, but a missing one still stops the bind with its
                // own ID.
                id = R.id.account_center_header_avatar_view;
                AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarView != null) {
                    id = R.id.cl_reading_preference;
                    ConstraintLayout readingPreferenceGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (readingPreferenceGroup != null) {
                        id = R.id.clear_text;
                        AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (clearButton != null) {
                            id = R.id.nick_name;
                            AppCompatEditText nickNameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                            if (nickNameInput != null) {
                                id = R.id.nick_name_container;
                                ConstraintLayout nickNameContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (nickNameContainer != null) {
                                    id = R.id.nick_name_des;
                                    TextView nickNameDes = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (nickNameDes != null) {
                                        id = R.id.profile_loginout;
                                        TextView logoutText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (logoutText != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                id = R.id.top_header;
                                                ConstraintLayout topHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (topHeader != null) {
                                                    id = com.appsflyer.R.id.topPanel;
                                                    AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (topPanel != null) {
                                                        id = R.id.userId;
                                                        TextView userIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (userIdText != null) {
                                                            id = R.id.user_id_group;
                                                            ConstraintLayout userIdGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (userIdGroup != null) {
                                                                id = R.id.user_nick_name_group;
                                                                ConstraintLayout userNickNameGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (userNickNameGroup != null) {
                                                                    // The root is cast only here, after all fourteen
                                                                    // lookups have returned a view.
                                                                    return new AccountCenterBinding2((CoordinatorLayout)rootView, avatar, readingPreferenceGroup, clearButton, nickNameInput, nickNameContainer, logoutText, toolbar, topHeader, userIdText, userIdGroup);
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
