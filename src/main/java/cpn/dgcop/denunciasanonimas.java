/*
 * Runs an anonymous crime-report form as an Android activity on the B4A runtime. The lifecycle
 * overrides forward to one process-wide BA object, which raises the underscore-prefixed static
 * subs below as events. On its first creation in the process, the activity shows an instructions
 * prompt and loads a state-picker layout. It then checks the network country, which either fills
 * the state spinner or replaces the screen with a not-available layout. The Continuar button swaps
 * in the form; Activity_Pause encrypts the form into a draft file, and any later creation reads it
 * back in the same field order. Submitting writes the same six values to the report file and hands
 * off to the starter module, and every static sub reaches the views through mostCurrent.
 */
package cpn.dgcop;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items on it. The static fields are
 * shared by every instance in the process, while the view wrappers belong to one instance and are
 * rebuilt by _globals.
 */
public class denunciasanonimas extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause, and every static sub below dereferences it to reach views and activityBA.
	 */
	public static denunciasanonimas mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout, so afterFirstLayout() runs once
	 * per creation even if the poll is posted more than once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of the process has been raised. It decides
	 * whether onCreate builds a new processBA, and it is passed to Activity_Create as FirstTime.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	ActivityWrapper _activity;
	/**
	 * Read in onCreate, where the window flags are applied before setContentView as Android
	 * requires.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it so
     * only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One RandomAccessFile object serves both the draft file and the report file. Each use initializes
 * it and closes it before the next use.
 */
public static RandomAccessFile _datafile = null;
/**
 * Both names are assigned in _process_globals; they are empty until that has run.
 */
public static String _datafilename = "";
public static String _photolistfilename = "";
/**
 * Whether a single camera photo belongs to the report, signalled by UNAFOTO.TXT in the internal
 * cache. It is saved and restored with the draft.
 */
public static boolean _hasphoto = false;
public static String _selectedstate = "";
/**
 * Becomes true once an explorer selection has been written to the photo list file.
 */
public static boolean _photolistsaved = false;
/**
 * Holds the network country ISO code from the SIM helper, or the NOtrabajadoAUN marker after
 * detection.
 */
public static String _pais = "";
/**
 * Last position picked in the state spinner. It starts at 0, so pressing Continuar without a pick
 * uses the first item.
 */
public static int _spinnerindex = 0;
/**
 * Set by _showunavailablescreen. Because it is static, it keeps the form replaced by the
 * not-available prompt on later creations in the process.
 */
public static boolean _country_unavailable = false;
public cpn.dgcop.clsexplorer _explorer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _navbuttonone = null;
public anywheresoftware.b4a.objects.ButtonWrapper _navbuttontwo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _navbuttonthree = null;
public anywheresoftware.b4a.objects.EditTextWrapper _calleavsector = null;
public anywheresoftware.b4a.objects.EditTextWrapper _parroquiaurbanizacion = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ciudadmunicipio = null;
public anywheresoftware.b4a.objects.EditTextWrapper _denuncia = null;
public cpn.dgcop.msgboxdwk _messagebox = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tomarfoto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _fotosvideos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _botoncontinuar = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1edo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bandera = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1salirdenunciasnodisponible = null;
public anywheresoftware.b4a.objects.ButtonWrapper _enviar = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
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
public cpn.dgcop.firebasemessaging _firebasemessaging = null;
public cpn.dgcop.camara _camara = null;
public cpn.dgcop.graphics _graphics = null;
public cpn.dgcop.httputils2service _httputils2service = null;

 /**
  * Posted from onResume so activity_resume is raised after the current message finishes. The weak
  * reference plus the mostCurrent check drop the event if another instance took over or this one
  * paused in between.
  */
 private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        if (mostCurrent != null && mostCurrent == activity.get()) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (denunciasanonimas) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
}
/**
 * The result goes first to the BA, so a wrapper that started an intent gets its callback, and then
 * to any hook with only the two codes.
 */
@Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     processBA.onActivityResult(requestCode, resultCode, data);
     processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
     
}
    
 
 /**
  * Raises activity_keypress on behalf of onKeyDown, either posted or called directly.
  */
 private class HandleKeyDelayed implements Runnable {
    int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A null or true answer consumes the key. A false answer on Back finishes the activity, and
	 * any other false answer lets the caller fall back to default handling.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The sub lookup is done once and cached in onKeySubExist for every later key.
    	if (onKeySubExist == null)
    		onKeySubExist = processBA.subExists("activity_keypress");
    	if (onKeySubExist) {
    		// On API 18 and later, Back is always consumed here and the event is posted, so the
    		// sub runs outside key dispatch. Any finish then comes from runDirectly.
    		if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			hk.kc = keyCode;
    			BA.handler.post(hk);
    			return true;
    		}
    		else {
    			// Other keys, and Back on older versions, run synchronously so the sub's answer
    			// can decide whether the default handler runs.
    			HandleKeyDelayed hk = new HandleKeyDelayed();
	    	    if (hk.runDirectly(keyCode))
	    		    return true;
    		}
    	}
    	return super.onKeyDown(keyCode, event);
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Uses the same caching as onKeyDown; a null or true result from activity_keyup consumes
		// the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
	            return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null before afterFirstLayout has built it, so a pause during creation
        // raises no event.
        if (_activity == null)
            return;
		// Any open message box is closed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (denunciasanonimas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Raised synchronously with isFinishing as UserClosed. Activity_Pause therefore saves the
        // draft before the paused flag is set and mostCurrent is cleared.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// Only an instance that is not finishing is remembered, so a future onCreate can finish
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
        // During creation, the resume event comes from afterFirstLayout instead of from
        // ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
         Object[] res;
         // Only the first permission and its grant are reported; an empty array yields an empty
         // name and false.
         if (permissions.length > 0)
        	 res = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
         else 
        	 res = new Object[] {"", false};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
            
        
    }
      
@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily. Items are collected here and turned into real menu entries
		// in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        boolean result = true;
        try {
	        // The home button is enabled by reflection only when an actionbarhomeclick sub exists.
	        // Any reflection error is printed and ignored.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class<?> reflected = Class.forName("android.app.ActionBar");
				Method m = reflected.getMethod("setHomeButtonEnabled", boolean.class);
				m.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
        // A hook returning true takes over the menu. Otherwise, no registered items means no menu
        // (false), and each registered item is added with its icon and a click listener.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            ;
		else if (menuItems == null)
			result = false;
		else {
			for (final B4AMenuItem bmi : menuItems) {
				android.view.MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                // On API 11 and later, show-as-action is set by reflection, and only for items
                // marked addToBar.
                if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
				// The event name is lowercased with BA.cul so it matches the lowercase sub names
				// used elsewhere in this activity.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			
		}
        
		return result;
	}
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home item raises actionbarhomeclick and is always consumed; other items
        // go to the default handler.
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
    // Always returns true so the menu is shown after any hook has adjusted it.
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Raises eventName_click with the item title as the sender and always reports the click handled.
 */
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
    /**
     * Returns the class as this module's handle, the same way starter.getObject() is passed to
     * CallSubNew below.
     */
    public static Class<?> getObject() {
		return denunciasanonimas.class;
	}
    /**
     * Null means not looked up yet; these cache subExists results for the key handlers.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation in the process builds the process-wide BA and loads the sub table.
		// Later ones instead finish a remembered older instance.
		if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "", "cpn.dgcop.denunciasanonimas");
		    processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (denunciasanonimas).");
				p.finish();
			}
		}
        // The oncreate hook runs before the title and fullscreen features are requested, so those
        // requests still precede setContentView.
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Clears the shared activityBA reference until afterFirstLayout sets one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout polls until the new BALayout has a measured size.
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here with a 5 ms delay only when startFromActivity returns true; otherwise
        // it stays with the helper it was passed to.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Delegates to the main module's initializer, found by reflection from the package name. Any
     * failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
	
    BALayout layout;
	/**
	 * Shared by every instance and created once per process in onCreate.
	 */
	public static BA processBA;
	/**
	 * Per instance and null until afterFirstLayout. onResume uses that null to tell creation apart
	 * from a plain resume.
	 */
	BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
	private void afterFirstLayout() {
        // Returns without doing anything if a newer instance replaced this one while the layout
        // wait was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "cpn.dgcop.denunciasanonimas");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids for the views this activity is about to load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the SHELL and CREATE events are raised, and then the wrapper is rebuilt
        // against the shell's BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cpn.dgcop.denunciasanonimas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then the globals event runs _globals, which creates fresh
        // wrappers before Activity_Create's LoadLayout binds them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (denunciasanonimas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event so every later instance gets FirstTime false.
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; resume is
		// raised only for the instance still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (denunciasanonimas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invalidating the menu lets onCreateOptionsMenu see any items added during
        // Activity_Create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }


/**
 * Re-posts itself every 5 ms while the layout width is 0. Once measured, it pins the layout params
 * to the measured size and calls afterFirstLayout once; it stops if no instance is current.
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
	public static String _activity_create(boolean _firsttime) throws Exception{
		// The message box is initialized on every creation because _globals replaced it with a new
		// object.
		mostCurrent._messagebox._initialize(mostCurrent.activityBA);
// The first creation removes any leftover camera marker and photo list so a report starts without
// attachments. It then shows Spanish text when main._language is empty and English otherwise,
// loads the state picker and runs country detection.
if (_firsttime) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"UNAFOTO.TXT")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"UNAFOTO.TXT");
			};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_photolistfilename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_photolistfilename);
			};
if ((main._language /*String*/ ).equals("")) { 
mostCurrent._messagebox._showhelpprompt("INSTRUCCIONES","La información suministrada será utilizada para luchar contra el crimen. Está se suministra en forma anónima. No se le pedirá su nombre. No  se rastrea sugerencias presentadas en línea. Usted no tendrá que declarar a la policía, ni presentarse ante un tribunal. De suministrar información falsa, el sistema filtrara futuros reportes. Dicha información anónima es trabajada por el  911");
mostCurrent._activity.LoadLayout("DenunciasESTADO",mostCurrent.activityBA);
_detectcountry();
 }else {
mostCurrent._messagebox._showhelpprompt("INSTRUCTIONS","The information provided will be used to fight crime. It is supplied anonymously. We will never ask For your name. We will not record your call. We do not trace phone numbers or tips Submitted online. You will not have to make a statement to police. You will not appear in court this anonymous information is worked by 911");
mostCurrent._activity.LoadLayout("DenunciasESTADO",mostCurrent.activityBA);
_detectcountry();
 };
		};
