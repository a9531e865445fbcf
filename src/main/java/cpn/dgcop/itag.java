/*
 * Drives a full-screen Android activity, run through the BA event runtime, for preparing a
 * Bluetooth button tag to act as a physical alarm button. Android lifecycle callbacks are
 * forwarded as named events (activity_create, activity_resume, activity_pause, key, menu and
 * permission events) to the static underscore methods further down. Nearly all device state lives
 * in fields of the nucleo5 service (connected, buttonstate, statetext, poweredoff and others).
 * This screen reads them to update its views and writes them before it starts, stops or calls into
 * that service. The setup result is a true/false string in the file named by
 * nucleo5._buttonenabledfile in the internal directory: create, resume and each non-arming switch
 * change write false, and true comes only from the ready button or a switch change that ends in
 * normal mode. The static handlers reach views through mostCurrent, which onPause clears.
 */
package cpn.dgcop;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class itag extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground. onCreate and onResume set it and onPause clears it; the static
	 * event methods below reach every view through it.
	 */
	public static itag mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width. Any WaitForLayout run that is still posted
	 * then returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It chooses between
	 * building processBA and finishing an older instance, and it is passed on as the firsttime
	 * argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate. Every hook and event below is dispatched
	 * through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A paused instance that is not finishing, held weakly so the next onCreate can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results of the subExists lookups for activity_keypress and activity_keyup. Null means
     * the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist=null;
    /**
     * Last signal strength as text. _mostraritagbatteriaetc parses it with Double.parseDouble, so
     * an empty or non-numeric value makes that method throw, and the method overwrites it with its
     * magnitude.
     */
    public static String _rssivalue = "";
    /**
     * Battery percentage shown on a gauge whose maximum is 100. Zero counts as no report and stops
     * arming, and every resume sets it back to 0.
     */
    public static int _batterylevel = 0;
    /**
     * Counts refreshes so the alive image can alternate. It is reset to 0 in _globals and inside
     * _mostraritagbatteriaetc.
     */
    public static int _alivecounter = 0;
    /**
     * Number of switch changes since _globals ran. Changes that leave it below 2 are not acted on.
     */
    public static int _togglecount = 0;
    /**
     * Rows of state attributes for the ColorStateList. Row i pairs with entry i of
     * _statecolorvalues.
     */
    public static int[][] _statecolors = null;
    public static int[] _statecolorvalues = null;
    
public Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreaddata = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndisconnect = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnscan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldevicestatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstate = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pbreaddata = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pbscan = null;
public circleprogressmasterwrapper.circleProgressMasterWrapper _itagbaterianivel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelnivelrssi = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewrssilevel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageitagvivo = null;
public de.torviro.SwitchButtonWrapper _switchpruebas = null;
public anywheresoftware.b4j.object.JavaObject _colorstatelist = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelprueba = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagenmanoboton = null;
public cpn.dgcop.msgboxdwk _messagedialogs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreadytouse = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1salir = null;
public cpn.dgcop.main _main = null;
public cpn.dgcop.clavedepuntos _clavedepuntos = null;
public cpn.dgcop.botoncoordenadas _botoncoordenadas = null;
public cpn.dgcop.nucleo2 _nucleo2 = null;
public cpn.dgcop.chatbox _chatbox = null;
public cpn.dgcop.nucleo3 _nucleo3 = null;
public cpn.dgcop.administradorredes _administradorredes = null;
public cpn.dgcop.emergenciarecibida _emergenciarecibida = null;
public cpn.dgcop.ubicarenmapa _ubicarenmapa = null;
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
     * In the first creation of the process, builds processBA and loads its hook subs. A later
     * creation instead finishes the paused instance held in previousOne, so only one copy of the
     * screen stays alive.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "cpn.dgcop", "cpn.dgcop.itag");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (itag).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView below, otherwise Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // The shared activity BA stays null until afterFirstLayout builds the BA for the new
        // layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout posted for this instance is not skipped.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait is posted here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

/**
 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the measured size
 * into the layout params and runs afterFirstLayout once. It returns quietly if no instance is
 * current, for example after a pause during the wait.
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
/**
 * Builds the activity BA on the laid-out root view. It runs process and instance globals before
 * raising activity_create, so the view fields exist when create loads the layout. Resume is raised
 * here directly because onResume skipped it while activityBA was still null.
 */
