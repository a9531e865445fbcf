/*
 * Runs one emergency alert: once opened, it collects three location fixes, decides which stored
 * contact network surrounds the phone, and texts an AES-encrypted message carrying the position to
 * that network's contacts and to optional extra recipients. It then offers to dial an emergency
 * number and finishes. Android lifecycle callbacks hand off to static subs that the BA framework
 * raises by lower-cased name. The chain is activity_create → _startfusedlocation → the provider
 * callbacks → _initializedata → _readselectednetwork/_checkzones → _showemergencydialogforred →
 * _showemergencydialog → _sendalerts. All of these share static fields, most of all the single
 * _file1 handle, the open _cipher database and the _red/_password pair that picks which database
 * is opened.
 */
package cpn.dgcop;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.sql.SQL;

import com.rootsoft.togglelibrary.ToggleLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import simcard.SimCard;

import uk.co.jalmevik.b4a.circleobject.Circle;
import uk.co.jalmevik.b4a.fusedlocationprovider.FusedLocationProviderWrapper;
import uk.co.jalmevik.b4a.fusedlocationprovider.LocationRequest;
import uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsRequestBuilder;
import uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsResult;
import uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsStatus;

/**
 * Holds both the Android lifecycle plumbing and the alert routines; the routines are static, so
 * their state outlives any one instance for as long as the process lives.
 */
