/*
 * Holds immutable start and end indices, plus a handle hook through which subclasses dispatch
 * themselves to an ActionVisitor.
 */
package actions;

import visitors.ActionVisitor;

public abstract class ItemBase {
    public final int startIndex;
    public final int endIndex;

    public ItemBase(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public abstract void handle(ActionVisitor v);
}