private void afterFirstLayout() {
    // A newer instance may have become current during the wait; its own layout pass handles
    // creation.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "cpn.dgcop", "cpn.dgcop.itag");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "cpn.dgcop.itag", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (itag) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared only after the event, so the handler sees true only on the first creation in the
	// process.
	isFirst = false;
	// Checked again because mostCurrent can change while activity_create runs; resume is skipped
	// in that case.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (itag) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is looked up by reflection because it exists only from API 11. A
    // failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
/**
 * Collects items that onCreateOptionsMenu later turns into platform menu items. The list is
 * created lazily, so null means no item was ever added.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * The action-bar home button is enabled, by reflection, only when an activity_actionbarhomeclick
 * sub exists. A hook returning true takes over menu building. With no items the method returns
 * false, so Android shows no menu.
 */
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);			
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                // Items flagged addToBar ask to be shown in the action bar when there is room.
                if (bmi.addToBar) {
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		// The event name is lower-cased with BA.cul and the listener appends _click. For example,
		// an item whose event name is Save raises save_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	return true;
}   
 /**
  * The home button raises activity_actionbarhomeclick and consumes the selection; other items go
  * to the platform.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       // Raised only when the handler sub exists, so screens without it pay no dispatch cost.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the click event.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return itag.class;
	}
	/**
	 * On API 18 and later, the back key is posted to the handler and reported as consumed straight
	 * away; the posted run decides later whether to finish. Other keys run the handler inline and
	 * fall through to the platform when it returns false.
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
	 * Runs the activity_keypress handler either directly or as a posted Runnable, with kc holding
	 * the key code for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on back finishes the activity, and
			// false on any other key lets the platform handle it. With this screen's handler, back
			// while not connected therefore closes the screen.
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
    /**
     * Same rule for key-up: a null or true result from activity_keyup consumes the key, and false
     * falls through without finishing.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return the newest intent before the hook runs.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while creation is still waiting for layout; the pause event then has
        // no target, so only super runs.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (itag) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops any pending WaitForLayout and ResumeMessage runs. An instance
        // that is not finishing is remembered so the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference means the next onCreate finds no instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next handler turn, but only if the instance it was made for is
     * still current. A pause in between makes it do nothing.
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
            BA.LogInfo("** Activity (itag) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to processBA first. The hook then receives only the request and result codes, not
	 * the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals to build fresh view wrappers for the current
     * instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		Object[] o;
		// Only the first permission is reported, and whether it was granted. An
		// empty result reports "" and false.
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		else
			o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        
    }
    /**
     * Calls main's initializeProcessGlobals by reflection, using the application package name. Any
     * failure is rethrown unchecked, which aborts creation.
     */
    public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
