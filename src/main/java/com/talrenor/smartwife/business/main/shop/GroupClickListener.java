/*
 * Handles a tap on a category group row by keeping at most one group expanded and toggling the
 * tapped one. When the tapped group is not the selected one, it reports the tap through the
 * adapter's group click listener and moves the selection there, restoring that group's last-chosen
 * child. It writes the adapter's package-visible fields directly.
 */
package com.talrenor.smartwife.business.main.shop;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;

    private int groupPosition;

    public GroupClickListener(CategoryAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {

        // Other groups are collapsed first so only the tapped group can be open, which is what the
        // flat scroll position in selectChild counts on.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (i != groupPosition) {
                adapter.listView.collapseGroup(i);
            }
        }
        if (adapter.listView.isGroupExpanded(groupPosition)) {
            adapter.listView.collapseGroup(groupPosition);
        } else {
            adapter.listView.expandGroup(groupPosition);

            adapter.listView.smoothScrollToPosition(groupPosition);
        }
        // Tapping the group that is already selected only toggles its expansion and skips both the
        // callback and the selection change; the view's ID is passed as the callback's id
        // argument.
        if (adapter.selectedGroup != groupPosition) {
            adapter.groupClickListener.onGroupClick(adapter.listView, v, groupPosition, v.getId());
            adapter.selectedGroup = groupPosition;
            int childPosition = adapter.childPositions.get(groupPosition);
            // A remembered child falls back to 0 when the group now has fewer children: a stored 4
            // in a group with 3 children becomes 0.
            if (childPosition >= adapter.getChildrenCount(groupPosition)) {
                adapter.selectedChild = 0;
            } else {
                adapter.selectedChild = childPosition;
            }

        }

    }

}
