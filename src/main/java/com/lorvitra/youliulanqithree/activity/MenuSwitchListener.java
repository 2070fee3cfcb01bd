/*
 * Forwards each checked-state change of a menu switch to MenuPageActivity.showTeenagePsdDialog,
 * passing the activity and the new checked value unchanged.
 */
package com.lorvitra.youliulanqithree.activity;

import android.widget.CompoundButton;

public final class MenuSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MenuPageActivity activity;

    public MenuSwitchListener(MenuPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MenuPageActivity.showTeenagePsdDialog(activity, isChecked);
    }
}
