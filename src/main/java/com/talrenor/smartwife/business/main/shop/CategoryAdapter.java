/*
 * Feeds a two-level category menu to an ExpandableListView, with top categories from a RespCatList
 * as groups and their subcategories as children. One group and one child in it are highlighted
 * through selectedGroup and selectedChild, and childPositions remembers the last child picked in
 * each group so GroupClickListener can restore it when the user switches groups. Group rows get a
 * GroupClickListener that reads and writes the package-visible listView, groupClickListener,
 * selectedGroup, selectedChild and childPositions fields directly. setCatList has to be called
 * before selectChildById, which reads catList without checking it.
 */
package com.talrenor.smartwife.business.main.shop;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talrenor.smartwife.R;
import com.talrenor.smartwife.commom.bean.RespCatList;
import com.support.framework.base.ExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends ExpandableAdapter<RespCatList.Data, RespCatList.Data> {
    ExpandableListView listView;
    private TextView nameView;

    ExpandableListView.OnGroupClickListener groupClickListener;
    private RespCatList catList;
    /**
     * Maps each group position to the last child index chosen in it; setCatList seeds every group
     * with 0.
     */
    SparseIntArray childPositions;
    int selectedGroup = 0;
    int selectedChild = 0;

    public CategoryAdapter(Context context, ExpandableListView listView, ExpandableListView.OnGroupClickListener groupClickListener) {
        super(context);
        this.listView = listView;
        this.groupClickListener = groupClickListener;
        childPositions = new SparseIntArray();

    }

    @Override
    public int getGroupLayout() {
        return R.layout.item_main_goods_class_group;
    }

    @Override
    public void bindGroupView(View view, RespCatList.Data category, final int groupPosition) {
        nameView = (TextView) findView(view, R.id.item_main_goods_class_group_name);

        nameView.setText(category.getCategoryName());
        if (selectedGroup == groupPosition) {
            view.setBackgroundResource(R.drawable.p9_main_group_bg);
            nameView.setTextColor(getColorValue(R.color.orangeFC7228));
        } else {
            view.setBackgroundResource(R.color.transparent);
            nameView.setTextColor(getColorValue(R.color.gray4D4D4D));
        }
        // A fresh listener per bind holds this group's position for the click handling in
        // GroupClickListener.
        view.setOnClickListener(new GroupClickListener(this, groupPosition));

    }


    /**
     * Searches only the subcategories of the currently selected group; an ID that is not found
     * leaves the selection as it was.
     */
    public void selectChildById(int categoryID) {
        List<RespCatList.Data> data = catList.getData().get(selectedGroup).getSubCategories();
        for (int i = 0; i < data.size(); i++) {
            RespCatList.Data item = data.get(i);
            if (item.getID() == categoryID) {
                selectChild(selectedGroup, i);
                break;
            }
        }
    }

    public void selectChild(int groupPosition, int childPosition) {
        selectedGroup = groupPosition;
        selectedChild = childPosition;
        // Records the choice so it is restored when this group is selected again; append behaves
        // like put when the key already exists.
        childPositions.append(groupPosition, childPosition);
        notifyDataSetChanged();
        // The scroll target is the child's flat position when no earlier group is expanded: group
        // 2, child 3 gives 2 + 3 + 1 = 6, after the three group rows and children 0 to 2.
        listView.smoothScrollToPosition(groupPosition + childPosition + 1);
    }

    @Override
    public int getChildLayout() {
        return R.layout.item_main_goods_class_child;
    }

    @Override
    public void bindChildView(View view, RespCatList.Data category, int groupPosition, final int childPosition) {
        nameView = (TextView) findView(view, R.id.item_main_goods_class_child_name);
        nameView.setText(category.getCategoryName());
        if (selectedGroup == groupPosition && selectedChild == childPosition) {
            view.setBackgroundColor(getColorValue(R.color.white));
            nameView.setTextColor(getColorValue(R.color.orangeFC7228));
        } else {
            view.setBackgroundColor(getColorValue(R.color.grayF7F7F7));
            nameView.setTextColor(getColorValue(R.color.gray808080));
        }
    }


    public void setCatList(RespCatList catList) {
        this.catList = catList;
        // Clearing drops choices made in the previous list, so every group of the new list starts
        // at child 0.
        childPositions.clear();
        if (this.catList != null && this.catList.getData() != null) {
            for (int i = 0; i < this.catList.getData().size(); i++) {
                childPositions.append(i, 0);
            }
        }
        notifyDataSetChanged();
    }


    public ArrayList<RespCatList.Data> getSubCategories(int groupPosition) {

        // Returns null only when no list has been set.
        return catList != null ? (ArrayList<RespCatList.Data>) catList.getData().get(groupPosition).getSubCategories() : null;
    }

    public RespCatList.Data getCategory(int position) {
        return (catList == null || catList.getData() == null || catList.getData().size() <= position) ? null : catList.getData().get(position);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Each level from the list down to the subcategory is checked, so a missing level or an
        // index out of range gives null.
        return (catList == null || catList.getData() == null || catList.getData().size() <= groupPosition || catList.getData().get(groupPosition) == null || catList.getData().get(groupPosition).getSubCategories() == null || catList.getData().get(groupPosition).getSubCategories().size() <= childPosition) ? null : catList.getData().get(groupPosition).getSubCategories().get(childPosition);
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same checks as getChild and gives 0 children for any missing level.
        return (catList == null || catList.getData() == null || catList.getData().size() <= groupPosition || catList.getData().get(groupPosition) == null || catList.getData().get(groupPosition).getSubCategories() == null) ? 0 : catList.getData().get(groupPosition).getSubCategories().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return getCategory(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return catList == null || catList.getData() == null ? 0 : catList.getData().size();
    }


}
