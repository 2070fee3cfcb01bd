/*
 * Handler for the bottom bar of the saved tabs screen, chosen by an action code. Code 0 finishes
 * the hosting activity, code 1 goes back to the main screen, and any other code deletes the
 * selected saved tab from the store and reloads the list. Deleting works on a fresh copy of the
 * stored tabs, not on the adapter's items.
 */
package com.lorvitra.youliulanqithree.fragment.tab;

import android.view.View;

import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.bean.SavedTabItem;
import com.lorvitra.youliulanqithree.util.TabsPageStore;

import java.util.ArrayList;

public final class SavedTabsClickListener implements View.OnClickListener {

    public final int action;
    public final SavedTabsContentFragment fragment;

    public SavedTabsClickListener(SavedTabsContentFragment fragment, int position) {
        this.action = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.action) {
            default: {
                SavedTabsContentFragment host = fragment;
                // When there is no adapter or no items, control falls through to the toast telling
                // the user there is nothing to delete.
                if (host.adapter != null) {
                    if (!host.adapter.items.isEmpty()) {
                        int selectedPosition = host.adapter.selectedPosition;
                        // With no selection, -1, the first tab is deleted.
                        if (selectedPosition == -1) {
                            selectedPosition = 0;
                        }
                        ArrayList<SavedTabItem> list = new ArrayList<>(TabsPageStore.loadTabs("saved_tabs_json"));
                        // The bounds check guards against the adapter and the store having drifted
                        // apart; if it fails nothing is written, but the list is still reloaded.
                        if (selectedPosition >= 0 && selectedPosition < list.size()) {
                            list.remove(selectedPosition);
                            TabsPageStore.persistTabs("saved_tabs_json", list);
                        }
                        // Selection moves to the previous tab: deleting index 2 selects 1, and
                        // deleting index 0 selects 0 because of the max.
                        host.reloadTabs(Math.max(0, selectedPosition - 1));
                        return;
                    }
                }
                ToastUtil.showLongToast("暂无可删除页面");
                return;
            }
            case 1: {
                fragment.returnToMain();
                return;
            }
            case 0: {
                SavedTabsContentFragment host = fragment;
                if (host.getActivity() != null) {
                    host.getActivity().finish();
                    return;
                }
                return;
            }
        }
    }
}
