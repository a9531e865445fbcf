/*
 * Lets the user pick a contact from a local SQLCipher database and either text them an encrypted
 * request for their location, or get this device's position from the fused location provider and
 * text it to them. The lifecycle methods at the top create a process-wide BA runtime, wait for the
 * first layout, then raise activity_create and activity_resume by name to the static
 * underscore-prefixed subs below. Those subs share static state: the database opened with the SIM
 * serial as its key, parallel lists of phone numbers and names, the selected index and the chosen
 * action. A typical path runs from an action button through _loadsendlayout and _showentry to a
 * list item click. That click either sends a request through _sendgeorequest or starts location
 * updates, and the third fix runs _sendlocation and closes the activity.
 */
package cpn.dgcop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManager;

import anywheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import com.rootsoft.togglelibrary.ToggleLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.jalmevik.b4a.fusedlocationprovider.FusedLocationProviderWrapper;
import uk.co.jalmevik.b4a.fusedlocationprovider.LocationRequest;
import uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsRequestBuilder;
import uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsResult;
import uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsStatus;

/**
 * Static fields outlive any single instance: mostCurrent points at the live instance and is null
 * while paused, processBA is built once per process, and isFirst stays true only until the first
 * activity_create has been raised.
 */
public class botoncoordenadas extends Activity implements B4AActivity{
	public static botoncoordenadas mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, and reset to false in each onCreate so every
	 * new instance polls again.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the instance is not finishing and cleared in onDestroy; a later onCreate
     * finishes that earlier instance, so at most one paused copy is kept around.
     */
    public static WeakReference<Activity> previousOne;
    

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads the sub table and sets
        // the device scale; later creations reuse processBA and instead finish any paused instance
        // held in previousOne.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "", "cpn.dgcop.botoncoordenadas");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (botoncoordenadas).");
				p.finish();
			}
		}
        
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
        // Drops the link to the previous activity BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted here after 5 ms; when it
        // returns false, this method does not post wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, pins the layout params to the
	 * measured size, then continues creation in afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops a second posted copy from running creation twice.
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
        // A newer instance may have replaced this one during the layout wait; only the current
        // instance goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "cpn.dgcop.botoncoordenadas");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // SHELL and CREATE are raised, and the wrapper reinitialised, only in shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cpn.dgcop.botoncoordenadas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs the main class's process-globals initialiser and then this activity's _globals sub,
        // both before activity_create reads those fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (botoncoordenadas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst turns false here, so the firsttime argument of activity_create is true only for
		// the first creation in the process.
		isFirst = false;
		// The create event can replace the current instance; resume is raised only if this one is
		// still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (botoncoordenadas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, so this code also loads on API levels
        // below 11, where the method does not exist.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are only buffered here; onCreateOptionsMenu turns them into real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection keeps the call valid on older API levels.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the buffered items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// Each item raises <eventname>_click, lowercased with the runtime culture, with the
			// item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button arrives as android.R.id.home and is mapped to
        // activity_actionbarhomeclick.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return botoncoordenadas.class;
	}
	/**
	 * Both flags are filled on the first key event, so the sub table is searched only once per
	 * instance.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled on a later handler pass and reported as
			// consumed at once. Other keys are handled synchronously, so a false result can fall
			// through to the default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null answer or true from activity_keypress consumes the key. False on the back key
			// finishes the activity. False on any other key lets onKeyDown pass it on.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
            // Same rule as the key-down path: a null or true answer consumes the key-up.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before its first layout has finished, so
        // no pause event is raised then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells activity_pause whether the user closed the activity, which decides
        // whether the database and the location provider are released.
        BA.LogInfo("** Activity (botoncoordenadas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Until onResume runs again, mostCurrent is null, so pending WaitForLayout and
        // ResumeMessage runs do nothing.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after onResume returns and only
        	// if this instance is still current at that point.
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
		public void run() {
			// A newer instance, or a pause in between, cancels this resume.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (botoncoordenadas) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The runtime receives the full result first; the hooks then see only the two codes, not
		// the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // only the first permission of the request is reported
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        // For a request of two permissions where the first is granted and the second denied, the
        // event receives the first name and true; the second result is not reported.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    public static void initializeProcessGlobals() {
        try {
            // The main class is looked up by name in the package, so a missing class or method
            // surfaces as a RuntimeException during creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Last ID read by _loadidlist; _showentry loops from 1 up to this value.
 */