/**
 * Resets the flag file to false, warns about one-alert-per-arming use, starts nucleo5, loads the
 * itag layout and prepares the test switch. The language field of main chooses the text: empty
 * selects the first message and any other value the second.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._nucleo5._buttonenabledfile ,BA.ObjectToString(false));
if (mostCurrent._main._language .equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2("El iTAG hay que previamente prepararlo (armarlo) para su uso con DGCOP como bot\u00f3n de p\u00e1nico f\u00edsico.  Solo podr\u00e1 usarse una vez para generar una ALERTA luego de su posterior armado, (Ej si la persona aprieta el bot\u00f3n varias veces y est\u00e1 dentro de los 10 mts de radio con respecto al celular, DGCOP enviara una sola alerta a la red Familia, vecinal, seg\u00fan confguraci\u00f3n,  con la ubicaci\u00f3n en el mapa, si se desea usarse de nuevo el iTAG, hay que re-armarlo con la pantalla que se mostrara luego de este mensaje.","MUY IMPORTANTE","OK","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2("The iTAG must be setup each use with DGCOP as a physical panic button. After an alert is generated it must be reset before it can be used again. if for example a person presses the button several times and is within 10 meters with of cell phone, DGCOP will send a single alert to the family network, with the location on the map, you can configure other networks such as neighbours, office etc.","ATTENTION","OK","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// servicerequested is set before StartService is called.
mostCurrent._nucleo5._servicerequested  = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()));
// The layout must be loaded before the view calls that follow; messagedialogs is initialised with
// this activity's BA.
mostCurrent._activity.LoadLayout("itag",mostCurrent.activityBA);
mostCurrent._messagedialogs._initialize(mostCurrent.activityBA);
mostCurrent._itagbaterianivel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The switch starts at position 1, the test position, and the flag file is written false once more
// after that.
mostCurrent._switchpruebas.setProcess((float) (1));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._nucleo5._buttonenabledfile ,BA.ObjectToString(false));
mostCurrent._switchpruebas.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelprueba.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Thumb colours come from the ColorStateList built in _globals.
mostCurrent._switchpruebas.setThumbColor((android.content.res.ColorStateList)(mostCurrent._colorstatelist.getObject()));
mostCurrent._switchpruebas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._switchpruebas.setText("ON","OFF");
// Bluetooth is switched on through nucleo5's toggle library on every creation.
mostCurrent._nucleo5._togglelibrary .TurnBluetoothOn();
if (mostCurrent._main._language .equals("")) { 
mostCurrent._button1salir.setText("REGRESAR");
 }else {
mostCurrent._button1salir.setText("RETURN");
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// while the iTAG is connected, the back key runs the exit button's sub, which refuses to leave
if (mostCurrent._nucleo5._connected ==anywheresoftware.b4a.keywords.Common.True) { 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_button1salir_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
// False lets HandleKeyDelayed finish the activity when back is pressed while not connected.
return false;
}
/**
 * Releases main's wake state and finishes the activity. Leaving this screen therefore always ends
 * it, and coming back runs a fresh create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._main._wakestate .ReleaseKeepAlive();
mostCurrent._activity.Finish();
return "";
}
/**
 * Takes main's wake state again, forgets any battery reading and resets the flag file to false. It
 * then hides the status views and refreshes labels and buttons from nucleo5.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._main._wakestate .KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_batterylevel = (int) (0);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._nucleo5._buttonenabledfile ,BA.ObjectToString(false));
_nomostraritagbatteriaetc();
_statechanged();
return "";
}
/**
 * Sets up the battery circle as a 0–100 gauge and shows _batterylevel. A zero level opens a
 * progress dialog. A later call with a non-zero level enables the ready button and hides the
 * dialog. For example, a call with 0 followed by a call with 65 shows the dialog, then a 65% gauge
 * with the ready button enabled.
 */
public static String  _batteryitagstatus() throws Exception{
mostCurrent._itagbaterianivel.setMax((int) (100));
mostCurrent._itagbaterianivel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._itagbaterianivel.setTextSize((float) (70));
mostCurrent._itagbaterianivel.setFinishedColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._itagbaterianivel.setUnfinishedColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._itagbaterianivel.setProgress(_batterylevel);
if (_batterylevel==0) { 
if (mostCurrent._main._language .equals("")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"El iTAG no est\u00e1 enviando el nivel de bateria.");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Someting wrong the iTAG is not sending  the Battery level.");
 };
 }else {
mostCurrent._btnreadytouse.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
/**
 * Plays a 300 ms tone at 500 Hz on the phone as audible feedback.
 */
public static String  _beepitag() throws Exception{
anywheresoftware.b4a.audio.Beeper _b1 = null;
_b1 = new anywheresoftware.b4a.audio.Beeper();
_b1.Initialize((int) (300),(int) (500));
_b1.Beep();
return "";
}
/**
 * Sets the search request and clears the button state. It then turns Bluetooth on and starts
 * nucleo5 with foregroundstarted false and servicerequested true, all set before StartService is
 * called.
 */
public static String  _btnbuscar_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Searching the iTAG, if you mobile and the iTAG (Turned on) are in the radius of 20 mts, the iTAG will start beeping BEEP BEEP BEEP. Press ok","",mostCurrent.activityBA);
mostCurrent._nucleo5._searchrequested  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._nucleo5._buttonstate  = 0;
mostCurrent._nucleo5._togglelibrary .TurnBluetoothOn();
mostCurrent._nucleo5._foregroundstarted  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._nucleo5._servicerequested  = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()));
return "";
}
/**
 * Disconnects through nucleo5, turns Bluetooth off, stops the service, tells the user how to power
 * the tag off and closes the screen. The flag file is not written here, so it keeps whatever
 * create, resume or an earlier arming left in it.
 */
