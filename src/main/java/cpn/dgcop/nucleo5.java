/*
 * Runs an Android background service that keeps a Bluetooth LE link to a tag device and turns its
 * button presses into an emergency screen. When Bluetooth reports powered on, the manager scans,
 * connects to the first device whose name matches, and asks for data from every discovered
 * service. Each data event updates button and battery state, then requests an RSSI reading and
 * schedules another start of the service 3 seconds later, which forms a polling loop. All state
 * lives in static fields shared by the event handlers and the lifecycle methods. _process_globals
 * creates the objects, service_create initializes the notification and manager, and service_start
 * goes foreground and reads again.
 */
package cpn.dgcop;

import android.app.Service;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class nucleo5 extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; the manager event handlers reach the itag and main
     * modules and the ServiceHelper through this instance, so they expect the service to be alive.
     */
    static nucleo5 mostCurrent;
	/**
	 * Created once per process in onCreate and reused by every later instance of this service.
	 */
	public static BA processBA;
	public anywheresoftware.b4a.keywords.Common __c = null;
    private ServiceHelper _service;
	public static anywheresoftware.b4a.objects.BleManager2 _manager = null;
	public static String _statetext = "";
	/**
	 * Last raw value passed to _manager_statechanged, whether or not it matched a known state.
	 */
	public static int _laststate = 0;
	/**
	 * First byte of the button characteristic; a value of 1 is treated as a press. It keeps its
	 * last value between data events.
	 */
	public static int _buttonstate = 0;
	/**
	 * Number of RSSI readings since the last battery report; it drives the Bluetooth restart at
	 * 10.
	 */
	public static int _rssicounter = 0;
	public static boolean _connected = false;
	public static String _devicename = "";
	public static anywheresoftware.b4a.objects.collections.List _discoveredservices = null;
	public static com.rootsoft.togglelibrary.ToggleLibrary _togglelibrary = null;
	/**
	 * Set by data and disconnect events so that the next service_start turns Bluetooth on and
	 * reads again; nothing in this file sets it back to false.
	 */
	public static boolean _servicerequested = false;
	public static boolean _foregroundstarted = false;
	public static boolean _poweredoff = false;
	/**
	 * When true, the next successful connection is dropped at once and _searchnoticepending is
	 * raised instead.
	 */
	public static boolean _searchrequested = false;
	public static boolean _searchnoticepending = false;
	public static String _buttonuuid = "";
	public static String _batteryuuid = "";
	public static String _extrauuid = "";
	public static String _buttonenabledfile = "";
	/**
	 * True when a battery reading arrived since the previous RSSI event; cleared by
	 * _manager_rssiavailable.
	 */
	public static boolean _battery = false;
	/**
	 * Latches after the emergency screen is launched so that later presses do not launch it again;
	 * nothing in this file clears it.
	 */
	public static boolean _awaitingsetup = false;
	public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
	public main _main = null;
	public clavedepuntos _clavedepuntos = null;
	public botoncoordenadas _botoncoordenadas = null;
	public nucleo2 _nucleo2 = null;
	public chatbox _chatbox = null;
	public nucleo3 _nucleo3 = null;
	public administradorredes _administradorredes = null;
	public emergenciarecibida _emergenciarecibida = null;
	public ubicarenmapa _ubicarenmapa = null;
	public itag _itag = null;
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
  return nucleo5.class;
 }
	/**
	 * Forwards any broadcast to this service, wrapping the received intent in the
	 * b4a_internal_intent extra that handleStart unwraps.
	 */
	public static class nucleo5_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, nucleo5.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
	@Override
	public void onCreate() {
        mostCurrent = this;
		// Process-wide setup runs only when no BA exists yet, so a recreated service skips it.
		if (processBA == null) {
			processBA = new BA(this, null, null, "", "");
			if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
        processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise
        // onStartCommand defers it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (nucleo5) Create **");
				processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter is not ready, the Runnable raises service_create and then handles the
    	// start, keeping create before start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA))
    	    handleStart(intent);
    	else {
			// the starter service is not ready yet, so creation and start are deferred
			ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (nucleo5) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
				}
			};
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate the service after killing it; further runs come from the
		// StartServiceAt call in _manager_dataavailable.
		return android.app.Service.START_NOT_STICKY;
    }
	 private void handleStart(android.content.Intent intent) {
		 BA.LogInfo("** Service (nucleo5) Start **");

         // service_start is looked up by name; when it takes a parameter it receives an
         // IntentWrapper, which stays uninitialized if the intent is null.
         java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
         if (startEvent != null) {
             if (startEvent.getParameterTypes().length > 0) {
                 anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                 if (intent != null) {
                     // A broadcast forwarded by nucleo5_BR is unwrapped so the handler sees the
                     // original intent rather than the forwarding one.
                     if (intent.hasExtra("b4a_internal_intent"))
                         iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                     else
                         iw.setObject(intent);
                 }
                 processBA.raiseEvent(null, "service_start", iw);
             } else {
                 processBA.raiseEvent(null, "service_start");
             }
         }

	}
	
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (nucleo5) Destroy **");
		// service_destroy is raised before mostCurrent is cleared, so the handler can still reach
		// this instance.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static String  _disconnect() throws Exception{