public static int _lastcontactid = 0;
public static String _dbname = "";
/**
 * _phonenumbers and _contactnames are filled together by _showentry, so index i in either list
 * matches the i-th row of the contact list view.
 */
public static List _phonenumbers = null;
public static List _contactnames = null;
public static String _selectedphone = "";
public static Phone.PhoneSms _smssender = null;
public static String _alerttext = "";
public static String _gpsinfo = "";
public static String _latitude = "";
public static String _longitude = "";
public static String _speed = "";
public static String _locationstatus = "";
public static String _fixdate = "";
public static String _fixtime = "";
public static List _idlist = null;
public static String _locationmessage = "";
public static String _settingskeyc = "";
public static RandomAccessFile _settingsfile = null;
public static String _settingskeya = "";
public static String _settingskeyb = "";
public static String _settingsfilename = "";
public static String _simserial = "";
public static String _storedserial = "";
public static SQLCipher _database = null;
/**
 * Index into _phonenumbers for the contact to message; it is -1 until a contact list has been
 * loaded.
 */
public static int _selectedindex = 0;
public static int _rowcount = 0;
/**
 * IDs of all rows in DBredes in cursor order, rebuilt by _loadidlist.
 */
public static List _idlistdb = null;
public static String _selectedcontact = "";
/**
 * True only between a Find Me click and the next list item click; it decides which action that
 * click runs.
 */
public static boolean _itemselected = false;
public static String _deviceid = "";
public static String _internetfilename = "";
public static boolean _hasinternet = false;
/**
 * Counts location fixes since the provider connected; the third fix sends the location and resets
 * the count to 0.
 */
public static int _contador = 0;
/**
 * Holds either Find Me or Locate, set by the two action buttons and read by _showentry to choose
 * the help text.
 */
public static String _buttonaction = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public cpn.dgcop.customlistview _clv3tab2 = null;
public TabHostWrapper _tabhost1 = null;
public ButtonWrapper _button2coordenadasdondeestoy = null;
public ButtonWrapper _button3coordenadassoloauno = null;
public ButtonWrapper _button4coordenadastodalafamilia = null;
public SpinnerWrapper _spinredtab2 = null;
public cpn.dgcop.waitforinternet _internetwaiter = null;
public ButtonWrapper _button1tab2salir = null;
public ButtonWrapper _button1salir = null;
public cpn.dgcop.msgboxdwk _messagedialogs = null;
public ToggleLibrary _toggles = null;
public FusedLocationProviderWrapper _fusedlocationprovider1 = null;
public LabelWrapper _labelbuscandocoordenadas = null;
public cpn.dgcop.main _main = null;
public cpn.dgcop.clavedepuntos _clavedepuntos = null;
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
/**
 * The marker file in internal storage is overwritten on every creation. The SIM serial is read
 * here so that _activity_resume, which runs afterwards, can open the database with it.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._messagedialogs._initialize(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BotonCoordenadasEjecutado.CFG","Nada");
_readdeviceid();
_readsimserialnumber();
_loadmainlayout();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The database and the location provider are released only when the user closes the activity;
// after any other pause both stay open for resume.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_database.Close();
if (mostCurrent._fusedlocationprovider1.IsInitialized()) { 
mostCurrent._fusedlocationprovider1.Disconnect();
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
// The database is opened only if it is not already open, using the SIM serial as its key, so a
// resume after a plain pause reuses the open connection.
if (anywheresoftware.b4a.keywords.Common.Not(_database.IsInitialized())) { 
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True,_simserial,anywheresoftware.b4a.keywords.Common.File.getDirAssets());
 };
return "";
}
/**
 * Swaps in the searching layout, turns Wi-Fi on and connects the fused provider; the location
 * request itself is made in _fusedlocationprovider1_connectionsuccess once the connection is up.
 */
public static String  _arrancarfused_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ARRANCARFUSED");
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("buscandocoordenadas",mostCurrent.activityBA);
// As in the other subs, an empty language string selects the Spanish branch; only the other branch
// puts English text on the label.
if (mostCurrent._main._language.equals("")) { 
mostCurrent._labelbuscandocoordenadas.setText(BA.ObjectToCharSequence(""));
 }else {
mostCurrent._labelbuscandocoordenadas.setText(BA.ObjectToCharSequence("LOOKING FOR YOUR LOCATION."));
 };