// Any later creation in the process loads the form directly and restores the draft saved by
// Activity_Pause.
if (_firsttime==false) { 
mostCurrent._activity.LoadLayout("DenunciasAnonimas",mostCurrent.activityBA);
try { if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"llenacampo.txt")) { 
					 // Restores the form saved by Activity_Pause, in the same field order
try { _datafile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"llenacampo.txt",anywheresoftware.b4a.keywords.Common.False);
// Reads must follow the write order in _activity_pause: street, parish, city, report text,
// photo-list flag, photo flag. Each read advances CurrentPosition to the next value.
mostCurrent._calleavsector.setText(BA.ObjectToCharSequence(_datafile.ReadEncryptedObject(mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition)));
mostCurrent._parroquiaurbanizacion.setText(BA.ObjectToCharSequence(_datafile.ReadEncryptedObject(mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition)));
mostCurrent._ciudadmunicipio.setText(BA.ObjectToCharSequence(_datafile.ReadEncryptedObject(mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition)));
mostCurrent._denuncia.setText(BA.ObjectToCharSequence(_datafile.ReadEncryptedObject(mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition)));
_photolistsaved = BA.ObjectToBoolean(_datafile.ReadEncryptedObject(mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition));
_hasphoto = BA.ObjectToBoolean(_datafile.ReadEncryptedObject(mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition));
_datafile.Close();
 } 
catch (Exception e25) {
			// On a read failure, the error is logged and the file closed; fields already read keep
			// their values.
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
_datafile.Close();
 };
// A restored true flag deletes its file: the cache marker for the photo, or the internal list for
// explorer picks.
if (_hasphoto) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"UNAFOTO.TXT")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"UNAFOTO.TXT");};
 };
if (_photolistsaved) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_photolistfilename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_photolistfilename);};
 };
 };
 } 
catch (Exception e34) {
			processBA.setLastException(e34);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
		};
