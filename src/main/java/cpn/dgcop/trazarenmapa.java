/*
 * Runs a full-screen map screen that plots recorded location fixes from an encrypted SQLite route
 * database, stepping through them one marker at a time or filtering them by a date picked on three
 * scroll wheels. The Android lifecycle methods forward to the BA event runtime, which calls the
 * underscore-named handlers below by name. On create, the handlers read a state file, find or copy
 * the route database, open it through _sqlite and start the map fragment. Location buttons load
 * row IDs into _idlist and use _currentindex as a cursor, while the date path swaps _idlist for
 * the IDs matching the chosen date. _currentindex, _idlist, _noresult and _selectbydate are static
 * flags shared by all of these handlers, so the order of calls decides which record comes next.
 */
package cpn.dgcop;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.sql.SQL;

import com.google.android.gms.maps.model.Marker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.jalmevik.b4a.com.google.android.gms.maps.model.BitmapDescriptor;
import uk.co.jalmevik.b4a.com.google.android.gms.maps.model.BitmapDescriptorFactory;
import uk.co.jalmevik.b4a.com.google.android.gms.maps.model.MarkerOptions;
import uk.co.jalmevik.b4a.googlemapsextras.GoogleMapsExtras;

public class trazarenmapa extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground; onCreate and onResume set it and onPause clears
	 * it, so the static handlers reach views through it and must not run while it is null.
	 */
	public static trazarenmapa mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it selects between
	 * building processBA and finishing a stale earlier instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Last paused, unfinished instance, held weakly so that a later onCreate can finish it without
     * keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the subExists lookup for activity_keypress; null means it has not been
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static String _dbname = "";
    public static String _path = "";
    public static double _defaultlatitude = 0.0;
    public static double _defaultlongitude = 0.0;
    public static double _speed = 0.0;
    public static String _fecha = "";
    public static String _hora = "";
    public static String _zoomlevel = "";
    public static String _pathdownloads = "";
    public static RandomAccessFile _difusionlockingfile = null;
    public static String _myphrase1 = "";
    public static String _myphrase2 = "";
    public static String _filer = "";
    public static String _passkey = "";
    public static String _pathread = "";
    public static SQLCipher _sqlite = null;
    /**
     * Row count from the last ID load, used as the loop bound when filling _idlist.
     */
    public static int _idcount = 0;
    /**
     * IDs of the records being browsed: all rows after _loadidlist, or only the rows for one date
     * after _readdatabase_por_fecha.
     */
    public static List _idlist = null;
    public static boolean _locationplotted = false;
    public static boolean _donereset = false;
    public static boolean _resetindex = false;
    public static boolean _noresult = false;
    public static boolean _dateselectoropen = false;
    public static boolean _selectbydate = false;
    /**
     * Browsing cursor with two meanings: _showcurrentmarker treats it as a database ID value,
     * while _showentry_por_fecha treats it as a zero-based position in _idlist.
     */
    public static int _currentindex = 0;
    public static String _sqlstatement = "";
    /**
     * Selected wheel values, indexed 1 (day), 2 (month) and 3 (year) to match the wheel names;
     * slot 0 is never written.
     */
    public static String[] _wheelresult = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in a process builds the process-wide BA and loads its table of
		// handler methods; later creations reuse them and instead finish any earlier instance that
		// is still alive.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "", "cpn.dgcop.trazarenmapa");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (trazarenmapa).");
				p.finish();
			}
		}
		// Hooks run before the window is configured, because requestFeature must come before
		// setContentView below.
		processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Clears the old activity BA until afterFirstLayout builds a new one, so nothing reaches
		// views of a dead instance in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout is measured only after the first layout pass, so WaitForLayout is queued 5 ms
		// later, but only if the starter helper reports that the activity may continue now.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes its layout params to
	 * the measured size and runs afterFirstLayout once, guarded by afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; only
        // mostCurrent continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "cpn.dgcop.trazarenmapa");
        
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View IDs restart at zero for each new activity BA.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cpn.dgcop.trazarenmapa", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up by reflection through the main class first, then the
        // per-activity globals, and only after both does activity_create get raised.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (trazarenmapa) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have paused this instance, which sets mostCurrent to null in
		// onPause; in that case the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (trazarenmapa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called by reflection so the menu is rebuilt from the
				// items that activity_create added.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists, by
            // reflection; any failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its lower-cased event name plus "_click", with the item title as
			// the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action-bar home item is handled here; other items go through the listeners set
        // in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else {
            return super.onOptionsItemSelected(item); 
        }
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
    @Override
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return trazarenmapa.class;
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The runtime gets the result first, then the hook receives only the request and result
        // codes, without the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
        	// On API 18 and above the back key is posted, so activity_keypress runs after this
        	// callback returns, and the key is reported as consumed at once.
        	if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
        		Build.VERSION.SDK_INT >= 18) {
        		HandleKeyDelayed hk = new HandleKeyDelayed();
        		hk.kc = keyCode;
        		BA.handler.post(hk);
        		return true;
        	}
        	else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the handler consumes the key; a false result on back
			// finishes the activity, and a false result on any other key is passed to the system.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as onKeyDown: a null or true result consumes the key, and false lets the
            // system handle it.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout runs there are no handlers or views to notify.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        // UserClosed is isFinishing: true when the activity is closing for good, false for a pause
        // such as a rotation or switching apps.
        BA.LogInfo("** Activity (trazarenmapa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During creation the resume event is raised by afterFirstLayout, so it is posted here
        // only for later resumes.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }      
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// The message is dropped if another instance became current, or if this one paused,
			// before the post ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (trazarenmapa) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		Object[] o;
		// Only the first permission and its result are passed on; an empty array is reported as ""
		// and false.
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		else
			o = new Object[] {"", false};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls initializeProcessGlobals on the package's main class by reflection; any
			// failure is rethrown unchecked and stops creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public Common __c = null;
public MapFragmentWrapper _mapfragment1 = null;
public MapFragmentWrapper.GoogleMapWrapper _map = null;
public PanelWrapper _mappanel = null;
public MapFragmentWrapper.MarkerWrapper _marcador = null;
public Map _markermap = null;
public MapFragmentWrapper.CameraPositionWrapper _cameraposition = null;
public ImageViewWrapper _imageview1diana = null;
public LabelWrapper _lblwheelselection = null;
public LabelWrapper _date1 = null;
public LabelWrapper _month1 = null;
public LabelWrapper _year1 = null;
public wheel _wc1 = null;
public wheel _wc2 = null;
public wheel _wc3 = null;
public PanelWrapper _wheelcontainer = null;
public List _namesofmonths = null;
public ButtonWrapper _porfecha_buscar = null;
public mytoastmessageshow _mytoastmessage = null;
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
public configurargeolocalizacion _configurargeolocalizacion = null;
public gps_apagado_pantalla_usuario _gps_apagado_pantalla_usuario = null;
public denunciasanonimas _denunciasanonimas = null;
public firebasemessaging _firebasemessaging = null;
public camara _camara = null;
public graphics _graphics = null;
public httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The state file is read before anything else, and _pathdownloads is set here because process
// globals leave it empty.
_readstatenuevo();
_pathdownloads = "/sdcard/download/";
_currentindex = 1;
_selectbydate = true;
mostCurrent._activity.LoadLayout("TrazarenMapa",mostCurrent.activityBA);
 //no local copy of the routes database yet: look for one in the downloads folder
if (!File.Exists(_path,_dbname)) { 
Common.Msgbox2("No hay datos de rutas previamente grabadas en este T\u00e9lefono. ?","Ubicar","Continuar","","",Common.LoadBitmap(File.getDirAssets(),"logoicon.png").getObject(),mostCurrent.activityBA);
if (!File.Exists(_pathdownloads,_dbname)) { 
Common.Msgbox2("No se consigue el archivo con los registros de la rutas en la carpeta DESCARGAS. Est\u00e1 seguro que descargo dicho archivo?","Ubicar","Continuar","","",Common.LoadBitmap(File.getDirAssets(),"logoicon.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
// The copy returns the directory it used; the database is opened from there with the create flag
// off.
_path = _copydatafile(_dbname);
_sqlite.Initialize(_path,_dbname,false,_passkey,"");
 }
 }else {
_checkexistingroutes();
 }
// The map fragment starts only when Play services are present; otherwise only a toast appears, and
// the location buttons rely on a map that was never set up.
if (!mostCurrent._mapfragment1.IsGooglePlayServicesAvailable(mostCurrent.activityBA)) { 
Common.ToastMessageShow("Google Play services not available.",true);
 }else {
// An empty language setting selects the Spanish loading text.
if (mostCurrent._main._language.equals("")) { 
_showmessage("Cargando Mapa",4,true);
 }else {
_showmessage("Loading Map",4,true);
 }
_defaultlatitude = 53.4632277;
_defaultlongitude = -2.396762;
// The zoom is kept as text and parsed back to a float in _mapfragment1_ready, for example "6.75"
// becomes 6.75f.
_zoomlevel = BA.NumberToString(6.75);
mostCurrent._mapfragment1.Initialize(mostCurrent.activityBA,"MapFragment1",mostCurrent._mappanel.getObject());
 }
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The database stays open across temporary pauses and is closed only when the user leaves the
// screen.
if (_userclosed) { 
_sqlite.Close();
 }
return "";
}
public static String  _activity_resume() throws Exception{
// If the database was closed, it is reopened from the internal directory, not from _path, with the
// create flag set.
if (!_sqlite.IsInitialized()) { 
_sqlite.Initialize(File.getDirInternal(),_dbname,true,_passkey,File.getDirAssets());
 }
return "";
}
public static String  _copydatafile(String _filename) throws Exception{
// This local _path hides the static field; the caller stores the returned value in the static one.
String _path = "";
// The file goes to the default external directory when that is writable, otherwise to the
// directory named by "".
if (File.getExternalWritable()) { 
_path = File.getDirDefaultExternal();
 }else {
_path = "";
 }
if (!File.Exists(_path,_filename)) { 
File.Copy(_pathdownloads,_filename,_path,_filename);
 }else {
int _ret = Common.Msgbox2("ATENCI\u00d3N, Ya existe informaci\u00f3n previa de Rutas tomadas, desea sobre escribir dicha informaci\u00f3n con la m\u00e1s reciente?","Ubicar","","","",Common.LoadBitmap(File.getDirAssets(),"logoicon.png").getObject(),mostCurrent.activityBA);
// Any answer other than NEGATIVE overwrites the existing copy with the downloaded file.
if (_ret != DialogResponse.NEGATIVE) { 
File.Copy(_pathdownloads,_filename,_path,_filename);
Common.Log("Copio igualito");
 }
 }
 //the downloaded file is removed, copied or not
File.Delete(_pathdownloads,_dbname);
return _path;
}
public static String  _checkexistingroutes() throws Exception{
// If the file is missing, nothing is asked and the database stays unopened.
if (File.Exists(_path,_dbname)) { 
int _ret = Common.Msgbox2("Se tiene datos de unas rutas descargadas previamente, desea volver a revisarlas o utilizar un archivo nuevo con nuevas rutas  ?","Ubicar","Archivo Nuevo","","Revisar",Common.LoadBitmap(File.getDirAssets(),"logoicon.png").getObject(),mostCurrent.activityBA);
 //"Revisar": open the existing routes
if (_ret == DialogResponse.NEGATIVE) { 
_sqlite.Initialize(_path,_dbname,false,_passkey,"");
 }
 //"Archivo Nuevo": take the file from the downloads folder
if (_ret == DialogResponse.POSITIVE) { 
if (!File.Exists(_pathdownloads,_dbname)) { 
_ret = Common.Msgbox2("No se consigue el archivo con los registros de la rutas en la carpeta DESCARGAS. Est\u00e1 seguro que descargo dicho archivo?","Ubicar","Continuar","","",Common.LoadBitmap(File.getDirAssets(),"logoicon.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
_path = _copydatafile(_dbname);
_sqlite.Initialize(_path,_dbname,false,_passkey,"");
 }
 }
// A CANCEL answer shows a message and asks again through a recursive call, which repeats until an
// option is chosen.
if (_ret == DialogResponse.CANCEL) { 
_showmessage("No ha seleccionado una opci\u00f3n",4,false);
_checkexistingroutes();
 }
 }
return "";
}
public static String  _globals() throws Exception{
// Builds new view and helper wrappers for this instance only; layouts loaded later bind the actual
// views to these fields.
mostCurrent._mapfragment1 = new MapFragmentWrapper();
mostCurrent._map = new MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mappanel = new PanelWrapper();
mostCurrent._marcador = new MapFragmentWrapper.MarkerWrapper();
mostCurrent._markermap = new Map();
mostCurrent._markermap.Initialize();
mostCurrent._cameraposition = new MapFragmentWrapper.CameraPositionWrapper();
mostCurrent._imageview1diana = new ImageViewWrapper();
mostCurrent._lblwheelselection = new LabelWrapper();
mostCurrent._date1 = new LabelWrapper();
mostCurrent._month1 = new LabelWrapper();
mostCurrent._year1 = new LabelWrapper();
mostCurrent._wc1 = new wheel();
mostCurrent._wc2 = new wheel();
mostCurrent._wc3 = new wheel();
mostCurrent._wheelcontainer = new PanelWrapper();
// Four slots so that wheels 1 to 3 can index by their own number; the empty strings make
// _show_result skip the date until a year is chosen.
_wheelresult = new String[4];
Arrays.fill(_wheelresult,"");
mostCurrent._namesofmonths = new List();
mostCurrent._porfecha_buscar = new ButtonWrapper();
mostCurrent._mytoastmessage = new mytoastmessageshow();
return "";
}
public static String  _imageview1diana_click() throws Exception{
// Shows a help dialog with the map options; the answer has no effect.
int _ret = Common.Msgbox2("Seleccione una opci\u00f3n usando los bot\u00f3nes mostrados debajo del mapa.","Ubicar","Continuar","","Ver Video Tutorial",Common.LoadBitmap(File.getDirAssets(),"logoicon.png").getObject(),mostCurrent.activityBA);
if (_ret != DialogResponse.POSITIVE) { 
 }
return "";
}
public static String  _init_wheels() throws Exception{
int _sz = 0;
String[] _minmax = null;
String[] _nmonths = null;
int _i = 0;
int _hh = 0;
_minmax = new String[2];
Arrays.fill(_minmax,"");
// Wheel rows are 45 dip and the container is 3.2 rows tall; at a density of 2 that is 90 px rows
// and a 288 px container.
_sz = Common.DipToCurrent(45);
_hh = (int) (3.2*_sz);
mostCurrent._namesofmonths.Initialize();
// The month wheel is filled from this array, so _show_result finds the month by its position in
// _namesofmonths.
_nmonths = new String[]{"","","","","","","","","","","",""};
for (_i = 0; _i <= _nmonths.length-1; _i++) {
mostCurrent._namesofmonths.Add(_nmonths[_i]);
}
// Day wheel range is 1 to 31; the same array is then changed to 1900 to 2030 for the year wheel.
_minmax[0] = BA.NumberToString(1);
_minmax[1] = BA.NumberToString(31);
mostCurrent._wc1._initialize(mostCurrent.activityBA,"TrazarEnMapa",_sz,true,"wc1",_minmax);
mostCurrent._wc2._initialize(mostCurrent.activityBA,"TrazarEnMapa",_sz,true,"wc2",mostCurrent._namesofmonths.getObject());
_minmax[0] = BA.NumberToString(1900);
_minmax[1] = BA.NumberToString(2030);
mostCurrent._wc3._initialize(mostCurrent.activityBA,"TrazarEnMapa",_sz,false,"wc3",_minmax);
mostCurrent._wheelcontainer.Initialize(mostCurrent.activityBA,"");
// The 200 dip container is centred horizontally and placed 30% down the screen; for example, a 720
// px width at density 2 gives a left edge of (720 - 400) / 2 = 160 px.
mostCurrent._activity.AddView(mostCurrent._wheelcontainer.getObject(),(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(200))/2.0),Common.PerYToCurrent(30.0F,mostCurrent.activityBA),Common.DipToCurrent(200),_hh);
// Left to right: month at 0 dip, day at 60 dip and year at 120 dip, with the year wheel wider at
// 70 dip.
mostCurrent._wheelcontainer.AddView(mostCurrent._wc2._getview().getObject(),Common.DipToCurrent(0),Common.DipToCurrent(10),Common.DipToCurrent(50),_hh);
mostCurrent._wheelcontainer.AddView(mostCurrent._wc1._getview().getObject(),Common.DipToCurrent(60),Common.DipToCurrent(10),Common.DipToCurrent(50),_hh);
mostCurrent._wheelcontainer.AddView(mostCurrent._wc3._getview().getObject(),Common.DipToCurrent(120),Common.DipToCurrent(10),Common.DipToCurrent(70),_hh);
 //text colour, background colour, font size, gravity
mostCurrent._wc1._setcolors(Colors.Yellow,Colors.Blue,26,Gravity.CENTER_VERTICAL+Gravity.CENTER_HORIZONTAL);
mostCurrent._wc2._setcolors(Colors.Cyan,Colors.Blue,26,Gravity.CENTER_VERTICAL+Gravity.CENTER_HORIZONTAL);
mostCurrent._wc3._setcolors(Colors.White,Colors.Blue,26,Gravity.CENTER_VERTICAL+Gravity.CENTER_HORIZONTAL);
return "";
}
public static String  _readstatenuevo() throws Exception{
// Reads two encrypted objects from the state file in order; the first is read only to move the
// file position, and the second becomes _pathread.
if (File.Exists(File.getDirInternal(),_filer)) { 
try {
_difusionlockingfile.Initialize(File.getDirInternal(),_filer,false);
BA.ObjectToString(_difusionlockingfile.ReadEncryptedObject(_myphrase2,_difusionlockingfile.CurrentPosition));
_pathread = BA.ObjectToString(_difusionlockingfile.ReadEncryptedObject(_myphrase2,_difusionlockingfile.CurrentPosition));
_difusionlockingfile.Close();
 } 
       catch (Exception e) {
			// A read error is recorded as the last exception and creation goes on without
			// _pathread.
			processBA.setLastException(e);
 }
 }
_passkey = "";
return "";
}
public static String  _locationbutton_click() throws Exception{
// Each click reloads all IDs, removes any date picker and clears the map, so only one record
// marker is shown at a time.
_quitar_wheel();
_loadidlist();
if (_resetindex) { 
_currentindex = 1;
_resetindex = false;
_currentindex = 1;
 }
mostCurrent._imageview1diana.setVisible(false);
mostCurrent._map.Clear();
// On the first click a draggable marker is placed at the default position and the camera is set
// before the first record is drawn.
if (!_locationplotted) { 
mostCurrent._marcador = mostCurrent._map.AddMarker2(_defaultlatitude,_defaultlongitude,"",60.0F);
mostCurrent._marcador.setDraggable(true);
_mapfragment1_ready();
_showcurrentmarker();
_locationplotted = true;
 }
_showcurrentmarker();
// After drawing the record with ID _currentindex, the cursor moves to the next ID, so clicks step
// through IDs 1, 2, 3 and so on.
_currentindex = _currentindex+1;
return "";
}
public static String  _locationultimaubicacion_click() throws Exception{
_quitar_wheel();
mostCurrent._imageview1diana.setVisible(false);
Common.ProgressDialogShow(mostCurrent.activityBA,"Procesando");
_loadidlist();
// Uses the row count as the ID to show; with IDs numbered 1 to n, this is the last record.
_currentindex = _idlist.getSize();
mostCurrent._map.Clear();
_showcurrentmarker();
Common.ProgressDialogHide();
_locationplotted = true;
_showmessage("Ultima Ubicaci\u00f3n Reportada",10,true);
// Resets the cursor so the next step-through click starts again at ID 1.
_currentindex = 1;
return "";
}
public static String  _mapfragment1_ready() throws Exception{
// Called both as the fragment's ready event and directly from _locationbutton_click; each call
// fetches the map again and moves the camera to the default point.
mostCurrent._map = mostCurrent._mapfragment1.GetMap();
if (!mostCurrent._map.IsInitialized()) { 
Common.ToastMessageShow("Error initializing map.",true);
 }else {
mostCurrent._map.setMapType(MapFragmentWrapper.GoogleMapWrapper.MAP_TYPE_NORMAL);
mostCurrent._cameraposition.Initialize(_defaultlatitude,_defaultlongitude,(float) (Double.parseDouble(_zoomlevel)));
mostCurrent._map.AnimateCamera(mostCurrent._cameraposition.getObject());
 }
return "";
}
public static String  _showmessage(String _msg,int _dly,boolean _sucesso) throws Exception{
// The toast helper is built on first use over the activity's root view and then reused.
if (!mostCurrent._mytoastmessage.IsInitialized()) { 
mostCurrent._mytoastmessage._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()));
 }
mostCurrent._mytoastmessage._show(_msg,_dly,_sucesso);
return "";
}
public static String  _mostrar_wheel() throws Exception{
int _i = 0;
// Only slots 1 to 3 are cleared, which keeps the year empty until a wheel rolls or _show_today
// sets it.
for (_i = 1; _i <= 3; _i++) {
_wheelresult[_i] = "";
}
// The date layout is loaded on top of the map layout, then the wheels are built and set to today.
mostCurrent._activity.LoadLayout("Trazarporfecha",mostCurrent.activityBA);
_init_wheels();
_show_today();
return "";
}
public static String  _getsimserialnumber() throws Exception{
return Phone.PhoneId.GetSimSerialNumber();
}
public static String  _porfecha_buscar_click() throws Exception{
// The query matches the Fecha text exactly as the label shows it in dd-MM-yyyy form, for example
// "05-03-" followed by the four-digit year.
_sqlstatement = "SELECT * FROM DBredes WHERE Fecha='"+mostCurrent._lblwheelselection.getText()+"';";
mostCurrent._map.Clear();
// Only the first click after opening the picker runs the query and loads the matching IDs; later
// clicks step through that list from position 0.
if (_selectbydate) { 
_currentindex = 0;
_readdatabase_por_fecha(_sqlstatement);
_selectbydate = false;
if (!_noresult) { 
_noresult = false;
 }
_currentindex = 0;
 }
// While the date still has records, the picker is removed, the entry at the current position is
// drawn, and the cursor moves forward.
if (!_noresult) { 
_quitar_wheel();
_showentry_por_fecha(mostCurrent._lblwheelselection.getText());
mostCurrent._porfecha_buscar.setVisible(true);
_currentindex = _currentindex+1;
 }
// With no more records for the date, the picker is removed and nothing else is drawn.
if (_noresult) { 
_quitar_wheel();
 }
return "";
}
public static String  _porfecha_click() throws Exception{
mostCurrent._imageview1diana.setVisible(false);
_mostrar_wheel();
// Arms the next search click to run a fresh query and clears the end-of-results flag from any
// earlier date.
_selectbydate = true;
_noresult = false;
_dateselectoropen = true;
return "";
}
public static String  _process_globals() throws Exception{
// Resets all process-wide state; this runs once per process, so _selectbydate starts true and
// _currentindex starts at 1.
_dbname = BA.__b(new byte[]{}, 20394);
_path = File.getDirDefaultExternal();
_defaultlatitude = 0.0;
_defaultlongitude = 0.0;
_speed = 0.0;
_fecha = "";
_hora = "";
_zoomlevel = "";
_pathdownloads = "";
_difusionlockingfile = new RandomAccessFile();
_myphrase1 = BA.__b(new byte[]{}, 708341);
_myphrase2 = BA.__b(new byte[]{}, 12710);
_myphrase1 = BA.__b(new byte[]{}, 216737);
_filer = BA.__b(new byte[]{}, 738191);
_passkey = "";
_pathread = "";
_sqlite = new SQLCipher();
_idcount = 0;
_idlist = new List();
_locationplotted = false;
_donereset = false;
_resetindex = false;
_noresult = false;
_dateselectoropen = false;
_selectbydate = true;
_currentindex = 1;
_sqlstatement = "";
return "";
}
public static String  _quitar_wheel() throws Exception{
// The container exists only after _mostrar_wheel has run once; before that this does nothing.
if (mostCurrent._wheelcontainer.IsInitialized()) { 
mostCurrent._wheelcontainer.RemoveView();
mostCurrent._porfecha_buscar.setVisible(false);
 }
return "";
}
public static String  _loadidlist() throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
int _i = 0;
_cursor.setObject(_sqlite.ExecQuery("SELECT ID FROM DBredes"));
// With zero rows the list is not reinitialized, so it keeps whatever IDs it held before.
if (_cursor.getRowCount() > 0) { 
_idcount = _cursor.getRowCount();
_idlist.Initialize();
for (_i = 0; _i <= _idcount-1; _i++) {
_cursor.setPosition(_i);
_idlist.Add(_cursor.GetInt("ID"));
}
 }
_cursor.Close();
return "";
}
public static String  _readdatabase_por_fecha(String _query) throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
int _i = 0;
_cursor.setObject(_sqlite.ExecQuery(_query));
// An empty result sets _noresult, which makes the search click close the picker without drawing
// anything.
if (_cursor.getRowCount() == 0) { 
_showmessage("No hay datos de Geo localizaci\u00f3n para la fecha seleccionada",4,false);
mostCurrent._porfecha_buscar.setVisible(false);
_noresult = true;
_cursor.Close();
 }else {
if (_cursor.getRowCount() > 0) { 
_idcount = _cursor.getRowCount();
_idlist.Initialize();
for (_i = 0; _i <= _idcount-1; _i++) {
_cursor.setPosition(_i);
_idlist.Add(_cursor.GetInt("ID"));
}
 }
_cursor.Close();
 }
