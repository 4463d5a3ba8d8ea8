/*
 * Process-wide singleton holding the address list and a selected index. Add and update keep a
 * newly flagged default address at the front and clear the flag elsewhere. When the stored index
 * is out of range, the selection falls back to the default entry, then the first. onDestroy drops
 * both the list and the singleton, so the next getInstance starts empty.
 */
package com.talrenor.smartwife.model.address;

import com.talrenor.smartwife.commom.bean.CommAddress;
import com.support.framework.manager.BaseManager;

import java.util.ArrayList;
import java.util.List;

public class AddressManager extends BaseManager {
    private static AddressManager instance;
    public static synchronized AddressManager getInstance() {
        if (instance == null) {
            instance = new AddressManager();
        }
        return instance;
    }

    //当前选择的索引
    private int selectedIndex=-1;

    //所有地址
    private List<CommAddress> addresses = new ArrayList<>();

    /**
     * Acts only when the incoming address is default; unflagging all current entries leaves the
     * incoming one as the only default once inserted.
     */
    private void clearDefaults(CommAddress newAddress) {
        if (newAddress.isIsDefault()) {
            for (int i = 0; i < addresses.size(); i++) {
                addresses.get(i).setIsDefault(false);
            }
        }
    }

    /**
     * Not range-checked; getSelectedAddress falls back on values outside the list.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Removes the first entry with the id; an unknown id changes nothing. Example: selection 1 in
     * [A, B, C], removing A makes it 0, still B.
     */
    public void removeById(long id) {
        if (addresses != null) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).getID() == id) {
                    addresses.remove(i);
                    // The selected index follows its address when one before it is removed.
                    if (i < selectedIndex) {
                        selectedIndex--;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Replaces the entry with the same id in place, or moves it to the front if it is default.
     * With no match nothing is inserted, though default flags may already be cleared.
     */
    public void updateAddress(CommAddress newAddress) {
        clearDefaults(newAddress);
        long id = newAddress.getID();
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getID() == id) {
                addresses.remove(i);
                if (newAddress.isIsDefault()) {
                    addresses.add(0, newAddress);
                } else {
                    addresses.add(i, newAddress);
                }
                break;
            }
        }
    }

    /**
     * Copies into the manager's own list, so later changes to the caller's list do not reach it;
     * null empties it.
     */
    public void setAddresses(List<CommAddress> addresses) {
        this.addresses.clear();
        if (addresses != null) {
            this.addresses.addAll(addresses);
        }
    }

    public void addAddress(CommAddress newAddress) {
        clearDefaults(newAddress);
        if (newAddress.isIsDefault()) {
            addresses.add(0, newAddress);
        } else {
            addresses.add(newAddress);
        }
    }

    public boolean isEmpty() {
        return addresses == null || addresses.isEmpty();
    }

    /**
     * Returns the live internal list; changes by callers act on the manager's state.
     */
    public List<CommAddress> getAddresses() {
        return addresses;
    }

    /**
     * Example: index -1 over [A, B(default)] returns B; with no default it returns A.
     */
    public CommAddress getSelectedAddress() {
        CommAddress selectedAddress;
        if (!isEmpty()) {
            if (selectedIndex < 0 || selectedIndex >= getAddresses().size()) {
                for (int i = 0; i < getAddresses().size(); i++) {
                    if (getAddresses().get(i).isIsDefault()) {
                        selectedAddress= getAddresses().get(i);
                        return selectedAddress;
                    }
                }
                selectedAddress=getAddresses().get(0);
            } else {
                selectedAddress=getAddresses().get(selectedIndex);
            }
        }else {
            selectedAddress=null;
        }
        return selectedAddress;
    }

    /**
     * Clearing instance makes the next getInstance build a new manager.
     */
    @Override
    public void onDestroy() {
        if (addresses != null) {
            addresses.clear();
            addresses = null;
        }
        instance = null;
    }
}
