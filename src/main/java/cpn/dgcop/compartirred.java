/*
 * Lets a network administrator pick one of their networks and text every member an SMS invite
 * whose payload is AES-encrypted and Base64-encoded. onCreate builds the BA runtime and polls
 * until the first layout. afterFirstLayout then raises globals, activity_create and
 * activity_resume, which reach the underscored static handlers. Create and resume read encrypted
 * state files, use the SIM serial as the database key, load the layout and fill the spinner from
 * the DBredes table. They list only names that have a matching ".admin" file. After the prb1
 * button sets _sharerequested, the next _showentrycustom run switches _dbconn to the selected
 * network's file, and _showentry sends one invite per member row and then finishes. All this state
 * lives in static fields, and the handlers reach the views through mostCurrent.
 */
package cpn.dgcop;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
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

import progressroundbuttonwrapper.progressRoundButtonWrapper;

import simcard.SimCard;

/**
 * Static fields are process-wide and outlive any single instance. Instance fields hold the runtime
 * objects and view wrappers of the current screen.
 */
public class compartirred extends Activity implements B4AActivity {
    /**
     * Cleared in onCreate and set by WaitForLayout once the layout has a width, so
     * afterFirstLayout runs only once per instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * The instance in front of the user: set in onCreate and onResume, cleared in onPause. Every
     * static handler touches views through it, so they need it non-null when they run.
     */
    public static compartirred mostCurrent;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it, so two instances do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created once, on the first onCreate of the process, and reused after that for events, hooks
     * and sub lookups.
     */
    public static BA processBA;
    /**
     * True until the first activity_create has been raised; it is passed to that handler as its
     * first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    public static FTPWrapper.CustomTrustManager _trustmanager = null;
    /**
     * Prepended to the plain invite text in _sendsmsinvite before it is encrypted.
     */
    public static String _keyprefix = "";
    public static String _savedstate = "";
    public static String _savedhash = "";
    public static boolean _startactivitybusy = false;
    public static int _storagesize = 0;
    public static int _filesize = 0;
    public static boolean _hasfailed = false;
    /**
     * One RandomAccessFile shared by every file read and write here. Each use runs Initialize,
     * then read or write, then Close, so two uses must never overlap.
     */
    public static RandomAccessFile _myrandomfile = null;
    public static String _filename = "";
    /**
     * Password used to decrypt the entries of the stored-state file in _readstoredstate.
     */
    public static String _encpass = "";
    public static String _storedstatefile = "";
    /**
     * SQLCipher key for every database opened here; _readstoredstate fills it from the SIM serial,
     * so it must run before any database is opened.
     */
    public static String _dbkey = "";
    /**
     * Read as the second entry of the stored-state file; when blank after trimming, _encryptalert
     * does not encrypt.
     */
    public static String _adminkey = "";
    public static String _enteredcodefile = "";
    public static String _enteredcode = "";
    /**
     * Filled by _readdeviceid. Used as the password of several encrypted files and as the first
     * field of each invite.
     */
    public static String _mydeviceid = "";
    public static waitforinternet _wi = null;
    public static boolean _internetstate = false;
    /**
     * Set by the prb1 click and cleared by _showentrycustom when it starts the send, so one click
     * yields at most one send pass.
     */
    public static boolean _sharerequested = false;
    public static String _connectivityfile = "";
    /**
     * The exit button asks for confirmation only while this is true and _sharingfinished is false;
     * _finalizar sets _sharingfinished.
     */
    public static boolean _nomembers = false;
    public static boolean _sharingfinished = false;
    /**
     * False at each create. It becomes true once the layout has found networks, or when the user
     * declines to create one. While false, _activity_resume runs _readsavedpassword.
     */
    public static boolean _ref = false;
    /**
     * Holds the DialogResponse value of the last Msgbox2 and is compared against POSITIVE,
     * NEGATIVE and CANCEL.
     */
    public static int _userinput = 0;
    public static Phone.PhoneSms _sms = null;
    /**
     * Phone number of the member currently being processed; _showentry sets it for each row just
     * before _sendsmsinvite reads it.
     */
    public static String _messagephonenumber = "";
    public static String _smsmessage = "";
    public static SQLCipher _dbconn = null;
    /**
     * Starts at -1, becomes 0 after a non-empty ID load, and becomes the ID count inside the
     * show-entry loops.
     */
    public static int _rownumber = 0;
    public static int _idcount = 0;
    /**
     * IDs of the DBredes rows in the currently open database, rebuilt by _loadidlist; the scan
     * loops test membership in it.
     */
    public static List _idlist = null;
    /**
     * Spinner position picked by the user; it indexes GetItem when the invite and the starter file
     * are built.
     */
    public static int _selectedindex = 0;
    /**
     * One-shot switch. _loadlayoutandsetup sets it so that _opencustomdatabase runs and
     * _showentrycustom fills the spinner. _opencustomdatabase clears it at its end.
     */
    public static boolean _ejecuto_el_sub_showentrydbredescustom = false;
    /**
     * Set by _showentrycustom: true when the ID list is empty. It picks between styling the button
     * and offering to create a network.
     */
    public static boolean _emptydatabase = false;
    public static String _nombrebasedatosdb = "";
    /**
     * ID of the last row returned by _loadidlist's query; the scan loops run from 1 up to it.
     */
    public static int _ultimoid = 0;
    public static String _starterfile = "";
    public static SimCard _simcard = null;
    public static String _selectnetwork = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of subExists, where null means not yet checked, so each lookup happens at
     * most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * View wrappers made empty in _globals for each new screen and used after the CompartirRED
     * layout is loaded.
     */
    public progressRoundButtonWrapper _prb1 = null;
    public SpinnerWrapper _spinredadmin = null;
    public List _networkmembersamount = null;
    public ButtonWrapper _button1salir = null;
    public LabelWrapper _compartirlabel1 = null;
    public LabelWrapper _compartirlabel2 = null;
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
    public trazarenmapa _trazarenmapa = null;
    public configurargeolocalizacion _configurargeolocalizacion = null;
    public gps_apagado_pantalla_usuario _gps_apagado_pantalla_usuario = null;
    public denunciasanonimas _denunciasanonimas = null;
    public firebasemessaging _firebasemessaging = null;
    public camara _camara = null;
    public graphics _graphics = null;
    public httputils2service _httputils2service = null;

