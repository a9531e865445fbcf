/*
 * Hosts the map screen where the user marks the centre of a network's coverage area and saves it.
 * The activity lifecycle methods forward to processBA, and the underscore-prefixed handlers such
 * as _activity_create, the button clicks and the FusedLocationProvider1 and MapFragment1 callbacks
 * run on the static mostCurrent instance and shared static fields. Control flows from create,
 * which reads the network name and starts location and the map, to an automatic or manual
 * placement, which draws 250 m and 500 m circles and sets _locationconfirmed. The Exit button then
 * writes the chosen point to encrypted files named after the network. A confirmation has to happen
 * after the most recent resume, because _activity_resume clears it.
 */
package cpn.dgcop;

import android.app.Activity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ubicarenmapa extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen; onCreate and onResume set it and onPause clears it,
	 * and every static handler reaches views and wrappers through it, so handlers must not run
	 * while it is null.
	 */
	public static ubicarenmapa mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width and run afterFirstLayout;
	 * onCreate resets it so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it selects one-time
	 * process setup in onCreate and is passed to _activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so a later onCreate can
     * finish it and keep a single live instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
    /**
     * Current position in degrees, updated by _fusedlocationprovider1_locationchanged and read by
     * the camera, marker and circle code.
     */
    public static double _latitude = 0;
public static double _longitude = 0;
public static double _speed = 0;
public static double _manuallatitude = 0;
public static double _manuallongitude = 0;
public static String _lastknownlocation = "";
public static String _date = "";
public static String _time = "";
/**
 * Zoom kept as a string and parsed back with Double.parseDouble in _mapfragment1_ready and
 * _locationbuttonmanual_click, so it must hold a plain number such as 6.75 or 16.
 */
public static String _zoomlevel = "";
public static int _dialogresponse = 0;
public static uk.co.jalmevik.b4a.com.google.android.gms.maps.model.CircleOptions _circleoptions = null;
public static uk.co.jalmevik.b4a.com.google.android.gms.maps.model.Circle _circle = null;
public static uk.co.jalmevik.b4a.googlemapsextras.GoogleMapsExtras _mapsextras = null;
/**
 * Used both as the file name and as the value written when the screen pauses without a confirmed
 * location.
 */
public static String _statefilename = "";
/**
 * Holds the confirmation marker under key 0; each confirm overwrites that entry, so the map only
 * tracks the latest marker.
 */
public static anywheresoftware.b4a.objects.collections.Map _markers = null;
public static anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file = null;
/**
 * Device id read by _readdeviceid; it is the password for the encrypted network-name, admin and
 * pause files, so it must be read before any of them are opened.
 */
public static String _imei = "";
/**
 * Network name read from REDUBICARENMAPA.CFG; it names the saved .radius and .admin files and
 * appears in the marker snippet.
 */
public static String _networkname = "";
public static String _adminvalue = "";
/**
 * Gate for the Exit button: set only by the two confirm handlers, cleared on create and on every
 * resume, and checked by _activity_pause to decide whether to write the pause file.
 */
public static boolean _locationconfirmed = false;
public static String _storedsetting = "";
public static String _targetlatitude = "";
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public uk.co.jalmevik.b4a.fusedlocationprovider.FusedLocationProviderWrapper _fusedlocationprovider = null;
public mytoastmessageshow _toastmessage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _locationcorrecto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _locationincorrecto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _locationfinalizodeubicarmanualmente = null;
public anywheresoftware.b4a.objects.ButtonWrapper _locationbuttonsalir = null;
public msgboxdwk _messagebox = null;
public anywheresoftware.b4a.objects.ButtonWrapper _locationbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _locationbuttonmanual = null;
public main _main = null;
public clavedepuntos _clavedepuntos = null;
public botoncoordenadas _botoncoordenadas = null;
public nucleo2 _nucleo2 = null;
public chatbox _chatbox = null;
public nucleo3 _nucleo3 = null;
public administradorredes _administradorredes = null;
public emergenciarecibida _emergenciarecibida = null;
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
public static int _animationframe = 0;
public static String _targetlongitude = "";
/**
 * Map fragment placed inside _mappanel; it is initialized only while the panel has no child views,
 * so resumes do not stack a second map.
 */
public MapFragmentWrapper _mapfragment1 = null;
/**
 * Replaced by GetMap in _mapfragment1_ready and _locationbuttonmanual_click; calls on it before
 * the map is ready act on an uninitialized wrapper.
 */
