/*
 * Tracks whether the device has internet access through a connectivity helper and saves that flag
 * to an encrypted file in internal storage. _initialize must run first. It builds the runtime
 * context through innerInitialize, whose class_globals step creates the helper and the file
 * handle. It then configures and starts the helper under the event prefix "objWFI" and calls
 * _updatestatus once. _updatestatus reads the device id, asks the helper for connectivity, and
 * writes the boolean to "HayInternetArchivo.cfg" encrypted with that id.
 */
package cpn.dgcop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.lang.reflect.Method;
import java.util.HashMap;

public class waitforinternet extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances: filled from this class's methods on the first innerInitialize and
     * passed to every later BA so the lookup runs only once.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Connectivity helper that answers isConnectedToInternet; created in _class_globals, so it is
     * null until initialization has run.
     */
    public com.velreria.waitforinternet _objwfi = null;
    public boolean _prevstate = false;
    public boolean _statechanged = false;
    public boolean _hayinternet = false;
    /**
     * File handle reused for every update; it is opened and closed within each _updatestatus call.
     */
    public RandomAccessFile _raf = null;
    public String _deviceid = "";
    public String _filename = "";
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
    public trazarenmapa _trazarenmapa = null;
    public configurargeolocalizacion _configurargeolocalizacion = null;
    public gps_apagado_pantalla_usuario _gps_apagado_pantalla_usuario = null;
    public denunciasanonimas _denunciasanonimas = null;
    public firebasemessaging _firebasemessaging = null;
    public camara _camara = null;
    public graphics _graphics = null;
    public httputils2service _httputils2service = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only on the first call; a second _initialize keeps the existing
        // context but still reruns class_globals below.
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "cpn.dgcop.waitforinternet");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Both branches run _class_globals, resetting every field: directly by reflection in shell
        // mode, otherwise through the raised class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", waitforinternet.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        _objwfi = new com.velreria.waitforinternet();
        _prevstate = false;
        _statechanged = false;
        _hayinternet = false;
        _raf = new RandomAccessFile();
        _deviceid = "";
        _filename = "HayInternetArchivo.cfg";
        return "";
    }

    public String _getdeviceid() throws Exception {
        // Stores the id in _deviceid rather than returning it; like the other subs it returns an
        // empty string.
        _deviceid = Phone.PhoneId.GetDeviceId();
        return "";
    }

    public String _updatestatus() throws Exception {
        // The id is refreshed before every write because it is the password for the encrypted
        // value.
        _getdeviceid();
        if (_objwfi.isConnectedToInternet()) {
            _hayinternet = __c.True;
        } else {
            _hayinternet = __c.False;
        }
        // The connectivity state is stored encrypted with the device id as password
        _raf.Initialize(File.getDirInternal(), _filename, __c.False);
        // The write goes to the handle's current position, which for a freshly opened handle is
        // the start of the file, so each update overwrites the stored flag.
        _raf.WriteEncryptedObject(_hayinternet, _deviceid, _raf.CurrentPosition);
        // Closing after each write lets the next update reopen the same file.
        _raf.Close();
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        // Helper options are set before its Initialize call so they are in place when it starts.
        _objwfi.JavaDebug = __c.False;
        _objwfi.PingHostOnReceive = __c.True;
        _objwfi.Initialize(this.ba, "objWFI");
        // The file is written once here so it reflects the state at initialization.
        _updatestatus();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender for the caller, then reports that this delegator resolves no sub by
        // name, whatever the arguments.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