mostCurrent._toggles.Initialize(processBA);
mostCurrent._toggles.TurnWiFiOn();
mostCurrent._fusedlocationprovider1.Initialize(processBA,"FusedLocationProvider1");
mostCurrent._fusedlocationprovider1.Connect();
return "";
}
public static String  _button1salir_click() throws Exception{
mostCurrent._button1salir.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
public static String  _button1tab2salir_click() throws Exception{
// Hides the button and rebuilds the main screen with its action buttons, where button1salir leaves
// the activity instead.
mostCurrent._button1tab2salir.setVisible(anywheresoftware.b4a.keywords.Common.False);
_loadmainlayout();
return "";
}
/**
 * Find Me: sets _itemselected so the next list click starts a location search, builds the send
 * screen, adds the contacts tab, then opens FAMILIA.db and fills the list.
 */
public static String  _button2coordenadasdondeestoy_click() throws Exception{
_buttonaction = "Find Me";
_itemselected = anywheresoftware.b4a.keywords.Common.True;
_loadsendlayout();
if (mostCurrent._main._language.equals("")) { 
mostCurrent._tabhost1.AddTab(mostCurrent.activityBA,"LISTADO DE CONTACTOS","tab2");
mostCurrent._spinredtab2.Add("FAMILIA");
 }else {
mostCurrent._tabhost1.AddTab(mostCurrent.activityBA,"CONTACT LIST","tab2");
mostCurrent._spinredtab2.Add("FAMILY");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("My location  and Where are you.?"));
mostCurrent._button1tab2salir.setText(BA.ObjectToCharSequence("RETURN"));
 };
_dbname = "FAMILIA.db";
// The database switches to FAMILIA.db only if that file exists. The open connection is closed
// first because Initialize is called again on the same SQLCipher object. Without the file, no
// contacts are listed.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname)) { 
_database.Close();
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True,_simserial,anywheresoftware.b4a.keywords.Common.File.getDirAssets());
_idlistdb.Initialize();
_loadidlist();
_showentry();
 };
return "";
}
/**
 * Locate: same steps as Find Me, but _itemselected stays false, so a list click sends a request
 * SMS instead of starting location updates.
 */
public static String  _button3coordenadassoloauno_click() throws Exception{
_buttonaction = "Locate";
_loadsendlayout();
if (mostCurrent._main._language.equals("")) { 
mostCurrent._tabhost1.AddTab(mostCurrent.activityBA,"LISTADO DE CONTACTOS","tab2");
mostCurrent._spinredtab2.Add("FAMILIA");
 }else {
mostCurrent._tabhost1.AddTab(mostCurrent.activityBA,"CONTACT LIST","tab2");
mostCurrent._spinredtab2.Add("FAMILY");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("My location  and Where are you.?"));
 };
_dbname = "FAMILIA.db";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname)) { 
_database.Close();
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True,_simserial,anywheresoftware.b4a.keywords.Common.File.getDirAssets());
_idlistdb.Initialize();
_loadidlist();
_showentry();
 };
return "";
}
public static String  _button4coordenadastodalafamilia_click() throws Exception{
return "";
}
/**
 * _index is the row position in the list view, which matches the position in _phonenumbers because
 * _showentry adds rows and numbers together; _value is the contact ID.
 */
public static String  _clv3tab2_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Index pero de clv3TAB2_itmeclick "+BA.NumberToString(_index)+" = "+BA.ObjectToString(_value));
_selectedindex = _index;
// "Locate" asks the contact for their position, "Find Me" sends our own
if (_itemselected==anywheresoftware.b4a.keywords.Common.False) { 
_sendgeorequest();
 };
// The flag is cleared after the search starts, so a further click on the same screen sends a
// request instead.
if (_itemselected==anywheresoftware.b4a.keywords.Common.True) { 
_startlocationsearch();
_itemselected = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Stores the platform device ID in the static _deviceid.
 */
public static String  _readdeviceid() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_deviceid = _phoneid.GetDeviceId();
return "";
}
/**
 * Builds one list row: a white panel holding a left-aligned black label of size 16, placed 5 dip
 * in and 150 dip wide, plus a hidden checkbox at 305 dip. Both children sit 2 dip from the top and
 * are 4 dip shorter than the row, so a 50 dip row gives them 46 dip.
 */