public MapFragmentWrapper.GoogleMapWrapper _googlemap = null;
public anywheresoftware.b4a.objects.PanelWrapper _mappanel = null;
public MapFragmentWrapper.MarkerWrapper _marker = null;
/**
 * Target image shown over the map during automatic placement; clicking it opens the coverage
 * explanation prompt.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1diana = null;

/**
 * Loads the main class by reflection from the application package and calls its static
 * initializeProcessGlobals; any reflection failure is rethrown unchecked, so screen creation fails
 * rather than carrying on half set up.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    
    /**
     * Builds the process-wide processBA only on the first creation; later creations reuse it and
     * finish a stale instance left in previousOne. The no-title request has to come before
     * setContentView, as Android rejects feature requests after content is set. The rest of setup
     * waits for the first layout pass through WaitForLayout.
     */
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First creation in this process: processBA is created once and the device density is
        // recorded for layout scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "", "cpn.dgcop.ubicarenmapa");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ubicarenmapa).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
            		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout started below runs afterFirstLayout for this instance rather
		// than skipping it.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a real width, then pins the layout params to the
	 * measured size and runs afterFirstLayout once; it stops early if layout already happened or
	 * no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not run yet, so views created now would
			// get no size; it re-posts itself and checks again.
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
	 * Second half of creation, run after the first layout: builds activityBA and _activity, runs
	 * process and activity globals, raises activity_create with isFirst, then raises
	 * activity_resume, since the earlier onResume skipped that while activityBA was null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while waiting for layout; only the current
        // one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "cpn.dgcop.ubicarenmapa");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids are reset to 0 before this screen's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cpn.dgcop.ubicarenmapa", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the globals event, so the wrappers exist before
        // activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ubicarenmapa) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create so later creations pass false and skip the
		// first-time branch of _activity_create.
		isFirst = false;
		// activity_create may have started or finished another activity, so the resume part runs
		// only if this is still the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ubicarenmapa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only from API 11, so the options menu
        // is rebuilt from menuItems after creation.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
           try {
               android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
           } catch (Exception e) 
           {	           e.printStackTrace();}
        }
    }
	/**
	 * Collects menu entries in order; onCreateOptionsMenu turns them into Android menu items, so
	 * items must be added before the menu is built or invalidated.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems. A true result from the oncreateoptionsmenu hook
	 * takes over entirely. With no items it returns false, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; onOptionsItemSelected raises that event for the home item.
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
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventName>_click" in lower case, for example an event name
			// "Share" raises "share_click", with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the action bar home item is handled here; every other item falls through to the
        // platform, since per-item clicks go through B4AMenuItemsClickListener.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
	/**
	 * Listener bound to a single menu item; it raises that item's click event and reports the
	 * click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return ubicarenmapa.class;
	}
    /**
     * Cached results of looking up the key handlers, checked once per instance on the first key
     * event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Key presses go to activity_keypress when that handler exists. On API 18 and later Back is
	 * handled from a posted runnable and reported as consumed at once; other keys are handled
	 * inline and fall through to the platform only when runDirectly returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	/**
	 * Runs activity_keypress for a key code and decides whether the platform still sees it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. With a false result, Back finishes the activity
		 * and is consumed, and any other key returns false. Here _activity_keypress returns true
		 * for Back, so Back shows a toast and never closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Key releases go to activity_keyup when present; a null or true result consumes the release,
	 * anything else passes it to the platform.
	 */
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one so later getIntent calls see the latest launch
		// data.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with whether the activity is finishing, marks the process paused and
     * clears mostCurrent so posted runnables stop touching this instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pause comes before afterFirstLayout has run; nothing was created,
        // so no pause event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed first so none outlive the paused screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ubicarenmapa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a non-finishing instance is kept in previousOne, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne here keeps a destroyed instance from being finished again by a
		// later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted instead of raised directly so it runs after the current
        	// lifecycle call returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred activity_resume; it holds the activity weakly and does nothing if another instance
     * has become current or the screen paused before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ubicarenmapa) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results are forwarded to processBA first; the onactivityresult hook gets only the request
	 * and result codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which resets the per-activity view and wrapper fields before each
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Only the first permission and its grant result are reported to activity_permissionresult. An
     * empty permissions array, as when a request is cancelled, is reported as an empty name with
     * false.
     */
    @Override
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
 * Loads the layout, applies English labels when main's language is non-empty, and starts the map
 * and location services on first creation. An empty language keeps the texts from the layout, and
 * the Spanish strings in the other branches go with that empty value.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("UbicarEnMapa",mostCurrent.activityBA);
if ((mostCurrent._main._language).equals("")) { 
 }else {
mostCurrent._locationbutton.setText(BA.ObjectToCharSequence("Automatic Location"));
mostCurrent._locationcorrecto.setText(BA.ObjectToCharSequence("Correct Location"));
mostCurrent._locationbuttonsalir.setText(BA.ObjectToCharSequence("Exit"));
mostCurrent._locationincorrecto.setText(BA.ObjectToCharSequence("Incorrect Location"));
mostCurrent._locationbuttonmanual.setText(BA.ObjectToCharSequence("Manual Location"));
mostCurrent._locationfinalizodeubicarmanualmente.setText(BA.ObjectToCharSequence("When you are ready, click here"));
 };
