// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view that the app gives the reader (the locker). The reader sets what unlocking does; the
 * app's view starts it from its own button.
 */
public abstract class AbsNovBaseView extends FrameLayout {
    private Runnable unlockAction;

    public AbsNovBaseView(Context context) {
        super(context);
    }

    public void setUnlockAction(Runnable action) {
        unlockAction = action;
    }

    protected void startUnlock() {
        if (unlockAction != null) {
            unlockAction.run();
        }
    }
}
