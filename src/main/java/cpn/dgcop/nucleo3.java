/*
 * Runs a background service that checks, each time it is created, whether the SIM card has changed
 * and, if so, sends each stored contact an encrypted SMS alert. _service_create loads the device
 * id and an AES key, bumps an encrypted execution counter, then calls _watchsimstatus. That method
 * compares the stored subscriber id with the current one, opens the SQLCipher contacts database,
 * collects its row IDs and sends one SMS per contact. All state lives in static fields shared by
 * these methods, so _process_globals must run first to create the file, list, database and SMS
 * objects.
 */
package cpn.dgcop;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;

import simcard.SimCard;

public class nucleo3 extends Service {

    /**
     * Starts the service from any broadcast, passing the received intent along as an extra so
     * handleStart can hand the original intent to service_start.
     */
    public static class nucleo3_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, nucleo3.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }
    }
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance is alive.
     */
    static nucleo3 mostCurrent;
	/**
	 * Shared by every instance in the process and created only once, on the first onCreate.
	 */
	public static BA processBA;
    /**
     * Persisted between runs in an encrypted file named by _ststr_cuenta1 and rewritten on every
     * service creation.
     */
    public static int _executioncount = 0;
    public static RandomAccessFile _ra = null;
    public static String _ststr_dispositivo15 = "";
    public static String _ststr_cuenta1 = "";
    public static String _st_id_dispositivo = "";
    public static int _int_cuenta1 = 0;
    public static int _int_cuenta2 = 0;
    public static int _int_control_cuentas = 0;
    public static String _ststr_status_simcard = "";
    public static String _ststr_dispositivo7 = "";
    public static String _st_ultracardmagazin = "";
    public static SimCard _simcard_sdk = null;
    public static String _stst_sdk = "";
    /**
     * True when the subscriber id read from the SIM differs from the stored one; only then are the
     * database read and alerts sent.
     */
    public static boolean _bool_cardsim = false;
    public static String _alert = "";
    public static List _substrin = null;
    public static SQLCipher _sql_cipher = null;
    /**
     * Stays -1 until _readdatabase_buscar finds at least one row.
     */
    public static int _currentrow = 0;
    public static int _rownumber = 0;
    public static List _idlist = null;
    public static String _databasename = "";
    public static String _telphonenum = "";
    public static String _telfnumbase = "";
    public static String _alertmessage = "";
    public static Phone.PhoneSms _p_sms = null;
    public static String _encrypalert = "";
    public static String _str_btnbotonemergencia = "";
    public static String _str_statesend = "";
    public static String _key_cipher_encrip = "";
    public static String _str_simcard_dispositivo = "";
    public static String _str_org_cipher = "";
    public static String _searchsource = "";
    public static String _tmp_string = "";
    public static boolean _control_statussms = false;
    /**
     * Set true by _watchsimstatus just before the database walk and cleared at the end of
     * _showentry_buscar, so SMS go out only within that one pass.
     */
    public static boolean _sendpending = false;
    public static boolean _status_load_app = false;
    public static boolean _phone_code_security = false;
    public static String _key_cipher = "";
    public static String _key_file_cipher = "";
    public static String _key_file_cipher2 = "";
    /**
     * Starts as the current SIM serial and is replaced by the stored serial when the SIM has
     * changed; used as the SQLCipher password.
     */
    public static String _dbpassword = "";
    private ServiceHelper _service;
    public Common __c = null;
    public main _main = null;
    public clavedepuntos _clavedepuntos = null;
    public botoncoordenadas _botoncoordenadas = null;
    public nucleo2 _nucleo2 = null;
    public chatbox _chatbox = null;
    public administradorredes _administradorredes = null;
    public emergenciarecibida _emergenciarecibida = null;
    public ubicarenmapa _ubicarenmapa = null;
    public itag _itag = null;
    public nucleo5 _nucleo5 = null;
    public roles _roles = null;
    public starter _starter = null;
    public noenviargeo _noenviargeo = null;
    public nucleo1 _nucleo1 = null;
    public botonesdeemergenciasactivados _botonesdeemergenciasactivados = null;
    public aceptarinvitacionred _aceptarinvitacionred = null;
    public login _login = null;
    public register _register = null;
    public mensajemoyejuo _mensajemoyejuo = null;
    public seguridad _seguridad = null;
    public configrobohurtocelular _configrobohurtocelular = null;
    public activacion _activacion = null;
    public nucleo4 _nucleo4 = null;
    public pushnotificacionrecibida _pushnotificacionrecibida = null;
    public integracion _integracion = null;
    public cambiosimcard _cambiosimcard = null;
    public descargarred _descargarred = null;
    public compartirred _compartirred = null;
    public trazarenmapa _trazarenmapa = null;
    public configurargeolocalizacion _configurargeolocalizacion = null;
    public gps_apagado_pantalla_usuario _gps_apagado_pantalla_usuario = null;
    public denunciasanonimas _denunciasanonimas = null;
    public firebasemessaging _firebasemessaging = null;
    public camara _camara = null;
    public graphics _graphics = null;
    public httputils2service _httputils2service = null;