// The message box must be initialized before any prompt handler such as _imageview1diana_click can
// use it.
mostCurrent._messagebox._initialize(mostCurrent.activityBA);
if ((mostCurrent._main._language).equals("")) { 
_showtoastmessage("Cargando Mapa",(int) (4),anywheresoftware.b4a.keywords.Common.True);
 }else {
_showtoastmessage("Loading Map",(int) (4),anywheresoftware.b4a.keywords.Common.True);
 };
// _imei has to be read before the file below is decrypted, because it is the password.
_readdeviceid();
// REDUBICARENMAPA.CFG hands over the network name from another screen. It is read once and
// deleted, so a recreated activity keeps the name already held in the static _networkname.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"REDUBICARENMAPA.CFG")) { 
_file.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"REDUBICARENMAPA.CFG",anywheresoftware.b4a.keywords.Common.False);
_networkname = BA.ObjectToString(_file.ReadEncryptedObject(_imei,_file.CurrentPosition));
_file.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"REDUBICARENMAPA.CFG");
 };
_networkname = _networkname.replace("","");
// Starting coordinates and zoom shown until a location fix or a manual placement replaces them.
_latitude = 53.4632277;
_longitude = -2.396762;
// The zoom is stored as text and parsed back to the float 6.75 when the camera is positioned.
_zoomlevel = BA.NumberToString(6.75);
_locationconfirmed = anywheresoftware.b4a.keywords.Common.False;
// Location and map setup run only on the first creation in the process; later creations rely on
// _activity_resume to reconnect and to re-add the map fragment when the panel is empty.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._mapfragment1.IsGooglePlayServicesAvailable((mostCurrent.activityBA))==anywheresoftware.b4a.keywords.Common.False) { 
_showtoastmessage("Google Play services not available.",(int) (4),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._fusedlocationprovider.Initialize(processBA,"FusedLocationProvider1");
mostCurrent._fusedlocationprovider.Connect();
mostCurrent._fusedlocationprovider.GetLastKnownLocation();
// Built before any fix has arrived, so the time part is whatever _time held, empty on a fresh
// process.
_lastknownlocation = _time+" ("+BA.NumberToString(_latitude)+", "+BA.NumberToString(_longitude)+")";
mostCurrent._googlemap.IsInitialized();
mostCurrent._mapfragment1.Initialize(mostCurrent.activityBA,"MapFragment1",mostCurrent._mappanel.getObject());
 };
// The transparent bitmap is the icon used for the draggable placement markers.
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transparente.png");
 };
return "";
}
/**
 * Back key handler: instead of leaving, it tells the user to place the network area on the map and
 * returns true, which HandleKeyDelayed takes as consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
// switchObjectToInt returns 0 only for KEYCODE_BACK; any other key matches no case, so _result
// stays false and the key is handled normally.
switch (BA.switchObjectToInt((_keycode),anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if ((mostCurrent._main._language).equals("")) { 
_showtoastmessage("Debe Ubicar en el MAPA La Zona a Cubrir por dicha RED",(int) (4),anywheresoftware.b4a.keywords.Common.False);
 }else {
_showtoastmessage("You should locate on the map The area to be covered by that NETWORK",(int) (4),anywheresoftware.b4a.keywords.Common.False);
 };
_result = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
return _result;
}
/**
 * Stops location updates. If no location was confirmed, the value of _statefilename is written,
 * encrypted with _imei, to a file of that same name in the internal directory.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._fusedlocationprovider.Disconnect();
if (_locationconfirmed==anywheresoftware.b4a.keywords.Common.False) { 
_file.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_statefilename,anywheresoftware.b4a.keywords.Common.False);
_file.WriteEncryptedObject((Object)(_statefilename),_imei,_file.CurrentPosition);
_file.Close();
 };
return "";
}
/**
 * Clears any earlier confirmation, so the user must confirm again after returning to the screen.
 * It reconnects the location provider, initializing it first if needed, reloads the marker bitmap,
 * and re-adds the map fragment only when the map panel has no views.
 */
public static String  _activity_resume() throws Exception{
_locationconfirmed = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Log("Activity_resume  de  UbicarEnMapa");
if (mostCurrent._fusedlocationprovider.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._fusedlocationprovider.Initialize(processBA,"FusedLocationProvider1");
mostCurrent._fusedlocationprovider.Connect();
mostCurrent._fusedlocationprovider.GetLastKnownLocation();
 }else { 
mostCurrent._fusedlocationprovider.Connect();
 };
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transparente.png");
mostCurrent._googlemap.IsInitialized();
if (mostCurrent._mappanel.getNumberOfViews()==0) { 
mostCurrent._mapfragment1.Initialize(mostCurrent.activityBA,"MapFragment1",mostCurrent._mappanel.getObject());
 };
return "";
}
/**
 * Hides the confirm, reject and finish buttons and the target image; every placement handler calls
 * this first so only the controls for the current step are shown.
 */
