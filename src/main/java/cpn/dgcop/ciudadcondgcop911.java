/*
 * Loads six values stored encrypted in an internal file, keyed by the device id, and tests whether
 * the first two, read as an x and y coordinate, fall inside a fixed polygon. Initialization runs
 * the framework setup and resets the class globals, then calls the view check. The view check
 * reads the file, fills the polygon vertices and runs the point test. The result is kept in the
 * shared flag _iszona, which the view check also returns. Reading has to follow class_globals,
 * because the file name, arrays and reader are created there.
 */
package cpn.dgcop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ciudadcondgcop911 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the sub lookup table is built from this class by reflection only
     * for the first instance and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cpn.dgcop.ciudadcondgcop911");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; either way every initialize call resets all globals.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cpn.dgcop.ciudadcondgcop911.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblx_y = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file = null;
public int _n = 0;
/**
 * Vertex coordinates of the zone polygon, where index i of both arrays forms one vertex; they are
 * sized _n in class_globals, but definirzona writes only indexes 0 to 6.
 */
public double[] _g_x = null;
public double[] _g_y = null;
/**
 * _dato holds the x value and _celular the y value of the point that definirzona tests.
 */
public String _dato = "";
public String _celular = "";
public String _mn = "";
public String _id = "";
public String _datoguardado = "";
public String _datoadicional = "";
public boolean _iszona = false;
public String _myfile = "";
public String _devideid = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblconsulta = null;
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
public cpn.dgcop.denunciasanonimas _denunciasanonimas = null;
public cpn.dgcop.firebasemessaging _firebasemessaging = null;
public cpn.dgcop.camara _camara = null;
public cpn.dgcop.graphics _graphics = null;
public cpn.dgcop.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_n = 14;
_g_x = new double[_n];
;
_g_y = new double[_n];
;
_file = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_dato = "";
_celular = "";
_mn = "";
_id = "";
_datoguardado = "";
_datoadicional = "";
_devideid = "";
_myfile = ".Donde_Estas.sms";
// whether the position lies inside the zone
_iszona = anywheresoftware.b4a.keywords.Common.False;
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_lblx_y = new anywheresoftware.b4a.objects.LabelWrapper();
_lblconsulta = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public String  _getdevice() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _pi = new anywheresoftware.b4a.phone.Phone.PhoneId();
_devideid = _pi.GetDeviceId();
return "";
}
public String  _inrange(float _gx,float _gy) throws Exception{
// The flag is overwritten on every call, so only the most recent test counts.
if (cpn.dgcop.graphics._ispointinpolygon(ba,_g_x,_g_y,_gx,_gy)) { 
_iszona = anywheresoftware.b4a.keywords.Common.True;
 }else {
_iszona = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public boolean  _getview() throws Exception{
// Stays true only if the zone test sets _iszona. When the file is missing, _iszona keeps its
// earlier value, which is false right after class_globals, so the result is false.
boolean _checkstate = true;
_getdevice();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_myfile)) { 
try {
// stored values are encrypted with the device id
_file.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_myfile,anywheresoftware.b4a.keywords.Common.False);
// Each read starts at CurrentPosition, which moves past the previous object, so the six reads must
// stay in the stored order: dato, celular, mn, datoguardado, datoadicional, id.
_dato = BA.ObjectToString(_file.ReadEncryptedObject(_devideid,_file.CurrentPosition));
_celular = BA.ObjectToString(_file.ReadEncryptedObject(_devideid,_file.CurrentPosition));
_mn = BA.ObjectToString(_file.ReadEncryptedObject(_devideid,_file.CurrentPosition));
_datoguardado = BA.ObjectToString(_file.ReadEncryptedObject(_devideid,_file.CurrentPosition));
_datoadicional = BA.ObjectToString(_file.ReadEncryptedObject(_devideid,_file.CurrentPosition));
_id = BA.ObjectToString(_file.ReadEncryptedObject(_devideid,_file.CurrentPosition));
_file.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
// On a read or decryption error the point falls back to x "0", y "0", which still parses in
// definirzona. Fields read before the error and not reset here keep their new contents.
_dato = "0";
_celular = "0";
_file.Close();
 };
// Runs only when the file exists, so the vertices stay unset and no test happens otherwise.
_definirzona();
 };
// The method returns false whenever the point is outside the zone or was never tested.
if (_iszona==anywheresoftware.b4a.keywords.Common.False) { 
_checkstate = anywheresoftware.b4a.keywords.Common.False;
 };
return _checkstate;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The boolean result is dropped here, but it stays readable in _iszona.
_getview();
return "";
}
public String  _definirzona() throws Exception{
// vertices of the zone polygon
_g_x[(int) (0)] = 11.91507;
_g_y[(int) (0)] = -70.567578;
_g_x[(int) (1)] = 9.689211;
_g_y[(int) (1)] = -70.464891;
_g_x[(int) (2)] = 8.544816;
_g_y[(int) (2)] = -71.684373;
_g_x[(int) (3)] = 8.419855;
_g_y[(int) (3)] = -73.436693;
_g_x[(int) (4)] = 11.234090;
_g_y[(int) (4)] = -73.288377;
_g_x[(int) (5)] = 11.896027;
_g_y[(int) (5)] = -71.321825;
// The last vertex repeats the first one, closing the ring.
_g_x[(int) (6)] = 11.91507;
_g_y[(int) (6)] = -70.567578;
try {
// A value that is not numeric throws here and the point counts as outside. Both values are narrowed
// to float, so digits beyond float precision are lost before the test.
_inrange((float)(Double.parseDouble(_dato)),(float)(Double.parseDouble(_celular)));
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
_iszona = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender for the framework but dispatches nothing: every method name returns
// SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