public static PanelWrapper  _createrow(String _text,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _lv = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_lv = new anywheresoftware.b4a.objects.PanelWrapper();
_lv.Initialize(mostCurrent.activityBA,"");
_lv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb.Initialize(mostCurrent.activityBA,"");
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_l.setText(BA.ObjectToCharSequence(_text));
_l.setTextSize((float) (16));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lv.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_lv.AddView((android.view.View)(_cb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (305)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_cb.setVisible(anywheresoftware.b4a.keywords.Common.False);
return _lv;
}
/**
 * Returns Base64 text of the AES ciphertext. With PKCS5 padding an empty input becomes one 16-byte
 * block, and a 20-byte message becomes two blocks (32 bytes).
 */
public static String  _encrypttext(String _text) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _kg = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper _c = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _m = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
_kg = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
_c = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
_m = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
// without a stored serial there is no key, "false" is returned instead
if (_storedserial.trim().equals("")) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
// the AES key is a digest of the stored serial
_kg.Initialize("AES");
_kg.KeyFromBytes(_m.GetMessageDigest(_storedserial.getBytes("UTF8"),""));
_c.Initialize("AES/ECB/PKCS5Padding");
return _su.EncodeBase64(_c.Encrypt(_text.getBytes("UTF8"),_kg.getKey(),anywheresoftware.b4a.keywords.Common.False));
}
/**
 * BA.switchObjectToInt returns the position of the value in the array, so case 0 here means error
 * code 7; any other code is only logged.
 */
public static String  _fusedlocationprovider1_connectionfailed(int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_ConnectionFailed");
// 7: network error, connect again
switch (BA.switchObjectToInt(_errorcode,new Object[] {7})) {
case 0: {
mostCurrent._fusedlocationprovider1.Connect();
 break; }
default:
 break;
}
;
return "";
}
/**
 * Requests high-accuracy updates every 1000 ms that expire after 50000 ms, with no minimum
 * distance. It checks the device settings for that request and starts updates straight away. If
 * fixes arrive at that rate, the third one, which sends the location, comes after about three
 * seconds.
 */
public static String  _fusedlocationprovider1_connectionsuccess() throws Exception{
LocationRequest _mylocationrequest = null;
LocationSettingsRequestBuilder _myrequestbuilder = null;
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_ConnectionSuccess");
_mylocationrequest = new LocationRequest();
_mylocationrequest.Initialize();
_mylocationrequest.SetInterval((long) (1000));
// 100: high accuracy
_mylocationrequest.SetPriority(100);
_mylocationrequest.SetExpirationDuration((long) (50000));
_mylocationrequest.SetSmallestDisplacement((float) (0));
_myrequestbuilder = new LocationSettingsRequestBuilder();
_myrequestbuilder.Initialize();
_myrequestbuilder.AddLocationRequest(_mylocationrequest.getObject());
// The settings check answers later through _fusedlocationprovider1_locationsettingschecked, while
// updates are already requested on the next line.
mostCurrent._fusedlocationprovider1.CheckLocationSettings(_myrequestbuilder.Build());
mostCurrent._fusedlocationprovider1.RequestLocationUpdates(_mylocationrequest.getObject());
return "";
}
public static String  _fusedlocationprovider1_connectionsuspended(int _cause) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_ConnectionSuspended");
// 2: network lost, 1: service disconnected; neither is handled
switch (BA.switchObjectToInt(_cause,new Object[] {2,1})) {
default:
 break;
}
;
return "";
}
/**
 * Each fix overwrites the shared latitude, longitude, speed, date and time strings, so
 * _sendlocation sends only the third fix's values; _locationstatus is set to the same constant
 * every time.
 */