public static String  _btndisconnect_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()),"Disconnect");
mostCurrent._nucleo5._foregroundstarted  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._nucleo5._servicerequested  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._nucleo5._togglelibrary .TurnBluetoothOff();
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()));
if (mostCurrent._main._language .equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Ud est\u00e1 indicando no usar el iTAG, no tiene sentido dejarlo encendido, apague el iTAG simplemente presionando el bot\u00f3n por 3 segundos hasta escuchar un BEEP largo. Obviamente el iTAG estara apagado y no se podra usar en una emergencia.","",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Turn off the iTAG, press and hold the button 3 seconds until the long BEEP Sound. The iTAG will be turned off, you cannot use it to send an alarm to family members.","",mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * The read progress bar stays visible until the next _statechanged hides it.
 */
public static String  _btnreaddata_click() throws Exception{
mostCurrent._pbreaddata.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()),"ReadData");
return "";
}
/**
 * awaitingsetup is cleared first, whatever the outcome. With a zero battery level the user is told
 * the tag is not transmitting and nothing is armed.
 */
public static String  _btnreadytouse_click() throws Exception{
mostCurrent._nucleo5._awaitingsetup  = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogColor("NivelBatteriaiTAG ="+BA.NumberToString(_batterylevel),anywheresoftware.b4a.keywords.Common.Colors.Green);
if (_batterylevel==0) { 
if (mostCurrent._main._language .equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("El iTAG  no est\u00e1 transmitiendo, no podemos armarlo","",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Someting wrong the iTAG is not sending data.","",mostCurrent.activityBA);
 };
 }else {
// A switch still at position 0 is clicked once before the button state is checked.
if (mostCurrent._switchpruebas.getProcess()==0) { 
anywheresoftware.b4a.keywords.Common.LogColor("ok",anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._switchpruebas.performClick();
 };
// A pressed button (state 1) forces test mode, shows the reset instructions and disconnects, so
// the flag file is not set to true.
if (mostCurrent._nucleo5._buttonstate ==1) { 
mostCurrent._switchpruebas.setProcess((float) (1));
if (mostCurrent._main._language .equals("")) { 
mostCurrent._messagedialogs._showwarningprompt("iTAG Bot\u00f3n apretado","El bot\u00f3n del iTAG ha sido apretado, Antes de pasar a MODO OPERATIVO, debemos hacer un reset al iTAG, esto se logra apretando el bot\u00f3n por 3 segundos hasta escuchar un BEEP largo. Luego de apagar el iTAG espere unos segundos y apriete 'Scan & Connect' y encienda el iTAG.");
 }else {
mostCurrent._messagedialogs._showwarningprompt("iTAG Triggered","The iTAG button is pressed, DGCOP will not enable the real alerts, you will need to turn off the iTAG (to reset it) press and hold the button for 3 seconds until BEEP sound and wait few seconds. After that,  press Scan & Connect and turn on the iTAG");
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()),"Disconnect");
 };
// Only an unpressed button (state 0) writes true to the flag file, confirms and closes. A state
// other than 0 or 1 does neither.
if (mostCurrent._nucleo5._buttonstate ==0) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._nucleo5._buttonenabledfile ,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
if (mostCurrent._main._language .equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("iTAG Listo,  si se presiona el bot\u00f3n del iTAG, DGCOP enviara la alarma a la red familiar.","",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("iTAG Ready,  if you press the button it will send a real alarm to family members","",mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
 };
 };
return "";
}
/**
 * Stopping and then starting nucleo5 restarts it. Button state and flags are then reset, and
 * StartService is called once more with them in place.
 */
public static String  _btnscan_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()));
if (mostCurrent._main._language .equals("")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"RESET DEL iTAG - Haga un ciclo de Apagado y Encendido del iTAG, esto se logra  presionando el bot\u00f3n iTAG por 3 segundos hasta escuchar un BEEP, asegurese de dejar encendido el iTAG.");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"RESET CYCLE iTAG - Do a Turn OFF and Turn ON cycle with the iTAG press and hold the button 3 seconds until the Beep sound, leave the iTAG turned On");
 };
mostCurrent._nucleo5._buttonstate  = 0;
// Beeps on the phone while the reset instructions are on screen.
_beepitag();
mostCurrent._nucleo5._togglelibrary .TurnBluetoothOn();
mostCurrent._nucleo5._foregroundstarted  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._nucleo5._servicerequested  = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()));
return "";
}
/**
 * While connected, the user is told to choose Disconnect or Ready to Use first, the screen stays
 * open and the method returns "true". Otherwise it runs the disconnect sequence, closes the screen
 * and returns an empty string.
 */