// Drops the link and then turns Bluetooth off; _service_start turns it back on when
// _servicerequested is set.
nucleo5._manager.Disconnect();
nucleo5._togglelibrary.TurnBluetoothOff();
return "";
}
public static String  _logkeys(String _prefix,anywheresoftware.b4a.objects.collections.Map _characteristics) throws Exception{
{
final anywheresoftware.b4a.BA.IterableList group1 = _characteristics.Keys();
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
BA.ObjectToString(group1.Get(index1));
 };
};
return "";
}
/**
 * Stores the service list and requests their data, which arrives in _manager_dataavailable, before
 * telling the itag module the state changed.
 */
public static String  _manager_connected(anywheresoftware.b4a.objects.collections.List _services) throws Exception{
nucleo5._connected = anywheresoftware.b4a.keywords.Common.True;
// keep the discovered services so their data can be read
nucleo5._discoveredservices = _services;
_readdata();
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._itag.getObject()),"StateChanged");
// The search flag is consumed here: it is cleared, the pending notice is raised, and the fresh
// connection is closed.
if (nucleo5._searchrequested) { 
nucleo5._searchnoticepending = anywheresoftware.b4a.keywords.Common.True;
nucleo5._searchrequested = anywheresoftware.b4a.keywords.Common.False;
_disconnect();
 };
return "";
}
/**
 * Each characteristic key is matched against the three UUID fields; switchObjectToInt gives the
 * index of the first match, and no match or the third UUID falls to default. For example, a value
 * of {1} under the button UUID sets _buttonstate to 1. A matched button or battery value must have
 * at least one byte.
 */
