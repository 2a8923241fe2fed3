package app.framework.common.ui.comment;

import ad.l_2;

/**
 * kind 0 routes the value through the CommentFragment helper. Any other kind calls the function
 * directly.
 */
public final class FunctionConsumer implements nc.g_2 {
    public final int kind;
    public final l_2 function;

    public FunctionConsumer(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // nc.g_2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CommentFragment$ensureSubscribe$2.invoke$lambda$0(this.function, obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
