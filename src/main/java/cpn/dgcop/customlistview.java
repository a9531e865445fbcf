/*
 * A scrolling list built from panels the caller makes. _initialize puts a ScrollView holding an
 * items panel into _base. _add stacks each panel below the previous one at the running height
 * _itemsheight and keeps its value in _values at the same index as the child; a click looks that
 * index up and raises the owner's event. _clear empties both, and _designercreateview moves the
 * scroll view into the panel the layout provides.
 */
package cpn.dgcop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/** A vertical scrolling list of item panels; a click on an item raises <event>_itemclick(index, value) in the owner. */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cpn.dgcop.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public PanelWrapper _base = null;
    private PanelWrapper _items;
    private ScrollView _scroll;
    /**
     * Kept in step with the children of _items: value i belongs to child i.
     */
    private ArrayList<Object> _values;
    /**
     * Sum of all item heights so far; it is both the next item's top and the items panel's minimum
     * height.
     */
    private int _itemsheight;
    private BA _owner;
    private String _eventname;

    public String _class_globals() throws Exception {
        _base = new PanelWrapper();
        _items = new PanelWrapper();
        _values = new ArrayList<>();
        _itemsheight = 0;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _event) throws Exception {
        innerInitialize(_ba);
        _owner = _ba;
        // Stored lower-cased; the raised event name is this plus "_itemclick".
        _eventname = _event.toLowerCase(BA.cul);
        _base.Initialize(ba, "");
        _items.Initialize(ba, "");
        _scroll = new ScrollView(_ba.context);
        // WRAP_CONTENT height lets the items panel grow taller than the scroll view, which is what
        // gives it room to scroll.
        _scroll.addView(_items.getObject(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        _base.AddView(_scroll, 0, 0, -1, -1);
        return "";
    }

    /** The list takes the place the layout gives it: its scroll view moves into the designer's base panel. */
    public String _designercreateview(PanelWrapper _designerbase, LabelWrapper _lbl, Map _props) throws Exception {
        // The scroll view is removed from the old base first, because Android refuses to add a
        // view that still has a parent.
        _base.getObject().removeView(_scroll);
        _base = _designerbase;
        _base.AddView(_scroll, 0, 0, -1, -1);
        return "";
    }

    public PanelWrapper _asview() throws Exception {
        return _base;
    }

    public String _add(PanelWrapper _pnl, int _height, Object _value) throws Exception {
        ViewGroup items = _items.getObject();
        // Example: adding heights 50 then 80 places the items at tops 0 and 50 and leaves
        // _itemsheight at 130.
        _items.AddView(_pnl.getObject(), 0, _itemsheight, -1, _height);
        _values.add(_value);
        _itemsheight += _height;
        // The minimum height keeps the items panel as tall as its content, so the scroll range
        // covers every item.
        items.setMinimumHeight(_itemsheight);
        _pnl.getObject().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The index is read at click time, and it matches _values because children and
                // values are only ever added and cleared together.
                int i = items.indexOfChild(v);
                _owner.raiseEvent(v, _eventname + "_itemclick", i, _values.get(i));
            }
        });
        return "";
    }

    public String _clear() throws Exception {
        _items.getObject().removeAllViews();
        _values.clear();
        // Resetting the height makes the next _add start at the top again.
        _itemsheight = 0;
        _items.getObject().setMinimumHeight(0);
        return "";
    }

    /** The index of the item that holds the view. */
    public int _getitemfromview(ConcreteViewWrapper _v) throws Exception {
        View v = _v.getObject();
        // Climbs from the view to the ancestor whose parent is the items panel, so the view must
        // lie inside one of the items.
        while (v.getParent() != _items.getObject())
            v = (View) v.getParent();
        return _items.getObject().indexOfChild(v);
    }

    public PanelWrapper _getpanel(int _index) throws Exception {
        // Wraps the view added at that index, which is the panel passed to _add.
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _items.getObject().getChildAt(_index));
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