return "";
}
public static String  _salir_click() throws Exception{
// Closes the database before finishing, so the later pause with UserClosed true closes it a second
// time.
_sqlite.Close();
mostCurrent._activity.Finish();
return "";
}
public static String  _show_result() throws Exception{
String _month = _wheelresult[2];
// The month text is looked up by its position in _namesofmonths; if it is not found (-1), or the
// year is still empty, the label is left unchanged.
String _monthindex = BA.NumberToString(mostCurrent._namesofmonths.IndexOf(_month));
if (!_monthindex.equals(BA.NumberToString(-1))) { 
String _day = _wheelresult[1];
String _year = _wheelresult[3];
if (!_year.equals("")) { 
// Position 0 becomes month "1", so the number runs 1 to 12.
String _monthnumber = BA.NumberToString(Double.parseDouble(_monthindex)+1.0);
 //step the day back until it is a valid date of the selected month
if (Double.parseDouble(_day) > 28.0) { 
// From day 29 upwards, each time DateParse throws for M/d/yyyy, the day drops by one; the loop
// ends at the first day that parses, or at 28, and the day wheel is moved to match.
while (!(Double.parseDouble(_day) <= 28.0)) {
try {
DateTime.DateParse(_monthnumber+"/"+_day+"/"+_year);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_day = BA.NumberToString(Double.parseDouble(_day)-1.0);
continue;
 }
break;
}
mostCurrent._wc1._setvalue((int) Double.parseDouble(_day));
 }
// The global date format is saved and restored around this block, because DateTime's format is
// shared with the rest of the process.
String _dateformat = DateTime.getDateFormat();
DateTime.setDateFormat("EEEE M/d/yyyy");
// Single-digit days and months are padded to two digits so the label matches the dd-MM-yyyy text
// stored in Fecha; for example day "5" with month "3" gives "05-03-" plus the year.
if (_day.equals("1")) { 
_day = "01";
 }
if (_day.equals("2")) { 
_day = "02";
 }
if (_day.equals("3")) { 
_day = "03";
 }
if (_day.equals("4")) { 
_day = "04";
 }
if (_day.equals("5")) { 
_day = "05";
 }
if (_day.equals("6")) { 
_day = "06";
 }
if (_day.equals("7")) { 
_day = "07";
 }
if (_day.equals("8")) { 
_day = "08";
 }
if (_day.equals("9")) { 
_day = "09";
 }
if (_monthnumber.equals("1")) { 
_monthnumber = "01";
 }
if (_monthnumber.equals("2")) { 
_monthnumber = "02";
 }
if (_monthnumber.equals("3")) { 
_monthnumber = "03";
 }
if (_monthnumber.equals("4")) { 
_monthnumber = "04";
 }
if (_monthnumber.equals("5")) { 
_monthnumber = "05";
 }
if (_monthnumber.equals("6")) { 
_monthnumber = "06";
 }
if (_monthnumber.equals("7")) { 
_monthnumber = "07";
 }
if (_monthnumber.equals("8")) { 
_monthnumber = "08";
 }
if (_monthnumber.equals("9")) { 
_monthnumber = "09";
 }
mostCurrent._lblwheelselection.setText(_day+"-"+_monthnumber+"-"+_year);
DateTime.setDateFormat(_dateformat);
String _firstofmonth = BA.NumberToString(DateTime.Add(0L,0,0,(int) (Double.parseDouble(_day)*-1.0+1.0)));
BA.NumberToString(DateTime.Add((long) Double.parseDouble(_firstofmonth),0,1,-1));
 }
 }
return "";
}
public static String  _show_today() throws Exception{
// Wheels are set by position; the year position is the year minus 1900 plus 1, so 1900 is position
// 1 and 1901 is position 2.
mostCurrent._wc1._setvalue(DateTime.GetDayOfMonth(DateTime.getNow()));
mostCurrent._wc2._setvalue(DateTime.GetMonth(DateTime.getNow()));
 //the year wheel starts at 1900
mostCurrent._wc3._setvalue(DateTime.GetYear(DateTime.getNow())-1900+1);
// Today is shown with the cursor back at the start.
_currentindex = 1;
return "";
}
public static String  _showcurrentmarker() throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
if (_idlist.getSize() != 0) { 
// The cursor is looked up as an ID value in _idlist, and the row is queried by that same ID.
if (_idlist.IndexOf(Integer.valueOf(_currentindex)) != -1) { 
_cursor.setObject(_sqlite.ExecQuery("SELECT * FROM DBredes WHERE ID = "+BA.NumberToString(_currentindex)));
_cursor.setPosition(0);
BitmapDescriptor _emptyicon = new BitmapDescriptor();
BitmapDescriptorFactory _factory = new BitmapDescriptorFactory();
 //tower icon for power-saving fixes, satellite icon for precise ones
BitmapDescriptor _savingicon = _cursor.GetString("MODOprecisionOahorro").equals("AHORRO") ? _factory.FromAsset("torretransparente.png") : _emptyicon;
BitmapDescriptor _icon = _cursor.GetString("MODOprecisionOahorro").equals("PRECISION") ? _factory.FromAsset("sateliteicontransparente.png") : _savingicon;
MarkerOptions _options = new MarkerOptions();
_options.Initialize();
_options.Icon(_icon.getObject());
_options.Position2(Double.parseDouble(_cursor.GetString("Latitud")),Double.parseDouble(_cursor.GetString("Longitud")));
_options.Snippet("Fecha: "+_cursor.GetString("Fecha")+" Hora: "+_cursor.GetString("Hora"));
// The marker title is the ID and the snippet gives date and time; the marker is kept in _markermap
// under that ID and its info window is opened.
_options.Title(BA.NumberToString(_currentindex));
MapFragmentWrapper.MarkerWrapper _added = GoogleMapsExtras.AddMarker(mostCurrent._map.getObject(),_options.getObject());
mostCurrent._markermap.Put(_currentindex,_added.getObject());
MapFragmentWrapper.MarkerWrapper _shown = new MapFragmentWrapper.MarkerWrapper();
_shown.setObject((Marker) mostCurrent._markermap.Get(_currentindex));
_shown.setInfoWindowShown(true);
mostCurrent._map = mostCurrent._mapfragment1.GetMap();
// The camera moves to the record at zoom 16, closer than the default 6.75.
mostCurrent._cameraposition.Initialize(Double.parseDouble(_cursor.GetString("Latitud")),Double.parseDouble(_cursor.GetString("Longitud")),16.0F);
mostCurrent._map.AnimateCamera(mostCurrent._cameraposition.getObject());
 }
// An ID missing from the list, for example one past the last row, falls back to showing the last
// reported location.
if (_idlist.IndexOf(Integer.valueOf(_currentindex)) == -1) { 
_showmessage("Ultima Ubicaci\u00f3n Reportada",4,true);
_locationultimaubicacion_click();
 }
// The cursor is opened only when the ID was found, so it is closed only in that case.
if (_cursor.IsInitialized()) { 
_cursor.Close();
 }
 }