public static String  _hidecontrols() throws Exception{
mostCurrent._locationcorrecto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._locationincorrecto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._locationfinalizodeubicarmanualmente.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1diana.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stores the device id from PhoneId in the static _imei.
 */
public static String  _readdeviceid() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _pid = null;
_pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_imei = _pid.GetDeviceId();
// the device id is used as the encryption password, so its value is not logged
anywheresoftware.b4a.keywords.Common.Log("codigoxIMEI = ***");
return "";
}
/**
 * Runs once the location provider connects: it builds a high-priority request for updates every
 * 1000 ms or after 10 m of movement, checks the device location settings, then starts updates.
 * Results come back through _fusedlocationprovider1_locationsettingschecked and
 * _fusedlocationprovider1_locationchanged.
 */
public static String  _fusedlocationprovider1_connectionsuccess() throws Exception{
uk.co.jalmevik.b4a.fusedlocationprovider.LocationRequest _locationreq = null;
uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsRequestBuilder _locationsettingsreqbuilder = null;
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_ConnectionSuccess");
_locationreq = new uk.co.jalmevik.b4a.fusedlocationprovider.LocationRequest();
_locationreq.Initialize();
_locationreq.SetInterval(1000L);
// 100 = high accuracy priority
_locationreq.SetPriority(100);
_locationreq.SetSmallestDisplacement(10f);
_locationsettingsreqbuilder = new uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsRequestBuilder();
_locationsettingsreqbuilder.Initialize();
_locationsettingsreqbuilder.AddLocationRequest(_locationreq.getObject());
// Settings are checked and updates requested together, so updates are requested even when the
// check later reports a problem.
mostCurrent._fusedlocationprovider.CheckLocationSettings(_locationsettingsreqbuilder.Build());
mostCurrent._fusedlocationprovider.RequestLocationUpdates(_locationreq.getObject());
return "";
}
/**
 * Copies a fix into the static position fields and formats its time into _date, _time and
 * _lastknownlocation. _locationbutton_click also calls it directly with the last known location.
 */
public static String  _fusedlocationprovider1_locationchanged(LocationWrapper _location1) throws Exception{
_lastknownlocation = DateTime.Time(_location1.getTime())+" ("+BA.NumberToString(_location1.getLatitude())+", "+BA.NumberToString(_location1.getLongitude())+")";
anywheresoftware.b4a.keywords.Common.Log("UltimaCoordenadasConocidas ="+_lastknownlocation);
_latitude = _location1.getLatitude();
_longitude = _location1.getLongitude();
_speed = _location1.getSpeed();
_date = DateTime.Date(_location1.getTime());
_time = DateTime.Time(_location1.getTime());
anywheresoftware.b4a.keywords.Common.Log("Latitud   ="+BA.NumberToString(_latitude));
anywheresoftware.b4a.keywords.Common.Log("Longitud  ="+BA.NumberToString(_longitude));
anywheresoftware.b4a.keywords.Common.Log("Velocidad ="+BA.NumberToString(_speed));
anywheresoftware.b4a.keywords.Common.Log("Fecha\t   ="+_date);
anywheresoftware.b4a.keywords.Common.Log("Hora\t   ="+_time);
return "";
}
/**
 * Both failure statuses are handed to main's HandleLocationSettingsStatus through CallSubDelayed2,
 * so main does the handling; on success it only logs.
 */
public static String  _fusedlocationprovider1_locationsettingschecked(final uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsResult _locationsettingsresult) throws Exception{
uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsStatus _locationsettingsstatus = null;
Integer _statuscode = null;
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_LocationSettingsChecked");
_locationsettingsstatus = new uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsStatus();
_locationsettingsstatus = _locationsettingsresult.GetLocationSettingsStatus();
_statuscode = _locationsettingsstatus.GetStatusCode();
// status codes: 6 = RESOLUTION_REQUIRED, 8502 = SETTINGS_CHANGE_UNAVAILABLE, 0 = SUCCESS
switch (BA.switchObjectToInt(_statuscode,6,8502,0)) {
// Cases follow the order of the listed codes: status 6 gives case 0, 8502 gives case 1, 0 gives
// case 2, and any other code matches no case and is ignored.
case 0: {
anywheresoftware.b4a.keywords.Common.Log("RESOLUTION_REQUIRED");
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,mostCurrent._main.getObject(),"HandleLocationSettingsStatus",(Object)(_locationsettingsstatus));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Log("SETTINGS_CHANGE_UNAVAILABLE");
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,mostCurrent._main.getObject(),"HandleLocationSettingsStatus",(Object)(_locationsettingsstatus));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.Log("SUCCESS");
 break; }
}
;
return "";
}
/**
 * Resets the activity-level wrappers to new, uninitialized instances before each activity_create.
 * The map panel, target image and buttons are set up later when the layout is loaded, and the
 * toast helper is initialized lazily by _showtoastmessage.
 */