public static String  _fusedlocationprovider1_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location) throws Exception{
_contador = (int) (_contador+1);
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_LocationChanged");
_latitude = BA.NumberToString(_location.getLatitude());
_longitude = BA.NumberToString(_location.getLongitude());
_speed = BA.NumberToString(_location.getSpeed());
_fixdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_location.getTime());
_fixtime = anywheresoftware.b4a.keywords.Common.DateTime.Time(_location.getTime());
anywheresoftware.b4a.keywords.Common.Log("Contador ="+BA.NumberToString(_contador));
_locationstatus = "AHORRO";
// after the third fix the provider is stopped and the location is sent
if (_contador==3) { 
mostCurrent._fusedlocationprovider1.Disconnect();
_contador = (int) (0);
_sendlocation();
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_LocationChanged  disconnected");
 };
return "";
}
/**
 * switchObjectToInt maps status 6 to case 0, 8502 to case 1 and 0 to case 2. The first two pass
 * the status to the main activity's HandleLocationSettingsStatus sub through a delayed call;
 * success is only logged.
 */
public static String  _fusedlocationprovider1_locationsettingschecked(LocationSettingsResult _result) throws Exception{
LocationSettingsStatus _mysettingsstatus = null;
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_LocationSettingsChecked");
_mysettingsstatus = new LocationSettingsStatus();
_mysettingsstatus = _result.GetLocationSettingsStatus();
// 6: resolution required, 8502: settings change unavailable, 0: success
switch (BA.switchObjectToInt(_mysettingsstatus.GetStatusCode(),new Object[] {6,8502,0})) {
case 0: {
anywheresoftware.b4a.keywords.Common.Log("RESOLUTION_REQUIRED");
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()),"HandleLocationSettingsStatus",_mysettingsstatus);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Log("SETTINGS_CHANGE_UNAVAILABLE");
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()),"HandleLocationSettingsStatus",_mysettingsstatus);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.Log("SUCCESS");
 break; }
default:
 break;
}
;
return "";
}
/**
 * Per-instance globals: recreates every view wrapper and helper before activity_create, and resets
 * the Find Me flag, the fix counter and the chosen action, so each new instance starts with no
 * selection.
 */
public static String  _globals() throws Exception{
mostCurrent._clv3tab2 = new cpn.dgcop.customlistview();
mostCurrent._tabhost1 = new anywheresoftware.b4a.objects.TabHostWrapper();
_selectedcontact = "";
mostCurrent._button2coordenadasdondeestoy = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3coordenadassoloauno = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4coordenadastodalafamilia = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spinredtab2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
_itemselected = anywheresoftware.b4a.keywords.Common.False;
_settingsfile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_deviceid = "";
mostCurrent._internetwaiter = new cpn.dgcop.waitforinternet();
_internetfilename = "HayInternetArchivo.cfg";
_hasinternet = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._button1tab2salir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button1salir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._messagedialogs = new cpn.dgcop.msgboxdwk();
_contador = (int) (0);
mostCurrent._toggles = new com.rootsoft.togglelibrary.ToggleLibrary();
mostCurrent._fusedlocationprovider1 = new uk.co.jalmevik.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
mostCurrent._labelbuscandocoordenadas = new anywheresoftware.b4a.objects.LabelWrapper();
_buttonaction = "";
return "";
}
/**
 * If the settings file is missing or a read fails, the exception is only recorded and
 * _storedserial keeps its earlier value, which is empty after process start; _encrypttext then
 * returns the text false. CurrentPosition advances with each read, which is why the first value is
 * read and thrown away.
 */
public static String  _readsimserialnumber() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) { 
try { _settingsfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename,anywheresoftware.b4a.keywords.Common.False);
// the first stored value is skipped, the second one is the saved serial
BA.ObjectToString(_settingsfile.ReadEncryptedObject(_settingskeyb,_settingsfile.CurrentPosition));
_storedserial = BA.ObjectToString(_settingsfile.ReadEncryptedObject(_settingskeyb,_settingsfile.CurrentPosition));
_settingsfile.Close();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); }
 };
// The live SIM serial is read separately from the stored one: the live value keys the database,
// the stored value keys the SMS encryption.
_simserial = _readsimserialnumbervalue();
return "";
}
/**
 * If the user declined the settings dialog, a message is shown and the provider is disconnected
 * and reconnected. That leads back to connectionsuccess and a fresh settings check.
 */