public static String  _button1salir_click() throws Exception{
if (mostCurrent._nucleo5._connected ==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._language .equals("")) { 
mostCurrent._messagedialogs._showwarningprompt("Configuraci\u00f3n no definida","Debe definir que desea hacer con el iTAG,  o apreta el bot\u00f3n 'Desconectar' o 'Listo para Usar' o simplemente no usarlo apagando el iTAG.");
 }else {
mostCurrent._messagedialogs._showwarningprompt("iTAG SETUP?","You should Press 'Disconnect' or 'Ready to Use' or Turn OFF the iTAG ");
 };
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
// The service request is cleared before StopService, so anything the service does while stopping
// sees monitoring as turned off.
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()),"Disconnect");
mostCurrent._nucleo5._foregroundstarted  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._nucleo5._servicerequested  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._nucleo5._togglelibrary .TurnBluetoothOff();
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._nucleo5.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a white panel plus a label for the text and one for the data decoded as UTF-8. Any
 * decoding error, including null data (its length is read inside the try), is recorded on
 * processBA and replaced by a fallback message. Both paths give the data label the same grey
 * colour and size 14.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createdatapanel(String _text,byte[] _data) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldata = null;
int _n = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_l1.setText((Object)(_text));
_lbldata = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldata.Initialize(mostCurrent.activityBA,"");
try {
_lbldata.setText((Object)(anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_data.length,"UTF8")));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
_lbldata.setText((Object)("Error reading data as string"));
_lbldata.setTextColor(((int)0xff909090));
_lbldata.setTextSize((float) (14));
return _p;
 };
_n = 0;
{
final int step12 = 1;
final int limit12 = (int) (_data.length-1);
for (_n = (int) (0); (step12 > 0 && _n <= limit12) || (step12 < 0 && _n >= limit12); _n = ((int)(0 + _n + step12)) ) {
 };
 };
_lbldata.setTextColor(((int)0xff909090));
_lbldata.setTextSize((float) (14));
return _p;
}
/**
 * Builds a grey panel and a centred bold label holding the title, and logs the title in blue.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createtitlepanel(String _title) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setText((Object)(_title));
anywheresoftware.b4a.keywords.Common.LogColor("service : "+_title,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
return _p;
}
/**
 * Shows a progress dialog while the tag is queried. _batteryitagstatus hides it once a non-zero
 * battery level arrives.
 */
public static String  _descubriendoservicios() throws Exception{
if (mostCurrent._main._language .equals("")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Consultando datos al iTAG, si en 10 seg no desaparece este mensaje apaguelo y enciendalo de nuevo");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Querying data to the iTAG, if this message does not disappear in 10 sec, try Turn OFF and Turn ON again the iTAG.");
 };
return "";
}
/**
 * Creates fresh wrappers for each view field of the current instance and zeroes the alive and
 * toggle counters. It runs from afterFirstLayout before activity_create, so every creation starts
 * with both counts at 0.
 */