public static String  _globals() throws Exception{
mostCurrent._mapfragment1 = new MapFragmentWrapper();
mostCurrent._googlemap = new MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._marker = new MapFragmentWrapper.MarkerWrapper();
mostCurrent._targetlatitude = "";
mostCurrent._targetlongitude = "";
_animationframe = (int) (0);
mostCurrent._imageview1diana = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._fusedlocationprovider = new uk.co.jalmevik.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
mostCurrent._toastmessage = new mytoastmessageshow();
mostCurrent._locationcorrecto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._locationincorrecto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._locationfinalizodeubicarmanualmente = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._locationbuttonsalir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._messagebox = new msgboxdwk();
mostCurrent._locationbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._locationbuttonmanual = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Explains the 500 m coverage rule in the language selected by main's _language; the
 * _dialogresponse checks that follow have empty bodies.
 */
public static String  _imageview1diana_click() throws Exception{
if ((mostCurrent._main._language).equals("")) { 
mostCurrent._messagebox._showinfoprompt("Ubicación de a Red","Ej.: RED Mis Vecinos. Ubique manualmente el punto en el mapa donde se encuentra su comunidad. La APP cubrirá automáticamente 500 m alrededor de ese punto. Al pulsar uno de los íconos de emergencia el mensaje será enviado a la RED FAMILIA (Siempre) y a la RED  Mis Vecinos, si ud se encuentra dentro de los 500 m de cobertura de dicha RED.");
 }else {
mostCurrent._messagebox._showinfoprompt("Network Location "," Eg .: Network  Neighborhood. manually locate the point on the map of your neighborhood. The APP will automatically cover 500 m around that point. By clicking one of the  emergency icons a message will be sent To the family (always)  And the neighborhood network, If you are within 500 m of coverage of the network. ");
 };
if (_dialogresponse==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
 };
if (_dialogresponse==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
 };
return "";
}
/**
 * Automatic placement: uses the last known fix when there is one, zooms to 16, adds a draggable
 * marker there and shows the correct and incorrect buttons. It sets nothing on _locationconfirmed;
 * only the confirm handler does.
 */
public static String  _locationbutton_click() throws Exception{
LocationWrapper _lastlocation = null;
_hidecontrols();
mostCurrent._fusedlocationprovider.Connect();
// The last known location is requested straight after Connect and may be uninitialized, in which
// case the previous _latitude and _longitude stay in use.
_lastlocation = mostCurrent._fusedlocationprovider.GetLastKnownLocation();
if (_lastlocation.IsInitialized()) { 
_fusedlocationprovider1_locationchanged(_lastlocation);
 };
_zoomlevel = BA.NumberToString(16);
mostCurrent._imageview1diana.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The marker is added to the current _googlemap before _mapfragment1_ready fetches the map again.
mostCurrent._marker = mostCurrent._googlemap.AddMarker3(_latitude,_longitude,"Alerta-APP!!",(android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._marker.setDraggable(anywheresoftware.b4a.keywords.Common.True);
// Called directly to recentre the camera; with _zoomlevel now "16" it animates to the current
// position at zoom 16.0.
_mapfragment1_ready();
if ((mostCurrent._main._language).equals("")) { 
_showtoastmessage("Si la ubicación es correcta presione el Botón Ubicación Correcta",(int) (10),anywheresoftware.b4a.keywords.Common.True);
 }else {
_showtoastmessage("If the location Is correct press the Correct Location Button.",(int) (10),anywheresoftware.b4a.keywords.Common.True);
 };
// Only these two buttons are shown, so the user must accept or reject the automatic position.
mostCurrent._locationcorrecto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._locationincorrecto.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Manual placement: starts at fixed coordinates at zoom 6, makes sure the layout and map fragment
 * exist, explains the 500 m rule and shows the finish button. The centre the user chooses is read
 * later from the camera target by _locationfinalizodeubicarmanualmente_click, not from the marker.
 */
public static String  _locationbuttonmanual_click() throws Exception{
MapFragmentWrapper.CameraPositionWrapper _cp = null;
_hidecontrols();
_manuallatitude = 54.0357693;
_manuallongitude = -1.1446308;
_zoomlevel = BA.NumberToString(6);
// The layout is loaded again only when the map panel wrapper is uninitialized.
if (mostCurrent._mappanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.LoadLayout("ubicarenmapa",mostCurrent.activityBA);
 };
if ((mostCurrent._main._language).equals("")) { 
 }else {
mostCurrent._locationbutton.setText(BA.ObjectToCharSequence("Automatic Location"));
mostCurrent._locationcorrecto.setText(BA.ObjectToCharSequence("Correct Location"));
mostCurrent._locationbuttonsalir.setText(BA.ObjectToCharSequence("Exit"));
mostCurrent._locationincorrecto.setText(BA.ObjectToCharSequence("Incorrect Location"));
mostCurrent._locationbuttonmanual.setText(BA.ObjectToCharSequence("Manual Location"));
mostCurrent._locationfinalizodeubicarmanualmente.setText(BA.ObjectToCharSequence("When you are ready, click here"));
mostCurrent._locationbuttonsalir.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// A map fragment is added only to an empty panel, matching the check in _activity_resume.
if (mostCurrent._mappanel.getNumberOfViews()==0) { 
mostCurrent._mapfragment1.Initialize(mostCurrent.activityBA,"MapFragment1",mostCurrent._mappanel.getObject());
 };
if ((mostCurrent._main._language).equals("")) { 
mostCurrent._messagebox._showinfoprompt("Ubicación de a Red","Ej.: RED Mis Vecinos. Ubique manualmente el punto en el mapa donde se encuentra su comunidad. La APP cubrirá automáticamente 500 m alrededor de ese punto. Al pulsar uno de los íconos de emergencia el mensaje será enviado a la RED FAMILIA (Siempre) y a la RED  Mis Vecinos, si ud se encuentra dentro de los 500 m de cobertura de dicha RED.");
 }else {
mostCurrent._messagebox._showinfoprompt("Network Location "," Eg .: Network  Neighborhood. manually locate the point on the map of your neighborhood. The APP will automatically cover 500 m around that point. By clicking one of the  emergency icons a message will be sent To the family (always)  And the neighborhood network, If you are within 500 m of coverage of the network. ");
 };
// The camera target recorded here is overwritten when the finish button is pressed.
mostCurrent._targetlatitude = BA.NumberToString(mostCurrent._googlemap.getCameraPosition().getTarget().getLatitude());
mostCurrent._targetlongitude = BA.NumberToString(mostCurrent._googlemap.getCameraPosition().getTarget().getLongitude());
mostCurrent._marker = mostCurrent._googlemap.AddMarker3(_manuallatitude,_manuallongitude,"",(android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._marker.setDraggable(anywheresoftware.b4a.keywords.Common.True);
// The map is fetched again before the camera moves; if it is not ready yet, an error toast is
// shown and the camera stays where it is.
mostCurrent._googlemap = mostCurrent._mapfragment1.GetMap();
if (mostCurrent._googlemap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_showtoastmessage("Error inicializando mapa.",(int) (4),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._googlemap.setMapType(mostCurrent._googlemap.MAP_TYPE_NORMAL);
_cp = new MapFragmentWrapper.CameraPositionWrapper();
// The zoom text "6" is parsed back to 6.0 for the camera position.
_cp.Initialize(_manuallatitude,_manuallongitude,(float) (Double.parseDouble(_zoomlevel)));
mostCurrent._googlemap.AnimateCamera(_cp.getObject());
 };
// The finish button is the only way out of this mode to a confirmed location.
mostCurrent._locationfinalizodeubicarmanualmente.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * With a confirmed location it saves the network point and admin value, shows a completion message
 * and finishes; otherwise it warns that no perimeter was set and the screen stays open.
 */
public static String  _locationbuttonsalir_click() throws Exception{
if (_locationconfirmed==anywheresoftware.b4a.keywords.Common.True) { 
_readdeviceid();
// The saved point is the camera target when Exit is pressed, not the marker or circle centre, so
// moving the map after confirming changes what is stored.
_file.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_networkname+".radius",anywheresoftware.b4a.keywords.Common.False);
// Latitude then longitude are written in sequence at the advancing file position, each encrypted
// with the SIM serial, so a reader must decrypt them in that order with the same serial.
_file.WriteEncryptedObject((Object)(mostCurrent._googlemap.getCameraPosition().getTarget().getLatitude()),_getsimserial(),_file.CurrentPosition);
_file.WriteEncryptedObject((Object)(mostCurrent._googlemap.getCameraPosition().getTarget().getLongitude()),_getsimserial(),_file.CurrentPosition);
_file.Close();
_readdeviceid();
// The admin value is written to a separate <network>.admin file, encrypted with the device id
// rather than the SIM serial.
_file.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_networkname+".admin",anywheresoftware.b4a.keywords.Common.False);
_file.WriteEncryptedObject((Object)(_adminvalue),_imei,_file.CurrentPosition);
_file.Close();
if ((mostCurrent._main._language).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Estamos listos con la ubicación, procedamos ahora con el ingreso de los miembros de dicha red luego de apretar el botón rojo Salir. No olvide compartir la RED en el menú compartir, cuando Ud crea que es conveniente."),BA.ObjectToCharSequence("Ubicación de la Red"),"Entendido", "", "",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoicon.png").getObject()),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("We are ready with the location, proceed now with the entry of the members of the network after pressing the RED button Exit. Do Not forget To share the network when you are ready with all the members, on share menu."),BA.ObjectToCharSequence("Network Location"),"", "", "",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoicon.png").getObject()),mostCurrent.activityBA);
 };
// Finishing here makes onPause report the activity as finishing, so it is not kept in previousOne.
mostCurrent._activity.Finish();
 }else {
if ((mostCurrent._main._language).equals("")) { 
mostCurrent._messagebox._showwarningprompt("Ubicación de la Red","Disculpe pero no ha indicado el perimetro a cubrir.");
 }else {
mostCurrent._messagebox._showwarningprompt("Network Location","Sorry but you  did not specify the perimeter to cover.");
 };
 };
return "";
}
/**
 * Confirms the automatic position: draws an orange 250 m circle and a green 500 m circle at
 * _latitude and _longitude, stores a marker under key 0 with a snippet naming the network, shows
 * the colour legend and sets _locationconfirmed so Exit can save.
 */
public static String  _locationcorrecto_click() throws Exception{
MapFragmentWrapper.MarkerWrapper _mark = null;
_hidecontrols();
_circleoptions.Initialize();
// ARGB(100,255,201,14) is orange at alpha 100 of 255, about 39 percent opaque, so the map stays
// visible beneath it.
_circleoptions.Center2(_latitude,_longitude).FillColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (201),(int) (14))).Radius(250).StrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Black).StrokeWidth((float) (0));
_circle = _mapsextras.AddCircle((com.google.android.gms.maps.GoogleMap)(mostCurrent._googlemap.getObject()),(com.google.android.gms.maps.model.CircleOptions)(_circleoptions.getObject()));
// The same CircleOptions object is reused: this call overwrites the colour and radius after the
// 250 m circle has been added, giving a second circle of 500 m at alpha 60.
_circleoptions.Center2(_latitude,_longitude).FillColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (0),(int) (255),(int) (51))).Radius(500).StrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Black).StrokeWidth((float) (0));
_circle = _mapsextras.AddCircle((com.google.android.gms.maps.GoogleMap)(mostCurrent._googlemap.getObject()),(com.google.android.gms.maps.model.CircleOptions)(_circleoptions.getObject()));
if ((mostCurrent._main._language).equals("")) { 
// Both language branches add the same marker with hue 60; only the snippet text below depends on
// the language.
_markers.Put((Object)(0),(Object)(mostCurrent._googlemap.AddMarker2(_latitude,_longitude,"",60f).getObject()));
 }else {
_markers.Put((Object)(0),(Object)(mostCurrent._googlemap.AddMarker2(_latitude,_longitude,"",60f).getObject()));
 };