public static String  _locationsettingsresult1_resolutiondialogdismissed(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("LocationSettingsResult1_ResolutionDialogDismissed");
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
if (mostCurrent._main._language.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("NO TENEMOS EL PERMISO DE SU PARTE PARA ACTIVAR EL SERVICIO DE LOCALIZACI\u00d3N, NO PODEMOS ENVIAR LA EMERGENCIA, INTENTE DE NUEVO DANDONOS EL PERMISO.","Problema",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("UNABLE TO LISTEN FOR LOCATION UPDATES, YOU FAILED TO ENABLE THE REQUIRED DEVICE SETTINGS.","Problem",mostCurrent.activityBA);
 };
mostCurrent._fusedlocationprovider1.Disconnect();
mostCurrent._fusedlocationprovider1.Connect();
 };
return "";
}
/**
 * Ends on the tabmain screen with Find Me, Locate and the exit button visible and the fourth
 * button hidden; English texts are set only when the language string is not empty.
 */
public static String  _loadmainlayout() throws Exception{
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("tabmain",mostCurrent.activityBA);
if (mostCurrent._main._language.equals("")) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Env\u00edo y Pedido de Coordenadas"));
 }else {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("My location and Where are you.?"));
mostCurrent._button3coordenadassoloauno.setText(BA.ObjectToCharSequence("Locate"));
mostCurrent._button2coordenadasdondeestoy.setText(BA.ObjectToCharSequence("Find Me"));
mostCurrent._button1salir.setText(BA.ObjectToCharSequence("RETURN"));
 };
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._button1salir.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2coordenadasdondeestoy.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3coordenadassoloauno.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4coordenadastodalafamilia.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Follows the same layout steps as _loadmainlayout but hides all the action buttons, leaving the
 * tab host for the contacts tab that the calling click handler adds. The title set here is always
 * the Spanish one; the English branch of each handler replaces it.
 */