// Because the flag is static, a creation after a failed detection still clears the form and shows
// the not-available prompt in the chosen language.
if (_country_unavailable) { 
mostCurrent._activity.RemoveAllViews();
if ((main._language /*String*/ ).equals("")) { 
mostCurrent._messagebox._showwrongprompt("","Reportar un crimen anónimamente no está disponible en su país, debido que este no cuenta con DGCOP Lector de denuncias en su  centro 911. En algunos países los ciudadanos  pueden reportar videos, fotos y texto, estos son cifrados y enviados anónimamente al centro de despacho del 911, si Ud. piensa que esta herramienta puede ser útil en su país , puede escribirnos a info@mail.example");
 }else {
mostCurrent._messagebox._showwrongprompt("","Report a Crime anonymously  is not available in your country, this country does not have the DGCOP Crime reader in the 911.  In some countries the citizens  can send photos , videos and text, it will be encrypted and  100% anonymous.  If do you think this tool  will be important for your country   send us an email to  info@mail.example ");
 };
		};
return "";
	}
public static boolean _activity_keypress(int _keycode) throws Exception{
// Keys go to the explorer only while it is initialized, and its answer decides consumption. A
// false answer on Back lets HandleKeyDelayed finish the activity.
return mostCurrent._explorer.IsInitialized() && mostCurrent._explorer._handlekeypress();
	}
