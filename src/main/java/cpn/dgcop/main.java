/*
 * Runs the app's start screen. The first instance builds the static processBA. Each instance then
 * waits for its layout to be measured, builds activityBA, runs every module's process globals
 * once, and raises globals, activity_create and activity_resume in that order. Menu clicks, keys,
 * window focus, pause, resume and permission results are forwarded to subs by event name, with
 * mostCurrent pointing at the live instance. The subs load the Spanish or English layout and menu,
 * start the other screens, record which emergency button was pressed and dial an emergency number.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import simcard.SimCard;

public class main extends Activity implements B4AActivity {
    /**
     * The instance currently in front; it is null from onPause until the next onResume, and the
     * static subs reach views and activityBA through it.
     */
    public static main mostCurrent;
    /**
     * Set once the first measured layout has been handled; each onCreate resets it so
     * WaitForLayout runs again for the new instance.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process; it decides whether
     * onCreate builds processBA and is passed to activity_create.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the module globals run once per process.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Static and built by the first instance only, so it outlives activity instances and carries
     * main's subs.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * null means not looked up yet; each flag is filled on the first key event and then reused.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    public static String _language = "";
    public static boolean _flaginternet = false;
    public static String _internetfilename = "";
    public static Phone.PhoneWakeState _wakestate = null;

    public Common __c = null;
    public ButtonWrapper _botonpanico = null;
    public ButtonWrapper _button1salir = null;
    public ButtonWrapper _coordenadas = null;
    public ButtonWrapper _unosieteuno = null;
    public LabelWrapper _tituloreddeproteccionlabel1 = null;
    public LabelWrapper _pais = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _imagepolicia = null;
    public LabelWrapper _imagebomberos = null;
    public LabelWrapper _imageambulancia = null;
    public LabelWrapper _imagegrua = null;
    public LabelWrapper _imagechatred = null;
    public ImageViewWrapper _imageview1modo = null;
    public ImageViewWrapper _imageview1lineahorizontal = null;
    public ImageViewWrapper _imageview1lineaverticalsuperior = null;
    public ImageViewWrapper _imageview1lineahorizontalmedio = null;
    public ImageViewWrapper _imageview1lineaverticalinferior = null;
    public ImageViewWrapper _imageview1lineahorizontalinferior = null;
    public ImageViewWrapper _imageview1lineamenuinferiorizqfamilia = null;
    public ImageViewWrapper _imageview1lineamenuinferiorderfamilia = null;
    public starter _starter = null;
    public administradorredes _administradorredes = null;
    public botoncoordenadas _botoncoordenadas = null;
    public botonesdeemergenciasactivados _botonesdeemergenciasactivados = null;
    public compartirred _compartirred = null;
    public denunciasanonimas _denunciasanonimas = null;
    public itag _itag = null;
    public trazarenmapa _trazarenmapa = null;
    public ubicarenmapa _ubicarenmapa = null;
    public nucleo1 _nucleo1 = null;
    public nucleo3 _nucleo3 = null;
    public nucleo4 _nucleo4 = null;
    public nucleo5 _nucleo5 = null;
    public graphics _graphics = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA; later ones reuse it and finish
        // a remembered older instance.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "cpn.dgcop", "cpn.dgcop.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, so these calls come first.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared so nothing uses an old activityBA before afterFirstLayout builds this instance's
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is the Runnable handed to startFromActivity; when that returns true, it is
        // scheduled 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops if the layout was already handled or the activity was paused in the meantime.
            if (afterFirstLayout || mostCurrent == null)
                return;
            // A zero width means the layout is not measured yet, so it polls again every 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The root layout's params are pinned to the first measured width and height.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // An instance that is no longer current does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "cpn.dgcop", "cpn.dgcop.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter restarts for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Order: process globals (once per process), then this instance's globals, then
        // activity_create with isFirst, then activity_resume.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again after activity_create; if this instance is no longer current, no resume is
        // raised here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Makes the system rebuild the options menu from the items that activity_create added
        // through addMenuItem.
        invalidateOptionsMenu();
    }

    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // A hook that returns true builds the menu instead.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false shows no menu.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (bmi.addToBar)
                mi.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
            // A click raises the lower-cased event plus "_click": the event "administradorredes"
            // runs _administradorredes_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's home button is raised as activity_actionbarhomeclick.
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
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
        // Raised only when the sub exists.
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
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back is posted to run after this callback returns and is always reported as
            // consumed; any other key runs the sub at once.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null result counts as handled. A false result finishes the activity for Back, and
            // for any other key lets the default handling run.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as activity_keypress: a true or null result consumes the key.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the newest intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // There is nothing to pause before afterFirstLayout has built _activity.
        if (_activity == null)
            return;
        // Any message box still open is dismissed first.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives whether the activity is finishing as UserClosed.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending ResumeMessage and WaitForLayout runs for this
        // instance.
        mostCurrent = null;
        // Only an instance that may come back is remembered, for a later onCreate to finish.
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
        // Only after afterFirstLayout, which raises the first resume itself; the event is posted
        // so it runs after this lifecycle call.
        if (activityBA != null)
            BA.handler.post(new ResumeMessage(mostCurrent));
        processBA.runHook("onresume", this, null);
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            // Dropped if another instance became current or the activity paused before the post
            // ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The result is passed to processBA first, then to the hook with only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission is reported; empty arrays, as when the request is interrupted,
        // report ("", false).
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
    }

    // Every module's process globals, once per process, before any module runs.
    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        // Set before the calls, so a nested call returns at once.
        processGlobalsRun = true;
        try {
            // main runs first, so _language is set before the other modules' globals run.
            main._process_globals();
            starter._process_globals();
            administradorredes._process_globals();
            botoncoordenadas._process_globals();
            botonesdeemergenciasactivados._process_globals();
            compartirred._process_globals();
            denunciasanonimas._process_globals();
            graphics._process_globals();
            itag._process_globals();
            nucleo1._process_globals();
            nucleo3._process_globals();
            nucleo4._process_globals();
            nucleo5._process_globals();
            trazarenmapa._process_globals();
            ubicarenmapa._process_globals();
        } catch (Exception e) {
            // A failure in any module's globals is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static String _process_globals() throws Exception {
        // "" stands for Spanish: nearly every caller tests _language.equals("").
        String lang = java.util.Locale.getDefault().getLanguage();
        // Example: locale es_MX gives "es" and so ""; en_US gives "en"; pt_BR gives "pt", which
        // _activity_create treats like English because it tests only for "".
        _language = lang.equals("es") ? "" : lang;
        _flaginternet = false;
        // The file waitforinternet writes.
        _internetfilename = "HayInternetArchivo.cfg";
        _wakestate = new Phone.PhoneWakeState();
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // The layout and menu titles follow _language; each menu entry's event name leads to the
        // _..._click sub below that starts that module.
        if (_language.equals("")) {
            mostCurrent._activity.LoadLayout("principal", mostCurrent.activityBA);
            mostCurrent._activity.AddMenuItem("Administrar redes", "administradorredes");
            mostCurrent._activity.AddMenuItem("Compartir red", "compartirred");
            mostCurrent._activity.AddMenuItem("Denuncias anónimas", "denunciasanonimas");
            mostCurrent._activity.AddMenuItem("iTAG", "itag");
            mostCurrent._activity.AddMenuItem("Trazar en mapa", "trazarenmapa");
        } else {
            mostCurrent._activity.LoadLayout("principalen", mostCurrent.activityBA);
            mostCurrent._activity.AddMenuItem("Network manager", "administradorredes");
            mostCurrent._activity.AddMenuItem("Share network", "compartirred");
            mostCurrent._activity.AddMenuItem("Anonymous report", "denunciasanonimas");
            mostCurrent._activity.AddMenuItem("iTAG", "itag");
            mostCurrent._activity.AddMenuItem("Route on map", "trazarenmapa");
        }
        return "";
    }

    public static String _administradorredes_click() throws Exception {
        Common.StartActivity(mostCurrent.activityBA, administradorredes.getObject());
        return "";
    }

    public static String _compartirred_click() throws Exception {
        Common.StartActivity(mostCurrent.activityBA, compartirred.getObject());
        return "";
    }

    public static String _denunciasanonimas_click() throws Exception {
        Common.StartActivity(mostCurrent.activityBA, denunciasanonimas.getObject());
        return "";
    }

    public static String _itag_click() throws Exception {
        Common.StartActivity(mostCurrent.activityBA, itag.getObject());
        return "";
    }

    public static String _trazarenmapa_click() throws Exception {
        Common.StartActivity(mostCurrent.activityBA, trazarenmapa.getObject());
        return "";
    }

    // The alert screen reads which button was pressed from BOTON.CFG.
    public static String _alertar(String _boton) throws Exception {
        // Written before the screen starts, so the file is in place when that screen reads it;
        // each press overwrites the previous value.
        File.WriteString(File.getDirInternal(), "BOTON.CFG", _boton);
        Common.StartActivity(mostCurrent.activityBA, botonesdeemergenciasactivados.getObject());
        return "";
    }

    public static String _botonpanico_click() throws Exception {
        return _alertar(botonesdeemergenciasactivados._alertbutton1);
    }

    public static String _imagepolicia_click() throws Exception {
        return _alertar(botonesdeemergenciasactivados._alertbutton4);
    }

    public static String _imagebomberos_click() throws Exception {
        return _alertar(botonesdeemergenciasactivados._alertbutton5);
    }

    public static String _imageambulancia_click() throws Exception {
        return _alertar(botonesdeemergenciasactivados._alertbutton6);
    }

    public static String _imagegrua_click() throws Exception {
        return _alertar(botonesdeemergenciasactivados._alertbutton7);
    }

    // Dials as botonesdeemergenciasactivados._unosieteuno_click does.
    public static String _unosieteuno_click() throws Exception {
        SimCard _simcard1 = new SimCard();
        // Written before dialing; it replaces whatever the file held.
        File.WriteString(File.getDirInternal(), "NUCLEO4-171.CFG", "NoDiscadoDirectoAl-171");
        _simcard1.Initialize(processBA);
        // An empty network country code dials 999; any other code dials 911.
        if (_simcard1.GetNetworkCountryIso().equals("")) {
            Common.StartActivity(mostCurrent.activityBA, Phone.PhoneCalls.Call("999"));
        } else {
            Common.StartActivity(mostCurrent.activityBA, Phone.PhoneCalls.Call("911"));
        }
        return "";
    }

    public static String _coordenadas_click() throws Exception {
        Common.StartActivity(mostCurrent.activityBA, botoncoordenadas.getObject());
        return "";
    }

    // botoncoordenadas and ubicarenmapa hand a status that needs the user's answer here.
    public static String _handlelocationsettingsstatus(uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsStatus _status) throws Exception {
        // Uses mostCurrent, so main must be the current screen when this runs.
        _status.StartResolutionDialog(mostCurrent.activityBA, "LocationSettingsResult1");
        return "";
    }

    public static String _button1salir_click() throws Exception {
        // Finishing makes onPause raise activity_pause with UserClosed true.
        mostCurrent._activity.Finish();
        return "";
    }
}