    /**
     * First creation in a process builds processBA and loads the handler subs; later creations
     * finish any leftover paused instance instead. The screen is then made full-screen without a
     * title, given an empty BALayout, and the first-layout wait starts.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "", "cpn.dgcop.compartirred");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (compartirred).");
                activity.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView; calling it later throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared so that nothing aims at an older screen's BA until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When this returns true the poll starts now. Otherwise waitForLayout has been handed to
        // the helper to run once the starter service is ready.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size, and only for the instance that is still mostCurrent. It
     * builds the activity BA and wrapper, then raises globals, activity_create and activity_resume
     * in that order.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "", "cpn.dgcop.compartirred");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the view id counter so views made by this screen get ids from the start
            // again.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the CREATE event hands the runtime objects to the shell, and the
            // wrapper is rebuilt for it.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "cpn.dgcop.compartirred", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals first, then screen globals, then activity_create: the create handler
            // reads _myrandomfile, _dbconn and the view wrappers that these two steps set up.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (compartirred) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // From now on, new instances take the previousOne path in onCreate.
            isFirst = false;
            // Checked again because activity_create can start other screens or finish this one;
            // resume is raised only if this instance is still current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (compartirred) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and later the menu is rebuilt by reflection, so items added during
                // activity_create show up.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Creates the list lazily; the stored items become menu entries in onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button when a home-click handler exists. A hook may take over
     * the menu. Otherwise every stored item is added. Returns true only when the hook or the item
     * list handled it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // A value of 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes in
                            // the action bar when there is room.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul, and a click raises "<name>_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    /**
     * The home button raises activity_actionbarhomeclick; any other item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Always returns true so the menu is shown after the hook has had its turn.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // The focus event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Lets other modules name this screen in StartActivity calls.
     */
    public static Class<?> getObject() {
        return compartirred.class;
    }

