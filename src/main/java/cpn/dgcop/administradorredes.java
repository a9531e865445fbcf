/*
 * Manages emergency-contact networks on Android: each network is its own SQLCipher database whose
 * DBredes table holds Contacto and Telefono rows, and one more database lists the networks the
 * user created. Two spinners pick the current network. Every selection goes through
 * _refreshnetworkselection, which opens the chosen file with a password taken from the SIM serial
 * or from a .asoc file, rebuilds idList through _loadidlist and redraws the lists through
 * _showentries. Tab 0 adds phone contacts, tab 1 removes members, tab 2 deletes whole networks and
 * tab 3 names a new network before the map activity starts. The static handlers share one database
 * handle, the row bookkeeping (idList, rowCount, currentIndex, lastRowId) and several boolean
 * flags, and reach the views through mostCurrent, while the lifecycle methods below create the BA
 * contexts and raise activity_create, activity_resume and related events.
 */
package cpn.dgcop;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.sql.SQL;

import com.rootsoft.togglelibrary.ToggleLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.jalmevik.b4a.tabhostextras.TabHostExtras;

public class administradorredes extends Activity implements B4AActivity {
    /**
     * Set once WaitForLayout sees a measured layout; each onCreate resets it to false, so the
     * polling starts again for every new instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Points to the visible instance from onCreate or onResume until onPause clears it; every
     * static handler reaches its views through this field, so the handlers assume an instance is
     * live.
     */
    public static administradorredes mostCurrent;
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA, created only on the first onCreate and reused by later instances; event
     * raising, hooks and handler lookups all go through it.
     */
    public static BA processBA;
    /**
     * Stays null until afterFirstLayout creates it; onResume checks it to decide whether to post
     * the resume event itself.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    BALayout layout;
    /**
     * True until the first activity_create has been raised; its value is passed to activity_create
     * as the firstTime argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Lazily caches whether an activity_keypress handler exists, so the lookup runs only once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Name of the database whose DBredes rows list the networks the user created: Contacto holds
     * each network's file name and Telefono the placeholder Nada.
     */
    public static String dbFileName = "";
    public static String defaultNetworkNameEs = "";
    public static String defaultNetworkNameEn = "";
    /**
     * ID of the last row read by _loadidlist; _showentries and _showentriescustom scan IDs from 1
     * up to this value, so it bounds which rows can be shown.
     */
    public static int lastRowId = 0;
    /**
     * Last answer of the create/delete dialog; NEGATIVE makes _askcreateordelete retry creation
     * without asking again, and 10 makes it show the dialog on the next visit.
     */
    public static int dialogChoice = 0;
    public static String zoneFileName = "";
    /**
     * One RandomAccessFile reused for every encrypted file; each user opens it with Initialize and
     * closes it before the next file is opened.
     */
    public static RandomAccessFile randomFile = null;
    public static String imei = "";
    public static String internetCheckFile = "";
    /**
     * Connectivity result last read from internetCheckFile by _checkinternet; creating a network
     * needs it to be true.
     */
    public static boolean internetCached = false;
    public static String encryptKeyA = "";
    public static String encryptKeyB = "";
    public static String serialFileName = "";
    /**
     * Key used for each database.Initialize call; set to the SIM serial or, for a joined network,
     * to the value stored in its .asoc file.
     */
    public static String dbPassword = "";
    public static String serialTemp = "";
    public static String serialRead = "";
    /**
     * While true, _showentriescustom skips the dialogs that tell the user which networks they
     * administer.
     */
    public static boolean creatingNetwork = false;
    /**
     * True when the open network was opened with a password from a .asoc file; the member-list
     * click handlers then refuse to add or remove contacts.
     */
    public static boolean hasAsocFile = false;
    public static String adminFileName = "";
    /**
     * The only database handle: it is re-initialized on whichever file is current, and every query
     * runs against the file opened last.
     */
    public static SQLCipher database = null;
    /**
     * Position in idList (not a row ID) that _deleteentry removes.
     */
    public static int currentIndex = 0;
    public static int rowCount = 0;
    /**
     * IDs of the DBredes rows of the open database, in the order the query returned them.
     */
    public static List idList = null;
    public static boolean _si_hay_numero = false;
    public static boolean _ejecuto_el_teclado_ime = false;
    /**
     * Full-reload flag: when set, the next _refreshnetworkselection or _showentriescustom adds
     * every listed network to both spinners, and the refresh clears it afterwards.
     */
    public static boolean _ejecuto_el_sub_showentrydbredescustom = false;
    /**
     * When false, the next add or delete shows no toast; _deleteentry sets it back to true after
     * each call.
     */
    public static boolean _mostrar_mensajes = false;
    /**
     * Lets _loadcontacts show its missing-contact tip once per activity_create.
     */
    public static boolean showTipOnce = false;
    public static String[] textDefaults = null;
    public static String networkName = "";
    /**
     * Index shared by both spinners; the item-click handlers keep the two spinners on this same
     * index.
     */
    public static int selectedNetworkIndex = 0;
    public static String[] textSlots = null;
    public Common __c = null;
    public customlistview _clv3 = null;
    public customlistview _clv3tab2 = null;
    public customlistview _clv3tab3 = null;
    public contactsutils contactsUtils = null;
    public TabHostWrapper _tabhost1 = null;
    public SpinnerWrapper _spinred = null;
    public SpinnerWrapper _spinredtab2 = null;
    public List networkItems = null;
    public waitforinternet waitForInternet = null;
    public EditTextWrapper _edtid = null;
    public EditTextWrapper _edtcontacto = null;
    public EditTextWrapper _edttelefono = null;
    public EditTextWrapper _edittext1rednueva = null;
    public EditTextWrapper _edittext2rednueva = null;
    public ButtonWrapper _btnadd = null;
    public ButtonWrapper _btndelete = null;
    public ButtonWrapper _btnupdate = null;
    public ButtonWrapper _btnprevious = null;
    public ButtonWrapper _btnnext = null;
    public PanelWrapper panel = null;
    public LabelWrapper label = null;
    public stringfunctions stringHelper = null;
    public TabHostExtras tabHostExtras = null;
    public mytoastmessageshow toastHelper = null;
    public IME imeHelper = null;
    public LabelWrapper _lblwheelselection = null;
    public LabelWrapper labelA = null;
    public LabelWrapper labelB = null;
    public LabelWrapper labelC = null;
    public PanelWrapper panelB = null;
    public List listB = null;
    public ButtonWrapper _button1tab2salir = null;
    public ButtonWrapper _button1borrarredes = null;
    public ButtonWrapper _button1salir = null;
    public ImageViewWrapper imageView = null;
    public msgboxdwk messageDialogs = null;
    public LabelWrapper _label1tab1 = null;
    public LabelWrapper _label1tab2 = null;
    public LabelWrapper _label1tab3 = null;
    public LabelWrapper _label1rednueva = null;
    public ButtonWrapper _button1rednueva = null;
    public ContentResolverWrapper contentResolver = null;
    public main _main = null;
    public clavedepuntos _clavedepuntos = null;
    public botoncoordenadas _botoncoordenadas = null;
    public nucleo2 _nucleo2 = null;
    public chatbox _chatbox = null;
    public nucleo3 _nucleo3 = null;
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
    public trazarenmapa _trazarenmapa = null;
    public configurargeolocalizacion _configurargeolocalizacion = null;
    public gps_apagado_pantalla_usuario _gps_apagado_pantalla_usuario = null;
    public denunciasanonimas _denunciasanonimas = null;
    public firebasemessaging _firebasemessaging = null;
    public camara _camara = null;
    public graphics _graphics = null;
    public httputils2service _httputils2service = null;

    /**
     * Moves the tab 1 spinner to the same index, reopens the selected network, and asks what to do
     * when the entry is the create/delete one.
     */
    public static String _spinred_itemclick(int Position, Object Value) throws Exception {
        selectedNetworkIndex = Position;
        mostCurrent._spinredtab2.setSelectedIndex(selectedNetworkIndex);
        _refreshnetworkselection();
        _askcreateordelete();
        return "";
    }

    /**
     * Mirror of _spinred_itemclick. Other methods call it directly with position 0 or with the
     * last index to switch networks from code, right after setting the selected index.
     */
    public static String _spinredtab2_itemclick(int Position, Object Value) throws Exception {
        selectedNetworkIndex = Position;
        mostCurrent._spinred.setSelectedIndex(selectedNetworkIndex);
        _refreshnetworkselection();
        _askcreateordelete();
        return "";
    }