_mark = new MapFragmentWrapper.MarkerWrapper();
// The marker is read back from _markers through a wrapper so its snippet and info window can be
// set.
_mark.setObject((com.google.android.gms.maps.model.Marker)(_markers.Get((Object)(0))));
_mark.setInfoWindowShown(anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._main._language).equals("")) { 
_mark.setSnippet("RED "+_networkname);
 }else {
_mark.setSnippet("NETWORK  "+_networkname);
 };
_mark.setInfoWindowShown(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._locationbuttonsalir.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((mostCurrent._main._language).equals("")) { 
mostCurrent._messagebox._showwarningprompt("Ubicación de la Red","El color naranja representa 250m de radio y el  verde el área total de 500m de acción de notificación de la RED. Si todo está correcto, presione el botón rojo de SALIR.");
 }else {
mostCurrent._messagebox._showwarningprompt("Network Location","The orange color represents an area 250m radius and green the total area within 500m Notification action NETWORK. If everything is correct, press the red button EXIT.");
 };
// Set last, after all drawing, so Exit can only save once the circles and marker exist.
_locationconfirmed = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Confirms a manual placement at the current camera target: draws the 250 m and 500 m green
 * circles and a marker there, then sets _locationconfirmed so Exit can save.
 */
public static String  _locationfinalizodeubicarmanualmente_click() throws Exception{
MapFragmentWrapper.MarkerWrapper _mark = null;
_hidecontrols();
// The target is stored as text and parsed back with Double.parseDouble for each use below.
mostCurrent._targetlatitude = BA.NumberToString(mostCurrent._googlemap.getCameraPosition().getTarget().getLatitude());
mostCurrent._targetlongitude = BA.NumberToString(mostCurrent._googlemap.getCameraPosition().getTarget().getLongitude());
_circleoptions.Initialize();
// The inner circle uses alpha 50 and the outer one alpha 60 on the same green, so where they
// overlap the 250 m area looks darker, as the toast describes.
_circleoptions.Center2(Double.parseDouble(mostCurrent._targetlatitude),Double.parseDouble(mostCurrent._targetlongitude)).FillColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (0),(int) (255),(int) (51))).Radius(250).StrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Black).StrokeWidth((float) (0));
_circle = _mapsextras.AddCircle((com.google.android.gms.maps.GoogleMap)(mostCurrent._googlemap.getObject()),(com.google.android.gms.maps.model.CircleOptions)(_circleoptions.getObject()));
_circleoptions.Center2(Double.parseDouble(mostCurrent._targetlatitude),Double.parseDouble(mostCurrent._targetlongitude)).FillColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (0),(int) (255),(int) (51))).Radius(500).StrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Black).StrokeWidth((float) (0));
_circle = _mapsextras.AddCircle((com.google.android.gms.maps.GoogleMap)(mostCurrent._googlemap.getObject()),(com.google.android.gms.maps.model.CircleOptions)(_circleoptions.getObject()));
// Stored under key 0, replacing any marker kept from an earlier confirmation.
_markers.Put((Object)(0),(Object)(mostCurrent._googlemap.AddMarker2(Double.parseDouble(mostCurrent._targetlatitude),Double.parseDouble(mostCurrent._targetlongitude),"",60f).getObject()));
_mark = new MapFragmentWrapper.MarkerWrapper();
_mark.setObject((com.google.android.gms.maps.model.Marker)(_markers.Get((Object)(0))));
_mark.setInfoWindowShown(anywheresoftware.b4a.keywords.Common.True);
_mark.setSnippet("RED "+_networkname);
_mark.setInfoWindowShown(anywheresoftware.b4a.keywords.Common.True);
// The toast is in Spanish whatever the language setting.
_showtoastmessage("El Verde Oscuro representa 250 Mts de Radio y el Verde Claro el area total de 500 Mts",(int) (10),anywheresoftware.b4a.keywords.Common.True);
_locationconfirmed = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Rejecting the automatic position only shows a hint to retry or switch to manual mode; the
 * placement marker and state stay as they are.
 */
