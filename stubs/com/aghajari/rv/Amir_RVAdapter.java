// Stand-in for the Amir_RecyclerView B4A add-on's adapter (written from this app's callers: users, liked).
package com.aghajari.rv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Asks the module for rows: <event>_getitemcount, <event>_oncreateviewholder(panel, viewType),
 * <event>_onbindviewholder(panel, position); a row's click and long click raise <event>_onitemclick /
 * _onitemlongclick(panel, position). LOOP_BOTTOM: a drag that ends at the bottom goes on from the first row.
 */
public class Amir_RVAdapter extends AbsObjectWrapper<Amir_RVAdapter.RVAdapter> {
    public static final int LOOP_NEVER = 0, LOOP_BOTTOM = 1;

    public void Initialize(BA ba, String eventName, int loop) {
        setObject(new RVAdapter(ba, eventName.toLowerCase(BA.cul), loop));
    }

    public class RVAdapter extends RecyclerView.Adapter<ItemHolder> {
        private final BA ba;
        private final String ev;
        private final int loop;
        private RecyclerView.OnScrollListener looper;

        RVAdapter(BA ba, String ev, int loop) {
            this.ba = ba;
            this.ev = ev;
            this.loop = loop;
        }

        @Override
        public int getItemCount() {
            Object n = ba.raiseEvent2(Amir_RVAdapter.this, true, ev + "_getitemcount", false);
            return n == null ? 0 : (int) BA.ObjectToNumber(n);
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemHolder h = new ItemHolder(parent, ba, ev, Amir_RVAdapter.this);
            ba.raiseEvent2(Amir_RVAdapter.this, true, ev + "_oncreateviewholder", false, h.panel, viewType);
            return h;
        }

        @Override
        public void onBindViewHolder(ItemHolder h, int position) {
            ba.raiseEvent2(Amir_RVAdapter.this, true, ev + "_onbindviewholder", false, h.panel, position);
            h.fitHeight();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView rv) {
            if (loop != LOOP_BOTTOM)
                return;
            looper = new RecyclerView.OnScrollListener() {
                boolean down;

                @Override
                public void onScrolled(RecyclerView r, int dx, int dy) {
                    down = dy != 0 ? dy > 0 : down;
                }

                @Override
                public void onScrollStateChanged(RecyclerView r, int state) {
                    if (state == RecyclerView.SCROLL_STATE_IDLE && down && !r.canScrollVertically(1) && r.canScrollVertically(-1))
                        r.scrollToPosition(0);
                }
            };
            rv.addOnScrollListener(looper);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView rv) {
            rv.removeOnScrollListener(looper);
        }
    }

    /** A row: a panel the module fills; its click and long click go to the module with the row's position. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final PanelWrapper panel;

        public ItemHolder(ViewGroup parent, final BA ba, final String ev, final Object sender) {
            super(new BALayout(parent.getContext()));
            itemView.setLayoutParams(new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            panel = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), itemView);
            if (ba.subExists(ev + "_onitemclick"))
                itemView.setOnClickListener(v -> ba.raiseEvent(sender, ev + "_onitemclick", panel, getAdapterPosition()));
            if (ba.subExists(ev + "_onitemlongclick"))
                itemView.setOnLongClickListener(v -> {
                    ba.raiseEvent(sender, ev + "_onitemlongclick", panel, getAdapterPosition());
                    return true;
                });
        }

        /** A row given no height is as tall as what the module put in it. */
        void fitHeight() {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp.height >= 0)
                return;
            int h = 0;
            ViewGroup g = (ViewGroup) itemView;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getLayoutParams() instanceof BALayout.LayoutParams && c.getLayoutParams().height >= 0)
                    h = Math.max(h, ((BALayout.LayoutParams) c.getLayoutParams()).top + c.getLayoutParams().height);
            }
            lp.height = h;
            itemView.setLayoutParams(lp);
        }
    }
}