public static String  _globals() throws Exception{
mostCurrent._btnreaddata = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndisconnect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnscan = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbldevicestatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pbreaddata = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pbscan = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._itagbaterianivel = new circleprogressmasterwrapper.circleProgressMasterWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelnivelrssi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageviewrssilevel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageitagvivo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_alivecounter = (int) (0);
_togglecount = (int) (0);
mostCurrent._switchpruebas = new de.torviro.SwitchButtonWrapper();
// Android uses the first row whose states match. A pressed thumb is therefore Blue even though it
// is also enabled, an enabled one is Cyan, and a disabled one (the negated enabled attribute) is
// LightGray.
_statecolors = new int[(int) (3)][];
{
int d0 = _statecolors.length;
for (int i0 = 0;i0 < d0;i0++) {
_statecolors[i0] = new int[(int) (1)];
}
}
;
_statecolors[(int) (0)][(int) (0)] = android.R.attr.state_pressed;
_statecolors[(int) (1)][(int) (0)] = android.R.attr.state_enabled;
_statecolors[(int) (2)][(int) (0)] = -android.R.attr.state_enabled;
_statecolorvalues = new int[(int) (3)];
;
_statecolorvalues[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.Blue;
_statecolorvalues[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
_statecolorvalues[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
mostCurrent._colorstatelist = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._colorstatelist.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_statecolors),(Object)(_statecolorvalues)});
mostCurrent._labelprueba = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imagenmanoboton = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._messagedialogs = new cpn.dgcop.msgboxdwk();
mostCurrent._btnreadytouse = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button1salir = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _refreshbatteryview() throws Exception{
return "";
}
/**
 * Shows and updates the status views only while nucleo5 reports connected; otherwise it changes
 * nothing.
 */
public static String  _mostraritagbatteriaetc() throws Exception{
if (mostCurrent._nucleo5._connected ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._itagbaterianivel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labelnivelrssi.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewrssilevel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageitagvivo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagenmanoboton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._switchpruebas.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labelprueba.setVisible(anywheresoftware.b4a.keywords.Common.True);
// RSSI arrives negative; work with its magnitude
_rssivalue = BA.NumberToString(((double)(Double.parseDouble(_rssivalue))*-1));
// The bands act on the magnitude: below 70 is excellent, 70–85 good, above 85 and below 110 fair,
// 110 and above no signal.
if (((double)(Double.parseDouble(_rssivalue))<70)) { 
mostCurrent._imageviewrssilevel.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rssiFULL.png").getObject());
mostCurrent._labelnivelrssi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._labelnivelrssi.setText((Object)("Signal Excellent"));
 };
// Example: a reading of -78 is stored as 78 and selects this Good band.
if (((double)(Double.parseDouble(_rssivalue))>=70 && (double)(Double.parseDouble(_rssivalue))<=85)) { 
mostCurrent._imageviewrssilevel.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rssigood.png").getObject());
mostCurrent._labelnivelrssi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._labelnivelrssi.setText((Object)("Signal Good"));
 };
if (((double)(Double.parseDouble(_rssivalue))>85 && (double)(Double.parseDouble(_rssivalue))<110)) { 
mostCurrent._imageviewrssilevel.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rssifair.png").getObject());
mostCurrent._labelnivelrssi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._labelnivelrssi.setText((Object)("Signal Fair"));
 };
if (((double)(Double.parseDouble(_rssivalue))>=110)) { 
mostCurrent._imageviewrssilevel.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rssinosignal.png").getObject());
mostCurrent._labelnivelrssi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._labelnivelrssi.setText((Object)("NO Signal"));
 };
// alternate the "alive" image on successive refreshes
if (_alivecounter==1) { 
mostCurrent._imageitagvivo.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"itagnovivo.png").getObject());
 };
// Starting from 0, the counter goes 0→1 with no image change, 1→2 with the not-alive image, then
// resets and goes 0→1 with the alive image. The two images then keep alternating on each call.
if (_alivecounter>1) { 
mostCurrent._imageitagvivo.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iTAGvivo.png").getObject());
_alivecounter = (int) (0);
 };
_alivecounter = (int) (_alivecounter+1);
// Button states 0 and 1 pick the released or pressed image; any other value leaves the current
// image.
if (mostCurrent._nucleo5._buttonstate ==0) { 
mostCurrent._imagenmanoboton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botonnoapretado.png").getObject());
 };
if (mostCurrent._nucleo5._buttonstate ==1) { 
mostCurrent._imagenmanoboton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botonapretado.png").getObject());
 };
_refreshbatteryview();
 };
return "";
}
/**
 * Hides the status views except the alive image, until _mostraritagbatteriaetc shows them again
 * while connected.
 */
