package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

// Stand-in for B4A's Spinner: a list of strings; raises <event>_itemclick(position, value) when the choice changes.
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<String> adapter;
    private int dropdownColor, last;

    @Override
    protected Spinner createView(Context c) {
        Spinner s = new Spinner(c);
        adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item) {
            @Override
            public View getDropDownView(int i, View old, ViewGroup parent) {
                View v = super.getDropDownView(i, old, parent);
                if (dropdownColor != 0)
                    ((TextView) v).setTextColor(dropdownColor);
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);
        return s;
    }

    // The selection that the spinner makes by itself, or that the code sets, raises nothing.
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                    if (pos == last)
                        return;
                    last = pos;
                    ba.raiseEvent(getObject(), eventName + "_itemclick", pos, adapter.getItem(pos));
                }

                public void onNothingSelected(AdapterView<?> p) {
                }
            });
    }

    public void Add(String item) {
        adapter.add(item);
    }

    public void AddAll(List items) {
        for (Object o : items.getObject())
            adapter.add(String.valueOf(o));
    }

    public void Clear() {
        adapter.clear();
        last = 0;
    }

    public String GetItem(int index) {
        return adapter.getItem(index);
    }

    public int getSize() {
        return adapter.getCount();
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        last = index;
        getObject().setSelection(index);
    }

    public void setDropdownTextColor(int color) {
        dropdownColor = color;
    }
}