    /**
     * With a keypress handler, Back (key code 4) on API 18 and later is posted to run later and
     * reported as handled at once. Other keys are handled inline. Keys the handler leaves
     * unhandled fall through to the default.
     */
    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return handled;
            }
            // Example: the handler returns false for the Volume key; runDirectly gives false, so
            // the key reaches super.onKeyDown.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return handled;
            }
        }
        handled = super.onKeyDown(kc, event);
        return handled;
    }

    /**
     * A null result from the handler counts as consumed, the same as true.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launch intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Does work only after afterFirstLayout has created _activity. It closes open message boxes,
     * raises activity_pause with isFinishing as UserClosed, and clears mostCurrent. An instance
     * that is not finishing is kept in previousOne for the next onCreate.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (compartirred) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the next onCreate has no old instance to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * The resume event is posted only when activityBA already exists; on first start
     * afterFirstLayout raises it instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The runtime gets the full result; the hook gets only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Only the first permission and its grant state are reported. An empty array reports an empty
     * name and false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] eventArgs;
        if (permissions.length > 0) {
            eventArgs = new Object[2];
            eventArgs[0] = permissions[0];
            eventArgs[1] = grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
        } else {
            eventArgs = new Object[]{"", false};
        }
        processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
    }

    /**
     * Delegates to the main module's initializeProcessGlobals, found by reflection as package name
     * plus ".main"; any failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * State is read before the layout loads because _opencustomdatabase needs _dbkey and _adminkey
     * set.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        _ref = false;
        _readstoredstate();
        _loadlayoutandsetup();
        return "";
    }

    /**
     * Every pause clears the views and finishes the screen, whether or not the user closed it, so
     * coming back always goes through a fresh create.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Also runs right after activity_create, so on first start the layout is loaded twice. The
     * spinner is cleared first because the layout load appends to it again. Position 0 is then
     * selected to refresh the button text.
     */
    public static String _activity_resume() throws Exception {
        // _ref stays false only when no network was found and the create dialog was not declined;
        // then the saved code decides whether to open administradorredes or close.
        if (!_ref) {
            _readsavedpassword();
        }
        mostCurrent._spinredadmin.Clear();
        _loadlayoutandsetup();
        _spinredadmin_itemclick(0, 0);
        _startactivitybusy = false;
        _hasfailed = false;
        return "";
    }

    /**
     * Checks the network files, which may finish the screen, then restyles the progress button.
     */
    public static String _setupactivity() throws Exception {
        _checkfilesandstart();
        _setupprogressbutton();
        return "";
    }

    /**
     * Asks before leaving only while sharing is incomplete. Only the "Salir" answer (POSITIVE)
     * finishes; the other button leaves the screen open.
     */
    public static String _button1salir_click() throws Exception {
        if (_nomembers && !_sharingfinished) {
            _userinput = Common.Msgbox2("No se ha terminado de compartir la RED que desea hacer?. ",
                    "Termino de Compartir?", "Salir", "Dejar que termine", "",
                    Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
            if (_userinput == DialogResponse.POSITIVE) {
                mostCurrent._activity.Finish();
            }
        } else {
            mostCurrent._activity.Finish();
        }
        return "";
    }

    public static String _readdeviceid() throws Exception {
        _mydeviceid = Phone.PhoneId.GetDeviceId();
        return "";
    }

    /**
     * Loads the CompartirRED layout; any non-empty main._language switches the labels to English.
     * The one-shot flag is set before opening the database so the spinner gets filled. With
     * networks found, _ref is set and the button is styled; otherwise the create dialog is shown.
     */
    public static String _loadlayoutandsetup() throws Exception {
        mostCurrent._activity.LoadLayout("CompartirRED", mostCurrent.activityBA);
        if (!main._language.equals("")) {
            mostCurrent._compartirlabel1.setText("NETWORK MEMBERS LIST");
            mostCurrent._button1salir.setText("RETURN");
        }
        mostCurrent._networkmembersamount.Initialize();
        mostCurrent._spinredadmin.setDropdownTextColor(Colors.White);
        mostCurrent._spinredadmin.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "fondo.jpg").getObject());
        _ejecuto_el_sub_showentrydbredescustom = true;
        _opencustomdatabase();
        if (!_emptydatabase) {
            _ref = true;
            _setupprogressbutton();
        } else {
            // No networks created by the user yet
            _showcreatenetworkdialog();
        }
        return "";
    }

    /**
     * Runs only for a newly created database file; each row is one entry with a name and a phone
     * number.
     */
    public static String _createredtable() throws Exception {
        _dbconn.ExecNonQuery("CREATE TABLE DBredes (ID INTEGER PRIMARY KEY, Contacto TEXT, Telefono TEXT)");
        return "";
    }

    /**
     * Returns the Base64 text of the AES/ECB/PKCS5 ciphertext of the UTF-8 message. When the admin
     * key is blank, it returns the text form of false and does no encryption.
     */
    public static String _encryptalert(String _alertmessage) throws Exception {
        StringUtils _su = new StringUtils();
        CipherWrapper.KeyGeneratorWrapper _kw = new CipherWrapper.KeyGeneratorWrapper();
        CipherWrapper _cp = new CipherWrapper();
        CipherWrapper.MessageDigestWrapper _md = new CipherWrapper.MessageDigestWrapper();
        String _result;
        if (_adminkey.trim().equals("")) {
            _result = BA.ObjectToString(false);
        } else {
            // The AES key is the digest of the admin key
            _kw.Initialize("AES");
            _kw.KeyFromBytes(_md.GetMessageDigest(_adminkey.getBytes("UTF8"), ""));
            _cp.Initialize("AES/ECB/PKCS5Padding");
            _result = _su.EncodeBase64(_cp.Encrypt(_alertmessage.getBytes("UTF8"), _kw.getKey(), false));
        }
        return _result;
    }

    /**
     * Builds the plain text as device id, "-", network, "%", SIM serial, "%", phone. Example:
     * "D1", "Vecinos", "S9", "555" gives "D1-Vecinos%S9%555". It adds the key prefix, encrypts,
     * and texts the result with a fixed "alerta-app @" prefix to _messagephonenumber.
     */
    public static String _sendsmsinvite() throws Exception {
        _selectnetwork = mostCurrent._spinredadmin.GetItem(_selectedindex) + "";
        String _mensaje = _mydeviceid + "-" + _selectnetwork + "%" + _getsimserial() + "%" + _messagephonenumber;
        _smsmessage = _encryptalert(_keyprefix + _mensaje);
        Phone.PhoneSms.Send(_messagephonenumber, "alerta-app @" + _smsmessage);
        return "";
    }

    /**
     * Shows the finished state at 100 percent and marks sharing as done. It then reloads the IDs
     * and runs _showentrycustom, which sends again only if _sharerequested is still set.
     */
    public static String _finalizar() throws Exception {
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._prb1.setProgress(100.0F);
        mostCurrent._prb1.setCurrentText("FINALIZADO");
        mostCurrent._prb1.setState(2);
        _sharingfinished = true;
        _idlist.Initialize();
        _loadidlist();
        _showentrycustom();
        return "";
    }

    /**
     * Raised through initializeGlobals before activity_create, so every new screen starts with
     * fresh, empty view wrappers.
     */
    public static String _globals() throws Exception {
        mostCurrent._prb1 = new progressRoundButtonWrapper();
        mostCurrent._spinredadmin = new SpinnerWrapper();
        mostCurrent._networkmembersamount = new List();
        _selectnetwork = "";
        mostCurrent._button1salir = new ButtonWrapper();
        mostCurrent._compartirlabel1 = new LabelWrapper();
        mostCurrent._compartirlabel2 = new LabelWrapper();
        return "";
    }

    /**
     * Each read starts at CurrentPosition, which moves past the object just read. The four reads
     * therefore take four consecutive entries: one discarded, then admin key, state and hash. A
     * failed read is recorded and the earlier values stay.
     */
    public static String _readstoredstate() throws Exception {
        if (File.Exists(File.getDirInternal(), _storedstatefile)) {
            try {
                _myrandomfile.Initialize(File.getDirInternal(), _storedstatefile, false);
                // The first stored entry is skipped
                BA.ObjectToString(_myrandomfile.ReadEncryptedObject(_encpass, _myrandomfile.CurrentPosition));
                _adminkey = BA.ObjectToString(_myrandomfile.ReadEncryptedObject(_encpass, _myrandomfile.CurrentPosition));
                _savedstate = BA.ObjectToString(_myrandomfile.ReadEncryptedObject(_encpass,
                        _myrandomfile.CurrentPosition));
                _savedhash = BA.ObjectToString(_myrandomfile.ReadEncryptedObject(_encpass,
                        _myrandomfile.CurrentPosition));
                _myrandomfile.Close();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        // The database key is the SIM serial number
        _dbkey = _getsimserial();
        return "";
    }

    /**
     * Offers to create a network when this user administers none. POSITIVE stores "CompartirRED"
     * encrypted with the device id in the starter file and opens clavedepuntos. NEGATIVE sets _ref
     * and finishes. CANCEL only logs.
     */
    public static String _showcreatenetworkdialog() throws Exception {
        if (main._language.equals("")) {
            _userinput = Common.Msgbox2("Si Ud. No es administrador de alguna red Ej.: Vecinal, Trabajo etc y desea crear una nueva, debe usar el Administrador de Redes.",
                    "", "Crear una RED?", "", "Cancelar",
                    Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
        } else {
            _userinput = Common.Msgbox2("This section is to share, an invite others to participate in your NETWORK EG. OFFICE, my community and so on.   You are not an administrator. You don't have any NETWORK created.  ",
                    "ATTENTION", "Create a new NETWORK?", "", "Cancel",
                    Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
        }
        if (_userinput == DialogResponse.POSITIVE) {
            _myrandomfile.Initialize(File.getDirInternal(), _starterfile, false);
            _myrandomfile.WriteEncryptedObject("CompartirRED", _mydeviceid, _myrandomfile.CurrentPosition);
            _myrandomfile.Close();
            Common.StartActivity(mostCurrent.activityBA, clavedepuntos.getObject());
        }
        if (_userinput == DialogResponse.CANCEL) {
            Common.Log("------------------Video tutorial");
        }
        if (_userinput == DialogResponse.NEGATIVE) {
            _ref = true;
            mostCurrent._activity.Finish();
        }
        return "";
    }

    public static String _getsimserial() throws Exception {
        return Phone.PhoneId.GetSimSerialNumber();
    }

    /**
     * Flags the share before anything else. Finish does not return early, so even when
     * _ensureinternet closes the screen, _setupactivity and the button update still run.
     */
    public static String _prb1_button_clicked() throws Exception {
        _sharerequested = true;
        _ensureinternet();
        _setupactivity();
        Common.Log("Button prb1 clicked");
        mostCurrent._prb1.setState(1);
        mostCurrent._prb1.setCurrentText("COMPARTIENDO LA RED "
                + mostCurrent._spinredadmin.GetItem(_selectedindex));
        return "";
    }

    /**
     * Text size follows the layout scale: 3 or more gives 45, above 1 and below 2 gives 30, 1 or
     * less gives 12. A scale from 2 up to 3 keeps the layout's size.
     */
    public static String _setupprogressbutton() throws Exception {
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale >= 3.0F) {
            mostCurrent._prb1.setTheTextSize(45.0F);
        }
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale > 1.0F
                && Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale < 2.0F) {
            mostCurrent._prb1.setTheTextSize(30.0F);
        }
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale <= 1.0F) {
            mostCurrent._prb1.setTheTextSize(12.0F);
        }
        mostCurrent._prb1.setBackgroundColor(Colors.Blue);
        mostCurrent._prb1.setBackgroundSecondColor(Colors.Green);
        mostCurrent._prb1.setButtonRadius(35.0F);
        // GetItem(0) throws when the spinner is empty, for example when DBredes has rows but none
        // has an ".admin" file; the catch then shows the create dialog.
        try {
            if (!_emptydatabase) {
                if (main._language.equals("")) {
                    mostCurrent._prb1.setCurrentText("ENVIAR INVITACIONES A:" + mostCurrent._spinredadmin.GetItem(0));
                } else {
                    mostCurrent._prb1.setCurrentText("SEND THE INVITES TO:" + mostCurrent._spinredadmin.GetItem(0));
                }
            }
            mostCurrent._prb1.setMinProgress(0);
            mostCurrent._prb1.setMaxProgress(100);
            mostCurrent._prb1.setProgress(0.0F);
            mostCurrent._prb1.setTextColor(Colors.Red);
            mostCurrent._prb1.setTextCoverColor(Colors.LightGray);
            mostCurrent._prb1.setState(0);
        } catch (Exception e) {
            processBA.setLastException(e);
            // No network in the spinner: offer to create one
            _showcreatenetworkdialog();
        }
        return "";
    }

    /**
     * Sets the process-wide defaults. _filename is assigned twice and the second value stays.
     * _rownumber starts at -1 so a fresh process reads as "no rows loaded".
     */
    public static String _process_globals() throws Exception {
        _trustmanager = new FTPWrapper.CustomTrustManager();
        _keyprefix = BA.__b(new byte[]{}, 459097);
        _savedstate = "";
        _savedhash = "";
        _startactivitybusy = false;
        _storagesize = 0;
        _filesize = 0;
        _hasfailed = false;
        _myrandomfile = new RandomAccessFile();
        _filename = BA.__b(new byte[]{}, 304555);
        _encpass = BA.__b(new byte[]{}, 793831);
        _filename = BA.__b(new byte[]{}, 521820);
        _storedstatefile = BA.__b(new byte[]{}, 293168);
        _dbkey = "";
        _adminkey = "";
        _enteredcodefile = BA.__b(new byte[]{}, 700491);
        _enteredcode = "";
        _mydeviceid = "";
        _wi = new waitforinternet();
        _internetstate = false;
        _sharerequested = false;
        _connectivityfile = BA.__b(new byte[]{}, 469409);
        _nomembers = false;
        _sharingfinished = false;
        _ref = false;
        _userinput = 0;
        _sms = new Phone.PhoneSms();
        _messagephonenumber = "";
        _smsmessage = "";
        _dbconn = new SQLCipher();
        _rownumber = -1;
        _idcount = 0;
        _idlist = new List();
        _selectedindex = 0;
        _ejecuto_el_sub_showentrydbredescustom = false;
        _emptydatabase = false;
        _nombrebasedatosdb = BA.__b(new byte[]{}, 60039);
        _ultimoid = 0;
        _starterfile = BA.__b(new byte[]{}, 362393);
        _simcard = new SimCard();
        return "";
    }

    /**
     * Reads every ID of DBredes in the open database. It stores the count, appends each ID, and
     * keeps the ID of the last row returned as _ultimoid. An empty table leaves these three fields
     * unchanged. Example: IDs 1, 3, 4 give _idcount 3 and _ultimoid 4.
     */
    public static String _loadidlist() throws Exception {
        SQL.CursorWrapper _cur = new SQL.CursorWrapper();
        _cur.setObject(_dbconn.ExecQuery("SELECT ID FROM DBredes"));
        if (_cur.getRowCount() > 0) {
            _idcount = _cur.getRowCount();
            _idlist.Initialize();
            final int _limit = _idcount - 1;
            for (int _y = 0; _y <= _limit; _y++) {
                _cur.setPosition(_y);
                _idlist.Add(_cur.GetInt("ID"));
            }
            Common.Log("En teoria el ultimo  ID =" + BA.NumberToString(_cur.GetInt("ID")));
            _ultimoid = _cur.GetInt("ID");
            _rownumber = 0;
        }
        _cur.Close();
        return "";
    }

    /**
     * Runs only while the one-shot flag is set. It opens the database with _dbkey, creating the
     * file and the DBredes table if it is missing. It then loads the IDs, fills the spinner and
     * clears the flag.
     */
    public static String _opencustomdatabase() throws Exception {
        if (_ejecuto_el_sub_showentrydbredescustom) {
            // Existence is checked before Initialize because Initialize with create set to true
            // makes the file, and then the table step would be skipped.
            if (!File.Exists(File.getDirInternal(), _nombrebasedatosdb)) {
                _dbconn.Initialize(File.getDirInternal(), _nombrebasedatosdb, true, _dbkey, File.getDirAssets());
                _createredtable();
            } else {
                _dbconn.Initialize(File.getDirInternal(), _nombrebasedatosdb, true, _dbkey, File.getDirAssets());
            }
            Common.Log("Archivos DB " + BA.ObjectToString(File.ListFiles(File.getDirInternal())));
            _idlist.Initialize();
            _loadidlist();
            _showentrycustom();
            _ejecuto_el_sub_showentrydbredescustom = false;
        }
        return "";
    }

    /**
     * Sends one invite for each member of the selected network's database, then finishes the
     * screen. With no members, a dialog offers to leave (POSITIVE) or open administradorredes
     * (NEGATIVE).
     */
    public static String _showentry() throws Exception {
        SQL.CursorWrapper _cur = new SQL.CursorWrapper();
        List _accounts = new List();
        Map _m2 = new Map();
        _m2.Initialize();
        _accounts.Initialize();
        if (_idlist.getSize() != 0) {
            Common.Log("Show entry RowNumber =" + BA.NumberToString(_idcount));
            _rownumber = _idlist.getSize();
            Common.Log("show entry IDList.Size =" + BA.NumberToString(_idlist.getSize()));
            final int _limit = _ultimoid;
            // IDs 1 to _ultimoid are tried in turn, and only those in _idlist are queried.
            // Example: IDs 1, 3, 4 query 1, 3 and 4 and skip 2.
            for (int _x = 1; _x <= _limit; _x++) {
                Common.Log("Valor de X en showentry =" + BA.NumberToString(_x));
                if (_idlist.IndexOf(Integer.valueOf(_x)) != -1) {
                    Common.Log("show entry IDList.IndexOf =" + BA.NumberToString(_idlist.IndexOf(Integer.valueOf(_x))));
                    _cur.setObject(_dbconn.ExecQuery("SELECT * FROM DBredes WHERE ID = " + BA.NumberToString(_x)));
                    _cur.setPosition(0);
                    Common.Log("show entry " + _cur.GetString("Contacto"));
                    Common.Log("show entry " + _cur.GetString("Telefono"));
                    Common.Log("Show entry  supuesto ID =" + BA.NumberToString(_x));
                    String _username = _cur.GetString("Contacto");
                    _accounts.Add(_cur.GetString("Contacto"));
                    _m2.Put(_username, _username);
                    // Set for each row before the send, because _sendsmsinvite reads the number
                    // from this field.
                    _messagephonenumber = _cur.GetString("Telefono");
                    Common.Log("CONTACTO A ENVIAR  SMS CON NOMBRE DB Y  CLAVE ETC-->" + _cur.GetString("Contacto"));
                    Common.Log("N\u00daMERTO TELEFONICO DE DICHO CONTACTO -->" + _messagephonenumber);
                    // Once _checkfilesandstart has found a broken network, rows are still read but
                    // no toast or SMS is sent.
                    if (!_hasfailed) {
                        if (main._language.equals("")) {
                            Common.ToastMessageShow("Invitando  a : " + _cur.GetString("Contacto"), false);
                        } else {
                            Common.ToastMessageShow("INVITATION TO JOIN: " + _cur.GetString("Contacto"), false);
                        }
                        _sendsmsinvite();
                    }
                    _cur.Close();
                }
            }
            // The IDs are reloaded for the open database before the screen closes.
            _loadidlist();
            if (_cur.IsInitialized()) {
                _cur.Close();
            }
            mostCurrent._activity.RemoveAllViews();
            mostCurrent._activity.Finish();
            return "";
        }
        String _cuadromensaje = "Disculpe, pero en la RED "
                + mostCurrent._spinredadmin.GetItem(_selectedindex)
                + " No hay ni un solo miembro, no tiene gente ingresada, debido a esto, no se ha compartido la red con nadie. Desea hacerlo de una vez?, presione Configuador de REDES";
        _userinput = Common.Msgbox2(_cuadromensaje, "", "Salir", "", "Configurador de REDES",
                Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
        if (_userinput == DialogResponse.CANCEL) {
            Common.Log("Video tutorial");
        }
        if (_userinput == DialogResponse.NEGATIVE) {
            Common.StartActivity(mostCurrent.activityBA, administradorredes.getObject());
        }
        if (_userinput == DialogResponse.POSITIVE) {
            mostCurrent._activity.Finish();
        }
        return "";
    }

    /**
     * While the one-shot flag is set, adds each DBredes name whose "<name>.admin" file exists to
     * the spinner. While a share is pending, it switches to that network's database and hands off
     * to _showentry. An empty ID list sets _emptydatabase and leaves _sharerequested set.
     */
    public static String _showentrycustom() throws Exception {
        SQL.CursorWrapper _cur = new SQL.CursorWrapper();
        if (!_cur.IsInitialized()) {
            _cur.IsInitialized();
        }
        if (_idlist.getSize() != 0) {
            _emptydatabase = false;
            Common.Log(" from Show entry-DBredesCustom  RowNumber =" + BA.NumberToString(_idcount));
            _rownumber = _idlist.getSize();
            Common.Log("From show entry-DBredesCustom IDList.Size =" + BA.NumberToString(_idlist.getSize()));
            final int _limit = _ultimoid;
            for (int _valorx = 1; _valorx <= _limit; _valorx++) {
                if (_idlist.IndexOf(Integer.valueOf(_valorx)) != -1) {
                    Common.Log("show entry IDList.IndexOf =" + BA.NumberToString(_idlist.IndexOf(Integer.valueOf(_valorx))));
                    _cur.setObject(_dbconn.ExecQuery("SELECT * FROM DBredes WHERE ID = " + BA.NumberToString(_valorx)));
                    _cur.setPosition(0);
                    Common.Log("showentryDBredesCustom " + _cur.GetString("Contacto"));
                    Common.Log("showentryDBredesCustom " + _cur.GetString("Telefono"));
                    Common.Log("showentryDBredesCustom  supuesto ID =" + BA.NumberToString(_valorx));
                    if (_ejecuto_el_sub_showentrydbredescustom) {
                        // Only networks this user administers are listed
                        if (File.Exists(File.getDirInternal(), _cur.GetString("Contacto") + ".admin")) {
                            mostCurrent._spinredadmin.Add(_cur.GetString("Contacto"));
                        }
                    }
                    _cur.Close();
                }
            }
            // The flag is cleared before the send so a re-entry from _finalizar or a resume cannot
            // start a second pass.
            if (_sharerequested) {
                _sharerequested = false;
                _selectnetwork = mostCurrent._spinredadmin.GetItem(_selectedindex) + "";
                // _dbconn now points at the file named after the network, with the same key, and
                // the DBredes queries that follow read that network's member rows.
                _dbconn.Initialize(File.getDirInternal(), _selectnetwork, true, _dbkey, File.getDirAssets());
                Common.Log("RED = " + _selectnetwork);
                _idlist.Initialize();
                _loadidlist();
                _showentry();
            }
            if (_cur.IsInitialized()) {
                _cur.Close();
            }
            return "";
        }
        Common.Log("ShowEntryDBredesCustom,  la base de datos esta vacia de Redes creadas por el usuario.");
        _emptydatabase = true;
        return "";
    }

    /**
     * Updates the button text and stores the position. When GetItem fails, for example on an empty
     * spinner during resume, the exception is recorded and _selectedindex keeps its old value.
     */
    public static String _spinredadmin_itemclick(int _position, Object _value) throws Exception {
        try {
            if (main._language.equals("")) {
                mostCurrent._prb1.setCurrentText("ENVIAR INVITACIONES A:" + mostCurrent._spinredadmin.GetItem(_position));
            } else {
                mostCurrent._prb1.setCurrentText("SEND THE INVITES TO:" + mostCurrent._spinredadmin.GetItem(_position));
            }
            _selectedindex = _position;
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * On success, marks sharing finished and closes. On failure, logs the last exception, reports
     * that the member list could not be loaded and shows ERROR on the button.
     */
    public static String _storage_uploadcompleted(String _completehttppath, boolean _sucess) throws Exception {
        if (_sucess) {
            _finalizar();
            mostCurrent._activity.Finish();
        }
        if (!_sucess) {
            Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
            Common.Msgbox("NO SE PUDO DESCARGAR LA LISTA DE MIEMBROS DE LA RED", "", mostCurrent.activityBA);
            mostCurrent._prb1.setCurrentText("ERROR");
            mostCurrent._prb1.setState(2);
        }
        return "";
    }

    /**
     * Both the network file and its ".radius" file must have a non-zero size. A zero size shows a
     * warning, sets _hasfailed and finishes, but execution continues. The network name is then
     * written, encrypted with the device id, to StarterCompartir.cfg, the views are removed and
     * the starter is called.
     */
    public static String _checkfilesandstart() throws Exception {
        _readdeviceid();
        _filesize = (int) File.Size(File.getDirInternal(),
                mostCurrent._spinredadmin.GetItem(_selectedindex) + "");
        if (_filesize == 0) {
            String _mensaje = "Aparentemente la RED: "
                    + mostCurrent._spinredadmin.GetItem(_selectedindex)
                    + " est\u00e1 da\u00f1ada, no s\u00e9 puede compartir, por favor borre dicha RED y vuelva a crearla.";
            Common.Msgbox2(_mensaje, "", "Entendido", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "Advertencia.png").getObject(), mostCurrent.activityBA);
            _hasfailed = true;
            mostCurrent._activity.Finish();
        }
        _filesize = (int) File.Size(File.getDirInternal(),
                mostCurrent._spinredadmin.GetItem(_selectedindex) + ".radius");
        if (_filesize == 0) {
            String _mensaje = "Aparentemente la RED: "
                    + mostCurrent._spinredadmin.GetItem(_selectedindex)
                    + " est\u00e1 da\u00f1ada, no s\u00e9 puede compartir, por favor borre dicha RED y vuelva a crearla.";
            Common.Msgbox2(_mensaje, "", "Entendido", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "Advertencia.png").getObject(), mostCurrent.activityBA);
            _hasfailed = true;
            mostCurrent._activity.Finish();
        }
        _myrandomfile.Initialize(File.getDirInternal(), "StarterCompartir.cfg", false);
        _myrandomfile.WriteEncryptedObject(mostCurrent._spinredadmin.GetItem(_selectedindex), _mydeviceid,
                _myrandomfile.CurrentPosition);
        _myrandomfile.Close();
        mostCurrent._activity.RemoveAllViews();
        Common.CallSubDelayed(mostCurrent.activityBA, starter.getObject(), "");
        return "";
    }

    /**
     * Turns Wi-Fi and mobile data on, then reads the stored connectivity flag, decrypted with the
     * device id. If that file is missing, _internetstate keeps its earlier value, which is false
     * in a fresh process. Offline, the user is told the share will wait and the screen finishes.
     */
    public static String _ensureinternet() throws Exception {
        ToggleLibrary _toggle = new ToggleLibrary();
        _toggle.Initialize(processBA);
        _toggle.TurnWiFiOn();
        _toggle.TurnDataConnectionOn();
        _readdeviceid();
        if (!_wi.IsInitialized()) {
            _wi._initialize(processBA);
        }
        _wi._updatestatus();
        if (File.Exists(File.getDirInternal(), _connectivityfile)) {
            _myrandomfile.Initialize(File.getDirInternal(), _connectivityfile, false);
            _internetstate = BA.ObjectToBoolean(_myrandomfile.ReadEncryptedObject(_mydeviceid, _myrandomfile.CurrentPosition));
            _myrandomfile.Close();
        }
        if (!_internetstate) {
            if (main._language.equals("")) {
                String _mensaje = "Para compartir la RED con el resto de los miembros, necesitamos usar la Internet, pero se ha dejado la tarea en espera, compartiremos la RED "
                        + mostCurrent._spinredadmin.GetItem(_selectedindex)
                        + " automaticamente cuando su Celular tenga Internet. ";
                _userinput = Common.Msgbox2(_mensaje, "Internet?", "Entendido", "", "",
                        Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
            } else {
                String _mensaje = "To share the network with other members, we need to use the Internet, but has left the job on hold, We share the Network "
                        + mostCurrent._spinredadmin.GetItem(_selectedindex)
                        + " automatically when your Cell have Internet. ";
                _userinput = Common.Msgbox2(_mensaje, "Internet?", "", "", "",
                        Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
            }
            mostCurrent._activity.Finish();
        }
        return "";
    }

    /**
     * A saved code file with content is decrypted with the device id and then deleted, so it is
     * used once, and administradorredes is opened. A missing or empty file finishes this screen.
     */
    public static String _readsavedpassword() throws Exception {
        _readdeviceid();
        if (File.Exists(File.getDirInternal(), _enteredcodefile)) {
            if (File.Size(File.getDirInternal(), _enteredcodefile) > 0L) {
                _myrandomfile.Initialize(File.getDirInternal(), _enteredcodefile, false);
                _enteredcode = BA.ObjectToString(_myrandomfile.ReadEncryptedObject(_mydeviceid,
                        _myrandomfile.CurrentPosition));
                _myrandomfile.Close();
                File.Delete(File.getDirInternal(), _enteredcodefile);
                Common.Log("Clave Ingresada");
                Common.StartActivity(mostCurrent.activityBA, administradorredes.getObject());
                return "";
            }
        }
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Posted from onResume. When it runs it raises activity_resume only if the same instance is
     * still mostCurrent. The weak reference keeps a pending message from holding a closed screen
     * alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (compartirred.mostCurrent != null && compartirred.mostCurrent == activity.get()) {
                compartirred.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (compartirred) Resume **");
                compartirred.processBA.raiseEvent(compartirred.mostCurrent._activity, "activity_resume",
                        (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * The handler returning false for Back finishes the screen and counts as handled. False
         * for any other key is unhandled. True or null is handled.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) compartirred.processBA.raiseEvent2(compartirred.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    compartirred.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu item's title is the event sender, and the click is always reported as
            // consumed.
            compartirred.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until mostCurrent's layout has a width. It then pins the layout params to
     * the measured size and runs afterFirstLayout once. Polling stops if mostCurrent becomes null.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!compartirred.afterFirstLayout && compartirred.mostCurrent != null) {
                if (compartirred.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    compartirred.mostCurrent.layout.getLayoutParams().height = compartirred.mostCurrent.layout.getHeight();
                    compartirred.mostCurrent.layout.getLayoutParams().width = compartirred.mostCurrent.layout.getWidth();
                    compartirred.afterFirstLayout = true;
                    compartirred.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
