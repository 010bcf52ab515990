// Stand-in for the Amir_RecyclerView B4A add-on's simple-list item (written from this app's caller: messag1).
package com.aghajari.rv.simplelist;

import anywheresoftware.b4a.objects.PanelWrapper;

/** One row of a simple list: its type and height, and (for the layout events) the row's panel. */
public class SimpleItemData {
    final int type, height;
    PanelWrapper parent;

    SimpleItemData(int type, int height) {
        this.type = type;
        this.height = height;
    }

    /** The row's panel, which the module fills in <event>_oncreatelayout. */
    public PanelWrapper getParent() {
        return parent;
    }
}
