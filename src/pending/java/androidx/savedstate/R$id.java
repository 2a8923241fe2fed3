/*
 * The same id, set in a static block, so it is not a compile-time constant that callers inline.
 */
package androidx.savedstate;

public final class R$id {
    public static final int view_tree_saved_state_registry_owner;

    static {
        view_tree_saved_state_registry_owner = 2131363803;
    }
}
