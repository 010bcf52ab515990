// Stand-in for the Amir_RecyclerView B4A add-on's simple-list adapter (written from this app's caller: messag1).
package com.aghajari.rv.simplelist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aghajari.rv.Amir_RVAdapter.ItemHolder;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * A list of rows added with AddCustomItem. Each row's panel is filled by <event>_oncreatelayout(data)
 * and <event>_onbindlayout(position, data); click and long click raise <event>_onitemclick /
 * _onitemlongclick(panel, position).
 */
public class Amir_RVSimpleAdapter extends AbsObjectWrapper<RecyclerView.Adapter<?>> {
    private final ArrayList<SimpleItemData> items = new ArrayList<>();

    public void Initialize(final BA ba, String eventName) {
        final String ev = eventName.toLowerCase(BA.cul);
        final Object sender = this;
        items.clear();
        setObject(new RecyclerView.Adapter<ItemHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public int getItemViewType(int position) {
                return items.get(position).type;
            }

            @Override
            public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemHolder h = new ItemHolder(parent, ba, ev, sender);
                SimpleItemData d = new SimpleItemData(viewType, ViewGroup.LayoutParams.WRAP_CONTENT);
                d.parent = h.panel;
                ba.raiseEvent2(sender, true, ev + "_oncreatelayout", false, d);
                return h;
            }

            @Override
            public void onBindViewHolder(ItemHolder h, int position) {
                SimpleItemData item = items.get(position), d = new SimpleItemData(item.type, item.height);
                d.parent = h.panel;
                h.panel.setHeight(item.height);
                ba.raiseEvent2(sender, true, ev + "_onbindlayout", false, position, d);
            }
        });
    }

    /** Adds a row of this type and height; the template's place is taken by the row's own panel. */
    public void AddCustomItem(int type, Object template, int height) {
        items.add(new SimpleItemData(type, height));
        getObject().notifyItemInserted(items.size() - 1);
    }
}
