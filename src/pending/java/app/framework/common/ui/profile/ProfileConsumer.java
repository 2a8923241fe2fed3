package app.framework.common.ui.profile;

import ad.l_2;

import nc.g_2;

public final class ProfileConsumer implements g_2 {
    public final int kind;

    public final l_2 action;

    public ProfileConsumer(l_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 routes the value through the updateNick dispatcher. Kind 1 and any other kind
        // invoke the action directly.
        switch (kind) {
            case 0:
                ProfileViewModel$observerUpdateNick$disposable$1.dispatch(this.action, value);
                return;
            case 1:
            default:
                {
                    final l_2 action = this.action;
                    action.invoke(value);
                    return;
                }
        }
    }
}