public class botonesdeemergenciasactivados extends Activity implements B4AActivity{
	/**
	 * Points at the created or resumed instance and is cleared in onPause; static subs reach views
	 * and the activity BA through it, so they must run while an instance is current.
	 */
	public static botonesdeemergenciasactivados mostCurrent;
	/**
	 * Set once the root layout has a real width; WaitForLayout stops polling when it is true, and
	 * onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether onCreate builds
	 * processBA and is passed as the FirstTime argument.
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
     * A weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it so that only one instance remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * These cache whether the keypress and keyup subs exist, so the lookup runs only once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static String _encodedtext1 = "";
public static String _logfilename = "";
public static String _savedlogtext = "";
public static String _phone = "";
public static String _basenumber = "";
public static boolean _familyflag = false;
/**
 * Filled with "<Contacto>.radius" names by _showentrydbredescustom and scanned in order by
 * _checkzones.
 */
public static List _radius_files = null;
public static String _dbfilepath = "";
/**
 * The centre of the network perimeter read from a .radius file; the values carry over between loop
 * passes in _checkzones.
 */
public static double _red_latitude = 0.0;
public static double _red_longitude = 0.0;
/**
 * The key used to open the SQLCipher database and admin-owned .radius files; it is set to the SIM
 * serial or to a value read from an .asoc file before each open.
 */
public static String _password = "";
public static String _tmp_serial = "";
public static String _device_id = "";
/**
 * Names the file where _checkzones stores the chosen network name, encrypted with the device id,
 * and where _readselectednetwork reads it back.
 */
public static String _firma_archivo = "";
public static String _network = "";
public static String _defaultnetwork = "";
public static String _alertprefix1 = "";
public static String _alertprefix3 = "";
public static String _alertprefix4 = "";
public static String _alertprefix5 = "";
public static String _alertprefix6 = "";
public static String _alertprefix7 = "";
public static String _alertprefix2 = "";
public static String _alertbutton1 = "";
public static String _alertbutton4 = "";
public static String _alertbutton6 = "";
public static String _alertbutton5 = "";
public static String _alertbutton7 = "";
public static String _alertbutton3 = "";
public static String _alertbutton2 = "";
public static String _encodedtext2 = "";
/**
 * The latest fix as strings; _checkzones builds the phone position from these and _sendalerts
 * packs them into the message.
 */
public static String _latitude = "";
public static String _longitude = "";
public static String _speed = "";
public static String _location_status = "";
public static String _date = "";
public static String _time = "";
public static String _message = "";
public static String _currentmessage = "";
/**
 * Holds the result of the last Msgbox2; it is compared with DialogResponse.POSITIVE to decide
 * whether to dial.
 */
public static int _response = 0;
public static Phone.PhoneSms _smsout = null;
public static List _lista = null;
public static String _geoencry = "";
/**
 * The contents of BOTON.CFG, compared against the _alertbutton values to pick the message prefix
 * and the dialog icon.
 */
public static String _boton = "";
public static String _familyredname = "";
/**
 * One random-access file shared by every encrypted read and write; each use runs Initialize, then
 * read or write, then Close, so these uses must not overlap.
 */
public static RandomAccessFile _file1 = null;
public static String _fondoarchivo = "";
public static String _storedsettingkey = "";
public static String _storedsettingfile = "";
/**
 * The secret from which the AES key for _encrypttext and _decrypttext is derived; while it is
 * empty both return the text "false".
 */
public static String _storedsetting = "";
/**
 * The encrypted database currently open; it is closed and reopened whenever _red or _password
 * changes.
 */
public static SQLCipher _cipher = null;
/**
 * Starts at -1; _loadidlist sets it to 0 when rows are found, and the send loops overwrite it with
 * the list size.
 */
public static int _currentindex = 0;
public static int _rownumber = 0;
/**
 * The ID column of DBredes in query order, filled by _loadidlist.
 */
public static List _indexlist = null;
/**
 * Names the database or .radius file being worked on; several routines overwrite it, so its value
 * depends on the last call.
 */
public static String _red = "";
public static String _alerticon4 = "";
public static String _alerticon6 = "";
public static String _alerticon5 = "";
public static String _alerticon7 = "";
public static String _encodedtext3 = "";
public static String _alertsettingsfile = "";
public static String _smsflagfile = "";
public static String _companyphonefile = "";
public static String _companieslistfile = "";
public static String _alertappphone = "";
public static FusedLocationProviderWrapper _fusedlocationprovider1 = null;
public static LocationWrapper _location1 = null;
/**
 * Counts location fixes, but _checkzones also uses it as its loop index, which is why the fix
 * handler sets it back to zero.
 */
public static int _contador = 0;
public Common __c = null;
public ToggleLibrary _toggle1 = null;
public LabelWrapper _labelbuscandocoordenadas = null;
public SimCard _simcard1 = null;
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
/**
 * Creates processBA and loads the event subs on the first creation only; later creations finish
 * any stale paused instance instead. Window features are then set and the empty BALayout is
 * installed, and the rest of startup waits in WaitForLayout until the view has been measured.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "", "cpn.dgcop.botonesdeemergenciasactivados");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                // A previous instance other than this one is finished, so two copies of the alert
                // screen never stay alive together.
                BA.LogInfo("Killing previous instance (botonesdeemergenciasactivados).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android throws if requestFeature is called after setContentView, so this must stay
        	// above the setContentView call.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }

		mostCurrent = this;
        // Drops the old instance's BA until afterFirstLayout installs a new one, so events raised
        // in between do not reach a dead activity.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when startFromActivity returns true; wl is passed to that
        // call as well.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a width, then freezes the measured size into
	 * the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, and the layout cannot be
			// loaded against a size of zero.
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
	/**
	 * Builds the activity BA, runs the global initializers and then raises activity_create
	 * followed by activity_resume. It returns early when a newer instance has become current, so a
	 * stale instance never raises events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "cpn.dgcop.botonesdeemergenciasactivados");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cpn.dgcop.botonesdeemergenciasactivados", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main before _globals creates the toggle, label and
        // SimCard objects, and both run before activity_create, which uses those objects.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (botonesdeemergenciasactivados) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced or finished this instance; if so, no resume is raised
		// for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (botonesdeemergenciasactivados) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called through reflection and only on API 11 or higher,
				// so the menu is rebuilt once the items have been added in activity_create.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// Event names are lower-cased because subs are looked up by their lower-case names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
	}
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
	protected void onStop() {
	    super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * The focus event is raised only when a matching sub exists, which avoids a lookup miss on
     * every focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return botonesdeemergenciasactivados.class;
	}
    /**
     * Raises activity_keypress; a null or true result counts as handled, and an unhandled back key
     * finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
	            return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
    }
    @Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && 
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) 
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
		BA.LogInfo("** Activity (botonesdeemergenciasactivados) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared here so onCreate does not try to finish an instance that is already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is restored before any resume work, so static subs raised from here see this
        // instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, but only if the same instance is still current,
     * so a pause that comes in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (botonesdeemergenciasactivados) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Only the first permission in the result is reported; an empty result array is reported as ""
     * and false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
    /**
     * Reaches main's initializeProcessGlobals through reflection on the package name; any failure
     * is rethrown unchecked and stops activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Starts the location provider first, so fixes can arrive while the rest loads, then makes
 * FAMILIA.db the current database and reads the stored setting and the SIM-serial password.
 */
public static String _activity_create(boolean _firsttime) throws Exception {
    _startfusedlocation();
    _red = "FAMILIA.db";
    _readstoredstate();
    return "";
}
/**
 * The database is closed only when the user closes the activity; a pause caused by the system
 * keeps it open for the resume.
 */
public static String _activity_pause(boolean _userclosed) throws Exception {
    if (_userclosed) {
        _cipher.Close();
    }
    return "";
}
/**
 * Reopens _red with the current _password if nothing is open; the true argument lets the database
 * be created if it is missing.
 */
public static String _activity_resume() throws Exception {
    Common.Log("RED =" + _red);
    if (!_cipher.IsInitialized()) {
        _cipher.Initialize(File.getDirInternal(), _red, true, _password, File.getDirAssets());
    }
    _getstatustext();
    return "";
}
// Looks for the stored network whose perimeter (500 m) contains the current position
// and stores its name; the global counter doubles as the loop index.
public static String _checkzones() throws Exception {
    LocationWrapper _tmpzonatelefono = null;
    // With an empty list _last is -1, so the loop body never runs and the default network is
    // written after the loop.
    int _last = _radius_files.getSize() - 1;
    _contador = 0;
    Circle _zonaperimetro = null;
    String _basename = "";
    int _found = 0;
    while (_contador <= _last) {
        _red = BA.ObjectToString(_radius_files.Get(_contador));
        Common.Log("$$$$$$$$  REDes en listaDeREdesDBredesCustom =" + _red);
        // If this .radius file is missing, the perimeter and _basename keep the values from the
        // previous pass (0.0, 0.0 and "" on the first pass), and the circle test below still runs
        // on them.
        if (File.Exists(File.getDirInternal(), _red)) {
            // For example "Oficina.radius" gives the base name "Oficina", which is used to find
            // Oficina.asoc and Oficina.admin.
            _basename = _red.replace(".radius", "");
            if (File.Exists(File.getDirInternal(), _basename + ".asoc")) {
                _file1.Initialize(File.getDirInternal(), _basename + ".asoc", false);
                // The first object in an .asoc file is read only to move the file position; the
                // second object is the key for that network's .radius file.
                BA.ObjectToString(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
                _tmp_serial = BA.ObjectToString(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
                _file1.Close();
            }
            Common.Log("SinelRadius =" + _basename);
            Common.Log("Variable RED =" + _red);
            _file1.Initialize(File.getDirInternal(), _red, false);
            // An .admin file marks a network created on this phone, so its .radius file is read
            // with the phone's own SIM serial, which also becomes _password.
            if (File.Exists(File.getDirInternal(), _basename + ".admin")) {
                _password = _readsimserial();
                _red_latitude = BA.ObjectToNumber(_file1.ReadEncryptedObject(_password, _file1.CurrentPosition));
                _red_longitude = BA.ObjectToNumber(_file1.ReadEncryptedObject(_password, _file1.CurrentPosition));
            } else {
                _red_latitude = BA.ObjectToNumber(_file1.ReadEncryptedObject(_tmp_serial, _file1.CurrentPosition));
                _red_longitude = BA.ObjectToNumber(_file1.ReadEncryptedObject(_tmp_serial, _file1.CurrentPosition));
            }
            _file1.Close();
            Common.Log("LatitudPerimetro =" + BA.NumberToString(_red_latitude));
            Common.Log("LongitudPerimetro =" + BA.NumberToString(_red_longitude));
        }
        LocationWrapper _tmpzonaperimetro = new LocationWrapper();
        _tmpzonatelefono = new LocationWrapper();
        _zonaperimetro = new Circle();
        _tmpzonaperimetro.Initialize();
        // Both positions are built from decimal-degree strings, and the circle below has a radius
        // of 500, which the log reports in metres.
        _tmpzonaperimetro.Initialize2(BA.NumberToString(_red_latitude), BA.NumberToString(_red_longitude));
        _tmpzonatelefono.Initialize2(_latitude, _longitude);
        _zonaperimetro.Initialize(_tmpzonaperimetro.getObject(), 500.0);
        Common.Log("Distancia entre ZonaRED y El Tel\u00e9fono en Mts ="
                + BA.NumberToString(_tmpzonaperimetro.DistanceTo(_tmpzonatelefono.getObject())));
        Common.Log("500 mts del perimetro de la ZonaPerimetro ? "
                + BA.ObjectToString(_zonaperimetro.Contains(_tmpzonatelefono.getObject())));
        // On a hit the base name is saved, encrypted with the device id, to the selection file.
        // _contador is set to the last index, so the increment below ends the loop; for example,
        // with three files and a hit at index 0, _contador becomes 2, then 3, and the loop exits.
        if (_zonaperimetro.Contains(_tmpzonatelefono.getObject())) {
            _network = _basename;
            _file1.Initialize(File.getDirInternal(), _firma_archivo, false);
            _file1.WriteEncryptedObject(_network, _device_id, _file1.CurrentPosition);
            _file1.Close();
            _contador = _radius_files.getSize() - 1;
            _found = 1;
        }
        _contador = _contador + 0 + 1;
    }
    Common.Log("");
    Common.Log(BA.ObjectToString(_tmpzonatelefono));
    Common.Log(BA.NumberToString(_radius_files.getSize() - 1));
    // The empty-list branch writes the default without touching _zonaperimetro, which is still
    // null when the loop never ran. In the other branch the default is written only when no pass
    // matched.
    if (_radius_files.getSize() - 1 > -1) {
        if (!_zonaperimetro.Contains(_tmpzonatelefono.getObject()) && _found == 0) {
            _file1.Initialize(File.getDirInternal(), _firma_archivo, false);
            _file1.WriteEncryptedObject(_defaultnetwork, _device_id, _file1.CurrentPosition);
            _file1.Close();
        }
    } else {
        _file1.Initialize(File.getDirInternal(), _firma_archivo, false);
        _file1.WriteEncryptedObject(_defaultnetwork, _device_id, _file1.CurrentPosition);
        _file1.Close();
    }
    return "";
}
/**
 * Turns Wi-Fi on and connects the fused provider under the prefix "FusedLocationProvider1", so its
 * callbacks reach the _fusedlocationprovider1_* subs. For any button other than _alertbutton1 it
 * also shows the "searching for coordinates" layout while fixes come in.
 */
public static String _startfusedlocation() throws Exception {
    Common.Log("ARRANCARFUSED");
    mostCurrent._toggle1.Initialize(processBA);
    mostCurrent._toggle1.TurnWiFiOn();
    _fusedlocationprovider1.Initialize(processBA, "FusedLocationProvider1");
    _fusedlocationprovider1.Connect();
    if (!File.Exists(File.getDirInternal(), "BOTON.CFG")) {
        Common.Msgbox("Error No se consigue que bot\u00f3n fue apretado", "", mostCurrent.activityBA);
    } else {
        _boton = File.ReadString(File.getDirInternal(), "BOTON.CFG");
        if (!_boton.equals(_alertbutton1)) {
            mostCurrent._activity.LoadLayout("buscandocoordenadas", mostCurrent.activityBA);
            // An empty main._language selects the Spanish texts throughout this class; here that
            // leaves the label blank, and any other language shows the English text.
            if (main._language.equals("")) {
                mostCurrent._labelbuscandocoordenadas.setText("");
            } else {
                mostCurrent._labelbuscandocoordenadas.setText("LOOKING FOR YOUR LOCATION.");
            }
        }
    }
    return "";
}
public static String _readdeviceid() throws Exception {
    _device_id = Phone.PhoneId.GetDeviceId();
    return "";
}
/**
 * Opens the database named by _red with the current _password and sends the alert to its contacts.
 * If the file does not exist it warns the user and offers the emergency call instead, but it still
 * reads BOTON.CFG and runs _sendalerts.
 */
public static String _showemergencydialog() throws Exception {
    if (!File.Exists(File.getDirInternal(), _red)) {
        if (main._language.equals("")) {
            _response = Common.Msgbox2("No hay datos en la RED FAMILIA, no hay contactos para enviar los mensajes de Alertas LLAMAR AL 911 ",
                    "Administraci\u00f3n de Redes", "", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
        } else {
            _response = Common.Msgbox2("No data on the FAMILY Network, no contacts to send messages Alerts ", "Network manager",
                    "YES", "", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(),
                    mostCurrent.activityBA);
        }
        if (_response == DialogResponse.POSITIVE) {
            _unosieteuno_click();
        }
    } else {
        // Closing first is needed because the handle may still be open on a different database;
        // callers set _red and _password before calling here.
        _cipher.Close();
        _cipher.Initialize(File.getDirInternal(), _red, true, _password, File.getDirAssets());
    }
    if (!File.Exists(File.getDirInternal(), "BOTON.CFG")) {
        Common.Msgbox("Error No se consigue que bot\u00f3n fue apretado", "", mostCurrent.activityBA);
    } else {
        _boton = File.ReadString(File.getDirInternal(), "BOTON.CFG");
        // The ID list is cleared first because _loadidlist refills it only when the table has
        // rows.
        _indexlist.Initialize();
        _loadidlist();
        _sendalerts();
    }
    return "";
}
/**
 * Reverses _encrypttext: a digest of _storedsetting's UTF-8 bytes becomes the AES key, and the
 * input is Base64-decoded, decrypted with AES/ECB/PKCS5Padding and read as UTF-8.
 */
public static String _decrypttext(String _input) throws Exception {
    StringUtils _su = new StringUtils();
    CipherWrapper.KeyGeneratorWrapper _kg = new CipherWrapper.KeyGeneratorWrapper();
    CipherWrapper _c = new CipherWrapper();
    CipherWrapper.MessageDigestWrapper _messagedigestwrapper1 = new CipherWrapper.MessageDigestWrapper();
    byte[] _dbytes = new byte[0];
    ByteConverter _bc = new ByteConverter();
    String _result;
    if (_storedsetting.trim().equals("")) {
        _result = BA.ObjectToString(false);
    } else {
        try {
            _kg.Initialize("AES");
            _kg.KeyFromBytes(_messagedigestwrapper1.GetMessageDigest(_storedsetting.getBytes("UTF8"), ""));
            _c.Initialize("AES/ECB/PKCS5Padding");
            _dbytes = _su.DecodeBase64(_input);
            _dbytes = _c.Decrypt(_dbytes, _kg.getKey(), false);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
            Common.Log("HashKey wrong :) ");
        }
        // After a failure the result is built from whatever _dbytes holds: an empty array if
        // Base64 decoding failed, or the still-encrypted bytes if only decryption failed.
        _result = _bc.StringFromBytes(_dbytes, "UTF8");
    }
    return _result;
}
/**
 * _checkzones writes the selection file on every path that returns normally, so _network ends up
 * as the matched network's base name or as _defaultnetwork.
 */
public static String _readselectednetwork() throws Exception {
    _checkzones();
    if (File.Exists(File.getDirInternal(), _firma_archivo)) {
        _file1.Initialize(File.getDirInternal(), _firma_archivo, false);
        _network = BA.ObjectToString(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
        _file1.Close();
    }
    return "";
}
/**
 * Alerts FAMILIA.db first and then, when a custom network covers the phone, that network's
 * database as well. It then shows a dialog chosen by button and outcome, dials if the user
 * accepts, and finishes the activity.
 */
public static String _showemergencydialogforred() throws Exception {
    mostCurrent._activity.RemoveAllViews();
    mostCurrent._activity.LoadLayout("FondoAmarillo", mostCurrent.activityBA);
    _red = "FAMILIA.db";
    _showemergencydialog();
    if (!_network.equals(_defaultnetwork)) {
        // The matched network name becomes the database name, and its key comes from the second
        // object in "<network>.asoc" or, when no such file exists, from the SIM serial.
        _red = _network + "";
        _tmp_serial = "";
        // Replacing the empty string with itself returns the name unchanged, so the lookup below
        // uses the network name itself plus ".asoc".
        String _basename = _red.replace("", "");
        if (File.Exists(File.getDirInternal(), _basename + ".asoc")) {
            _file1.Initialize(File.getDirInternal(), _basename + ".asoc", false);
            BA.ObjectToString(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
            _tmp_serial = BA.ObjectToString(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
            _file1.Close();
            _password = _tmp_serial;
        } else {
            _password = _readsimserial();
        }
        _showemergencydialog();
    }
    // Three cases: a custom network was alerted as well; only the family network was alerted; or
    // _familyflag, set by the last _sendalerts, shows the family database had no contacts. Only
    // buttons 4 to 7 open a dialog, so for the other buttons _response keeps whatever an earlier
    // dialog left in it.
    if (!_network.equals(_defaultnetwork)) {
        if (main._language.equals("")) {
            if (_boton.equals(_alertbutton4)) {
                _response = Common.Msgbox2("LA RED FAMILIA Y LA RED: --> " + _network + " <--, HAN SIDO ALERTADAS, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon4).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton5)) {
                _response = Common.Msgbox2("LA RED FAMILIA Y LA RED: --> " + _network + " <--, HAN SIDO ALERTADAS, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon5).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton6)) {
                _response = Common.Msgbox2("LA RED FAMILIA Y LA RED: --> " + _network + " <--, HAN SIDO ALERTADAS, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon6).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton7)) {
                _response = Common.Msgbox2("LA RED FAMILIA Y LA RED: --> " + _network + " <--, HAN SIDO ALERTADAS, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon7).getObject(), mostCurrent.activityBA);
            }
        } else {
            if (_boton.equals(_alertbutton4)) {
                _response = Common.Msgbox2("THE FAMILY AND NETWORK : --> " + _network + " <--, HAS BEEN ADVISED, PROCEED TO CALL BY PHONE TO 999.?", "CALL 999", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon4).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton5)) {
                _response = Common.Msgbox2("THE FAMILY AND NETWORK : --> " + _network + " <--, HAS BEEN ADVISED, PROCEED TO CALL BY PHONE TO 999.?", "CALL 999", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon5).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton6)) {
                _response = Common.Msgbox2("THE FAMILY AND NETWORK : --> " + _network + " <--, HAS BEEN ADVISED, PROCEED TO CALL BY PHONE TO 999.?", "CALL 999", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon6).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton7)) {
                _response = Common.Msgbox2("THE FAMILY AND NETWORK : --> " + _network + " <--, HAS BEEN ADVISED, PROCEED TO CALL BY PHONE TO 999.?", "CALL 999", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon7).getObject(), mostCurrent.activityBA);
            }
        }
    } else if (!_familyflag) {
        if (main._language.equals("")) {
            if (_boton.equals(_alertbutton4)) {
                _response = Common.Msgbox2("UNICAMENTE LA RED FAMILIA  A SIDO ALERTADOS, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon4).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton5)) {
                _response = Common.Msgbox2("UNICAMENTE LA Red FAMILIA  A SIDO ALERTADOS, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon5).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton6)) {
                _response = Common.Msgbox2("UNICAMENTE LA RED FAMILIA  A SIDO ALERTADOS, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon6).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton7)) {
                _response = Common.Msgbox2("UNICAMENTE LA RED FAMILIA  A SIDO ALERTADOS, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon7).getObject(), mostCurrent.activityBA);
            }
        } else {
            if (_boton.equals(_alertbutton4)) {
                _response = Common.Msgbox2("FAMILY NETWORK  HAS BEEN ADVISED, PROCEED TO CALL BY PHONE TO 999.?", "CALL 999", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon4).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton5)) {
                _response = Common.Msgbox2("FAMILY NETWORK  HAS BEEN ADVISED, PROCEED TO CALL BY PHONE TO 999.?", "CALL 999", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon5).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton6)) {
                _response = Common.Msgbox2("FAMILY NETWORK  HAS BEEN ADVISED, PROCEED TO CALL BY PHONE TO 999.?", "CALL 999", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon6).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton7)) {
                _response = Common.Msgbox2("FAMILY NETWORK  HAS BEEN ADVISED, PROCEED TO CALL BY PHONE TO 999.?", "CALL 999", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon7).getObject(), mostCurrent.activityBA);
            }
        }
    } else {
        if (main._language.equals("")) {
            if (_boton.equals(_alertbutton4)) {
                _response = Common.Msgbox2("LA RED FAMILIAR ESTA VACIA NO SE LE ENVIARA A NADIE T\u00da UBICAC\u00d3N, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon4).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton5)) {
                _response = Common.Msgbox2("LA RED FAMILIAR ESTA VACIA NO SE LE ENVIARA A NADIE T\u00da UBICAC\u00d3N, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon5).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton6)) {
                _response = Common.Msgbox2("LA RED FAMILIAR ESTA VACIA NO SE LE ENVIARA A NADIE T\u00da UBICAC\u00d3N, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon6).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton7)) {
                _response = Common.Msgbox2("LA RED FAMILIAR ESTA VACIA NO SE LE ENVIARA A NADIE T\u00da UBICAC\u00d3N, PROCEDE  A LLAMAR POR TELF AL 911, PARA DAR DETALLES DE LA SITUACI\u00d3N.?", "LLAMAR AL 911", "", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon7).getObject(), mostCurrent.activityBA);
            }
        } else {
            if (_boton.equals(_alertbutton4)) {
                _response = Common.Msgbox2("PROCEED TO CALL BY PHONE TO 999, TO GIVE DETAILS OF THE SITUATION.?", "CALL 999?", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon4).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton5)) {
                _response = Common.Msgbox2("PROCEED TO CALL BY PHONE TO 999, TO GIVE DETAILS OF THE SITUATION.?", "CALL 999?", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon5).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton6)) {
                _response = Common.Msgbox2("PROCEED TO CALL BY PHONE TO 999, TO GIVE DETAILS OF THE SITUATION.?", "CALL 999?", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon6).getObject(), mostCurrent.activityBA);
            }
            if (_boton.equals(_alertbutton7)) {
                _response = Common.Msgbox2("PROCEED TO CALL BY PHONE TO 999, TO GIVE DETAILS OF THE SITUATION.?", "CALL 999?", "YES", "", "", Common.LoadBitmap(File.getDirAssets(), _alerticon7).getObject(), mostCurrent.activityBA);
            }
        }
    }
    // A positive answer starts the emergency call before the activity closes.
    if (_response == DialogResponse.POSITIVE) {
        _unosieteuno_click();
    }
    // The activity finishes whatever the answer was, so each alert run ends here.
    mostCurrent._activity.Finish();
    return "";
}
/**
 * Uses the same key derivation as _decrypttext (digest of _storedsetting, AES/ECB/PKCS5Padding)
 * and returns Base64 text; the two methods must change together or earlier messages stop
 * decrypting.
 */
public static String _encrypttext(String _input) throws Exception {
    StringUtils _su = new StringUtils();
    CipherWrapper.KeyGeneratorWrapper _kg = new CipherWrapper.KeyGeneratorWrapper();
    CipherWrapper _c = new CipherWrapper();
    CipherWrapper.MessageDigestWrapper _messagedigestwrapper = new CipherWrapper.MessageDigestWrapper();
    String _result;
    if (_storedsetting.trim().equals("")) {
        _result = BA.ObjectToString(false);
    } else {
        _kg.Initialize("AES");
        _kg.KeyFromBytes(_messagedigestwrapper.GetMessageDigest(_storedsetting.getBytes("UTF8"), ""));
        _c.Initialize("AES/ECB/PKCS5Padding");
        _result = _su.EncodeBase64(_c.Encrypt(_input.getBytes("UTF8"), _kg.getKey(), false));
    }
    return _result;
}
/**
 * BA.switchObjectToInt maps error code 7 to case 0, and only that code triggers a reconnect; other
 * codes are just logged.
 */
public static String _fusedlocationprovider1_connectionfailed(int _errorcode) throws Exception {
    Common.Log("FusedLocationProvider1_ConnectionFailed");
    switch (BA.switchObjectToInt(_errorcode, 7)) {
        case 0:
            _fusedlocationprovider1.Connect();
            break;
        default:
            break;
    }
    return "";
}
/**
 * Requests a fix every 1000 ms with no minimum displacement, and updates end after 50000 ms. Three
 * fixes at this rate take about three seconds, well inside that window, but if fewer arrive before
 * it ends, _initializedata is never reached.
 */
public static String _fusedlocationprovider1_connectionsuccess() throws Exception {
    Common.Log("FusedLocationProvider1_ConnectionSuccess");
    LocationRequest _lr = new LocationRequest();
    _lr.Initialize();
    _lr.SetInterval(1000L);
    _lr.SetPriority(100);
    _lr.SetExpirationDuration(50000L);
    _lr.SetSmallestDisplacement(0.0F);
    LocationSettingsRequestBuilder _locationsettingsrequestbuilder1 = new LocationSettingsRequestBuilder();
    _locationsettingsrequestbuilder1.Initialize();
    _locationsettingsrequestbuilder1.AddLocationRequest(_lr.getObject());
    // The settings check result arrives in _fusedlocationprovider1_locationsettingschecked, while
    // updates are already requested on the next line.
    _fusedlocationprovider1.CheckLocationSettings(_locationsettingsrequestbuilder1.Build());
    _fusedlocationprovider1.RequestLocationUpdates(_lr.getObject());
    return "";
}
public static String _fusedlocationprovider1_connectionsuspended(int _cause) throws Exception {
    Common.Log("FusedLocationProvider1_ConnectionSuspended");
    return "";
}
/**
 * Keeps the newest fix as strings each time; fixes one and two are only stored, and the third fix
 * is the position that gets sent.
 */
public static String _fusedlocationprovider1_locationchanged(LocationWrapper _location) throws Exception {
    _contador++;
    Common.Log("FusedLocationProvider1_LocationChanged");
    _latitude = BA.NumberToString(_location.getLatitude());
    _longitude = BA.NumberToString(_location.getLongitude());
    _speed = BA.NumberToString(_location.getSpeed());
    _date = DateTime.Date(_location.getTime());
    _time = DateTime.Time(_location.getTime());
    Common.Log("Contador =" + BA.NumberToString(_contador));
    _location_status = "AHORRO";
    // After the third fix, stop updates and process the alert.
    if (_contador == 3) {
        _fusedlocationprovider1.Disconnect();
        mostCurrent._toggle1.TurnWiFiOff();
        // Reset before _initializedata because _checkzones, called from it, reuses _contador as
        // its loop index.
        _contador = 0;
        _initializedata();
        Common.Log("FusedLocationProvider1_LocationChanged  disconnected");
    }
    return "";
}
public static String _fusedlocationprovider1_locationsettingschecked(LocationSettingsResult _settingsresult) throws Exception {
    Common.Log("FusedLocationProvider1_LocationSettingsChecked");
    LocationSettingsStatus _locationsettingstatus1 = _settingsresult.GetLocationSettingsStatus();
    // Status 6 maps to case 0, 8502 to case 1 and 0 to case 2, matching the labels this code logs.
    switch (BA.switchObjectToInt(_locationsettingstatus1.GetStatusCode(), 6, 8502, 0)) {
        case 0:
            Common.Log("RESOLUTION_REQUIRED");
            // For _alertbutton1 the activity is finished, but the resolution dialog is still
            // started.
            if (_boton.equals(_alertbutton1)) {
                mostCurrent._activity.Finish();
            }
            // The user's answer comes back in _locationsettingsresult1_resolutiondialogdismissed
            // under the prefix "LocationSettingsResult1".
            _locationsettingstatus1.StartResolutionDialog(mostCurrent.activityBA, "LocationSettingsResult1");
            break;
        case 1:
            Common.Log("SETTINGS_CHANGE_UNAVAILABLE");
            Common.Msgbox("Unable to listen for location updates, device does not meet the requirements.",
                    "Problem", mostCurrent.activityBA);
            mostCurrent._activity.Finish();
            break;
        case 2:
            Common.Log("SUCCESS");
            break;
        default:
            break;
    }
    return "";
}
/**
 * Creates the per-instance objects the routines use and zeroes the fix counter, so each new
 * instance waits for three fresh fixes.
 */
public static String _globals() throws Exception {
    mostCurrent._toggle1 = new ToggleLibrary();
    mostCurrent._labelbuscandocoordenadas = new LabelWrapper();
    _contador = 0;
    mostCurrent._simcard1 = new SimCard();
    return "";
}
/**
 * The settings file holds two objects encrypted with _storedsettingkey; the first is skipped and
 * the second becomes _storedsetting. A read error leaves the old value, and _password is set to
 * the SIM serial either way.
 */
public static String _readstoredstate() throws Exception {
    if (File.Exists(File.getDirInternal(), _storedsettingfile)) {
        try {
            _file1.Initialize(File.getDirInternal(), _storedsettingfile, false);
            BA.ObjectToString(_file1.ReadEncryptedObject(_storedsettingkey, _file1.CurrentPosition));
            _storedsetting = BA.ObjectToString(_file1.ReadEncryptedObject(_storedsettingkey, _file1.CurrentPosition));
            _file1.Close();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
    }
    _password = _readsimserial();
    return "";
}
/**
 * Loads the text that _sendalerts searches for each contact's last four digits; an error is
 * recorded, logged and otherwise ignored.
 */
public static String _readsavedlog() throws Exception {
    if (File.Exists(File.getDirInternal(), _logfilename)) {
        try {
            _file1.Initialize(File.getDirInternal(), _logfilename, false);
            _savedlogtext = BA.ObjectToString(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
            _file1.Close();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        Common.Log("LastException =" + BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
    }
    return "";
}
/**
 * If the user declines, a message is shown and the provider is disconnected and reconnected, which
 * runs connectionsuccess again and asks for the settings once more.
 */
public static String _locationsettingsresult1_resolutiondialogdismissed(boolean _success) throws Exception {
    Common.Log("LocationSettingsResult1_ResolutionDialogDismissed");
    if (Common.Not(_success)) {
        if (main._language.equals("")) {
            Common.Msgbox("NO TENEMOS EL PERMISO DE SU PARTE PARA ACTIVAR EL SERVICIO DE LOCALIZACI\u00d3N, NO PODEMOS ENVIAR LA EMERGENCIA, INTENTE DE NUEVO DANDONOS EL PERMISO.",
                    "Problema", mostCurrent.activityBA);
        } else {
            Common.Msgbox("UNABLE TO LISTEN FOR LOCATION UPDATES, YOU FAILED TO ENABLE THE REQUIRED DEVICE SETTINGS.",
                    "Problem", mostCurrent.activityBA);
        }
        _fusedlocationprovider1.Disconnect();
        _fusedlocationprovider1.Connect();
    }
    return "";
}
public static String _readsimserial() throws Exception {
    return Phone.PhoneId.GetSimSerialNumber();
}
/**
 * Returns every process-wide field to its starting value: empty strings, zeros, new wrappers, and
 * _currentindex at -1. The file names, prefixes, button codes and keys come from BA.__b calls.
 */
public static String _process_globals() throws Exception {
    _encodedtext1 = BA.__b(new byte[]{}, 404441);
    _logfilename = BA.__b(new byte[]{},
            47563);
    _savedlogtext = "";
    _phone = "";
    _basenumber = "";
    _familyflag = false;
    _radius_files = new List();
    _dbfilepath = BA.__b(new byte[]{}, 631811);
    _red_latitude = 0.0;
    _red_longitude = 0.0;
    _password = "";
    _tmp_serial = "";
    _device_id = "";
    _firma_archivo = BA.__b(new byte[]{}, 800265);
    _network = "";
    _defaultnetwork = BA.__b(new byte[]{}, 302504);
    _alertprefix1 = BA.__b(new byte[]{}, 849978);
    _alertprefix3 = BA.__b(new byte[]{}, 990953);
    _alertprefix4 = BA.__b(new byte[]{}, 475291);
    _alertprefix5 = BA.__b(new byte[]{}, 695815);
    _alertprefix6 = BA.__b(new byte[]{}, 896404);
    _alertprefix7 = BA.__b(new byte[]{}, 413949);
    _alertprefix2 = BA.__b(new byte[]{}, 318245);
    _alertbutton1 = BA.__b(new byte[]{}, 40469);
    _alertbutton4 = BA.__b(new byte[]{}, 859956);
    _alertbutton6 = BA.__b(new byte[]{}, 740628);
    _alertbutton5 = BA.__b(new byte[]{}, 513281);
    _alertbutton7 = BA.__b(new byte[]{}, 606778);
    _alertbutton3 = BA.__b(new byte[]{}, 425166);
    _alertbutton2 = BA.__b(new byte[]{}, 146140);
    _encodedtext2 = BA.__b(new byte[]{}, 315433);
    _latitude = "";
    _longitude = "";
    _speed = "";
    _location_status = "";
    _date = "";
    _time = "";
    _message = "";
    _currentmessage = "";
    _response = 0;
    _smsout = new Phone.PhoneSms();
    _lista = new List();
    _geoencry = "";
    _boton = "";
    _familyredname = BA.__b(new byte[]{}, 904751);
    _file1 = new RandomAccessFile();
    _fondoarchivo = BA.__b(new byte[]{}, 603368);
    _storedsettingkey = BA.__b(new byte[]{}, 349581);
    _fondoarchivo = BA.__b(new byte[]{}, 830336);
    _storedsettingfile = BA.__b(new byte[]{}, 520170);
    _password = "";
    _storedsetting = "";
    _cipher = new SQLCipher();
    _currentindex = -1;
    _rownumber = 0;
    _indexlist = new List();
    _red = "";
    _alerticon4 = BA.__b(new byte[]{}, 375903);
    _alerticon6 = BA.__b(new byte[]{}, 171048);
    _alerticon5 = BA.__b(new byte[]{}, 226942);
    _alerticon7 = BA.__b(new byte[]{}, 797194);
    _encodedtext3 = BA.__b(new byte[]{}, 65311);
    _alertsettingsfile = BA.__b(new byte[]{}, 208431);
    _smsflagfile = BA.__b(new byte[]{}, 88201);
    _companyphonefile = BA.__b(new byte[]{}, 793476);
    _companieslistfile = BA.__b(new byte[]{}, 57386);
    _alertappphone = BA.__b(new byte[]{},
            722145);
    _fusedlocationprovider1 = new FusedLocationProviderWrapper();
    _location1 = new LocationWrapper();
    return "";
}
/**
 * Reads every ID from DBredes in the open database. Only when rows exist does it rebuild
 * _indexlist and set _currentindex to 0; with no rows the list keeps its old content, which is why
 * callers clear it first.
 */
public static String _loadidlist() throws Exception {
    SQL.CursorWrapper _curinfo = new SQL.CursorWrapper();
    _curinfo.setObject(_cipher.ExecQuery("SELECT ID FROM DBredes"));
    if (_curinfo.getRowCount() > 0) {
        _rownumber = _curinfo.getRowCount();
        _indexlist.Initialize();
        int _last = _rownumber - 1;
        for (int _num = 0; _num <= _last; _num++) {
            _curinfo.setPosition(_num);
            _indexlist.Add(_curinfo.GetInt("ID"));
        }
        _currentindex = 0;
    }
    _curinfo.Close();
    return "";
}
/**
 * Builds the position string, encrypts it behind the prefix for the pressed button, and texts it
 * to the optional recipients enabled in the alert settings file and to each contact in the open
 * database. If _boton matches no button code, _message keeps its previous value.
 */
public static String _sendalerts() throws Exception {
    String _phone2 = "";
    _familyflag = false;
    SQL.CursorWrapper _curinfo = new SQL.CursorWrapper();
    List _contactnames = new List();
    Map _contactsmap = new Map();
    _contactsmap.Initialize();
    _contactnames.Initialize();
    // Fields are joined with "%", for example "10.5%-66.9%0.0%<date>%<time>%AHORRO".
    _geoencry = _latitude + "%" + _longitude + "%" + _speed + "%" + _date + "%" + _time + "%" + _location_status;
    Common.Log("UltimaGeolocalizacion NOOO Cifrada desde Botonesdeemergencia =" + _geoencry);
    if (_boton.equals(_alertbutton1)) {
        _message = _encrypttext(_alertprefix1 + _geoencry);
    }
    if (_boton.equals(_alertbutton2)) {
        _message = _encrypttext(_alertprefix2 + _geoencry);
    }
    if (_boton.equals(_alertbutton3)) {
        _message = _encrypttext(_alertprefix3 + _geoencry);
    }
    if (_boton.equals(_alertbutton4)) {
        _message = _encrypttext(_alertprefix4 + _geoencry);
    }
    if (_boton.equals(_alertbutton5)) {
        _message = _encrypttext(_alertprefix5 + _geoencry);
    }
    if (_boton.equals(_alertbutton6)) {
        _message = _encrypttext(_alertprefix6 + _geoencry);
    }
    if (_boton.equals(_alertbutton7)) {
        _message = _encrypttext(_alertprefix7 + _geoencry);
    }
    int _intemergency = 0;
    int _reiteradas = 0;
    int _razon = 0;
    if (File.Exists(File.getDirInternal(), _alertsettingsfile)) {
        try {
            _file1.Initialize(File.getDirInternal(), _alertsettingsfile, false);
            // The settings file holds three encrypted integers read in order; each one enables one
            // extra recipient group only when it equals 1, and a read error leaves all three at 0.
            _intemergency = (int) BA.ObjectToNumber(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
            _reiteradas = (int) BA.ObjectToNumber(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
            _razon = (int) BA.ObjectToNumber(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
            _file1.Close();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
    }
    if (_intemergency == 1) {
        boolean _sms = false;
        if (File.Exists(File.getDirInternal(), _smsflagfile)) {
            try {
                _file1.Initialize(File.getDirInternal(), _smsflagfile, false);
                _sms = BA.ObjectToBoolean(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
                _file1.Close();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        if (_sms) {
            _smsout.Send(_alertappphone, "alerta-app @" + _message);
            Common.Log("SALIO ALERTA A ALERTA-911 APP");
        }
    }
    if (_reiteradas == 1) {
        if (File.Exists(File.getDirInternal(), _companyphonefile)) {
            try {
                _file1.Initialize(File.getDirInternal(), _companyphonefile, false);
                _phone2 = BA.ObjectToString(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
                _file1.Close();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        // A stored number of four characters or fewer is treated as not set, so nothing is sent to
        // it.
        if (_phone2.length() > 4) {
            _smsout.Send(_phone2, "alerta-app @" + _message);
            Common.Log("SALIO ALERTA PARA LA EMPRESA DE VIGILANCIA PRIVADA A ALERTA-EMPRESAS APP");
        }
    }
    if (_razon == 1) {
        List _companies = new List();
        _companies.Initialize();
        if (File.Exists(File.getDirInternal(), _companieslistfile)) {
            try {
                _file1.Initialize(File.getDirInternal(), _companieslistfile, false);
                // Exactly five entries are read; entries equal to "NO CONFIGURADO" are skipped,
                // and any read error stops the whole group.
                for (int _i = 0; _i <= 4; _i++) {
                    _companies.Add(_file1.ReadEncryptedObject(_device_id, _file1.CurrentPosition));
                }
                _file1.Close();
                for (int _jj = 0; _jj <= 4; _jj++) {
                    if (!_companies.Get(_jj).equals("NO CONFIGURADO")) {
                        _smsout.Send(BA.ObjectToString(_companies.Get(_jj)), "alerta-app @" + _message);
                        Common.Log("SALIO ALERTA PARA LA EMPRESA " + BA.ObjectToString(_companies.Get(_jj)));
                    }
                }
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
    }
    if (_indexlist.getSize() != 0) {
        Common.Log("Show entry RowNumber =" + BA.NumberToString(_rownumber));
        _currentindex = _indexlist.getSize();
        Common.Log("show entry IDList.Size =" + BA.NumberToString(_indexlist.getSize()));
        // The loop runs from 1 to the ID stored in the list's last entry and skips numbers not in
        // the list; for IDs [1, 3, 4] it queries 1, 3 and 4, and it does not visit IDs larger than
        // that last entry.
        int _limit = (int) BA.ObjectToNumber(_indexlist.Get(_indexlist.getSize() - 1));
        for (int _nums = 1; _nums <= _limit; _nums++) {
            if (_indexlist.IndexOf(Integer.valueOf(_nums)) != -1) {
                Common.Log("show entry IDList.IndexOf =" + BA.NumberToString(_indexlist.IndexOf(Integer.valueOf(_nums))));
                _curinfo.setObject(_cipher.ExecQuery("SELECT * FROM DBredes WHERE ID = " + BA.NumberToString(_nums)));
                _curinfo.setPosition(0);
                Common.Log("DESDE BOTONES DE EMERGENCIAS ACTIVADOS " + _curinfo.GetString("Contacto"));
                Common.Log("DESDE BOTONES DE EMERGENCIAS ACTIVADO  " + _curinfo.GetString("Telefono"));
                String _keysend = _curinfo.GetString("Contacto");
                _contactnames.Add(_curinfo.GetString("Contacto"));
                _contactsmap.Put(_keysend, _keysend);
                _phone = _curinfo.GetString("Telefono");
                // Keeps the last four characters, or the whole number if it is shorter; for
                // example "04141234567" gives "4567", and the contact is skipped when the saved
                // log contains "4567".
                _basenumber = _phone.substring(Math.max(0, _phone.length() - 4));
                Common.Log("NumeroBase= " + _basenumber);
                Common.Log("Contiene el numero base =" + BA.ObjectToString(_savedlogtext.contains(_basenumber)));
                if (_savedlogtext.contains(_basenumber)) {
                    Common.Log("NOOOO SE ENVIO ALERTA AL " + _phone);
                } else {
                    _smsout.Send(_curinfo.GetString("Telefono"), "alerta-app @" + _message);
                    Common.Log("smsout =" + _curinfo.GetString("Telefono"));
                }
                _curinfo.Close();
            }
        }
        // The list is reloaded from the same database, so _currentindex and _rownumber match the
        // table again after the loop has overwritten them.
        _loadidlist();
        if (_curinfo.IsInitialized()) {
            _curinfo.Close();
        }
        return "";
    }
    Common.Log("red =" + _red);
    // Reached only when the database gave no IDs; if it is the family database, the flag tells
    // _showemergencydialogforred to show the empty-network text.
    if (_red.equals(_familyredname)) {
        _familyflag = true;
        if (main._language.equals("")) {
            Common.Msgbox2("No existen datos en la RED Familia. No hay contactos para enviar los mensajes de alerta.",
                    "Administraci\u00f3n de Redes", "", "", "Continuar",
                    Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
        } else {
            Common.Msgbox2("There are no data on the Family network. No contacts to send alert messages.",
                    "Network administration", "", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
        }
    }
    return "";
}
/**
 * Adds one "<Contacto>.radius" name to _radius_files for each row of the open custom-networks
 * database, in ascending ID order up to the ID of the list's last entry; these are the perimeters
 * _checkzones tests.
 */
public static String _showentrydbredescustom() throws Exception {
    SQL.CursorWrapper _curinfo = new SQL.CursorWrapper();
    if (!_curinfo.IsInitialized()) {
        _curinfo.IsInitialized();
    }
    if (_indexlist.getSize() != 0) {
        Common.Log(" from Show entry-DBredesCustom  RowNumber =" + BA.NumberToString(_rownumber));
        _currentindex = _indexlist.getSize();
        Common.Log("From show entry-DBredesCustom IDList.Size =" + BA.NumberToString(_indexlist.getSize()));
        int _limit = (int) BA.ObjectToNumber(_indexlist.Get(_indexlist.getSize() - 1));
        for (int _nump = 1; _nump <= _limit; _nump++) {
            if (_indexlist.IndexOf(Integer.valueOf(_nump)) != -1) {
                Common.Log("show entry IDList.IndexOf =" + BA.NumberToString(_indexlist.IndexOf(Integer.valueOf(_nump))));
                _curinfo.setObject(_cipher.ExecQuery("SELECT * FROM DBredes WHERE ID = " + BA.NumberToString(_nump)));
                _curinfo.setPosition(0);
                Common.Log("showentryDBredesCustom " + _curinfo.GetString("Contacto"));
                Common.Log("showentryDBredesCustom " + _curinfo.GetString("Telefono"));
                Common.Log("showentryDBredesCustom  supuesto ID =" + BA.NumberToString(_nump));
                _radius_files.Add(_curinfo.GetString("Contacto") + ".radius");
                _curinfo.Close();
            }
        }
        _loadidlist();
        if (_curinfo.IsInitialized()) {
            _curinfo.Close();
        }
        return "";
    }
    Common.Log("ShowEntryDBredesCustom,  la base de datos esta vacia de Redes creadas por el usuario.");
    return "";
}
public static String _getstatustext() throws Exception {
    return "";
}
/**
 * Writes the NUCLEO4-171.CFG marker and then places the call: 999 when the SIM reports no network
 * country code, otherwise 911.
 */
public static String _unosieteuno_click() throws Exception {
    File.WriteString(File.getDirInternal(), "NUCLEO4-171.CFG", "NoDiscadoDirectoAl-171");
    mostCurrent._simcard1.Initialize(processBA);
    if (mostCurrent._simcard1.GetNetworkCountryIso().equals("")) {
        Common.StartActivity(mostCurrent.activityBA, Phone.PhoneCalls.Call("999"));
    } else {
        Common.StartActivity(mostCurrent.activityBA, Phone.PhoneCalls.Call("911"));
    }
    return "";
}
/**
 * Runs after the third fix. The device id is read first because the log, selection, settings and
 * contact files are decrypted with it. The custom-networks database is opened just long enough to
 * collect the .radius names, and then the zone check and the alerts run.
 */
public static String _initializedata() throws Exception {
    Common.Log(_getstatustext());
    _readdeviceid();
    _tmp_serial = _readsimserial();
    _readsavedlog();
    _radius_files.Initialize();
    _radius_files.Initialize();
    // Without the custom-networks database _radius_files stays empty, so _checkzones selects the
    // default network and only the family database is alerted.
    if (File.Exists(File.getDirInternal(), _dbfilepath)) {
        _cipher.Initialize(File.getDirInternal(), _dbfilepath, true, _password, File.getDirAssets());
        _indexlist.Initialize();
        _loadidlist();
        _showentrydbredescustom();
        _cipher.Close();
    }
    _readselectednetwork();
    _showemergencydialogforred();
    return "";
}
}
