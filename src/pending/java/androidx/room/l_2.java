/*
 * Lets a wrapper expose the open helper it delegates to.
 */
package androidx.room;

public interface l_2 {
    v0.OpenHelper getDelegate();
}