public static String  _locationincorrecto_click() throws Exception{
if ((mostCurrent._main._language).equals("")) { 
mostCurrent._messagebox._showwarningprompt("Ubicación de la Red","Vuelva a intentarlo con el Botón Ubicar Automaticamente de no dar el resultado esperado,  puede pasar a modo manual usando el Bóton de Manualmente ");
 }else {
mostCurrent._messagebox._showwarningprompt("Network Location","Please Try again, use Automatic Location button Or use Manual Location button.");
 };
return "";
}
/**
 * Fetches the map from the fragment and, once it is initialized, sets the normal map type and
 * animates the camera to _latitude and _longitude at the parsed _zoomlevel.
 */
public static String  _mapfragment1_ready() throws Exception{
MapFragmentWrapper.CameraPositionWrapper _cp = null;
anywheresoftware.b4a.keywords.Common.Log("MapFragment1_Ready");
mostCurrent._googlemap = mostCurrent._mapfragment1.GetMap();
if (mostCurrent._googlemap.IsInitialized()) { 
mostCurrent._googlemap.setMapType(mostCurrent._googlemap.MAP_TYPE_NORMAL);
_cp = new MapFragmentWrapper.CameraPositionWrapper();
// _zoomlevel must parse as a number, for example "6.75" becomes 6.75f; a non-numeric value would
// throw here.
_cp.Initialize(_latitude,_longitude,(float) (Double.parseDouble(_zoomlevel)));
mostCurrent._googlemap.AnimateCamera(_cp.getObject());
 };
return "";
}
/**
 * Shows a toast message for _duration, with _sucesso passed through to the toast helper.
 */
