/*
 * Builds and shows Android notifications for a protection-network app, and decides whether a
 * received network event opens a chat, an invitation screen or a download screen. _initialize must
 * run first: it sets up the runtime context and allocates the builder, styles, file and database
 * objects, then copies sound files and stores the SIM serial used to open the encrypted database.
 * _shownetworknotification reads the stored invitation values, then calls _checkcustomdatabase,
 * which opens the database and chains _loadidlist, _showentrydbredescustom_buscar and
 * _readdatabase_buscar to fill _idlist and _contactlist. The result is _sesionactiva, which picks
 * the screen to open. _showpushnotification builds a separate inbox-style notification.
 */
package cpn.dgcop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class notificador extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the runtime context only once per instance, then runs _class_globals to reset every
     * field to its starting value.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cpn.dgcop.notificador");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection; otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cpn.dgcop.notificador.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public barxdroid.NotificationBuilder.NotificationBuilder _notificationbuilder = null;
    /**
     * Holds the ID of the final row read by _loadidlist.
     */
    public int _lastid = 0;
    public barxdroid.NotificationBuilder.NotificationBigPictureStyle _bigpicturestyle = null;
    public barxdroid.NotificationBuilder.NotificationInboxStyle _inboxstyle = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bigpicture = null;
    public int _soundindex = 0;
    public String _configfilename = "";
    public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file = null;
    public String _currentred = "";
    /**
     * The four saved values are read in order from the config file; only _savedvalue1 is compared
     * later, in _checkcustomdatabase.
     */
    public String _savedvalue1 = "";
    public String _savedvalue2 = "";
    public String _savedvalue3 = "";
    public String _savedvalue4 = "";
    public String _deviceid = "";
    public String _customdbname = "";
    public anywheresoftware.b4a.objects.collections.List _contactlist = null;
    public anywheresoftware.b4a.objects.sqlcipher.SQLCipher _database = null;
    /**
     * Set to -1 by _class_globals and to 0 once a non-empty ID list has been loaded.
     */
    public int _currentindex = 0;
    public int _rownumber = 0;
    public anywheresoftware.b4a.objects.collections.List _idlist = null;
    public String _passwordd = "";
    /**
     * Stays as last computed between calls, because _checkcustomdatabase leaves it unchanged when
     * the contact list is empty.
     */
    public boolean _sesionactiva = false;
    public String _languagecode2 = "";
    public cpn.dgcop.main _main = null;
    public cpn.dgcop.clavedepuntos _clavedepuntos = null;
    public cpn.dgcop.botoncoordenadas _botoncoordenadas = null;
    public cpn.dgcop.nucleo2 _nucleo2 = null;
    public cpn.dgcop.chatbox _chatbox = null;
    public cpn.dgcop.nucleo3 _nucleo3 = null;
    public cpn.dgcop.administradorredes _administradorredes = null;
    public cpn.dgcop.emergenciarecibida _emergenciarecibida = null;
    public cpn.dgcop.ubicarenmapa _ubicarenmapa = null;
    public cpn.dgcop.itag _itag = null;
    public cpn.dgcop.nucleo5 _nucleo5 = null;
    public cpn.dgcop.roles _roles = null;
    public cpn.dgcop.starter _starter = null;
    public cpn.dgcop.noenviargeo _noenviargeo = null;
    public cpn.dgcop.nucleo1 _nucleo1 = null;
    public cpn.dgcop.botonesdeemergenciasactivados _botonesdeemergenciasactivados = null;
    public cpn.dgcop.aceptarinvitacionred _aceptarinvitacionred = null;
    public cpn.dgcop.login _login = null;
    public cpn.dgcop.register _register = null;
    public cpn.dgcop.mensajemoyejuo _mensajemoyejuo = null;
    public cpn.dgcop.seguridad _seguridad = null;
    public cpn.dgcop.configrobohurtocelular _configrobohurtocelular = null;
    public cpn.dgcop.activacion _activacion = null;
    public cpn.dgcop.nucleo4 _nucleo4 = null;
    public cpn.dgcop.pushnotificacionrecibida _pushnotificacionrecibida = null;
    public cpn.dgcop.integracion _integracion = null;
    public cpn.dgcop.cambiosimcard _cambiosimcard = null;
    public cpn.dgcop.descargarred _descargarred = null;
    public cpn.dgcop.compartirred _compartirred = null;
    public cpn.dgcop.trazarenmapa _trazarenmapa = null;
    public cpn.dgcop.configurargeolocalizacion _configurargeolocalizacion = null;
    public cpn.dgcop.gps_apagado_pantalla_usuario _gps_apagado_pantalla_usuario = null;
    public cpn.dgcop.denunciasanonimas _denunciasanonimas = null;
    public cpn.dgcop.firebasemessaging _firebasemessaging = null;
    public cpn.dgcop.camara _camara = null;
    public cpn.dgcop.graphics _graphics = null;
    public cpn.dgcop.httputils2service _httputils2service = null;
    public String  _class_globals() throws Exception{
_notificationbuilder = new barxdroid.NotificationBuilder.NotificationBuilder();
_lastid = 0;
_bigpicturestyle = new barxdroid.NotificationBuilder.NotificationBigPictureStyle();
_inboxstyle = new barxdroid.NotificationBuilder.NotificationInboxStyle();
_bigpicture = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_soundindex = 0;
_configfilename = ".invitacionREDrecibida.cfg";
_file = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_currentred = "";
_savedvalue1 = "";
_savedvalue2 = "";
_savedvalue3 = "";
_savedvalue4 = "";
_deviceid = "";
_customdbname = "DBredesCustom.db";
_contactlist = new anywheresoftware.b4a.objects.collections.List();
_database = new anywheresoftware.b4a.objects.sqlcipher.SQLCipher();
_currentindex = -1;
_rownumber = 0;
_idlist = new anywheresoftware.b4a.objects.collections.List();
_passwordd = "";
_sesionactiva = false;
_languagecode2 = "";
return "";
}
public String  _readdeviceid() throws Exception{
_deviceid = anywheresoftware.b4a.phone.Phone.PhoneId.GetDeviceId();
return "";
}
public String  _getlanguagecode() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
_rr = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls Locale.getDefault() and then getLanguage(), giving a lowercase code such as "es", which
// the notification texts compare against.
_rr.Target = _rr.RunStaticMethod("java.util.Locale",/*String*/"getDefault",(Object[])(__c.Null),(String[])(__c.Null));
return BA.ObjectToString(_rr.RunMethod("getLanguage"));
}
/**
 * Must run before any other method, since the builders and the database password come from here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Copies the notification sounds from the assets on first run
if (__c.File.Exists(__c.File.getDirDefaultExternal(),"1.mp3")==__c.False) { 
__c.File.Copy(__c.File.getDirAssets(),"1.mp3",__c.File.getDirDefaultExternal(),"1.mp3");
__c.File.Copy(__c.File.getDirAssets(),"2.mp3",__c.File.getDirDefaultExternal(),"2.mp3");
__c.File.Copy(__c.File.getDirAssets(),"3.mp3",__c.File.getDirDefaultExternal(),"3.mp3");
__c.File.Copy(__c.File.getDirAssets(),"reportepolicial.mp3",__c.File.getDirDefaultExternal(),"reportepolicial.mp3");
 }
// The SIM serial number is used as the database password
_passwordd = _getsimserial();
if (_contactlist.IsInitialized()==__c.False) { 
_contactlist.Initialize();
 };
return "";
}
/**
 * The ticker passed in is set first and then replaced by a fixed text chosen from the device
 * language.
 */
