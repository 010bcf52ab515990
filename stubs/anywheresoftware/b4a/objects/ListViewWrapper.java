// Stand-in for the B4A runtime's ListView (written from this app's callers): an Android ListView of
// single-line items drawn after the SingleLineLayout's label, raising <eventname>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<>();
    private SingleLineLayout singleLine;
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[1];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            singleLine.style(t);
            t.setText((CharSequence) items.get(position)[0]);
            return t;
        }
    };

    @Override
    protected ListView createView(Context context) {
        ListView v = new ListView(context);
        singleLine = new SingleLineLayout(context);
        v.setAdapter(adapter);
        return v;
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        final ListView v = getObject();
        v.setOnItemClickListener((p, view, position, id) -> ba.raiseEvent(v, eventName + "_itemclick", position,
                adapter.getItem(position)));
        if (ba.subExists(eventName + "_itemlongclick"))
            v.setOnItemLongClickListener((p, view, position, id) -> {
                ba.raiseEvent(v, eventName + "_itemlongclick", position, adapter.getItem(position));
                return true;
            });
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLine;
    }

    /** An item whose value (given to ItemClick) is its text. */
    public void AddSingleLine(CharSequence text) {
        items.add(new Object[] {text, text});
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public int getSize() {
        return items.size();
    }

    /** The look of every item: a label (colour, size, gravity, font, background) and a height. */
    public static class SingleLineLayout {
        public final LabelWrapper Label = new LabelWrapper();
        private int itemHeight;

        SingleLineLayout(Context context) {
            Label.setObject(new TextView(context));
            itemHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }

        void style(TextView t) {
            TextView l = Label.getObject();
            t.setTextColor(l.getTextColors());
            t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, l.getTextSize());
            t.setGravity(l.getGravity());
            t.setTypeface(l.getTypeface());
            android.graphics.drawable.Drawable b = l.getBackground();
            t.setBackground(b == null || b.getConstantState() == null ? b : b.getConstantState().newDrawable());
            t.setPadding(l.getPaddingLeft(), l.getPaddingTop(), l.getPaddingRight(), l.getPaddingBottom());
            t.setSingleLine(true);
            t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }
}
