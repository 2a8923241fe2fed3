package app.framework.common.ui.profile.nickname;

import ad.l_2;

import nc.g_2;

import w2.h_2;

/**
 * Argument order is action first, then type.
 */
public final class AvatarConsumer implements g_2 {
    public final int type;
    public final l_2 action;

    public AvatarConsumer(l_2 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        // Type 0 routes through the bindAvatar helper; every other type, negatives included,
        // invokes action directly.
        switch (type) {
            case 0:
                NickViewModel$bindAvatar$disposable$1.a(this.action, value);
                return;
            default:
                l_2 tmp0 = this.action;
                int defaultState = NickNameFragment.DEFAULT_STATE;
                h_2.i(tmp0, "$tmp0");
                // The callback's return value is discarded.
                tmp0.invoke(value);
                return;
        }
    }

}