public static String  _loadsendlayout() throws Exception{
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("tabmain",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Env\u00edo y Pedido de Coordenadas"));
if (mostCurrent._main._language.equals("")) { 
mostCurrent._button1salir.setText(BA.ObjectToCharSequence("REGRESAR"));
 }else {
mostCurrent._button1salir.setText(BA.ObjectToCharSequence("RETURN"));
 };
mostCurrent._button2coordenadasdondeestoy.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3coordenadassoloauno.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4coordenadastodalafamilia.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Returns the SIM serial reported by the phone; _readsimserialnumber stores it in _simserial.
 */
public static String  _readsimserialnumbervalue() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
String _returned = "";
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_returned = _phoneid.GetSimSerialNumber();
return _returned;
}
/**
 * These statics belong to the process rather than to one activity instance, unlike those set in
 * _globals; _selectedindex starts at -1, meaning no contact is chosen yet.
 */
public static String  _process_globals() throws Exception{
_lastcontactid = 0;
_dbname = BA.__b(new byte[]{}, 276803);
_phonenumbers = new anywheresoftware.b4a.objects.collections.List();
_contactnames = new anywheresoftware.b4a.objects.collections.List();
_selectedphone = "";
_smssender = new anywheresoftware.b4a.phone.Phone.PhoneSms();
_alerttext = "";
_gpsinfo = "";
_latitude = "";
_longitude = "";
_speed = "";
_locationstatus = "";
_fixdate = "";
_fixtime = "";
_idlist = new anywheresoftware.b4a.objects.collections.List();
_locationmessage = "";
_settingskeyc = BA.__b(new byte[]{}, 173439);
_settingsfile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_settingskeya = BA.__b(new byte[]{}, 940423);
_settingskeyb = BA.__b(new byte[]{}, 179047);
_settingskeya = BA.__b(new byte[]{}, 148090);
_settingsfilename = BA.__b(new byte[]{}, 554049);
_simserial = "";
_storedserial = "";
_database = new SQLCipher();
_selectedindex = (int) (-1);
_rowcount = (int) (0);
_idlistdb = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Reads every ID from DBredes into _idlistdb. When at least one row exists, it also sets _rowcount
 * and _lastcontactid and resets _selectedindex to 0. With no rows, all of these and the list keep
 * their earlier values.
 */
public static String  _loadidlist() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(_database.ExecQuery("SELECT ID FROM DBredes"));
if (_cur.getRowCount()>0) { 
_rowcount = _cur.getRowCount();
_idlistdb.Initialize();
for (int _i = 0; _i <= _rowcount - 1; _i++) {
_cur.setPosition(_i);
_idlistdb.Add((Object)(_cur.GetInt("ID")));
 }
anywheresoftware.b4a.keywords.Common.Log("En teoria el ultimo  ID ="+BA.NumberToString(_cur.GetInt("ID")));
// the cursor stays on the last row, so this is the highest ID
_lastcontactid = _cur.GetInt("ID");
_selectedindex = (int) (0);
 };
_cur.Close();
return "";
}
/**
 * Rebuilds the contact screen from scratch: both parallel lists and the list view are cleared, a
 * help prompt for the current action is shown, then each existing ID is looked up and added as a
 * row.
 */
public static String  _showentry() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _reply = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_phonenumbers.Initialize();
_contactnames.Initialize();
mostCurrent._clv3tab2._clear();
if (_idlistdb.getSize()!=0) { 
if (_buttonaction.equals("Find Me")) { 
if (mostCurrent._main._language.equals("")) { 
mostCurrent._messagedialogs._showhelpprompt("COORDENADAS","Seleccione de la Lista de Contactos a qui\u00e9n desea enviar su ubicaci\u00f3n actual. El receptor debe tener instalada DGCOP y tenerlo a Ud de contacto en la RED Familia para  mostrar en el mapa su ubicaci\u00f3n.");
 }else {
mostCurrent._messagedialogs._showhelpprompt("COORDINATES","Select from the Contact List who you want to send your current location. The receiver must  have  installed DGCOP, and  set up in his family network with your name as contact.");
 };
 };
if (_buttonaction.equals("Locate")) { 
if (mostCurrent._main._language.equals("")) { 
mostCurrent._messagedialogs._showhelpprompt("COORDENADAS","Seleccione de la Lista de Contactos a qui\u00e9n desea localizar.  El receptor debe tener instalada DGCOP y tenerlo a Ud de contacto en la RED Familia para  mostrar en el mapa su ubicaci\u00f3n dicho celular previamente debe tener encendido el GPS.");
 }else {
mostCurrent._messagedialogs._showhelpprompt("COORDINATES","Select from the Contact List who you want to locate. The receiver must  have  installed DGCOP, and  set up in his family network with your name as contact. And that mobile the GPS turned on");
 };
 };
anywheresoftware.b4a.keywords.Common.Log("Show entry RowNumber ="+BA.NumberToString(_rowcount));
_selectedindex = _idlistdb.getSize();
anywheresoftware.b4a.keywords.Common.Log("show entry IDList.Size ="+BA.NumberToString(_idlistdb.getSize()));
// IDs are visited in ascending order from 1 to _lastcontactid, and missing ones are skipped. For
// IDs 1, 3 and 4 with _lastcontactid 4, x runs from 1 to 4, 2 is skipped, and list positions 0, 1,
// 2 hold IDs 1, 3, 4.
for (int _x = 1; _x <= _lastcontactid; _x++) {
anywheresoftware.b4a.keywords.Common.Log("Valor de X en showentry ="+BA.NumberToString(_x));
if (_idlistdb.IndexOf((Object)(_x))!=-1) { 
anywheresoftware.b4a.keywords.Common.Log("show entry IDList.IndexOf ="+BA.NumberToString(_idlistdb.IndexOf((Object)(_x))));
_cur.setObject(_database.ExecQuery("SELECT * FROM DBredes WHERE ID = "+BA.NumberToString(_x)));
_cur.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.Log("show entry "+_cur.GetString("Contacto"));
anywheresoftware.b4a.keywords.Common.Log("show entry "+_cur.GetString("Telefono"));
anywheresoftware.b4a.keywords.Common.Log("Show entry  supuesto ID ="+BA.NumberToString(_x));
_selectedcontact = _cur.GetString("Contacto");
_phonenumbers.Add((Object)(_cur.GetString("Telefono")));
_contactnames.Add((Object)(_selectedcontact));
// The row value is the contact ID x, which _clv3tab2_itemclick receives as _value; the row is 50
// dip tall.
mostCurrent._clv3tab2._add(_createrow(_cur.GetString("Contacto"),mostCurrent._clv3tab2._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(Object)(_x));
_cur.Close();
 };
 }
// After this reload, _selectedindex is 0 whenever the table has rows.
_loadidlist();
if (_cur.IsInitialized()) { 
_cur.Close();
 };
return "";
 };
// no contacts in the network yet
mostCurrent._activity.RemoveAllViews();
if (mostCurrent._main._language.equals("")) { 
_reply = anywheresoftware.b4a.keywords.Common.Msgbox2("La RED Familia est\u00e1 sin miembros, desea configurarla.? ","RED FAMILIA VACIA","","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_reply = anywheresoftware.b4a.keywords.Common.Msgbox2("The Family network is without members, do you like to setup it?","FAMILY NETWORK EMPTY","YES","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// A positive answer opens the administradorredes activity and closes this one; a negative answer
// only closes this one; any other answer leaves the empty screen.
if (_reply==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._administradorredes.getObject()));
mostCurrent._activity.Finish();
 };
if (_reply==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _checkinternetconnection() throws Exception{
mostCurrent._toggles = new com.rootsoft.togglelibrary.ToggleLibrary();
mostCurrent._toggles.Initialize(processBA);
mostCurrent._toggles.TurnWiFiOn();
mostCurrent._toggles.TurnDataConnectionOn();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._internetwaiter.IsInitialized())) { 
mostCurrent._internetwaiter._initialize(processBA);
 };
mostCurrent._internetwaiter._updatestatus();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internetfilename)) { 
_settingsfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_internetfilename,anywheresoftware.b4a.keywords.Common.False);
_hasinternet = BA.ObjectToBoolean(_settingsfile.ReadEncryptedObject(_deviceid,_settingsfile.CurrentPosition));
_settingsfile.Close();
 };
