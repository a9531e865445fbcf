/*
 * Wraps an Android NumberPicker in a panel so a B4A module can use it as a value wheel.
 * _initialize turns the values into display strings, sizes the picker to them and listens for
 * changes. Every change passes through roll, whether it comes from a user scroll or from
 * _setvalue. _initialize must run before _getview, _setcolors or _setvalue, because all three use
 * the picker and panel it sets up.
 */
package cpn.dgcop;

import android.util.TypedValue;
import android.widget.NumberPicker;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/** A value wheel over a range of numbers or a list of texts; each change raises <event>_roll(value) in its owner. */
public class wheel extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the handler table is loaded once and shared by every wheel instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        // Only the first initialize builds this instance's BA; class_globals is raised on every
        // call, which resets _view.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cpn.dgcop.wheel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public PanelWrapper _view = null;
    private NumberPicker _picker;
    private String[] _items;
    /**
     * The module BA that receives the roll events, as opposed to ba, which belongs to the wheel
     * itself.
     */
    private BA _owner;
    private String _event;
    /**
     * Re-entrancy guard used by roll.
     */
    private boolean _rolling;

    public String _class_globals() throws Exception {
        _view = new PanelWrapper();
        return "";
    }

    /**
     * module: the owner module (its BA is _ba); rowheight: the picker shows three rows in the height its
     * container gives; cyclic: the wheel wraps around; eventname: the events' prefix; values: {min, max} as a String[] for the whole numbers
     * between, or a java.util.List of texts.
     */
    public String _initialize(BA _ba, String _module, int _rowheight, boolean _cyclic, String _eventname, Object _values)
            throws Exception {
        innerInitialize(_ba);
        _owner = _ba;
        // Lowercased, so eventname "Hour" raises "hour_roll".
        _event = _eventname.toLowerCase(BA.cul);
        if (_values instanceof String[]) {
            String[] minmax = (String[]) _values;
            int min = Integer.parseInt(minmax[0]);
            // The range is inclusive: {"5", "9"} gives 9 - 5 + 1 = 5 items, "5" through "9".
            // Non-numeric bounds throw NumberFormatException.
            _items = new String[Integer.parseInt(minmax[1]) - min + 1];
            for (int i = 0; i < _items.length; i++)
                _items[i] = BA.NumberToString(min + i);
        } else {
            // Any other value must be a java.util.List, or this cast throws; each element is
            // stored as its text.
            java.util.List<?> list = (java.util.List<?>) _values;
            _items = new String[list.size()];
            for (int i = 0; i < _items.length; i++)
                _items[i] = BA.ObjectToString(list.get(i));
        }
        _picker = new NumberPicker(_ba.context);
        // Picker values are 1-based: value v shows _items[v - 1], which is how roll finds the
        // text.
        _picker.setMinValue(1);
        _picker.setMaxValue(_items.length);
        _picker.setDisplayedValues(_items);
        _picker.setWrapSelectorWheel(_cyclic);
        // Fires on user scrolls only; setValue from code does not notify the listener, which is
        // why _setvalue calls roll itself.
        _picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int from, int to) {
                roll();
            }
        });
        _view.Initialize(ba, "");
        // The -1 width and height are the match-parent size, so the picker fills the panel.
        _view.AddView(_picker, 0, 0, -1, -1);
        return "";
    }

    /** A value set while the owner handles this wheel's roll raises no second roll. */
    private void roll() {
        if (_rolling)
            return;
        _rolling = true;
        // The sender is the picker and the argument is the shown text: with {"5", "9"}, picker
        // value 3 sends "7".
        _owner.raiseEvent(_picker, _event + "_roll", _items[_picker.getValue() - 1]);
        _rolling = false;
    }

    public PanelWrapper _getview() throws Exception {
        return _view;
    }

    /** The picker centres its rows itself, whatever the gravity. */
    public String _setcolors(int _textcolor, int _backcolor, int _textsize, int _gravity) throws Exception {
        _picker.setTextColor(_textcolor);
        _picker.setBackgroundColor(_backcolor);
        // The size is given in sp and converted to pixels, because NumberPicker.setTextSize takes
        // pixels.
        _picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, _textsize, _picker.getResources().getDisplayMetrics()));
        return "";
    }

    /** Selects the position'th value (from 1) and raises the roll event, unless the owner is handling this wheel's roll. */
    public String _setvalue(int _position) throws Exception {
        // Positions are 1-based like the picker values; the picker clamps an out-of-range
        // position, or wraps it when the wheel is cyclic.
        _picker.setValue(_position);
        roll();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender but handles no sub by name, so every call reports SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
