/*
 * Binds the profile_frag layout. inflate builds the tree and calls bind, which looks up nine views
 * under the root by id in a fixed order, casts the root to CoordinatorLayout and hands all ten
 * references to the private constructor. The first missing id stops binding and is named in a
 * NullPointerException, so a finished binding holds every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the profile screen: avatar, nickname, user id, reminder and account rows.
 */
public final class ProfileFragBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Five fields share the ConstraintLayout type, so the constructor call in bind must keep them
     * in the same positions as the parameters; a swap still compiles.
     */
    @NonNull
    public final ConstraintLayout accountGroup;

    /**
     * CircleImageView comes from the circleimageview library; a view of an incompatible class
     * under the avatar id fails bind with ClassCastException.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ConstraintLayout avatarGroup;

    /**
     * nickName and userId are both TextViews and, like the groups, are told apart only by position
     * in the constructor call.
     */
    @NonNull
    public final TextView nickName;

    @NonNull
    public final ConstraintLayout nickNameGroup;

    @NonNull
    public final ConstraintLayout remindGroup;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView userId;

    @NonNull
    public final ConstraintLayout userIdGroup;

    /**
     * Private, so bind is the only caller and every argument has passed its null check.
     */
    private ProfileFragBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout accountGroup, @NonNull CircleImageView avatar, @NonNull ConstraintLayout avatarGroup, @NonNull TextView nickName, @NonNull ConstraintLayout nickNameGroup, @NonNull ConstraintLayout remindGroup, @NonNull Toolbar toolbar, @NonNull TextView userId, @NonNull ConstraintLayout userIdGroup) {
        this.rootView = rootView;
        this.accountGroup = accountGroup;
        this.avatar = avatar;
        this.avatarGroup = avatarGroup;
        this.nickName = nickName;
        this.nickNameGroup = nickNameGroup;
        this.remindGroup = remindGroup;
        this.toolbar = toolbar;
        this.userId = userId;
        this.userIdGroup = userIdGroup;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, then added by hand only when asked; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.profile_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view under its id; the first one missing ends the binding with an exception
     * naming it.
     */
    @NonNull
    public static ProfileFragBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the id names, so with avatar and toolbar
            // both missing, the message names avatar.
            id = R.id.account_group;
            ConstraintLayout accountGroup = ViewBindings.findChildViewById(rootView, id);
            if (accountGroup == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_group;
            ConstraintLayout avatarGroup = ViewBindings.findChildViewById(rootView, id);
            if (avatarGroup == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.nick_name_group;
            ConstraintLayout nickNameGroup = ViewBindings.findChildViewById(rootView, id);
            if (nickNameGroup == null) {
                break missingId;
            }

            id = R.id.remind_group;
            ConstraintLayout remindGroup = ViewBindings.findChildViewById(rootView, id);
            if (remindGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.user_id;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.user_id_group;
            ConstraintLayout userIdGroup = ViewBindings.findChildViewById(rootView, id);
            if (userIdGroup == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; the cast needs the root to be a
            // CoordinatorLayout.
            return new ProfileFragBinding((CoordinatorLayout) rootView, accountGroup, avatar, avatarGroup, nickName, nickNameGroup, remindGroup, toolbar, userId, userIdGroup);
        }
        // id still holds the failing lookup's id, for example user_id_group when only that view is
        // missing; getResourceName yields its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