    /**
     * An empty name only brings a warning. Otherwise the network is built, and three files
     * encrypted with the IMEI are written before the map opens: REDUBICARENMAPA.CFG with the
     * network name, and <name>.clave and <name>.serial with the SIM serial.
     */
    public static String _button1rednueva_click() throws Exception {
        if (mostCurrent._edittext1rednueva.getText().length() == 0) {
            if (main._language.equals("")) {
                Common.Msgbox2("No ha ingresado ningún nombre para la RED que desea crear.", "Administración de Redes", "", "Continuar", "", Common.LoadBitmap(File.getDirAssets(), "Advertencia.png").getObject(), mostCurrent.activityBA);
            } else {
                Common.Msgbox2("You have not entered any name for the network you want to create.", "Network Manager", "", "", "", Common.LoadBitmap(File.getDirAssets(), "Advertencia.png").getObject(), mostCurrent.activityBA);
            }
        } else {
            // The flag is set only around _createnetworkfrominput, so its spinner refresh shows no
            // administrator dialogs.
            creatingNetwork = true;
            _createnetworkfrominput();
            creatingNetwork = false;
            Common.Log("RED ????????? =" + networkName);
            // The IMEI must be read before the writes because it is the encryption key for all
            // three files.
            _readimei();
            randomFile.Initialize(File.getDirInternal(), "REDUBICARENMAPA.CFG", false);
            // Initialize opens the file at position 0, so CurrentPosition places the object at the
            // start of the file.
            randomFile.WriteEncryptedObject(networkName, imei, randomFile.CurrentPosition);
            randomFile.Close();
            randomFile.Initialize(File.getDirInternal(), networkName + ".clave", false);
            randomFile.WriteEncryptedObject(_getsimserial(), imei, randomFile.CurrentPosition);
            randomFile.Close();
            randomFile.Initialize(File.getDirInternal(), networkName + ".serial", false);
            randomFile.WriteEncryptedObject(_getsimserial(), imei, randomFile.CurrentPosition);
            randomFile.Close();
            Common.StartActivity(mostCurrent.activityBA, ubicarenmapa.getObject());
        }
        return "";
    }

    public static String _button1salir_click() throws Exception {
        mostCurrent._button1salir.setVisible(false);
        // Finishes this screen first, then starts main; the button is hidden so it cannot be
        // pressed twice.
        mostCurrent._activity.Finish();
        Common.StartActivity(mostCurrent.activityBA, main.getObject());
        return "";
    }

    public static String _button1tab2salir_click() throws Exception {
        mostCurrent._button1tab2salir.setVisible(false);
        mostCurrent._activity.Finish();
        Common.StartActivity(mostCurrent.activityBA, main.getObject());
        return "";
    }