public static String _activity_pause(boolean _userclosed) throws Exception{
// Saves the draft on every pause, encrypted with the starter's report password. Each write lands
// at the current position, so the six values follow one another in the order _activity_create
// reads them.
try { _datafile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"llenacampo.txt",anywheresoftware.b4a.keywords.Common.False);
_datafile.WriteEncryptedObject(mostCurrent._calleavsector.getText(),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject(mostCurrent._parroquiaurbanizacion.getText(),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject(mostCurrent._ciudadmunicipio.getText(),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject(mostCurrent._denuncia.getText(),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject((Object)(_photolistsaved),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject((Object)(_hasphoto),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.Close();
 } 
catch (Exception e6) {
			// A write failure is logged and the file is still closed, so the object can be
			// initialized again on the next pause or submit.
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
_datafile.Close();
 };
return "";
	}
public static String _activity_resume() throws Exception{
// Nothing to do, because the draft is restored in Activity_Create rather than here.
return "";
	}
public static String _botoncontinuar_click() throws Exception{
// Uses the stored _spinnerindex rather than the spinner's live selection. For example, picking
// position 3 stores ARAGUA in _selectedstate.
_selectedstate = mostCurrent._spinner1edo.GetItem(_spinnerindex);
mostCurrent._activity.RemoveAllViews();
// Loading the form layout rebinds the form wrappers. Labels and hints are rewritten in English
// only when a language is set; otherwise the layout's own text stays.
mostCurrent._activity.LoadLayout("DenunciasAnonimas",mostCurrent.activityBA);
if ((main._language /*String*/ ).equals("") == false) { 
mostCurrent._label4.setText(BA.ObjectToCharSequence("Use our anonymous form to safely and securely pass information about crime"));
mostCurrent._label1.setText(BA.ObjectToCharSequence("Street/Avenue Sector:"));
mostCurrent._label2.setText(BA.ObjectToCharSequence("County:"));
mostCurrent._label3.setText(BA.ObjectToCharSequence("Town/Townships"));
mostCurrent._calleavsector.setHint("WHERE EVENT OCCURRED");
mostCurrent._parroquiaurbanizacion.setHint("WHERE EVENT OCCURRED");
mostCurrent._ciudadmunicipio.setHint("WHERE EVENT OCCURRED");
mostCurrent._denuncia.setHint("WRITE YOUR REPORT HERE, PLEASE DON'T GIVE YOUR  CONTACT DETAILS, NAME, LAST NAME ETC.");
mostCurrent._tomarfoto.setText(BA.ObjectToCharSequence("TAKE A PICTURE"));
mostCurrent._fotosvideos.setText(BA.ObjectToCharSequence("Add Photos / Videos"));
mostCurrent._enviar.setText(BA.ObjectToCharSequence("SUBMIT"));
 };
return "";
	}
public static String _button1salirdenunciasnodisponible_click() throws Exception{
// Exit button on the not-available layout.
mostCurrent._activity.Finish();
return "";
	}
public static String _enviar_click() throws Exception{
// All four text fields must be non-empty; otherwise a warning is shown and nothing is written.
if (mostCurrent._calleavsector.getText().length()==0 || mostCurrent._parroquiaurbanizacion.getText().length()==0 || mostCurrent._ciudadmunicipio.getText().length()==0 || mostCurrent._denuncia.getText().length()==0) { 
if ((main._language /*String*/ ).equals("")) { 
mostCurrent._messagebox._showwarningprompt("Datos Incompletos","The information is incompleted");
 }else {
mostCurrent._messagebox._showwarningprompt("Some field are empty","  ");
 };
 }else {
// The camera marker in the cache can only set _hasphoto to true; nothing here clears it.
try { if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"UNAFOTO.TXT")) { 
_hasphoto = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
// The report goes to _datafilename in the same six-value order and encryption as the draft.
// CallSubNew then asks the starter module to run EnviarDenunciaAfirebase.
_datafile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_datafilename,anywheresoftware.b4a.keywords.Common.False);
_datafile.WriteEncryptedObject(mostCurrent._calleavsector.getText(),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject(mostCurrent._parroquiaurbanizacion.getText(),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject(mostCurrent._ciudadmunicipio.getText(),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject(mostCurrent._denuncia.getText(),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject((Object)(_photolistsaved),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.WriteEncryptedObject((Object)(_hasphoto),mostCurrent._starter._reportpassword /*String*/ ,_datafile.CurrentPosition);
_datafile.Close();
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,(Object)(mostCurrent._starter.getObject()),"EnviarDenunciaAfirebase");
// The fields are emptied before Finish, so the pause that follows saves an empty draft instead of
// the sent report.
mostCurrent._calleavsector.setText(BA.ObjectToCharSequence(""));
mostCurrent._parroquiaurbanizacion.setText(BA.ObjectToCharSequence(""));
mostCurrent._ciudadmunicipio.setText(BA.ObjectToCharSequence(""));
mostCurrent._denuncia.setText(BA.ObjectToCharSequence(""));
mostCurrent._activity.Finish();
 };
return "";
	}
public static String _fotosvideos_click() throws Exception{
// Hides the camera button and shows a caution dialog. It then opens the explorer over the camera
// folder, filtered to the listed image and video extensions, with multiselect on.
mostCurrent._tomarfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((main._language /*String*/ ).equals("")) { 
mostCurrent._messagebox._showbluedialog("FOTOS / VÍDEOS PREGRABADOS","Anexe foto o videos pre tomadas con la cámara del celular, tome precaución de no eleguir archivos personales.");
 }else {
mostCurrent._messagebox._showbluedialog("PHOTOS / VIDEOS PRE RECORDED","Don't upload videos or personal pictures.");
 };
mostCurrent._explorer._initialize(mostCurrent.activityBA,mostCurrent._activity,"/storage/emulated/0/DCIM/Camera",".bmp,.gif,.jpg,.png,.mp4",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._explorer._multiselect /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._explorer._showexplorer(anywheresoftware.b4a.keywords.Common.True);
// _selection is read right after _showexplorer returns. A cancel or an empty ChosenFile skips the
// confirmation box.
if (Common.Not(mostCurrent._explorer._selection.Canceled || (mostCurrent._explorer._selection.ChosenFile).equals(""))) { 
if ((main._language /*String*/ ).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Foto(s) o Video(s)="+mostCurrent._explorer._selection.ChosenFile,"Archivos Anexar",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("File(s)"+mostCurrent._explorer._selection.ChosenFile,"Files to be add",mostCurrent.activityBA);
 };
 };
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._explorer._selection.ChosenFile);
List _mystrings = new List();
_mystrings.Initialize();
String _mystring = mostCurrent._explorer._selection.ChosenFile;
// The chosen files come as one ';'-separated string
for (String _onestring : Regex.Split(";",_mystring)) {
// For example, IMG1.jpg;VID2.mp4 becomes two items. An empty string still yields one empty item,
// but the check below keeps the list from being written.
anywheresoftware.b4a.keywords.Common.Log(" 0.- desde smsin mystrings ="+_onestring);
_mystrings.Add((Object)(_onestring));
 }
;
// The list is written to the photo list file and flagged, so a later submit or draft records that
// explorer picks exist.
if ((_mystring).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_photolistfilename,_mystrings);
_photolistsaved = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
	}
/**
 * Runs through the globals event for every new instance and replaces each view wrapper with an
 * unbound one before any layout loads. It also resets the static _photolistsaved, _pais and
 * _spinnerindex.
 */
public static String _globals() throws Exception{
mostCurrent._explorer = new cpn.dgcop.clsexplorer();
mostCurrent._navbuttonone = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._navbuttontwo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._navbuttonthree = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._calleavsector = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._parroquiaurbanizacion = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ciudadmunicipio = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._denuncia = new anywheresoftware.b4a.objects.EditTextWrapper();
_photolistsaved = false;
mostCurrent._messagebox = new cpn.dgcop.msgboxdwk();
mostCurrent._tomarfoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._fotosvideos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._botoncontinuar = new anywheresoftware.b4a.objects.ButtonWrapper();
_pais = "";
mostCurrent._spinner1edo = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spinnerindex = 0;
mostCurrent._bandera = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button1salirdenunciasnodisponible = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._enviar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
	}
public static String _detectcountry() throws Exception{
// Reads the network country ISO through the SimCard library.
simcard.SimCard _sim = null;
_sim = new simcard.SimCard();
_sim.Initialize(processBA);
_pais = _sim.GetNetworkCountryIso();
// Without a network country the state selector is filled; any detected country is treated as unsupported
if ((_pais).equals("")) { 
_fillstatespinner();
 }else {
_pais = "NOtrabajadoAUN";
 };
// Compares against the marker set in the else branch just above, so the two ifs act as one
// decision.
if ((_pais).equals("NOtrabajadoAUN")) { 
_showunavailablescreen();
 };
return "";
	}
public static String _showunavailablescreen() throws Exception{
simcard.SimCard _sim = null;
// Replaces all views with the not-available layout. The Spanish message goes into edittext1 only
// when no language is set.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("DenunciasanonimasNOdisponible",mostCurrent.activityBA);
if ((main._language /*String*/ ).equals("")) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence("Reportar un crimen anónimamente no está disponible en su país, debido que este no cuenta con DGCOP Lector de denuncias en su  centro 911. En algunos países los ciudadanos  pueden reportar videos, fotos y texto, estos son cifrados y enviados anónimamente al centro de despacho del 911, si Ud. piensa que esta herramienta puede ser útil en su país , puede escribirnos a info@mail.example"));
 };
try { _sim = new simcard.SimCard();
_sim.Initialize(processBA);
if ((_sim.GetNetworkCountryIso()).equals("") == false) { 
// The flag is loaded from assets as banderas/ followed by the ISO code and .png, so co gives
// banderas/co.png. A missing asset throws and is only logged.
mostCurrent._bandera.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"banderas/"+_sim.GetNetworkCountryIso()+".png").getObject()));
 };
 } 
catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
// Set last so the later check in Activity_Create sees it and keeps showing the prompt.
_country_unavailable = anywheresoftware.b4a.keywords.Common.True;
return "";
	}
public static String _process_globals() throws Exception{
// Resets the shared file object, the two file names and the flags; both names are produced at
// runtime by BA.__b.
_datafile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_datafilename = BA.__b(new byte[]{},122133);
_photolistfilename = BA.__b(new byte[]{},618686);
_hasphoto = false;
_selectedstate = "";
_country_unavailable = false;
return "";
	}
public static String _spinner1edo_itemclick(int _position,Object _value) throws Exception{
// Only the position is stored; Continuar reads the item at this index.
_spinnerindex = _position;
return "";
	}
public static String _tomarfoto_click() throws Exception{
// Hides the explorer button and opens the message box's photo dialog, whose text is Spanish in
// both language modes.
mostCurrent._fotosvideos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._messagebox._showphotodialog("TOMAR FOTO","Tome una sola foto, está se anexara automaticamente");
return "";
	}
public static String  _fillstatespinner() throws Exception{
mostCurrent._spinner1edo.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"AMAZONAS","ANZOATEGUI","APURE","ARAGUA","BARINAS","BOLIVAR","CARABOBO","COJEDES","DELTA AMACURO","DISTRITO CAPITAL","","GUARICO","LARA","MÉRIDA","MIRANDA","MONAGAS","NUEVA ESPARTA","PORTUGESA","SUCRE","TÁCHIRA","TRUJILLO","VARGAS","YARACUY","ZULIA"}));
mostCurrent._spinner1edo.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spinner1edo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo.jpg").getObject()));
return "";
	}

private static void initializeGlobals() {
    // Raises the globals event, which the sub table loaded in onCreate maps to _globals.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

}