return "";
}
public static String  _showentry_por_fecha(String _fechabuscada) throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
if (_idlist.getSize() != 0) { 
// When the cursor reaches the last position in the list, _noresult is set, so the next search
// click ends browsing.
if (_currentindex == _idlist.getSize()-1) { 
_showmessage("Ultima Ubicaci\u00f3n Reportada para esa Fecha solicitada",4,true);
_noresult = true;
 }
// The row must match both the ID at this list position and the date, which ties each step to the
// current date filter.
_cursor.setObject(_sqlite.ExecQuery("SELECT * FROM DBredes WHERE ID = "+BA.ObjectToString(_idlist.Get(_currentindex))+" and Fecha='"+_fechabuscada+"';"));
Common.Log("show entry POR FECHAS IDList.IndexOf ="+BA.NumberToString(_idlist.IndexOf(Integer.valueOf(_currentindex))));
if (_currentindex == _idlist.getSize()) { 
_showmessage("Ultima Ubicaci\u00f3n Reportada para esa Fecha solicitada aaaa 2",4,true);
_noresult = true;
 }else {
_cursor.setPosition(0);
BitmapDescriptor _emptyicon = new BitmapDescriptor();
BitmapDescriptorFactory _factory = new BitmapDescriptorFactory();
BitmapDescriptor _savingicon = _cursor.GetString("MODOprecisionOahorro").equals("AHORRO") ? _factory.FromAsset("torretransparente.png") : _emptyicon;
BitmapDescriptor _icon = _cursor.GetString("MODOprecisionOahorro").equals("PRECISION") ? _factory.FromAsset("sateliteicontransparente.png") : _savingicon;
MarkerOptions _options = new MarkerOptions();
_options.Initialize();
_options.Icon(_icon.getObject());
_options.Position2(Double.parseDouble(_cursor.GetString("Latitud")),Double.parseDouble(_cursor.GetString("Longitud")));
_options.Snippet("Fecha: "+_cursor.GetString("Fecha")+" Hora: "+_cursor.GetString("Hora"));
_options.Title(BA.NumberToString(_currentindex));
MapFragmentWrapper.MarkerWrapper _added = GoogleMapsExtras.AddMarker(mostCurrent._map.getObject(),_options.getObject());
mostCurrent._markermap.Put(_currentindex,_added.getObject());
MapFragmentWrapper.MarkerWrapper _shown = new MapFragmentWrapper.MarkerWrapper();
_shown.setObject((Marker) mostCurrent._markermap.Get(_currentindex));
_shown.setInfoWindowShown(true);
mostCurrent._map = mostCurrent._mapfragment1.GetMap();
mostCurrent._cameraposition.Initialize(Double.parseDouble(_cursor.GetString("Latitud")),Double.parseDouble(_cursor.GetString("Longitud")),16.0F);
mostCurrent._map.AnimateCamera(mostCurrent._cameraposition.getObject());
if (_idlist.Get(_currentindex).equals(-1)) { 
_showmessage("Ultima Ubicaci\u00f3n Reportada",4,true);
_locationultimaubicacion_click();
 }
 }
if (_cursor.IsInitialized()) { 
_cursor.Close();
 }
 }
return "";
}
public static String  _wc1_roll(String _value) throws Exception{
// Each wheel stores its value in its own slot and rebuilds the date label from all three slots.
_wheelresult[1] = _value;
_show_result();
return "";
}
public static String  _wc2_roll(String _value) throws Exception{
_wheelresult[2] = _value;
_show_result();
return "";
}
public static String  _wc3_roll(String _value) throws Exception{
_wheelresult[3] = _value;
_show_result();
return "";
}
}
