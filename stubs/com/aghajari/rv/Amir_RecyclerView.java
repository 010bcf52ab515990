// Stand-in for the Amir_RecyclerView B4A add-on's list view (written from this app's callers: users, liked, messag1, ax_rvswiperefreshlayout).
package com.aghajari.rv;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps a vertical RecyclerView, made by Initializer(ba, name).ListView().Build(). */
public class Amir_RecyclerView extends AbsObjectWrapper<RecyclerView> {

    public Builder Initializer(BA ba, String eventName) {
        return new Builder(ba);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        getObject().setAdapter(adapter);
    }

    public AdapterWrapper getAdapter2() {
        AdapterWrapper w = new AdapterWrapper();
        w.setObject(getObject().getAdapter());
        return w;
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public class Builder {
        private final BA ba;

        Builder(BA ba) {
            this.ba = ba;
        }

        /** A vertical list, one row under another (the only layout this stand-in has). */
        public Builder ListView() {
            return this;
        }

        public Amir_RecyclerView Build() {
            setObject(new RecyclerView(ba.context));
            return Amir_RecyclerView.this;
        }
    }

    /** The list's current adapter. */
    public static class AdapterWrapper extends AbsObjectWrapper<RecyclerView.Adapter<?>> {
        /** Binds the rows from start (count rows) again. */
        public void NotifyDataItemChanged2(int start, int count) {
            getObject().notifyItemRangeChanged(start, count);
        }
    }
}