public static String  _manager_dataavailable(String _uuid,anywheresoftware.b4a.objects.collections.Map _characteristics) throws Exception{
{
final anywheresoftware.b4a.BA.IterableList group1 = _characteristics.Keys();
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
String _s1 = BA.ObjectToString(group1.Get(index1));
byte[] _bytes = (byte[]) _characteristics.Get(_s1);
anywheresoftware.b4a.keywords.Common.BytesToString(_bytes,(int) (0),_bytes.length,"UTF8");
switch (BA.switchObjectToInt(_s1,nucleo5._buttonuuid,nucleo5._batteryuuid,nucleo5._extrauuid)) {
case 0: {
// The byte is signed, so a first byte of 0xFF gives -1 here.
nucleo5._buttonstate = (int) (_bytes[(int) (0)]);
 break; }
case 1: {
nucleo5._battery = anywheresoftware.b4a.keywords.Common.True;
BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
// The battery level is the first byte of the value, stored on the itag module before it is told to
// refresh.
itag._batterylevel = _bytes[(int) (0)];
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._itag.getObject()),"BatteryITAGstatus");
 break; }
default:
 break;
}
;
 };
};
// a button press raises the emergency screen once, if armed in the armed-state file
if (BA.ObjectToBoolean(File.ReadString(File.getDirInternal(),nucleo5._buttonenabledfile)) && nucleo5._buttonstate==(int) (1) && nucleo5._awaitingsetup==anywheresoftware.b4a.keywords.Common.False) { 
if ((main._language /*String*/ ).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("SE APRETO EL BOT\u00d3N iTAG",anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("iTAG ACTIVATED",anywheresoftware.b4a.keywords.Common.True);
 };
// Records the alarm source in BOTON.CFG before the emergency activity starts.
File.WriteString(File.getDirInternal(),"BOTON.CFG","ITAG");
anywheresoftware.b4a.keywords.Common.StartActivity(nucleo5.processBA,(Object)(botonesdeemergenciasactivados.getObject()));
nucleo5._awaitingsetup = anywheresoftware.b4a.keywords.Common.True;
 };
// The RSSI reply arrives in _manager_rssiavailable. The service is then scheduled to start again
// 3000 ms from now, and the next start re-reads data because _servicerequested is true.
nucleo5._manager.ReadRemoteRssi();
nucleo5._servicerequested = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartServiceAt(nucleo5.processBA,(Object)(""),DateTime.getNow()+3000L,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _manager_devicefound(String _name,String _id,anywheresoftware.b4a.objects.collections.Map _advertisingdata,double _rssi) throws Exception{
nucleo5._devicename = _name;
// Exact comparison against the padded 16-character name, so a trimmed or differently padded name
// does not match.
if ((_name).equals("iTAG            ")) { 
// store the device id for later reconnection
starter._id_ram /*String*/  = _id;
nucleo5._manager.Connect(_id);
// Scanning stops after the first match, so at most one device is connected per scan.
nucleo5._manager.StopScan();
itag._rssivalue /*String*/  = BA.NumberToString(_rssi);
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._itag.getObject()),"DescubriendoServicios");
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._itag.getObject()),"MostrariTAGbatteriaetc");
 };
return "";
}
/**
 * Marks a start as requested, updates the itag and main screens, and stops the service, which
 * leads to onDestroy and the notification being cancelled.
 */
public static String  _manager_disconnected() throws Exception{
nucleo5._servicerequested = anywheresoftware.b4a.keywords.Common.True;
nucleo5._connected = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._itag.getObject()),"StateChanged");
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._itag.getObject()),"NoMostrariTAGbatteriaetc");
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._itag.getObject()),"NoMostrariTAGbatteriaetc");
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._main.getObject()),"AnimacionItagDesconectadoOndas");
anywheresoftware.b4a.keywords.Common.StopService(nucleo5.processBA,(Object)(""));
return "";
}
/**
 * The success flag is not checked; the reported value is stored either way.
 */
public static String  _manager_rssiavailable(boolean _success,double _rssi) throws Exception{
itag._rssivalue /*String*/  = BA.NumberToString(_rssi);
if (nucleo5._battery) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._itag.getObject()),"MostrariTAGbatteriaetc");
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._main.getObject()),"AnimacionItagConectadoOndas");
// Reset to 0 and then incremented to 1 below, so a battery report restarts the count.
nucleo5._rssicounter = (int) (0);
nucleo5._battery = anywheresoftware.b4a.keywords.Common.False;
 };
nucleo5._rssicounter = (int) (nucleo5._rssicounter+1);
// restart bluetooth after ten readings without fresh battery data
if (nucleo5._rssicounter>=10) { 
nucleo5._togglelibrary.TurnBluetoothOff();
nucleo5._togglelibrary.TurnBluetoothOn();
nucleo5._rssicounter = (int) (0);
 };
return "";
}
public static String  _manager_statechanged(int _state) throws Exception{
// Cases 0, 1 and 2 follow the order of the three constants; any other state changes only
// _laststate.
switch (BA.switchObjectToInt(_state,BleManager2.STATE_POWERED_OFF,BleManager2.STATE_POWERED_ON,BleManager2.STATE_UNSUPPORTED)) {
case 0: {
nucleo5._statetext = "POWERED OFF";
nucleo5._poweredoff = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
nucleo5._statetext = "POWERED ON";
nucleo5._poweredoff = anywheresoftware.b4a.keywords.Common.False;
// A scan starts each time the adapter reports powered on.
_startscan();
 break; }
case 2: {
// An unsupported adapter leaves _poweredoff unchanged.
nucleo5._statetext = "UNSUPPORTED";
 break; }
default:
 break;
}
;
nucleo5._laststate = _state;
anywheresoftware.b4a.keywords.Common.CallSubNew(nucleo5.processBA,(Object)(mostCurrent._itag.getObject()),"StateChanged");
return "";
}
/**
 * Creates the manager, list, toggle library and notification objects; calling it again replaces
 * them and resets every flag.
 */
