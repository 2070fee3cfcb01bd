/*
 * setUnlockButton makes each tap on the given button call startUnlock, which is inherited from
 * AbsNovBaseView. Until it is called, no button starts the unlock.
 */
package com.lorvitra.youliulanqithree.activity.story.view;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.nov.api.widget.AbsNovBaseView;

/**
 * The reader's locked-chapter page (story_view_reader_locker); its button starts the unlock.
 */
public class StoryLockerView extends AbsNovBaseView {
    public StoryLockerView(Context context) {
        super(context);
    }

    public void setUnlockButton(View button) {
        button.setOnClickListener(v -> startUnlock());
    }
}