public String  _shownetworknotification(String _title,String _ticker,String _contenttitle,String _contenttext,String _contentinfo,String _subtext) throws Exception{
_languagecode2 = _getlanguagecode();
_readdeviceid();
_notificationbuilder.Initialize(ba);
_notificationbuilder.setSmallIcon("icon");
_notificationbuilder.setDefaultSound(__c.False);
_notificationbuilder.setTicker(_ticker);
_notificationbuilder.setContentTitle(_contenttitle);
_notificationbuilder.setContentText(_contenttext);
_notificationbuilder.setContentInfo(_contentinfo);
_notificationbuilder.setSubText(_subtext);
// Picks one of the three notification sounds at random
_soundindex = __c.Rnd(1,99);
// The branches run in order and each reassigns _soundindex, so later checks see 1, 2 or 3, which
// fall below their lower bounds. For example, 33 becomes 1 and stays 1, 50 becomes 2, and 66
// becomes 2 and stays 2.
if (_soundindex>=1 && _soundindex<=33) { 
_soundindex = 1;
 };
if (_soundindex>=33 && _soundindex<=66) { 
_soundindex = 2;
 };
if (_soundindex>=66 && _soundindex<=99) { 
_soundindex = 3;
 };
_notificationbuilder.setCustomSound(__c.File.Combine(__c.File.getDirDefaultExternal(),BA.NumberToString(_soundindex)+".mp3"));
_notificationbuilder.setAutoCancel(__c.True);
if ((_languagecode2).equals("es")) { 
_notificationbuilder.setTicker("Notificación de RED DE PROTECCIÓN CIUDADANA");
 }else {
_notificationbuilder.setTicker("NETWORK OF CITIZEN PROTECTION notification");
 };
_notificationbuilder.setDefaultLight(__c.True);
_notificationbuilder.setDefaultVibrate(__c.True);
// Random picture from the assets for the big picture style
_soundindex = __c.Rnd(1,10);
_bigpicture.Initialize(__c.File.getDirAssets(),BA.NumberToString(_soundindex)+".jpg");
_bigpicturestyle.Initialize(ba);
_bigpicturestyle.setBigContentTitle(_title);
if ((_languagecode2).equals("es")) { 
_bigpicturestyle.setSummaryText("CIVNET. RED DE PROTECCIÓN CIUDADANA...");
 }else {
_bigpicturestyle.setSummaryText("CIVNET. NETWORK OF CITIZEN PROTECTION...");
 };
_bigpicturestyle.setBigPicture(_bigpicture.getObject());
_notificationbuilder.SetStyle(_bigpicturestyle.getObject());
// Whether the invitation config file exists decides the path: if it does, the invitation or
// download screen is opened; if not, the chat screen is.
if (__c.File.Exists(__c.File.getDirInternal(),_configfilename)) { 
// Reads the stored invitation values, encrypted with the device id
try {
_file.Initialize(__c.File.getDirInternal(),_configfilename,__c.False);
// Each read starts at CurrentPosition, so the four values must be read in the order they were
// written.
_savedvalue1 = BA.ObjectToString(_file.ReadEncryptedObject(_deviceid,_file.CurrentPosition));
_savedvalue2 = BA.ObjectToString(_file.ReadEncryptedObject(_deviceid,_file.CurrentPosition));
_savedvalue3 = BA.ObjectToString(_file.ReadEncryptedObject(_deviceid,_file.CurrentPosition));
_savedvalue4 = BA.ObjectToString(_file.ReadEncryptedObject(_deviceid,_file.CurrentPosition));
_file.Close();
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
_file.Close();
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
// Fills _contactlist and sets _sesionactiva, both of which the branches below depend on.
_checkcustomdatabase();
if (_sesionactiva==__c.False) { 
// When the invitation activity is running its Arrancar sub is called directly; otherwise a
// notification that opens it is posted.
if (__c.IsPaused(getActivityBA(),_aceptarinvitacionred.getObject())==__c.False) { 
__c.CallSubNew(getActivityBA(),_aceptarinvitacionred.getObject(),"Arrancar");
 }else {
_notificationbuilder.setActivity(ba,_aceptarinvitacionred.getObject());
_notificationbuilder.Notify(ba,1);
 };
 };
// An active session skips the invitation and starts the download activity instead.
if (_sesionactiva==__c.True) { 
__c.StartActivity(getActivityBA(),_descargarred.getObject());
 };
 }else {
// Without a config file the chat activity is either called directly through SMSrecibidoRutina or
// opened from the notification.
if (__c.IsPaused(getActivityBA(),_chatbox.getObject())==__c.False) { 
__c.CallSubNew(getActivityBA(),_chatbox.getObject(),"SMSrecibidoRutina");
 }else {
_notificationbuilder.setActivity(ba,_chatbox.getObject());
_notificationbuilder.Notify(ba,1);
 };
 };
return "";
}
/**
 * Always uses reportepolicial.mp3 and opens the pushnotificacionrecibida activity with the given
 * title.
 */
public String  _showpushnotification(String _title,String _ticker,String _contenttitle,String _contenttext,String _contentinfo,String _subtext) throws Exception{
__c.Log("Se activo NotificarFireBase");
_readdeviceid();
_notificationbuilder.Initialize(ba);
_notificationbuilder.setSmallIcon("icon");
_notificationbuilder.setDefaultSound(__c.False);
_notificationbuilder.setTicker(_ticker);
_notificationbuilder.setContentTitle(_contenttitle);
_notificationbuilder.setContentInfo(_contentinfo);
_notificationbuilder.setCustomSound(__c.File.Combine(__c.File.getDirDefaultExternal(),"reportepolicial.mp3"));
_notificationbuilder.setAutoCancel(__c.True);
// _languagecode2 is set only by _shownetworknotification; until that has run it holds the value
// from _class_globals, which is not "es", so the English text is used.
if ((_languagecode2).equals("es")) { 
_notificationbuilder.setTicker("Notificación de RED DE PROTECCIÓN CIUDADANA");
 }else {
_notificationbuilder.setTicker("NETWORK OF CITIZEN PROTECTION notification");
 };
_notificationbuilder.setDefaultLight(__c.True);
_notificationbuilder.setDefaultVibrate(__c.True);
_inboxstyle.Initialize(ba);
_inboxstyle.setBigContentTitle(_contenttitle);
_inboxstyle.setBigContentTitle(_title);
_notificationbuilder.SetStyle(_inboxstyle.getObject());
// The title is stored on the target activity before the notification is posted, so it is already
// set when the activity opens.
_pushnotificacionrecibida._notificationtitle = _title;
_notificationbuilder.setActivity(ba,_pushnotificacionrecibida.getObject());
_notificationbuilder.Notify(ba,1);
return "";
}
public String  _getsimserial() throws Exception{
return anywheresoftware.b4a.phone.Phone.PhoneId.GetSimSerialNumber();
}
/**
 * The database must already be open; _checkcustomdatabase opens it before calling here. IDs are
 * collected in the order the query returns rows.
 */
public String  _loadidlist() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject(_database.ExecQuery("SELECT ID FROM DBredes"));
if (_cursor1.getRowCount()>0) { 
_rownumber = _cursor1.getRowCount();
_idlist.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_rownumber-1);
for (_i = 0; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >=limit4); _i = ((int)(0 + _i + step4)) ) {
_cursor1.setPosition(_i);
_idlist.Add(_cursor1.GetInt("ID"));
 }
};
__c.Log("En teoria el ultimo  ID ="+BA.NumberToString(_cursor1.GetInt("ID")));
// After the loop the cursor sits on the final row, so this is the ID of the last row returned, for
// example 5 for IDs 1, 2, 5.
_lastid = _cursor1.GetInt("ID");
_currentindex = 0;
 };