public static String  _process_globals() throws Exception{
nucleo5._manager = new anywheresoftware.b4a.objects.BleManager2();
nucleo5._statetext = BA.__b (new byte[] {}, 816291);
nucleo5._laststate = 0;
nucleo5._buttonstate = 0;
nucleo5._rssicounter = 0;
nucleo5._connected = false;
nucleo5._devicename = "";
nucleo5._discoveredservices = new anywheresoftware.b4a.objects.collections.List();
nucleo5._togglelibrary = new com.rootsoft.togglelibrary.ToggleLibrary();
nucleo5._servicerequested = false;
nucleo5._foregroundstarted = false;
nucleo5._poweredoff = false;
nucleo5._searchrequested = false;
nucleo5._searchnoticepending = false;
nucleo5._buttonuuid = BA.__b (new byte[] {}, 130995);
nucleo5._batteryuuid = BA.__b (new byte[] {}, 898984);
nucleo5._extrauuid = BA.__b (new byte[] {}, 166937);
nucleo5._buttonenabledfile = BA.__b (new byte[] {}, 516448);
nucleo5._battery = false;
nucleo5._awaitingsetup = false;
nucleo5._notification = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
/**
 * Requests data for each stored service in order; an empty list gives a limit of -1 and no reads.
 * An exception stops the remaining reads and is recorded with setLastException instead of being
 * thrown.
 */
public static String  _readdata() throws Exception{
int _i = 0;
try { {
final int step2 = 1;
final int limit2 = (int) (nucleo5._discoveredservices.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
String _s = BA.ObjectToString(nucleo5._discoveredservices.Get(_i));
nucleo5._manager.ReadData(_s);
 }
};
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return "";
}
/**
 * Found devices arrive in _manager_devicefound; a failure to start the scan is recorded, not
 * thrown.
 */
public static String  _startscan() throws Exception{
try { // a null service list scans for all devices
nucleo5._manager.Scan((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
 };
return "";
}
public static String  _service_create() throws Exception{
// The notification is only built here; StartForeground in _service_start shows it with id 1.
nucleo5._notification.Initialize();
nucleo5._notification.setIcon("icon");
nucleo5._notification.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
nucleo5._notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
nucleo5._notification.setSound(anywheresoftware.b4a.keywords.Common.False);
nucleo5._notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
// An empty language setting selects the Spanish text; any other value selects English.
if ((main._language /*String*/ ).equals("")) { 
nucleo5._notification.SetInfo(nucleo5.processBA,"iTAG","Servicio ejecutandose",itag.getObject());
 }else {
nucleo5._notification.SetInfo(nucleo5.processBA,"iTAG","Service is running",itag.getObject());
 };
// The event prefix manager routes the adapter callbacks to the _manager_ subs in this class.
nucleo5._manager.Initialize(nucleo5.processBA,"manager");
return "";
}
public static String  _service_destroy() throws Exception{
// Id 1 matches the id used by StartForeground; clearing the flag lets the next start go foreground
// again.
nucleo5._notification.Cancel((int) (1));
nucleo5._foregroundstarted = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Goes foreground only once per service lifetime, guarded by the flag that _service_destroy
// resets.
if (nucleo5._foregroundstarted==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._service.StartForeground((int) (1),nucleo5._notification.getObject());
nucleo5._foregroundstarted = anywheresoftware.b4a.keywords.Common.True;
 };
// Once a data or disconnect event has set the flag, every later start turns Bluetooth on.
if (nucleo5._servicerequested==anywheresoftware.b4a.keywords.Common.True) { 
nucleo5._togglelibrary.TurnBluetoothOn();
// read again only if a device was found before
if ((starter._id_ram /*String*/ ).equals("") == false) { 
_readdata();
 };
 };
return "";
}
}