public static String  _nomostraritagbatteriaetc() throws Exception{
mostCurrent._itagbaterianivel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelnivelrssi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewrssilevel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageitagvivo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagenmanoboton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._switchpruebas.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelprueba.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs once per process and clears the signal text and battery level.
 */
public static String  _process_globals() throws Exception{
_rssivalue = "";
_batterylevel = (int) (0);
return "";
}
public static String  _statechanged() throws Exception{
// State text is red while Bluetooth is powered off and blue otherwise.
if (mostCurrent._nucleo5._poweredoff ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._lblstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
// Shows nucleo5's state text, then the device name when connected.
mostCurrent._lblstate.setText((Object)(mostCurrent._nucleo5._statetext ));
if (mostCurrent._nucleo5._connected ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lbldevicestatus.setText((Object)("Connected: "+mostCurrent._nucleo5._devicename ));
 }else {
// When not connected, the button state is also cleared and the ready button disabled. A pending
// search notice is shown once and its flag cleared.
mostCurrent._lbldevicestatus.setText((Object)("Not connected"));
mostCurrent._nucleo5._buttonstate  = 0;
mostCurrent._btnreadytouse.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._nucleo5._searchnoticepending ==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("The iTAG found it should be near seek within a radius of 20 mts or less, it should be beeping BEEP BEEP BEEP","",mostCurrent.activityBA);
mostCurrent._nucleo5._searchnoticepending  = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Disconnect and read follow the connection state and scan its opposite. The read progress bar is
// always hidden here.
mostCurrent._btndisconnect.setEnabled(mostCurrent._nucleo5._connected );
mostCurrent._btnscan.setEnabled(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._nucleo5._connected ));
mostCurrent._pbreaddata.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnreaddata.setEnabled(mostCurrent._nucleo5._connected );
return "";
}
/**
 * Beeps on every change. The first change after _globals (count 1) only writes false; from the
 * second change on, true forces test mode and false switches to normal mode unless the button
 * state is 1, which forces test mode back.
 */
public static String  _switch_oncheckedchanged(boolean _value) throws Exception{
// Starts true and is cleared on every path that does not leave the switch in normal mode.
boolean _working = true;
_beepitag();
_togglecount = (int) (_togglecount+1);
if (_togglecount>=2) { 
// Bluetooth is switched on again each time the change is acted on.
mostCurrent._nucleo5._togglelibrary .TurnBluetoothOn();
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._switchpruebas.setProcess((float) (1));
if (mostCurrent._main._language .equals("")) { 
mostCurrent._messagedialogs._showwarningprompt("MODO PRUEBAS","el MODO PRUEBAS es solo usado para probar como funciona el bot\u00f3n del iTAG, en este modo puedes paretar dicho bot\u00f3n y no generar una alerta a tu familiares, simplemente se mostrara que el bot\u00f3n fue apretado.");
 }else {
mostCurrent._messagedialogs._showwarningprompt("TEST MODE ON","TEST MODE ON is only for test the iTAG button,  DGCOP will not send real alerts to family members, when you press the iTAG button.  To enable DGCOP alerts turn off TEST MODE");
 };
 }else {
mostCurrent._switchpruebas.setProcess((float) (0));
if (mostCurrent._main._language .equals("")) { 
mostCurrent._messagedialogs._showwarningprompt("MODO OPERATIVO","En este modo, el iTAG queda listo y armado para env\u00edar alertas reales a los miembros familiares de apretar el bot\u00f3n en el iTAG.");
 }else {
mostCurrent._messagedialogs._showwarningprompt("NORMAL MODE","iTAG in normal mode, if you press the iTAG button, DGCOP will send a real alerts to family members etc,   for tests (without send real alerts) turn on the TEST MODE");
 };
if (mostCurrent._nucleo5._buttonstate ==1) { 
mostCurrent._switchpruebas.setProcess((float) (1));
if (mostCurrent._main._language .equals("")) { 
mostCurrent._messagedialogs._showwarningprompt("iTAG Bot\u00f3n apretado","El bot\u00f3n del iTAG ha sido apretado, Antes de pasar a MODO OPERATIVO, debemos hacer un reset al iTAG, esto se logra apretando el bot\u00f3n por 3 segundos hasta escuchar un BEEP largo. Luego de apagar el iTAG espere unos segundos y apriete 'Scan & Connect' y encienda el iTAG.");
 }else {
mostCurrent._messagedialogs._showwarningprompt("iTAG Triggered","The iTAG button is pressed, DGCOP will not enable the real alerts, you will need to turn off the iTAG (to reset it) press and hold the button for 3 seconds until BEEP sound. The next will be press Scan & Connect and turn on the iTAG");
 };
mostCurrent._switchpruebas.setProcess((float) (1));
 };
 };
// armed only when the switch ends in normal mode
if (mostCurrent._switchpruebas.getProcess()!=0) { 
_working = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_working = anywheresoftware.b4a.keywords.Common.False;
 };
// Example: count 2, value false and button state 0 leave the switch at 0 and write true. With
// button state 1 the switch goes back to 1 and false is written.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._nucleo5._buttonenabledfile ,BA.ObjectToString(_working));
anywheresoftware.b4a.keywords.Common.LogColor(BA.ObjectToString(_working),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
return "";
}
}