    public static String _chk1_checkedchange(boolean Checked) throws Exception {
        // Common.Sender is the checkbox that raised the event; its list index locates the item
        // panel in the tab 0 list.
        int index = mostCurrent._clv3._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA)));
        mostCurrent.panel = new PanelWrapper();
        mostCurrent.panel = mostCurrent._clv3._getpanel(index);
        // Unchecking does not change the network; it only points the user to the tab where members
        // are removed.
        if (!Checked) {
            _showmessage("Para sacar este contacto de la red vaya a LISTADO DE CONTACTOS", 4, false);
        }
        return "";
    }

    public static String _clv3_itemclick(int Index, Object Value) throws Exception {
        // Members who joined through a .asoc file may not change the network.
        if (hasAsocFile) {
            _showmessage("Ud no es el Administrador de dicha RED", 4, false);
        } else {
            Common.Log("Index pero de clv3_itmeclick " + BA.NumberToString(Index) + " = " + BA.ObjectToString(Value));
            mostCurrent.panel = mostCurrent._clv3._getpanel(Index);
            // Value is the contact object that _loadcontacts stored with the item.
            contactsutils._cucontact _cucontact = (contactsutils._cucontact) Value;
            StringBuilderWrapper stringBuilderWrapper = new StringBuilderWrapper();
            String s = "";
            // Reset here, so the check after the loop reflects only this contact.
            _si_hay_numero = false;
            stringBuilderWrapper.Initialize();
            stringBuilderWrapper.Append(_cucontact.DisplayName).Append("\n");
            // Each phone of the contact comes with a type; only the mobile type can be added to
            // the network.
            BA.IterableList phones = mostCurrent.contactsUtils._getphones(_cucontact.Id);
            int size = phones.getSize();
            for (int index = 0; index < size; index++) {
                contactsutils._cuphone _cuphone = (contactsutils._cuphone) phones.Get(index);
                // only the first mobile number of each contact is taken
                if (_cuphone.PhoneType.equals("mobile") && !s.equals(BA.NumberToString(_cucontact.Id))) {
                    stringBuilderWrapper.Append(_cuphone.Number + ", " + _cuphone.PhoneType).Append("\n");
                    s = BA.NumberToString(_cucontact.Id);
                    // Numbers of length 0 or 1 are skipped; a longer one is stored under the
                    // contact's display name, and _addentry refuses the pair if it is already in
                    // the open network.
                    if (_cuphone.Number.length() > 1) {
                        _si_hay_numero = true;
                        String number = _cuphone.Number;
                        String displayName = _cucontact.DisplayName;
                        Common.Log("REVISAR ESTO --> " + displayName + " " + number);
                        _addentry(displayName, number);
                    }
                }
            }
            // Shows a message when the loop added no number, including when the contact has no
            // mobile entry.
            if (!_si_hay_numero) {
                Common.Msgbox("No tiene número telefónico en la agenda de contactos.", _cucontact.DisplayName, mostCurrent.activityBA);
            }
        }
        return "";
    }

    public static String _clv3tab2_itemclick(int Index, Object Value) throws Exception {
        if (hasAsocFile) {
            _showmessage("Ud no es el Administrador de dicha RED", 4, false);
        } else {
            Common.Log("Index pero de clv3TAB2_itmeclick " + BA.NumberToString(Index) + " = " + BA.ObjectToString(Value));
            // Index is used as a position in idList; _deleteentry removes the row whose ID sits
            // there and redraws both lists.
            currentIndex = Index;
            _deleteentry();
        }
        return "";
    }

    public static String _clv3tab3_itemclick(int Index, Object Value) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        // Always works on the network-list database, whichever network was open before.
        database.Initialize(File.getDirInternal(), dbFileName, true, dbPassword, File.getDirAssets());
        currentIndex = Index;
        Common.Log("Index pero de clv3TAB2_itmeclick " + BA.NumberToString(Index) + " = " + BA.ObjectToString(Value));
        int answer;
        if (main._language.equals("")) {
            answer = Common.Msgbox2("Está seguro de borrar esta RED ?", "Administración de Redes", "", "", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
        } else {
            answer = Common.Msgbox2("Are you sure to delete this network?", "Network manager", "Yes", "", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
        }
        // Only an explicit positive answer deletes; any other answer goes straight to the spinner
        // rebuild below.
        if (answer == DialogResponse.POSITIVE) {
            Common.Log("Archivos DB luego de antes de  borrar  " + BA.ObjectToString(File.ListFiles(File.getDirInternal())));
            cursor.IsInitialized();
            // Value is the row ID that _showentries stored with the item; that row's Contacto
            // column is the network's file name.
            cursor.setObject(database.ExecQuery("SELECT * FROM DBredes WHERE ID = " + BA.ObjectToString(Value)));
            cursor.setPosition(0);
            Common.Log("nombre de la RED a borrar  ? " + cursor.GetString("Contacto"));
            String networkFile = cursor.GetString("Contacto") + "";
            if (!File.Exists(File.getDirInternal(), networkFile)) {
                Common.Log("La RED  a borrar no existe en el directorio dentro del telefono");
            } else {
                // delete the network database and its companion files
                File.Delete(File.getDirInternal(), networkFile);
                serialTemp = "";
                // Each companion file uses the network file name plus a suffix (.asoc, .admin,
                // .radius) and is deleted only when it exists.
                String asocFile = networkFile.replace("", "") + ".asoc";
                if (File.Exists(File.getDirInternal(), asocFile)) {
                    File.Delete(File.getDirInternal(), asocFile);
                }
                serialTemp = "";
                String adminFile = networkFile.replace("", "") + ".admin";
                if (File.Exists(File.getDirInternal(), adminFile)) {
                    File.Delete(File.getDirInternal(), adminFile);
                }
                serialTemp = "";
                String radiusFile = networkFile.replace("", "") + ".radius";
                if (File.Exists(File.getDirInternal(), radiusFile)) {
                    File.Delete(File.getDirInternal(), radiusFile);
                }
            }
            Common.Log("Archivos DB luego de borrar  " + BA.ObjectToString(File.ListFiles(File.getDirInternal())));
            if (cursor.IsInitialized()) {
                cursor.Close();
            }
            // Suppresses the removal toast for this one deletion; _deleteentry turns messages back
            // on when it finishes.
            _mostrar_mensajes = false;
            _deleteentry();
        }
        // The spinners are rebuilt from scratch: cleared, refilled with the two default entries,
        // then, with the full-reload flag set, filled with every network still listed.
        mostCurrent.networkItems.Clear();
        mostCurrent._spinred.Clear();
        mostCurrent._spinredtab2.Clear();
        _initnetworkitems();
        _ejecuto_el_sub_showentrydbredescustom = true;
        // creatingNetwork suppresses the administrator dialogs while the spinners reload.
        creatingNetwork = true;
        _refreshnetworkselection();
        creatingNetwork = false;
        // Returns to tab 0 with the first network selected.
        _button1borrarredes_click();
        return "";
    }

    public static String _readimei() throws Exception {
        // The IMEI is the encryption key for the .asoc, .clave and .serial files, for
        // REDUBICARENMAPA.CFG and for the internet-check file.
        imei = Phone.PhoneId.GetDeviceId();
        return "";
    }

    public static String _loadcontacts() throws Exception {
        String lastName = "";
        // The tip appears only when activity_create has just set the flag; it is cleared right
        // after.
        if (showTipOnce) {
            if (main._language.equals("")) {
                mostCurrent.messageDialogs._showwarningprompt("Administración de Redes", "ATENCIÓN: Si un contacto no aparece en el listado, es debido a que el No. Telefónico no pertenece a un celular o está mal catalogado en la Lista de Contactos interna del celular. Ej.: Como Casa o Trabajo en lugar de Móvil. El video Tutorial explica en detalle.");
            } else {
                mostCurrent.messageDialogs._showwarningprompt("Network Management ", " WARNING: If a contact does not appear in the list, it is because the Phone number does not belong to a cell or is poorly catalogue  in the list of internal contacts phone. Ex .: As Home or Work Mobile instead.");
            }
            showTipOnce = false;
        }
        mostCurrent._clv3._clear();
        mostCurrent.contactsUtils._initialize(processBA);
        List contacts = mostCurrent.contactsUtils._findallcontacts();
        // Sorting by DisplayName ascending puts equal names next to each other, which the
        // duplicate check below relies on.
        contacts.SortType("DisplayName", true);
        int size = contacts.getSize();
        for (int index = 0; index < size; index++) {
            contactsutils._cucontact _cucontact = (contactsutils._cucontact) contacts.Get(index);
            // skip consecutive duplicates of the same display name
            if (!lastName.equals(_cucontact.DisplayName)) {
                // Each item is 50dip high and as wide as the list view, and keeps the contact
                // object as its value for _clv3_itemclick.
                mostCurrent._clv3._add(_createlistitem(_cucontact.DisplayName, mostCurrent._clv3._asview().getWidth(), Common.DipToCurrent(50)), Common.DipToCurrent(50), _cucontact);
                lastName = _cucontact.DisplayName;
            }
        }
        return "";
    }

    public static String _createdbtable() throws Exception {
        // ID INTEGER PRIMARY KEY lets SQLite assign the ID when _addentry inserts NULL. Each
        // caller runs this only right after opening a file that did not exist yet.
        database.ExecNonQuery("CREATE TABLE DBredes (ID INTEGER PRIMARY KEY, Contacto TEXT, Telefono TEXT)");
        return "";
    }

    public static PanelWrapper _createlistitem(String text, int width, int height) throws Exception {
        PanelWrapper panelWrapper = new PanelWrapper();
        panelWrapper.Initialize(mostCurrent.activityBA, "");
        panelWrapper.setColor(Colors.White);
        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
        // The icon depends on the tab visible when the item is built: tab 1 (member removal) gets
        // the trash icon, any other tab gets the add-contact icon.
        if (mostCurrent._tabhost1.getCurrentTab() == 1) {
            bitmapWrapper.Initialize(File.getDirAssets(), "papelera.png");
        } else {
            bitmapWrapper.Initialize(File.getDirAssets(), "addcontact1.jpg");
        }
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper();
        imageViewWrapper.Initialize(mostCurrent.activityBA, "");
        imageViewWrapper.setBitmap(bitmapWrapper.getObject());
        CompoundButtonWrapper.CheckBoxWrapper checkBoxWrapper = new CompoundButtonWrapper.CheckBoxWrapper();
        checkBoxWrapper.Initialize(mostCurrent.activityBA, "");
        LabelWrapper labelWrapper = new LabelWrapper();
        labelWrapper.Initialize(mostCurrent.activityBA, "");
        labelWrapper.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        labelWrapper.setText(text);
        labelWrapper.setTextSize(16.0f);
        labelWrapper.setTextColor(Colors.Black);
        // The label starts 5dip from the left and is 150dip wide, and the icon sits at 290dip;
        // both are inset 2dip top and bottom, so a 50dip item gives 46dip high views.
        panelWrapper.AddView(labelWrapper.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(2), Common.DipToCurrent(150), height - Common.DipToCurrent(4));
        panelWrapper.AddView(imageViewWrapper.getObject(), Common.DipToCurrent(290), Common.DipToCurrent(2), Common.DipToCurrent(50), height - Common.DipToCurrent(4));
        // The checkbox is created and hidden but never added to the panel.
        checkBoxWrapper.setVisible(false);
        return panelWrapper;
    }

    public static String _deleteentry() throws Exception {
        Common.Log("DeleteEntry Currentindex   =" + BA.NumberToString(currentIndex));
        // Deletes the row whose ID is at position currentIndex, then drops that position from
        // idList so the two stay aligned.
        database.ExecNonQuery("DELETE FROM DBredes WHERE ID = " + BA.ObjectToString(idList.Get(currentIndex)));
        idList.RemoveAt(currentIndex);
        // Removing the last position moves currentIndex back by one: with rowCount 3 and
        // currentIndex 2, the result is currentIndex 1 and rowCount 2. Deleting the only row
        // leaves currentIndex at -1.
        if (currentIndex == rowCount - 1) {
            currentIndex--;
        }
        rowCount--;
        Common.Log("Deleteentry  CurrentIndex= " + BA.NumberToString(currentIndex));
        if (_mostrar_mensajes) {
            if (main._language.equals("")) {
                _showmessage("Este contacto  fue sacado de la RED " + mostCurrent._spinred.GetItem(selectedNetworkIndex), 4, true);
            } else {
                _showmessage("This contact was deleted from the  " + mostCurrent._spinred.GetItem(selectedNetworkIndex) + " NETWORK", 4, true);
            }
        }
        // Messages are turned back on, so a caller's suppression applies to one deletion only.
        _mostrar_mensajes = true;
        _showentries();
        return "";
    }

    public static String _edittext1rednueva_enterpressed() throws Exception {
        // The Enter key needs at least two characters; with fewer, the user gets a toast and the
        // field keeps focus.
        if (mostCurrent._edittext1rednueva.getText().length() > 1) {
            if (main._language.equals("")) {
                Common.Msgbox("La RED “" + mostCurrent.stringHelper._vvvvvvv5(mostCurrent._edittext1rednueva.getText()) + "” se va a crear y Ud. Será el Administrador, el único que podrá ingresar o sacar miembros.", "Nueva RED " + mostCurrent.stringHelper._vvvvvvv5(mostCurrent._edittext1rednueva.getText()), mostCurrent.activityBA);
            } else {
                Common.Msgbox("The network “" + mostCurrent.stringHelper._vvvvvvv5(mostCurrent._edittext1rednueva.getText()) + "” it will create and you will be the administrator, the only one who can enter or remove members.", "New network " + mostCurrent.stringHelper._vvvvvvv5(mostCurrent._edittext1rednueva.getText()), mostCurrent.activityBA);
            }
            _button1rednueva_click();
        } else {
            // Briefly shows the second field, moves focus to it and back, then hides it again, so
            // the name field ends up holding focus.
            mostCurrent._edittext2rednueva.setVisible(true);
            mostCurrent._edittext2rednueva.RequestFocus();
            mostCurrent._edittext1rednueva.RequestFocus();
            mostCurrent._edittext2rednueva.setVisible(false);
            _showmessage("EL NOMBRE DE LA RED A CREAR DEBE TENER COMO MINIMO 2 LETRAS", 4, false);
        }
        return "";
    }

    public static String _edittext1rednueva_focuschanged(boolean HasFocus) throws Exception {
        // Active only in create-network mode, which _askcreateordelete turns on and
        // _createnetworkfrominput turns off; it runs on both gaining and losing focus.
        if (_ejecuto_el_teclado_ime) {
            mostCurrent.imeHelper.ShowKeyboard(mostCurrent._edittext1rednueva.getObject());
            if (main._language.equals("")) {
                _showmessage("SOLO  NÚMEROS Y LETRAS", 6, false);
            } else {
                _showmessage("ONLY NUMBERS AND LETTERS", 6, false);
            }
        }
        return "";
    }

    public static String _globals() throws Exception {
        // Per-instance view and helper objects are recreated for each activity instance, while the
        // static state is set by _process_globals.
        mostCurrent._clv3 = new customlistview();
        mostCurrent._clv3tab2 = new customlistview();
        mostCurrent._clv3tab3 = new customlistview();
        mostCurrent.contactsUtils = new contactsutils();
        _si_hay_numero = false;
        _ejecuto_el_teclado_ime = false;
        _ejecuto_el_sub_showentrydbredescustom = false;
        _mostrar_mensajes = false;
        showTipOnce = false;
        mostCurrent._tabhost1 = new TabHostWrapper();
        mostCurrent._spinred = new SpinnerWrapper();
        mostCurrent._spinredtab2 = new SpinnerWrapper();
        textDefaults = new String[0];
        Arrays.fill(textDefaults, "");
        networkName = "";
        selectedNetworkIndex = 0;
        mostCurrent.networkItems = new List();
        mostCurrent.waitForInternet = new waitforinternet();
        mostCurrent._edtid = new EditTextWrapper();
        mostCurrent._edtcontacto = new EditTextWrapper();
        mostCurrent._edttelefono = new EditTextWrapper();
        mostCurrent._edittext1rednueva = new EditTextWrapper();
        mostCurrent._edittext2rednueva = new EditTextWrapper();
        mostCurrent._btnadd = new ButtonWrapper();
        mostCurrent._btndelete = new ButtonWrapper();
        mostCurrent._btnupdate = new ButtonWrapper();
        mostCurrent._btnprevious = new ButtonWrapper();
        mostCurrent._btnnext = new ButtonWrapper();
        mostCurrent.panel = new PanelWrapper();
        mostCurrent.label = new LabelWrapper();
        mostCurrent.stringHelper = new stringfunctions();
        mostCurrent.tabHostExtras = new TabHostExtras();
        mostCurrent.toastHelper = new mytoastmessageshow();
        mostCurrent.imeHelper = new IME();
        mostCurrent._lblwheelselection = new LabelWrapper();
        mostCurrent.labelA = new LabelWrapper();
        mostCurrent.labelB = new LabelWrapper();
        mostCurrent.labelC = new LabelWrapper();
        mostCurrent.panelB = new PanelWrapper();
        // Four slots, each starting as an empty string.
        textSlots = new String[4];
        Arrays.fill(textSlots, "");
        mostCurrent.listB = new List();
        mostCurrent._button1tab2salir = new ButtonWrapper();
        mostCurrent._button1borrarredes = new ButtonWrapper();
        mostCurrent._button1salir = new ButtonWrapper();
        mostCurrent.imageView = new ImageViewWrapper();
        mostCurrent.messageDialogs = new msgboxdwk();
        mostCurrent._label1tab1 = new LabelWrapper();
        mostCurrent._label1tab2 = new LabelWrapper();
        mostCurrent._label1tab3 = new LabelWrapper();
        mostCurrent._label1rednueva = new LabelWrapper();
        mostCurrent._button1rednueva = new ButtonWrapper();
        mostCurrent.contentResolver = new ContentResolverWrapper();
        return "";
    }

    public static String _readstoredstate() throws Exception {
        // With no serial file, serialRead keeps its old value; read errors are recorded on
        // processBA and otherwise ignored.
        if (File.Exists(File.getDirInternal(), serialFileName)) {
            try {
                randomFile.Initialize(File.getDirInternal(), serialFileName, false);
                // the first stored object is skipped, the second one is the serial
                BA.ObjectToString(randomFile.ReadEncryptedObject(encryptKeyB, randomFile.CurrentPosition));
                // The file is decrypted with encryptKeyB; the value read lands in serialRead only.
                serialRead = BA.ObjectToString(randomFile.ReadEncryptedObject(encryptKeyB, randomFile.CurrentPosition));
                randomFile.Close();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        // Whatever the file held, the password starts as the SIM serial; _refreshnetworkselection
        // may replace it for a joined network.
        dbPassword = _getsimserial();
        return "";
    }

    public static String _showmessage(String message, int duration, boolean success) throws Exception {
        // The toast helper is bound lazily on first use, to the activity's root view.
        if (!mostCurrent.toastHelper.IsInitialized()) {
            mostCurrent.toastHelper._initialize(mostCurrent.activityBA, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
        }
        mostCurrent.toastHelper._show(message, duration, success);
        return "";
    }

    public static String _mostrar_los_tab_comunes() throws Exception {
        // Shows tabs 0 and 1 and leaves the visibility of the other tabs unchanged.
        TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), true, 0);
        TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), true, 1);
        return "";
    }

    public static String _no_mostrar_los_tab() throws Exception {
        // Hides every tab from 0 to getTabCount() - 1; callers then show the one they need.
        int last = mostCurrent._tabhost1.getTabCount() - 1;
        for (int index = 0; index <= last; index++) {
            TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), false, index);
        }
        return "";
    }

    public static String _refreshnetworkselection() throws Exception {
        // Full reload: opens the network-list database, creating its table when the file is new,
        // loads its IDs and adds every listed network to both spinners; the flag is then cleared
        // so later calls skip this step.
        if (_ejecuto_el_sub_showentrydbredescustom) {
            if (!File.Exists(File.getDirInternal(), dbFileName)) {
                database.Initialize(File.getDirInternal(), dbFileName, true, dbPassword, File.getDirAssets());
                _createdbtable();
            } else {
                database.Initialize(File.getDirInternal(), dbFileName, true, dbPassword, File.getDirAssets());
            }
            Common.Log("Archivos DB " + BA.ObjectToString(File.ListFiles(File.getDirInternal())));
            Common.Log("" + dbFileName);
            idList.Initialize();
            _loadidlist();
            _showentriescustom();
            _ejecuto_el_sub_showentrydbredescustom = false;
        }
        // The selected spinner text is the network's file name; the + "" turns a null item into a
        // string.
        networkName = mostCurrent._spinred.GetItem(mostCurrent._spinred.getSelectedIndex()) + "";
        // English entries are renamed to their Spanish file names, so both languages open the same
        // database files.
        if (networkName.equals("FAMILY.db")) {
            networkName = "FAMILIA.db";
        }
        if (networkName.equals(defaultNetworkNameEn + "")) {
            networkName = defaultNetworkNameEs + "";
        }
        Common.Log("" + networkName);
        // The create/delete entry is not a database: choosing it leaves the open database as it
        // is, and _askcreateordelete handles the choice.
        if (!networkName.equals("CREAR O BORRAR RED.db")) {
            if (!File.Exists(File.getDirInternal(), networkName)) {
                // A new network file is created with the current dbPassword and given an empty
                // DBredes table.
                database.Initialize(File.getDirInternal(), networkName, true, dbPassword, File.getDirAssets());
                _createdbtable();
            } else {
                _readimei();
                String baseName = networkName.replace("", "");
                // a network joined by invitation keeps its password in the .asoc file
                if (File.Exists(File.getDirInternal(), baseName + ".asoc")) {
                    randomFile.Initialize(File.getDirInternal(), baseName + ".asoc", false);
                    BA.ObjectToString(randomFile.ReadEncryptedObject(imei, randomFile.CurrentPosition));
                    // The first object is read only to move the position forward; the second one
                    // is the password, decrypted with the IMEI.
                    serialTemp = BA.ObjectToString(randomFile.ReadEncryptedObject(imei, randomFile.CurrentPosition));
                    randomFile.Close();
                    dbPassword = serialTemp;
                    hasAsocFile = true;
                } else {
                    hasAsocFile = false;
                    // A network without .asoc belongs to this device and is opened with the SIM
                    // serial.
                    dbPassword = _getsimserial();
                }
                Common.Log("RED =" + networkName);
                database.Initialize(File.getDirInternal(), networkName, true, dbPassword, File.getDirAssets());
            }
        }
        // The row bookkeeping is rebuilt from whichever database is now open; idList is emptied
        // first because _loadidlist leaves it untouched when the table has no rows.
        idList.Initialize();
        _loadidlist();
        _showentries();
        return "";
    }

    public static String _getsimserial() throws Exception {
        // The SIM serial is the password for the user's own networks and the value saved in the
        // .clave and .serial files.
        return Phone.PhoneId.GetSimSerialNumber();
    }

    public static String _process_globals() throws Exception {
        // Resets the process-wide state each time it runs; currentIndex starts at -1, so no row
        // counts as selected until _loadidlist finds rows.
        dbFileName = BA.__b(new byte[]{}, 209517);
        defaultNetworkNameEs = BA.__b(new byte[]{}, 672588);
        defaultNetworkNameEn = BA.__b(new byte[]{}, 690002);
        lastRowId = 0;
        dialogChoice = 0;
        zoneFileName = BA.__b(new byte[]{}, 666271);
        randomFile = new RandomAccessFile();
        imei = "";
        internetCheckFile = BA.__b(new byte[]{}, 121949);
        internetCached = false;
        randomFile = new RandomAccessFile();
        encryptKeyA = BA.__b(new byte[]{}, 374277);
        encryptKeyB = BA.__b(new byte[]{}, 862753);
        encryptKeyA = BA.__b(new byte[]{}, 412854);
        serialFileName = BA.__b(new byte[]{}, 431138);
        dbPassword = "";
        serialTemp = "";
        serialRead = "";
        creatingNetwork = false;
        hasAsocFile = false;
        adminFileName = BA.__b(new byte[]{}, 404209);
        database = new SQLCipher();
        currentIndex = -1;
        rowCount = 0;
        idList = new List();
        return "";
    }

    public static String _loadidlist() throws Exception {
        // A failing query shows the corrupted-network dialog and returns, leaving idList,
        // rowCount, currentIndex and lastRowId unchanged.
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        try {
            cursor.setObject(database.ExecQuery("SELECT ID FROM DBredes"));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Msgbox2("El Administrador de la Red " + networkName.replace("", "") + " debe volverla compartir. Hubo un error cuando se compartio por Internet.", "Base de Datos Corrompida", "Continuar", "", "", Common.LoadBitmap(File.getDirAssets(), "Advertencia.png").getObject(), mostCurrent.activityBA);
            return "";
        }
        // With no rows nothing is reset, so rowCount keeps its old value and callers must
        // Initialize idList themselves beforehand.
        if (cursor.getRowCount() > 0) {
            rowCount = cursor.getRowCount();
            idList.Initialize();
            int last = rowCount - 1;
            // IDs are appended in query order; for example, rows with IDs 2 and 5 give idList [2,
            // 5] and rowCount 2.
            for (int index = 0; index <= last; index++) {
                cursor.setPosition(index);
                idList.Add(cursor.GetInt("ID"));
            }
            Common.Log("En teoria el ultimo  ID =" + BA.NumberToString(cursor.GetInt("ID")));
            // After the loop the cursor sits on the last row, so lastRowId becomes that row's ID
            // (5 in the example) and bounds the scans in the show methods.
            lastRowId = cursor.GetInt("ID");
            currentIndex = 0;
        }
        cursor.Close();
        return "";
    }

    public static String _createnetworkfrominput() throws Exception {
        // The typed name is passed through stringHelper._vvvvvvv5 and then used directly as the
        // file name of the new network database.
        networkName = mostCurrent._edittext1rednueva.getText();
        networkName = mostCurrent.stringHelper._vvvvvvv5(networkName);
        networkName = networkName + "";
        Common.Log(" de sub  REDyDBcustom RED = " + networkName);
        // The name of the create/delete entry is never turned into a database.
        if (!networkName.equals("CREAR O BORRAR RED.db")) {
            if (!File.Exists(File.getDirInternal(), networkName)) {
                database.Initialize(File.getDirInternal(), networkName, true, dbPassword, File.getDirAssets());
                _createdbtable();
                if (main._language.equals("")) {
                    Common.Msgbox2("La RED “" + mostCurrent.stringHelper._vvvvvvv5(mostCurrent._edittext1rednueva.getText()) + "” Ahora se va a definir el rango geográfico de acción de las alertas en el siguiente mapa.", "Nueva RED: " + mostCurrent.stringHelper._vvvvvvv5(mostCurrent._edittext1rednueva.getText()), "", "Continuar", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
                } else {
                    Common.Msgbox2("In  NETWORK “" + mostCurrent.stringHelper._vvvvvvv5(mostCurrent._edittext1rednueva.getText()) + "” define the geographic perimeter of action alerts on the map below. ", "NEW NETWORK: " + mostCurrent.stringHelper._vvvvvvv5(mostCurrent._edittext1rednueva.getText()), "", "", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
                }
                _ejecuto_el_teclado_ime = false;
                // Switches the selection to the first network before the network-list database is
                // reopened below.
                mostCurrent._spinredtab2.setSelectedIndex(0);
                _spinredtab2_itemclick(0, 0);
                // register the new network in the list of networks
                database.Initialize(File.getDirInternal(), dbFileName, true, dbPassword, File.getDirAssets());
                idList.Initialize();
                _mostrar_mensajes = false;
                // The new network is recorded in the list database under its name, with Nada as
                // the phone; messages are off, so _addentry shows no toast.
                _addentry(mostCurrent.stringHelper._vvvvvvv5(mostCurrent._edittext1rednueva.getText()), "Nada");
                _loadidlist();
                // With the full-reload flag clear, _showentriescustom appends to both spinners
                // only the last network it read, which is the one just added.
                _showentriescustom();
                if (main._language.equals("")) {
                    // The spinner's last item is the network just appended.
                    _showmessage("SE AGREGADO HA LA RED  " + mostCurrent._spinred.GetItem(mostCurrent._spinred.getSize() - 1), 4, true);
                } else {
                    _showmessage("ADDED TO THE NETWORK " + mostCurrent._spinred.GetItem(mostCurrent._spinred.getSize() - 1), 4, true);
                }
                _mostrar_mensajes = true;
            } else {
                // An existing name is not created again: the file is opened and the user is told
                // that it exists.
                database.Initialize(File.getDirInternal(), networkName, true, dbPassword, File.getDirAssets());
                if (main._language.equals("")) {
                    Common.Msgbox2("La RED " + mostCurrent._edittext1rednueva.getText() + " ya existe ", "Administración de Redes", "", "Continuar", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
                } else {
                    Common.Msgbox2("The NETWORK " + mostCurrent._edittext1rednueva.getText() + " it already exists ", "Network Manager", "", "", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
                }
            }
        }
        // Both branches end by turning off create mode, restoring tabs 0 and 1, hiding the create
        // tab and selecting the last spinner entry.
        _ejecuto_el_teclado_ime = false;
        _mostrar_los_tab_comunes();
        TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), false, 3);
        mostCurrent._tabhost1.setCurrentTab(0);
        idList.Initialize();
        _loadidlist();
        _showentries();
        mostCurrent._spinredtab2.setSelectedIndex(mostCurrent._spinredtab2.getSize() - 1);
        _spinredtab2_itemclick(mostCurrent._spinredtab2.getSize() - 1, 0);
        return "";
    }

    public static String _showentries() throws Exception {
        // Redraws the tab 1 and tab 2 lists from the open database; when idList is empty it
        // returns early, leaving both lists cleared.
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        List list = new List();
        Map map = new Map();
        map.Initialize();
        list.Initialize();
        mostCurrent._clv3tab2._clear();
        mostCurrent._clv3tab3._clear();
        if (idList.getSize() == 0) {
            return "";
        }
        Common.Log("Show entry RowNumber =" + BA.NumberToString(rowCount));
        currentIndex = idList.getSize();
        Common.Log("show entry IDList.Size =" + BA.NumberToString(idList.getSize()));
        int last = lastRowId;
        // Scans every ID from 1 to lastRowId and queries only those present in idList; with idList
        // [2, 5] and lastRowId 5, five IDs are checked and two rows are queried.
        for (int index = 1; index <= last; index++) {
            Common.Log("Valor de X en showentry =" + BA.NumberToString(index));
            if (idList.IndexOf(Integer.valueOf(index)) != -1) {
                Common.Log("show entry IDList.IndexOf =" + BA.NumberToString(idList.IndexOf(Integer.valueOf(index))));
                cursor.setObject(database.ExecQuery("SELECT * FROM DBredes WHERE ID = " + BA.NumberToString(index)));
                cursor.setPosition(0);
                Common.Log("show entry " + cursor.GetString("Contacto"));
                Common.Log("show entry " + cursor.GetString("Telefono"));
                Common.Log("Show entry  supuesto ID =" + BA.NumberToString(index));
                String contact = cursor.GetString("Contacto");
                list.Add(cursor.GetString("Contacto"));
                map.Put(contact, contact);
                // Each row is added to both lists, with its ID as the item value that the click
                // handlers read.
                mostCurrent._clv3tab2._add(_createlistitem(cursor.GetString("Contacto"), mostCurrent._clv3tab2._asview().getWidth(), Common.DipToCurrent(50)), Common.DipToCurrent(50), index);
                // Both lists are sized with the tab 1 list's width.
                mostCurrent._clv3tab3._add(_createlistitem(cursor.GetString("Contacto"), mostCurrent._clv3tab2._asview().getWidth(), Common.DipToCurrent(50)), Common.DipToCurrent(50), index);
                cursor.Close();
            }
        }
        // _loadidlist resets currentIndex to 0 when rows exist, replacing the size set above.
        _loadidlist();
        if (cursor.IsInitialized()) {
            cursor.Close();
        }
        return "";
    }

    public static String _showentriescustom() throws Exception {
        // Runs against the network-list database: it adds network names to the spinners and,
        // unless creatingNetwork is set, tells the user about each network this device
        // administers.
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        if (!cursor.IsInitialized()) {
            cursor.IsInitialized();
        }
        if (idList.getSize() == 0) {
            Common.Log("ShowEntryDBredesCustom,  la base de datos esta vacia de Redes creadas por el usuario.");
            return "";
        }
        Common.Log(" from Show entry-DBredesCustom  RowNumber =" + BA.NumberToString(rowCount));
        currentIndex = idList.getSize();
        Common.Log("From show entry-DBredesCustom IDList.Size =" + BA.NumberToString(idList.getSize()));
        // Uses the same scan as _showentries: IDs 1 to lastRowId, filtered by idList.
        int size = lastRowId;
        for (int X = 1; X <= size; X++) {
            if (idList.IndexOf(Integer.valueOf(X)) != -1) {
                Common.Log("show entry IDList.IndexOf =" + BA.NumberToString(idList.IndexOf(Integer.valueOf(X))));
                // The cursor from the previous ID is closed before the wrapper is reused.
                if (cursor.IsInitialized()) {
                    cursor.Close();
                }
                cursor.setObject(database.ExecQuery("SELECT * FROM DBredes WHERE ID = " + BA.NumberToString(X)));
                cursor.setPosition(0);
                Common.Log("showentryDBredesCustom " + cursor.GetString("Contacto"));
                Common.Log("showentryDBredesCustom " + cursor.GetString("Telefono"));
                Common.Log("showentryDBredesCustom  supuesto ID =" + BA.NumberToString(X));
                if (!creatingNetwork) {
                    // A <name>.admin file marks a network this device administers.
                    if (File.Exists(File.getDirInternal(), cursor.GetString("Contacto") + ".admin")) {
                        if (main._language.equals("")) {
                            BA.NumberToString(Common.Msgbox2("Ud es el administrador de la RED '" + cursor.GetString("Contacto") + "' Ud es el unico que ingresa y saca miembros.", "", "", "Continuar", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA));
                        } else {
                            BA.NumberToString(Common.Msgbox2("You are the administrator of '" + cursor.GetString("Contacto") + "' You are the only who can add or delete members", "ATTENTION", "", "", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA));
                        }
                    }
                }
                // In a full reload every listed name goes into both spinners.
                if (_ejecuto_el_sub_showentrydbredescustom) {
                    mostCurrent._spinred.Add(cursor.GetString("Contacto"));
                    mostCurrent._spinredtab2.Add(cursor.GetString("Contacto"));
                }
            }
        }
        // without a full reload only the last network read is appended
        if (!_ejecuto_el_sub_showentrydbredescustom) {
            mostCurrent._spinred.Add(cursor.GetString("Contacto"));
            mostCurrent._spinredtab2.Add(cursor.GetString("Contacto"));
        }
        // Reloads the IDs, so currentIndex returns to 0 when rows exist.
        _loadidlist();
        if (cursor.IsInitialized()) {
            cursor.Close();
        }
        return "";
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName1) {
            eventName = eventName1;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The menu item's title is the event sender, and the handler name is the lowercased
            // event name followed by _click.
            processBA.raiseEvent(menuItem.getTitle(), eventName + "_click", new Object[0]);
            return true;
        }
    }

    @Override // anywheresoftware.b4a.B4AActivity
    public void addMenuItem(B4AMenuItem B4AMenuItem) {
        // The list is created on first use and keeps items in the order they were added.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(B4AMenuItem);
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, only when an
            // activity_actionbarhomeclick handler exists; failures are just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE).invoke(getClass().getMethod("getActionBar", new Class[0]).invoke(this, new Object[0]), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces the default menu build.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem next : menuItems) {
            MenuItem add = menu.add(next.title);
            if (next.drawable != null) {
                add.setIcon(next.drawable);
            }
            // On API 11 and later, items flagged addToBar are shown on the action bar through
            // reflection.
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (next.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(add, 1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            add.setOnMenuItemClickListener(new B4AMenuItemsClickListener(next.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button is turned into the activity_actionbarhomeclick event.
        if (menuItem.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick", new Object[0]);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // android.app.Activity
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override // android.app.Activity
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, Boolean.valueOf(hasFocus));
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override // java.lang.Runnable
        public void run() {
            runDirectly(this.kc);
        }

        /**
         * A null or true result counts as handled; otherwise the back key (code 4) finishes the
         * activity, and any other key is passed on by returning false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, Integer.valueOf(keyCode));
            if (res == null || res.booleanValue()) {
                return true;
            }
            if (keyCode != 4) {
                return false;
            }
            finish();
            return true;
        }
    }

    public static Class<?> getObject() {
        return administradorredes.class;
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The handler lookup runs once and is cached.
        if (this.onKeySubExist == null) {
            this.onKeySubExist = Boolean.valueOf(processBA.subExists("activity_keypress"));
        }
        if (this.onKeySubExist.booleanValue()) {
            // On API 18 and later the back key is posted to the handler and processed on a later
            // pass, while being reported as consumed at once.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys are processed directly, and unhandled ones fall through to the default
            // behaviour.
            return !new HandleKeyDelayed().runDirectly(keyCode) ? super.onKeyDown(keyCode, event) : true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Activity
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.onKeyUpSubExist == null) {
            this.onKeyUpSubExist = Boolean.valueOf(processBA.subExists("activity_keyup"));
        }
        if (this.onKeyUpSubExist.booleanValue()) {
            // As with key presses, a null or true result consumes the key-up.
            Boolean res = (Boolean) processBA.raiseEvent2(this._activity, false, "activity_keyup", false, Integer.valueOf(keyCode));
            if (res == null || res.booleanValue()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause before that raises no
        // event.
        if (this._activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (administradorredes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(this._activity, true, "activity_pause", false, Boolean.valueOf(activityBA.activity.isFinishing()));
            processBA.setActivityPaused(true);
            // mostCurrent is cleared, so static handlers must not run while the screen is paused;
            // an instance paused without finishing is kept weakly, so that the next onCreate can
            // finish it.
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout; in that case afterFirstLayout raises
        // activity_resume itself.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override // java.lang.Runnable
        public void run() {
            // The posted resume fires only if the same instance is still current when it runs.
            if (administradorredes.mostCurrent != null && administradorredes.mostCurrent == activity.get()) {
                administradorredes.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (administradorredes) Resume **");
                administradorredes.processBA.raiseEvent(administradorredes.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to BA first; the hook receives only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode)});
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation builds processBA and loads the handler table; any later creation
        // finishes a different previous instance that is still alive.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "", "cpn.dgcop.administradorredes");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (administradorredes).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // No title and full screen, matching the includeTitle and fullScreen constants.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared until afterFirstLayout sets the new activity context.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper too, and is posted here, 5 ms later, only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    static class WaitForLayout implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            if (!administradorredes.afterFirstLayout && administradorredes.mostCurrent != null) {
                // Polls every 5 ms until the layout has a width, then fixes the layout's size to
                // the measured values before creating the activity context.
                if (administradorredes.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                    return;
                }
                administradorredes.mostCurrent.layout.getLayoutParams().height = administradorredes.mostCurrent.layout.getHeight();
                administradorredes.mostCurrent.layout.getLayoutParams().width = administradorredes.mostCurrent.layout.getWidth();
                administradorredes.afterFirstLayout = true;
                administradorredes.mostCurrent.afterFirstLayout();
            }
        }
    }

    private void afterFirstLayout() {
        // A stale instance that is no longer current does nothing.
        if (this != mostCurrent) {
            return;
        }
        this.activityBA = new BA(this, layout, processBA, "", "cpn.dgcop.administradorredes");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(this.activityBA);
        // View ids restart from zero for the views created from now on.
        ViewWrapper.lastId = 0;
        this._activity = new ActivityWrapper(this.activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised before the usual events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "cpn.dgcop.administradorredes", processBA, this.activityBA, this._activity, Common.Density, mostCurrent);
            this._activity.reinitializeForShell(this.activityBA, "activity");
        }
        // Order matters: the process globals (through main) come first, then this activity's
        // globals, then activity_create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (administradorredes) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, Boolean.valueOf(isFirst));
        isFirst = false;
        // If another instance became current while activity_create ran, activity_resume is not
        // raised here.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (administradorredes) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated so it is rebuilt with items added
        // during create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void initializeGlobals() {
        // The globals event sets up the per-instance fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override // android.app.Activity
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] objArr;
        // Only the first permission and its result are reported; an empty request reports an empty
        // name and false.
        if (permissions.length > 0) {
            objArr = new Object[]{permissions[0], Boolean.valueOf(grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED)};
        } else {
            objArr = new Object[]{"", false};
        }
        processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, objArr);
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class through reflection; any
            // failure is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Order matters: the stored state and dbPassword are set before the layouts load, the default
     * spinner entries exist before the contacts load, and the full-reload flag is set so that the
     * final refresh fills the spinners with the listed networks.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent.messageDialogs._initialize(mostCurrent.activityBA);
        _readstoredstate();
        Common.Log("Archivos DB " + BA.ObjectToString(File.ListFiles(File.getDirInternal())));
        // Layout 1 is loaded and then every view is removed, so only the views from tabmain
        // remain.
        mostCurrent._activity.LoadLayout("1", mostCurrent.activityBA);
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.LoadLayout("tabmain", mostCurrent.activityBA);
        // An empty language value selects the Spanish texts; any other value selects the English
        // ones.
        if (!main._language.equals("")) {
            mostCurrent._button1salir.setText("RETURN");
        }
        mostCurrent._tabhost1.setColor(Colors.ARGB(255, 236, 239, 241));
        if (main._language.equals("")) {
            // The tab order fixes the indexes used everywhere else: 0 add contacts, 1 member list,
            // 2 delete networks, 3 create network.
            mostCurrent._tabhost1.AddTab(mostCurrent.activityBA, "INGRESAR CONTACTOS", "tab1");
            mostCurrent._tabhost1.AddTab(mostCurrent.activityBA, "LISTADO DE CONTACTOS", "tab2");
            mostCurrent._tabhost1.AddTab(mostCurrent.activityBA, "BORRAR REDES", "tab3");
            mostCurrent._tabhost1.AddTab(mostCurrent.activityBA, "CREAR RED", "rednueva");
        } else {
            mostCurrent._tabhost1.AddTab(mostCurrent.activityBA, "ENTERING CONTACTS", "tab1");
            mostCurrent._tabhost1.AddTab(mostCurrent.activityBA, "CONTACTS LIST", "tab2");
            mostCurrent._tabhost1.AddTab(mostCurrent.activityBA, "DELETE NETWORKS", "tab3");
            mostCurrent._tabhost1.AddTab(mostCurrent.activityBA, "CREATE A NETWORK", "rednueva");
            mostCurrent._label1tab1.setText("NETWORK");
            mostCurrent._label1tab2.setText("NETWORK");
            mostCurrent._label1tab3.setText("NETWORK");
        }
        TabHostExtras.setTabTextColor(mostCurrent._tabhost1.getObject(), Colors.Black);
        // The create tab (3) and the delete tab (2) stay hidden until _askcreateordelete shows one
        // of them.
        TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), false, 3);
        TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), false, 2);
        _initnetworkitems();
        mostCurrent._spinred.setDropdownTextColor(Colors.White);
        mostCurrent._spinred.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "fondo.jpg").getObject());
        mostCurrent._spinredtab2.setDropdownTextColor(Colors.White);
        mostCurrent._spinredtab2.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "fondo.jpg").getObject());
        // The progress dialog covers both the contact load and the first refresh, and is hidden
        // after them.
        Common.ProgressDialogShow(mostCurrent.activityBA, "Filtrando contactos con Número Telefónico Celular únicamente. Esto puede tomar algún tiempo.");
        showTipOnce = true;
        _loadcontacts();
        _ejecuto_el_sub_showentrydbredescustom = true;
        _mostrar_mensajes = true;
        _refreshnetworkselection();
        Common.ProgressDialogHide();
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // The database is closed only when the user is leaving the screen; a close error is
        // recorded and ignored.
        if (!userClosed) {
            return "";
        }
        try {
            database.Close();
            return "";
        } catch (Exception e) {
            processBA.setLastException(e);
            return "";
        }
    }

    public static String _activity_resume() throws Exception {
        // After a pause that closed it, the handle is reopened on the current network with the
        // current password.
        if (!database.IsInitialized()) {
            database.Initialize(File.getDirInternal(), networkName, true, dbPassword, File.getDirAssets());
        }
        // the map screen leaves this file when no perimeter was chosen
        if (File.Exists(File.getDirInternal(), zoneFileName)) {
            // The file is deleted before the prompt, so the check fires only once each time the
            // map screen leaves the file behind.
            File.Delete(File.getDirInternal(), zoneFileName);
            Common.Msgbox2("Disculpe pero no ha indicado el perimetro a cubrir. Vamos a volver al MAPA.", "Ubicación de la Red", "Continuar", "", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
            Common.StartActivity(mostCurrent.activityBA, ubicarenmapa.getObject());
        }
        return "";
    }

    public static String _initnetworkitems() throws Exception {
        // Initialize empties the list; the two default entries are appended to whatever the
        // spinners hold, so callers clear the spinners first when rebuilding.
        mostCurrent.networkItems.Initialize();
        if (main._language.equals("")) {
            mostCurrent.networkItems.Add("FAMILIA");
            mostCurrent.networkItems.Add(defaultNetworkNameEs);
        } else {
            mostCurrent.networkItems.Add("FAMILY");
            mostCurrent.networkItems.Add(defaultNetworkNameEn);
        }
        mostCurrent._spinred.AddAll(mostCurrent.networkItems);
        mostCurrent._spinredtab2.AddAll(mostCurrent.networkItems);
        return "";
    }

    public static String _askcreateordelete() throws Exception {
        // Runs only for the create/delete entry. The buttons map as follows: Cancelar/Cancel is
        // POSITIVE, Borrar/Delete is CANCEL, Crear/Create is NEGATIVE.
        if (networkName.equals("CREAR O BORRAR RED.db")) {
            // The dialog is skipped when dialogChoice is already NEGATIVE; the retry below uses
            // this to repeat creation without asking again.
            if (dialogChoice != DialogResponse.NEGATIVE) {
                if (main._language.equals("")) {
                    dialogChoice = Common.Msgbox2("Desea Crear o Borrar una RED?", "Administración de Redes", "Cancelar", "Borrar", "Crear", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
                } else {
                    dialogChoice = Common.Msgbox2("Would you like to Create or Delete a NETWORK?", "NETWORK MANAGER", "Cancel ", "Delete", "Create", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
                }
            }
            // create a network
            if (dialogChoice == DialogResponse.NEGATIVE) {
                // Refreshes internetCached; the create tab opens only when it is true.
                _checkinternet();
                if (internetCached) {
                    // 10 matches none of the three responses, so the next visit to this entry
                    // shows the dialog again.
                    dialogChoice = 10;
                    _no_mostrar_los_tab();
                    mostCurrent._tabhost1.setCurrentTab(3);
                    TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), true, 3);
                    _ejecuto_el_teclado_ime = true;
                    mostCurrent.imeHelper.Initialize("");
                    // Text input without suggestions; _edittext1rednueva_focuschanged shows the
                    // keyboard while the flag set just above stays true.
                    mostCurrent.imeHelper.SetCustomFilter(mostCurrent._edittext1rednueva.getObject(), Bit.Or(android.text.InputType.TYPE_CLASS_TEXT, android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS), "");
                    if (main._language.equals("")) {
                        mostCurrent._edittext1rednueva.setHint("Ingrese acá Nombre de la RED");
                    } else {
                        mostCurrent._edittext1rednueva.setHint("Enter here network name");
                        mostCurrent._label1rednueva.setText("ENTER THE NAME OF NEW NETWORK.");
                        mostCurrent._button1rednueva.setText("DONE");
                    }
                    mostCurrent._edittext1rednueva.setHintColor(Colors.Black);
                    mostCurrent._edittext1rednueva.RequestFocus();
                } else {
                    int answer = Common.Msgbox2("Para poder mostrarle el MAPA, se necesita tener activado el servicio de Internet. Por favor de ser posible, active el servicio WIFI o el Internet de su proveedor de Telefonía Celular.  ", "Internet?", "Activar", "No puedo Obtener Internet", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
                    // Activar retries: dialogChoice is set back to NEGATIVE and the method calls
                    // itself, which checks connectivity again and repeats for as long as the user
                    // keeps choosing it and no connection is found.
                    if (answer == DialogResponse.POSITIVE) {
                        Common.ToastMessageShow("ESPERE PROBANDO CONECTIVIDAD, denos unos segundos", true);
                        dialogChoice = DialogResponse.NEGATIVE;
                        _askcreateordelete();
                    }
                    // Giving up shows a notice, and 10 makes the next visit ask again.
                    if (answer == DialogResponse.CANCEL) {
                        Common.Msgbox2("Lo sentimos, sin servicio de Internet, no podemos mostrar el Mapa Donde se ubicara el perimetro de las Alertas.", "Internet?", "Enterado", "", "", Common.LoadBitmap(File.getDirAssets(), "logoicon.png").getObject(), mostCurrent.activityBA);
                        dialogChoice = 10;
                        return "";
                    }
                }
            }
            // delete a network
            if (dialogChoice == DialogResponse.CANCEL) {
                _no_mostrar_los_tab();
                // Delete mode: the first network is selected, tab 1 is hidden, tab 2 is shown, and
                // the network-list database is opened so its networks fill tab 2's list.
                mostCurrent._tabhost1.setCurrentTab(2);
                mostCurrent._spinredtab2.setSelectedIndex(0);
                _spinredtab2_itemclick(0, 0);
                TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), false, 1);
                TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), true, 2);
                if (!File.Exists(File.getDirInternal(), dbFileName)) {
                    database.Initialize(File.getDirInternal(), dbFileName, true, dbPassword, File.getDirAssets());
                    _createdbtable();
                } else {
                    database.Initialize(File.getDirInternal(), dbFileName, true, dbPassword, File.getDirAssets());
                }
                Common.Log("Archivos DB " + BA.ObjectToString(File.ListFiles(File.getDirInternal())));
                idList.Initialize();
                _loadidlist();
                _showentries();
            }
            // Cancelling returns to the first network.
            if (dialogChoice == DialogResponse.POSITIVE) {
                mostCurrent._spinredtab2.setSelectedIndex(0);
                _spinredtab2_itemclick(0, 0);
            }
        }
        return "";
    }

    public static String _addentry(String contact, String phone) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        // A duplicate means the same contact name and phone together; the same name with another
        // number is inserted as a new row.
        cursor.setObject(database.ExecQuery2("SELECT * FROM DBredes WHERE Contacto = ? AND Telefono = ? ", new String[]{contact, phone}));
        Common.Log("DesdeAddEntry " + contact + " " + phone);
        if (cursor.getRowCount() > 0) {
            if (main._language.equals("")) {
                _showmessage("Este contacto  ya esta en la RED " + mostCurrent._spinred.GetItem(selectedNetworkIndex), 4, false);
            } else {
                _showmessage("This contact is already in the " + mostCurrent._spinred.GetItem(selectedNetworkIndex) + " Network", 4, false);
            }
        } else {
            // NULL in the ID column makes SQLite assign the next ID.
            database.ExecNonQuery2("INSERT INTO DBredes VALUES (NULL, ?, ?)", Common.ArrayToList(new String[]{contact, phone}));
            if (_mostrar_mensajes) {
                if (main._language.equals("")) {
                    _showmessage("SE AGREGADO HA LA RED  " + mostCurrent._spinred.GetItem(selectedNetworkIndex), 4, true);
                } else {
                    _showmessage("ADDED TO THE NETWORK  " + mostCurrent._spinred.GetItem(selectedNetworkIndex), 4, true);
                }
            }
            // The new ID is read as max(ID), which comes back as text and is parsed as a double;
            // for example "7" gives 7.
            int lastId = (int) Double.parseDouble(database.ExecQuerySingleResult("SELECT max(ID) FROM DBredes"));
            rowCount++;
            // The ID is appended, and currentIndex moves to its position, the last one.
            idList.Add(lastId);
            currentIndex = idList.getSize() - 1;
            Common.Log("AddEntry  ultimo indice ID = " + BA.NumberToString(lastId));
        }
        cursor.Close();
        return "";
    }

    public static String _button1borrarredes_click() throws Exception {
        // Hides this button, shows only tabs 0 and 1, and selects the first network through the
        // tab 1 spinner's handler.
        mostCurrent._button1borrarredes.setVisible(false);
        _no_mostrar_los_tab();
        mostCurrent._tabhost1.setCurrentTab(0);
        TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), true, 0);
        TabHostExtras.setTabVisibility2(mostCurrent._tabhost1.getObject(), true, 1);
        mostCurrent._spinredtab2.setSelectedIndex(0);
        _spinredtab2_itemclick(0, 0);
        return "";
    }

    public static String _tabhost1_tabchanged() throws Exception {
        if (mostCurrent._tabhost1.getCurrentTab() == 2) {
        }
        // Every tab change reopens and redraws the selected network.
        _refreshnetworkselection();
        return "";
    }

    public static String _checkinternet() throws Exception {
        ToggleLibrary toggleLibrary = new ToggleLibrary();
        // Wi-Fi and mobile data are switched on before the status is checked.
        toggleLibrary.Initialize(processBA);
        toggleLibrary.TurnWiFiOn();
        toggleLibrary.TurnDataConnectionOn();
        if (!mostCurrent.waitForInternet.IsInitialized()) {
            mostCurrent.waitForInternet._initialize(processBA);
        }
        mostCurrent.waitForInternet._updatestatus();
        // The stored result is decrypted with the IMEI; with no file, internetCached keeps its
        // previous value, and read errors are recorded and ignored.
        if (File.Exists(File.getDirInternal(), internetCheckFile)) {
            try {
                randomFile.Initialize(File.getDirInternal(), internetCheckFile, false);
                internetCached = BA.ObjectToBoolean(randomFile.ReadEncryptedObject(imei, randomFile.CurrentPosition));
                randomFile.Close();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        return "";
    }
}