_cursor1.Close();
return "";
}
/**
 * Rebuilds _idlist from a fresh query and resets _currentindex to 0, the same as _loadidlist but
 * without updating _lastid.
 */
public String  _readdatabase_buscar() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
__c.Log("RED = "+_currentred);
_cursor1.setObject(_database.ExecQuery("SELECT ID FROM DBredes"));
if (_cursor1.getRowCount()>0) { 
_rownumber = _cursor1.getRowCount();
_idlist.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_rownumber-1);
for (_i = 0; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >=limit5); _i = ((int)(0 + _i + step5)) ) {
_cursor1.setPosition(_i);
_idlist.Add(_cursor1.GetInt("ID"));
 }
};
_currentindex = 0;
 };
_cursor1.Close();
return "";
}
/**
 * If the database file is missing, _contactlist is not cleared and keeps the contacts from earlier
 * calls.
 */
public String  _checkcustomdatabase() throws Exception{
int _i = 0;
// Opens the user's custom networks database and loads its contacts
if (__c.File.Exists(__c.File.getDirInternal(),_customdbname)) { 
_database.Initialize(__c.File.getDirInternal(),_customdbname,__c.True,_passwordd,__c.File.getDirAssets());
_idlist.Initialize();
_contactlist.Clear();
_loadidlist();
_showentrydbredescustom_buscar();
_database.Close();
 };
// The session is active as soon as a contact differs from the saved network
{
// For example, with contacts "A" and "B" and a saved value of "A", index 0 sets the flag to false
// and index 1 sets it to true and stops. The flag ends false only when every contact equals the
// saved value.
final int step7 = 1;
final int limit7 = (int) (_contactlist.getSize()-1);
for (_i = 0; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >=limit7); _i = ((int)(0 + _i + step7)) ) {
_currentred = BA.ObjectToString(_contactlist.Get(_i));
if (_savedvalue1.equals(_currentred)==__c.False) { 
_sesionactiva = __c.True;
break;
 }else {
_sesionactiva = __c.False;
 };
 }
};
return "";
}
/**
 * Depends on _rownumber and _idlist having been filled by _loadidlist, and on the database still
 * being open.
 */
