/*
 * Runs a background service that reacts when an outgoing call is placed to one of five configured
 * numbers. A nested broadcast receiver starts this service and passes the received broadcast along
 * inside the start intent. handleStart unwraps that broadcast and raises the service_start event.
 * _service_start then compares the dialed number against the stored numbers and opens the
 * emergency activity, unless a skip-flag file holds the expected text. The process-wide BA object
 * in processBA is created once in onCreate and is shared by every later start and destroy.
 */
package cpn.dgcop;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class nucleo4 extends Service{
	/**
	 * Builds an explicit intent for this service and nests the received broadcast under
	 * "b4a_internal_intent" so handleStart can recover it. A null broadcast still starts the
	 * service, but without the extra.
	 */
	public static class nucleo4_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, nucleo4.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}
		
	}
    /**
     * Set in onCreate and cleared in onDestroy. _service_start reads
     * mostCurrent._botonesdeemergenciasactivados, so this must be non-null whenever a call
     * matches.
     */
    static nucleo4 mostCurrent;
	/**
	 * Static and created only once per process, so it outlives re-creations of the service itself.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return nucleo4.class;
	}
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When this returns true, the start is handled right away.
		if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
			handleStart(intent);
		}
		else {
			// Otherwise the create event and the start are wrapped in a Runnable stored in
			// waitForLayout instead of running now, so service_create is raised before
			// service_start.
			ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				@Override
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (nucleo4) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
				}};
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Asks the system not to recreate the service after it is killed.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback forwards to onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
	}
	private void handleStart(android.content.Intent intent) {
		
        BA.LogInfo("** Service (nucleo4) Start **");
        // htSubs is filled by loadHtSubs in onCreate. If no handler is registered under this name,
        // a start does nothing beyond the log line.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // The handler's parameter count decides whether an IntentWrapper is passed.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                // Broadcasts forwarded by the receiver are unwrapped from the extra, and intents
                // started directly are used as they are. A null intent leaves the wrapper without
                // an object, but it is still passed.
                if (intent != null) {
                    if (intent.hasExtra(("b4a_internal_intent"))) 
                        iw.setObject((android.content.Intent) intent.getParcelableExtra(("b4a_internal_intent")));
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
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in a process builds processBA and loads the globals and
        // handlers. Later creations reuse them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "", "");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		
		    }
            try {
                // Invokes main.initializeProcessGlobals by reflection. Any failure is rethrown
                // unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[] {}).invoke(null, new Object[] {});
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
        // When this returns true, service_create is raised here. Otherwise it is raised by the
        // deferred Runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
				processBA.setActivityPaused(false);
                BA.LogInfo("** Service (nucleo4) Create **");
                processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onDestroy() {
        BA.LogInfo("** Service (nucleo4) Destroy **");
		// The destroy event is raised before service and mostCurrent are cleared, so handlers can
		// still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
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
/**
 * The numbers checked against each outgoing call. They stay empty strings until _process_globals
 * assigns them.
 */
public static String _emergencynumber0 = "";
public static String _emergencynumber1 = "";
public static String _emergencynumber2 = "";
public static String _emergencynumber3 = "";
public static String _emergencynumber4 = "";
public static String _spartext2 = "";
public static String _spartext3 = "";
public static String _spartext4 = "";
public static String _spartext5 = "";
public static String _spartext6 = "";
public static String _spartext7 = "";
public static String  _service_create() throws Exception{
return "";
}
// Opens the emergency screen when an outgoing call goes to one of the configured numbers,
// unless a one-time skip flag file is present (which is then removed when it holds the skip text).
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String _outgoingnumber = "";
_outgoingnumber = "";
// The number is read only for NEW_OUTGOING_CALL intents that carry PHONE_NUMBER. Any other start
// leaves it as "".
if ((_startingintent.getAction()).equals("android.intent.action.NEW_OUTGOING_CALL") && _startingintent.HasExtra("android.intent.extra.PHONE_NUMBER")) { 
_outgoingnumber = BA.ObjectToString(_startingintent.GetExtra("android.intent.extra.PHONE_NUMBER"));
anywheresoftware.b4a.keywords.Common.Log(_outgoingnumber);
 };
// Matching is exact string equality, so a number dialed with a different prefix or with spaces
// does not match.
if ((_outgoingnumber).equals(_emergencynumber0) || (_outgoingnumber).equals(_emergencynumber1) || (_outgoingnumber).equals(_emergencynumber2) || (_outgoingnumber).equals(_emergencynumber3) || (_outgoingnumber).equals(_emergencynumber4)) { 
// The skip applies only when the file's whole content equals "NoDiscadoDirectoAl-171". Any other
// content leaves the file in place and continues to the emergency screen.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"NUCLEO4-171.CFG")==anywheresoftware.b4a.keywords.Common.True) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"NUCLEO4-171.CFG")).equals("NoDiscadoDirectoAl-171")) { 
// Deleting the file before returning means one flag file skips exactly one matching call.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"NUCLEO4-171.CFG");
if (true) return "";
 };
 };
// Overwrites BOTON.CFG with "MARCADODIRECTOEMERGENCIAS" before the activity is started.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BOTON.CFG","MARCADODIRECTOEMERGENCIAS");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._botonesdeemergenciasactivados.getObject()));
};
return "";
}
public static String  _process_globals() throws Exception{
// Fills the five comparison numbers. The _spartext fields are reset to empty strings.
_emergencynumber0 = BA.__b(new byte[]{}, 63519);
_emergencynumber1 = BA.__b(new byte[]{}, 208686);
_emergencynumber2 = BA.__b(new byte[]{}, 570464);
_emergencynumber3 = BA.__b(new byte[]{}, 325579);
_emergencynumber4 = BA.__b(new byte[]{}, 305354);
_spartext2 = "";
_spartext3 = "";
_spartext4 = "";
_spartext5 = "";
_spartext6 = "";
_spartext7 = "";
return "";
}
}