public static Class<?> getObject() {
		return nucleo3.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Process-wide setup runs only once: process globals are initialised by reflection on the
        // main class, and any failure there is rethrown unchecked, which stops creation.
        if (processBA == null) {
	        processBA = new BA(this, null, null, "", "");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's sub methods so that raiseEvent can find service_create,
            // service_start and service_destroy by name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "", processBA, _service, Common.Density);
        }
        // When the starter is not ready yet, service_create is not raised here; onStartCommand
        // defers it through waitForLayout instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
            BA.LogInfo("** Service (nucleo3) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// Either starts now or stores a runnable that raises service_create and then
    	// service_start, so the create handler always runs before the start handler.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
			handleStart(intent);
		}
        else {
			ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (nucleo3) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
				}
			};
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not restart the service after killing it, so a new start request or
		// broadcast is needed.
		return Service.START_NOT_STICKY;
    }
    /**
     * Passes an IntentWrapper only if the service_start handler declares a parameter. It prefers
     * the inner intent stored by the receiver; a null intent leaves the wrapper unset.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (nucleo3) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = new IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (nucleo3) Destroy **");
    	// The destroy event is raised before the references are cleared, so its handler still sees
    	// processBA.service.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public static String _loaddeviceid() throws Exception{
new Phone.PhoneId();
// The device id is the password for every encrypted object read or written below, so it must be
// loaded before any file access.
_st_id_dispositivo = Phone.PhoneId.GetDeviceId();
return "";
}
public static String _createnetworkstable() throws Exception{
// A plain CREATE TABLE, so SQLite raises an error if DBredes already exists.
_sql_cipher.ExecNonQuery("CREATE TABLE DBredes (ID INTEGER PRIMARY KEY, Contacto TEXT, Telefono TEXT)");
return "";
}
public static String _increaseintcounter() throws Exception{
// With the defaults from _process_globals (control 1, both counts 0), a stored count of 4 becomes
// (4+1+0+0)*1 = 5; a control value of 0 would reset the count to 0.
_executioncount = (_executioncount + _int_control_cuentas + _int_cuenta2 + _int_cuenta1) * _int_control_cuentas;
// Writes the new count as an encrypted object at the file's current position, using the device id
// as the password.
_ra.Initialize(File.getDirInternal(), _ststr_cuenta1, false);
_ra.WriteEncryptedObject(_executioncount, _st_id_dispositivo, _ra.CurrentPosition);
_ra.Close();
Common.LogColor("Ejecutadas =" + BA.NumberToString(_executioncount), Colors.Green);
return "";
}
public static String _encryptalert(String _text) throws Exception{
StringUtils _su = new StringUtils();
CipherWrapper.KeyGeneratorWrapper _kg = new CipherWrapper.KeyGeneratorWrapper();
CipherWrapper _c = new CipherWrapper();
CipherWrapper.MessageDigestWrapper _md = new CipherWrapper.MessageDigestWrapper();
// A blank key returns the text "false" instead of ciphertext, and that text is what the SMS body
// would then carry.
if (_key_cipher.trim().equals("")) {
return BA.ObjectToString(false);
}
_kg.Initialize("AES");
// AES key derived from the digest of the stored key
_kg.KeyFromBytes(_md.GetMessageDigest(_key_cipher.getBytes("UTF8"), ""));
_c.Initialize("AES/ECB/PKCS5Padding");
// PKCS5 pads to 16-byte blocks, so a 20-byte message becomes 32 bytes of ciphertext and 44 Base64
// characters.
return _su.EncodeBase64(_c.Encrypt(_text.getBytes("UTF8"), _kg.getKey(), false));
}
public static String _loadencryptionkey() throws Exception{
if (File.Exists(File.getDirInternal(), _key_file_cipher)) {
// A failed read is only recorded, and _key_cipher keeps its earlier value, which is empty after
// _process_globals.
try {
_ra.Initialize(File.getDirInternal(), _key_file_cipher, false);
// the first stored object is skipped, the key is the second one
_ra.ReadEncryptedObject(_key_file_cipher2, _ra.CurrentPosition);
_key_cipher = BA.ObjectToString(_ra.ReadEncryptedObject(_key_file_cipher2, _ra.CurrentPosition));
_ra.Close();
} catch (Exception e) {
processBA.setLastException(e);
}
}
// Runs even when the key file is missing, so the database password is always reset to the current
// SIM serial here.
_dbpassword = _getsimserialnumber();
return "";
}
public static String _getsimserialnumber() throws Exception{
new Phone.PhoneId();
return Phone.PhoneId.GetSimSerialNumber();
}
public static String _process_globals() throws Exception{
// Resets every shared field; _int_control_cuentas is set to 1 so that _increaseintcounter adds one
// per run.
_executioncount = 0;
_ra = new RandomAccessFile();
_ststr_dispositivo15 = BA.__b(new byte[]{}, 631789);
_ststr_cuenta1 = BA.__b(new byte[]{}, 542455);
_st_id_dispositivo = "";
_int_cuenta1 = 0;
_int_cuenta2 = 0;
_int_control_cuentas = 1;
_ststr_status_simcard = BA.__b(new byte[]{}, 843195);
_ststr_dispositivo7 = BA.__b(new byte[]{}, 142766);
_st_ultracardmagazin = BA.__b(new byte[]{}, 952623);
_simcard_sdk = new SimCard();
_stst_sdk = "";
_bool_cardsim = false;
_alert = BA.__b(new byte[]{}, 740418);
_substrin = new List();
_sql_cipher = new SQLCipher();
_currentrow = -1;
_rownumber = 0;
_idlist = new List();
_databasename = BA.__b(new byte[]{}, 820443);
_telphonenum = "";
_telfnumbase = "";
_alertmessage = BA.__b(new byte[]{}, 138030);
_p_sms = new Phone.PhoneSms();
_encrypalert = "";
_str_btnbotonemergencia = "";
_str_statesend = "";
_key_cipher_encrip = "";
_str_simcard_dispositivo = "";
_st_id_dispositivo = "";
_str_org_cipher = "";
_searchsource = "";
_tmp_string = "";
_control_statussms = false;
_sendpending = false;
_status_load_app = false;
_phone_code_security = false;
_key_cipher = "";
_key_file_cipher = BA.__b(new byte[]{}, 60305);
_key_file_cipher2 = BA.__b(new byte[]{}, 404247);
_dbpassword = "";
return "";
}
public static String _readdatabase_buscar() throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
Common.Log("RED = " + _databasename);
// Collects every ID into _idlist; an empty table leaves _idlist, _rownumber and _currentrow
// unchanged.
_cursor1.setObject(_sql_cipher.ExecQuery("SELECT ID FROM DBredes"));
if (_cursor1.getRowCount() > 0) {
_rownumber = _cursor1.getRowCount();
_idlist.Initialize();
// Inclusive bound, so 3 rows give positions 0, 1 and 2.
final int limit = _rownumber - 1;
for (int _i2 = 0; _i2 <= limit; _i2++) {
_cursor1.setPosition(_i2);
_idlist.Add(_cursor1.GetInt("ID"));
}
_currentrow = 0;
}
_cursor1.Close();
return "";
}
public static String _showentry_buscar() throws Exception{
SQL.CursorWrapper _cursor2 = new SQL.CursorWrapper();
List _buscanumerosys = new List();
Map _arrreddb = new Map();
_arrreddb.Initialize();
_buscanumerosys.Initialize();
// Returns with _sendpending still set when no IDs were collected, because the clearing step at the
// end is skipped.
if (_idlist.getSize() == 0) {
return "";
}
Common.Log("Show entry RowNumber =" + BA.NumberToString(_rownumber));
_currentrow = _idlist.getSize();
Common.Log("show entry IDList.Size =" + BA.NumberToString(_idlist.getSize()));
// Visits candidate IDs from 1 up to the row count plus the list size. For example, 3 rows with IDs
// 1, 2 and 3 give a bound of 6, so each ID is found once and three messages are sent; IDs above
// the bound are not visited.
final int limit = _rownumber + _idlist.getSize();
for (int _j = 1; _j <= limit; _j++) {
// The boxed Integer matches the ints added in _readdatabase_buscar, so only existing IDs trigger a
// query.
if (_idlist.IndexOf(Integer.valueOf(_j)) != -1) {
Common.Log("show entry IDList.IndexOf =" + BA.NumberToString(_idlist.IndexOf(Integer.valueOf(_j))));
_cursor2.setObject(_sql_cipher.ExecQuery("SELECT * FROM DBredes WHERE ID = " + BA.NumberToString(_j)));
_cursor2.setPosition(0);
Common.Log("show entry " + _cursor2.GetString("Contacto"));
Common.Log("show entry " + _cursor2.GetString("Telefono"));
Common.Log("Show entry  supuesto ID =" + BA.NumberToString(_j));
_telphonenum = _cursor2.GetString("Telefono");
// last four digits of the stored phone number
_telfnumbase = _telphonenum.substring(Math.max(0, _telphonenum.length() - 4));
Common.Log("NumeroBase= " + _telfnumbase);
Common.Log("Contiene el numero base =" + BA.ObjectToString(_searchsource.contains(_telfnumbase)));
// The body is the fixed prefix followed by the Base64 ciphertext of _alertmessage; empty numbers
// are skipped.
if (_sendpending && _telphonenum.length() > 0) {
_encrypalert = _encryptalert("" + _alertmessage);
_p_sms.Send(_telphonenum, "alerta-app @" + _encrypalert);
}
_cursor2.Close();
}
}
if (_cursor2.IsInitialized()) {
_cursor2.Close();
}
// After this, a second call sends nothing until _watchsimstatus sets the flag again.
_sendpending = false;
return "";
}
public static String _service_create() throws Exception{
// The order matters: the device id decrypts the counter file, and the key and password must be
// loaded before _watchsimstatus opens the database and encrypts alerts.
_loaddeviceid();
_loadencryptionkey();
if (File.Exists(File.getDirInternal(), _ststr_cuenta1)) {
try {
_ra.Initialize(File.getDirInternal(), _ststr_cuenta1, false);
// If the read fails the count keeps its earlier value (0 after globals), and the increment still
// runs, giving 1.
_executioncount = (int) BA.ObjectToNumber(_ra.ReadEncryptedObject(_st_id_dispositivo, _ra.CurrentPosition));
_ra.Close();
} catch (Exception e22) {
processBA.setLastException(e22);
}
_increaseintcounter();
}else {
_increaseintcounter();
}
// The SIM check happens once per creation, after which the service stops itself, so each start
// performs one full check.
_watchsimstatus();
Common.StopService(processBA, "");
return "";
}
public static String _service_destroy() throws Exception{
return "";
}
public static String _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String _watchsimstatus() throws Exception{
// When the stored subscriber file is absent, _bool_cardsim keeps its earlier value, which is false
// after globals, so no alert is sent.
if (File.Exists(File.getDirInternal(), _st_ultracardmagazin)) {
_simcard_sdk.Initialize(processBA);
try {
_ra.Initialize(File.getDirInternal(), _st_ultracardmagazin, false);
_stst_sdk = BA.ObjectToString(_ra.ReadEncryptedObject(_st_id_dispositivo, _ra.CurrentPosition));
_ra.Close();
} catch (Exception e) {
processBA.setLastException(e);
}
// compare the stored subscriber id with the current SIM card
if (_stst_sdk.equals(_simcard_sdk.GetSubscriberId())) {
// With the expected SIM present, its serial is saved once and never overwritten on later runs.
if (!File.Exists(File.getDirInternal(), _ststr_dispositivo15)) {
_ra.Initialize(File.getDirInternal(), _ststr_dispositivo15, false);
_ra.WriteEncryptedObject(_getsimserialnumber(), _st_id_dispositivo, _ra.CurrentPosition);
_ra.Close();
}
_bool_cardsim = false;
}else {
_bool_cardsim = true;
if (File.Exists(File.getDirInternal(), _ststr_dispositivo15)) {
_ra.Initialize(File.getDirInternal(), _ststr_dispositivo15, false);
String _storedserial = BA.ObjectToString(_ra.ReadEncryptedObject(_st_id_dispositivo, _ra.CurrentPosition));
_ra.Close();
// The database is opened with the serial saved while the matching SIM was present, because the
// current serial belongs to a different card.
_dbpassword = _storedserial;
}
}
}
// Set on every call, even with no SIM mismatch, and consumed only by _showentry_buscar.
_sendpending = true;
if (_bool_cardsim) {
if (File.Exists(File.getDirInternal(), _databasename)) {
// The create flag is true, so a database file is opened with the chosen password and the assets
// directory is passed for SQLCipher's support files.
_sql_cipher.Initialize(File.getDirInternal(), _databasename, true, _dbpassword, File.getDirAssets());
_idlist.Initialize();
_readdatabase_buscar();
_showentry_buscar();
}
// The status marker is written only once, encrypted with the device id, so later SIM changes do
// not rewrite it.
if (!File.Exists(File.getDirInternal(), _ststr_status_simcard)) {
_ra.Initialize(File.getDirInternal(), _ststr_status_simcard, false);
_ra.WriteEncryptedObject(_ststr_dispositivo7, _st_id_dispositivo, _ra.CurrentPosition);
_ra.Close();
}
}
return "";
}
}
