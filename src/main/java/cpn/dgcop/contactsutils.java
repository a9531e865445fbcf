/*
 * Lists the device's contacts and, for one contact id, its phone numbers with a readable type.
 * Both queries go through the application context's content resolver, copy each row into a small
 * record and return the records in a B4A List. An Id from _findallcontacts is the argument
 * _getphones expects.
 */
package cpn.dgcop;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Reads the phone's contacts and their numbers through the content resolver. */
public class contactsutils extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Indexed by the Phone.TYPE value, from TYPE_CUSTOM at 0 to TYPE_OTHER at 7, so type 2 maps to
     * "mobile".
     */
    private static final String[] PHONE_TYPES = {"custom", "home", "mobile", "work", "fax_work", "fax_home", "pager", "other"};

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cpn.dgcop.contactsutils");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public static class _cucontact {
        public String DisplayName = "";
        public long Id;
    }

    public static class _cuphone {
        public String Number = "";
        public String PhoneType = "";
    }

    public String _class_globals() throws Exception {
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    public List _findallcontacts() throws Exception {
        List res = new List();
        res.Initialize();
        // The cursor closes when the block ends. try-with-resources accepts a null cursor, and the
        // c != null guard then reads no rows.
        try (Cursor c = BA.applicationContext.getContentResolver().query(Contacts.CONTENT_URI,
                new String[] {Contacts._ID, Contacts.DISPLAY_NAME}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                _cucontact ct = new _cucontact();
                ct.Id = c.getLong(0);
                // A contact without a display name gets "" instead of null.
                ct.DisplayName = c.isNull(1) ? "" : c.getString(1);
                res.Add(ct);
            }
        }
        return res;
    }

    public List _getphones(long _id) throws Exception {
        List res = new List();
        res.Initialize();
        try (Cursor c = BA.applicationContext.getContentResolver().query(Phone.CONTENT_URI,
                new String[] {Phone.NUMBER, Phone.TYPE}, Phone.CONTACT_ID + " = ?", new String[] {String.valueOf(_id)}, null)) {
            while (c != null && c.moveToNext()) {
                _cuphone p = new _cuphone();
                p.Number = c.getString(0);
                int type = c.getInt(1);
                // Types outside 0..7, such as 9, fall back to "other".
                p.PhoneType = type >= 0 && type < PHONE_TYPES.length ? PHONE_TYPES[type] : "other";
                res.Add(p);
            }
        }
        return res;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded, and SubNotFound is returned for every name, so no sub is
        // dispatched by this method.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