public String  _showentrydbredescustom_buscar() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (_cursor1.IsInitialized()==__c.False) { 
_cursor1.IsInitialized();
 };
if (_idlist.getSize()!=0) { 
__c.Log(" from Show entry-DBredesCustom  RowNumber ="+BA.NumberToString(_rownumber));
_currentindex = _idlist.getSize();
__c.Log("From show entry-DBredesCustom IDList.Size ="+BA.NumberToString(_idlist.getSize()));
{
final int step7 = 1;
// Searches IDs from 1 up to the row count plus the list size. For example, 3 rows with IDs 1, 2, 5
// give a bound of 6, so all three are found; higher IDs are not visited.
final int limit7 = (int) (_rownumber+_idlist.getSize());
for (_i = 1; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >=limit7); _i = ((int)(0 + _i + step7)) ) {
// _idlist holds integer values from GetInt, so IndexOf matches the loop counter by value.
if (_idlist.IndexOf(_i)!=-1) { 
__c.Log("show entry IDList.IndexOf ="+BA.NumberToString(_idlist.IndexOf(_i)));
_cursor1.setObject(_database.ExecQuery("SELECT * FROM DBredes WHERE ID = "+BA.NumberToString(_i)));
_cursor1.setPosition(0);
__c.Log("showentryDBredesCustom "+_cursor1.GetString("Contacto"));
__c.Log("showentryDBredesCustom "+_cursor1.GetString("Telefono"));
__c.Log("showentryDBredesCustom  supuesto ID ="+BA.NumberToString(_i));
// Contacts are appended to the list that _checkcustomdatabase emptied before this reload.
_contactlist.Add(_cursor1.GetString("Contacto"));
_cursor1.Close();
 };
 }
};
// Reloads _idlist while the database is still open; _checkcustomdatabase closes it after this
// returns.
_readdatabase_buscar();
if (_cursor1.IsInitialized()) { 
_cursor1.Close();};
 }else {
__c.Log("ShowEntryDBredesCustom,  la base de datos esta vacia de Redes creadas por el usuario.");
 };
return "";
}
/**
 * Records the sender and returns the SubNotFound marker, so no sub is dispatched from here by
 * name.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