public static String  _showtoastmessage(String _message,int _duration,boolean _sucesso) throws Exception{
// The helper is initialized on first use with the activity's root view wrapped as a panel, so it
// needs _activity to exist.
if (!mostCurrent._toastmessage.IsInitialized()) { 
mostCurrent._toastmessage._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()));
 };
mostCurrent._toastmessage._show(_message,_duration,_sucesso);
return "";
}
/**
 * Returns the SIM serial from PhoneId; it encrypts the .radius file, so that file can only be
 * decrypted with the same SIM's serial.
 */
public static String  _getsimserial() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _pid = null;
_pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
return _pid.GetSimSerialNumber();
}
/**
 * Resets every static field once per process through initializeProcessGlobals: position, zoom and
 * text fields go back to zero or empty, and new map-drawing helpers are created.
 */
public static String  _process_globals() throws Exception{
_latitude = 0;
_longitude = 0;
_speed = 0;
_manuallatitude = 0;
_manuallongitude = 0;
_lastknownlocation = "";
_date = "";
_time = "";
_zoomlevel = "";
_dialogresponse = (int) (0);
_circleoptions = new uk.co.jalmevik.b4a.com.google.android.gms.maps.model.CircleOptions();
_circle = new uk.co.jalmevik.b4a.com.google.android.gms.maps.model.Circle();
_mapsextras = new uk.co.jalmevik.b4a.googlemapsextras.GoogleMapsExtras();
_statefilename = BA.__b(new byte[]{}, 577704);
// The marker map is initialized here, so the confirm handlers can Put and Get key 0 without their
// own setup.
_markers = new anywheresoftware.b4a.objects.collections.Map();
_markers.Initialize();
// A single RandomAccessFile wrapper is shared by every read and write; each use opens it with
// Initialize and closes it before the next file.
_file = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_imei = "";
_networkname = "";
_adminvalue = BA.__b(new byte[]{}, 872321);
_locationconfirmed = anywheresoftware.b4a.keywords.Common.False;
_storedsetting = BA.__b(new byte[]{}, 387497);
return "";
}
}
