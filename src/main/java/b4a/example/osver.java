package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Wraps the device SDK level and turns it into a release name; call _initialize first so _telefon
 * exists.
 */
public class osver extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _sdknr = "";
    public Phone _telefon = null;

public osver() {
}
private void innerInitialize(BA _ba) throws Exception {
    // ba is built once per instance, so a second _initialize call reuses it and only re-runs
    // class_globals.
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "b4a.example.osver");
        // htSubs is static, so only the first instance loads the sub table by reflection; later
        // instances share it.
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }

    }
    // Both paths run class_globals, which resets _sdknr and creates _telefon.
    if (BA.isShellModeRuntimeCheck(ba))
        this.getClass().getMethod("_class_globals", b4a.example.osver.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

public String _class_globals() throws Exception{
_sdknr = "";
_telefon = new Phone();
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String  _sdkname() throws Exception{
// The level is matched as text, so 19 becomes "19" and returns "Android 4.4 KitKat".
_sdknr = BA.NumberToString(_telefon.getSdkVersion());
if ((_sdknr).equals("1")) { 
if (true) return "Android Base";
 }else if((_sdknr).equals("2")) { 
if (true) return "Android Base 1.1";
 }else if((_sdknr).equals("3")) { 
if (true) return "Android 1.5 Cupcake";
 }else if((_sdknr).equals("4")) { 
if (true) return "Android 1.6 Donut";
 }else if((_sdknr).equals("5")) { 
if (true) return "Android 2.0 Eclair";
 }else if((_sdknr).equals("6")) { 
if (true) return "Android 2.0.1 Eclair";
 }else if((_sdknr).equals("7")) { 
if (true) return "Android 2.1 Eclair";
 }else if((_sdknr).equals("8")) { 
if (true) return "Android 2.2 Froyo";
 }else if((_sdknr).equals("9")) { 
if (true) return "Android 2.3 Gingerbread";
 }else if((_sdknr).equals("10")) { 
if (true) return "Android 2.3.3 Gingerbread";
 }else if((_sdknr).equals("11")) { 
if (true) return "Android 3.0 Honeycomb";
 }else if((_sdknr).equals("12")) { 
if (true) return "Android 3.1 Honeycomb";
 }else if((_sdknr).equals("13")) { 
if (true) return "Android 3.2 Honeycomb";
 }else if((_sdknr).equals("14")) { 
if (true) return "Android 4.0 Ice Cream Sandwich";
 }else if((_sdknr).equals("15")) { 
if (true) return "Android 4.0.3 Ice Cream Sandwich";
 }else if((_sdknr).equals("16")) { 
if (true) return "Android 4.1 Jelly Bean";
 }else if((_sdknr).equals("17")) { 
if (true) return "Android 4.2 Jelly Bean";
 }else if((_sdknr).equals("18")) { 
if (true) return "Android 4.3 Jelly Bean";
 }else if((_sdknr).equals("19")) { 
if (true) return "Android 4.4 KitKat";
 }else if((_sdknr).equals("20")) { 
if (true) return "Android 4.4W Wear";
 }else if((_sdknr).equals("21")) { 
if (true) return "Android 5.0 Lollipop";
 }else if((_sdknr).equals("22")) { 
if (true) return "Android 5.1 Lollipop";
 }else if((_sdknr).equals("23")) { 
if (true) return "Android 6.0 Marshmallow";
 }else if((double)(Double.parseDouble(_sdknr))>Double.parseDouble("23")) { 
if (true) return "Android 6.0.1 Marshmallow";
 }else {
// Reached for levels of 0 or below, which return an empty string.
if (true) return "";
 };
return "";
}
public int  _whatsdknr() throws Exception{
// Returns the raw level with no mapping, e.g. 21 rather than the Lollipop name.
if (true) return _telefon.getSdkVersion();
return 0;
}
/**
 * No subs are dispatched through this delegate; every call records the sender and reports
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