return "";
}
/**
 * Sends the request to the phone at _selectedindex. The SMS body is the fixed prefix followed by
 * the output of _encrypttext, which is the text false when no serial is stored.
 */
public static String  _sendgeorequest() throws Exception{
mostCurrent._button1tab2salir.setVisible(anywheresoftware.b4a.keywords.Common.False);
_selectedphone = BA.ObjectToString(_phonenumbers.Get(_selectedindex));
// an empty encrypted payload asks the contact for their location
_alerttext = _encrypttext("");
_smssender.Send(_selectedphone,("alerta-app @"+_alerttext));
if (mostCurrent._main._language.equals("")) { 
mostCurrent._messagedialogs._showinfoprompt("GEO LOCALIZAR","SE HA ENVIADO UNA SOLICITUD DE GEO-LOCALIZAR, ESPERE UNOS SEGUNDOS PARA RECIBIR POSIBLE RESPUESTA.");
 }else {
mostCurrent._messagedialogs._showinfoprompt("GEOLOCATION","A Geolocation request has been sent. Wait until the map is received.");
 };
return "";
}
/**
 * Lets a list click start the same flow as _arrancarfused_click.
 */
public static String  _startlocationsearch() throws Exception{
_arrancarfused_click();
return "";
}
/**
 * Joins the six fields with %, for example -33.45%-70.66%0%<date>%<time>%AHORRO. It encrypts the
 * result for the contact at _selectedindex, sends it by SMS, shows a dialog and then closes the
 * activity.
 */
public static String  _sendlocation() throws Exception{
_locationmessage = "";
_locationmessage = _latitude+"%"+_longitude+"%"+_speed+"%"+_fixdate+"%"+_fixtime+"%"+_locationstatus;
_selectedphone = BA.ObjectToString(_phonenumbers.Get(_selectedindex));
mostCurrent._button1tab2salir.setVisible(anywheresoftware.b4a.keywords.Common.False);
_alerttext = _encrypttext(""+_locationmessage);
_smssender.Send(_selectedphone,("alerta-app @"+_alerttext));
if (mostCurrent._main._language.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2("SE HA ENVIADO LA  GEO-LOCALIZACI\u00d3N  RECUERDE, DICHA PERSONA DEBE TENER DGCOP Y TENERLO A UD DE CONTACTO EN LA RED FAMILIA. ","GEO LOCALIZAR","","","CONTINUAR",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoicon.png").getObject(),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2("The geolocation has been sent, remember, the receiver need DGCOP in his phone. And must have included your contact in his family network too.","GEOLOCATION","","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logoicon.png").getObject(),mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
return "";
}
}
