package cpn.dgcop;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class nucleo1 extends Service {
	public static class nucleo1_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, nucleo1.class);
            if (intent != null) 
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}


    static nucleo1 mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return nucleo1.class;
	}

    @Override
	public void onCreate() {
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "", "");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
		processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (nucleo1) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
    		handleStart(intent);
    	}
    	else {
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				@Override
				public void run() {
					processBA.setActivityPaused(false);
	                BA.LogInfo("** Service (nucleo1) Create **");
	                processBA.raiseEvent(null, "service_create");
					handleStart(intent);
				}
            };
    	}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (nucleo1) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
                processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
                processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public android.os.IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (nucleo1) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _configfilename = "";
public static cpn.dgcop.waitforinternet _waitforinternet = null;
public static anywheresoftware.b4a.phone.Phone _phone = null;
public static String _networkname = "";
public static String _coordinatesfilename = "";
public static int _fusedupdatecount = 0;
public static String _serviceflagfilename = "";
public static uk.co.jalmevik.b4a.fusedlocationprovider.FusedLocationProviderWrapper _fusedlocationprovider1 = null;
public static String _ultimacoordenadasconocidas_sv1 = "";
public static String _positionfilename = "";
public static anywheresoftware.b4a.gps.LocationWrapper _lastknownlocation_sv1 = null;
public static anywheresoftware.b4a.gps.LocationWrapper _ultimaubicacion_sv1 = null;
public static uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsStates _locationsettingsstates_sv1 = null;
public static String _zonaperimetrofilename = "";
public static boolean _gpsfixed_sv1 = false;
public static boolean _activo8minutos_sv1 = false;
public static boolean _enmovimiento_sv1 = false;
public static anywheresoftware.b4a.gps.GPS _gps1_sv1 = null;
public static String _codigoximei = "";
public static double _ultimalatitud = 0;
public static double _ultimalongitud = 0;
public static double _ultimavelocidad = 0;
public static double _latitudzonaperimetro_sv1 = 0;
public static double _longitudzonaperimetro_sv1 = 0;
public static double _perimetrolatitud = 0;
public static double _perimetrolongitud = 0;
public static String _lastpositionfilename = "";
public static String _gpsmode = "";
public static String _ultimacoordenadasconocidas = "";
public static String _ultimacoordenadasconocidasfecha = "";
public static String _ultimacoordenadasconocidashora = "";
public static String _databasefilename = "";
public static String _senddata_usuariodequienescucho = "";
public static anywheresoftware.b4a.objects.collections.List _repositoriodeframes = null;
public static int _positionindex = 0;
public static int _pcontadorgpsnosatelite = 0;
public static int _pcontadorgpssatelite = 0;
public static anywheresoftware.b4a.randomaccessfile.RandomAccessFile _arandomfile = null;
public static String _fileprivacykey = "";
public static String _fileprivacysecret = "";
public static String _privacyfilename = "";
public static String _databasepassword = "";
public static String _simserial = "";
public static String _fileprivacyname = "";
public static anywheresoftware.b4a.audio.Beeper _mediaparlante = null;
public static boolean _precisionmode = false;
public static anywheresoftware.b4a.objects.sqlcipher.SQLCipher _sql1 = null;
public static int _currentindex = 0;
public static int _rownumber = 0;
public static anywheresoftware.b4a.objects.collections.List _idlist = null;
public static String _modogeocalizacion_privacidad = "";
public static String _modogeocalizacion_privacidaddefecto = "";
public static anywheresoftware.b4a.objects.AnalyticsTracker _anl = null;
public static float _maxprecision_sv1 = 0f;
public static com.rootsoft.togglelibrary.ToggleLibrary _mtoggle = null;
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
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _checkzonamovimiento() throws Exception{
anywheresoftware.b4a.gps.LocationWrapper _l1 = null;
anywheresoftware.b4a.gps.LocationWrapper _l2 = null;
uk.co.jalmevik.b4a.circleobject.Circle _zonaperimetro = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_lastpositionfilename)) {
try {
cpn.dgcop.nucleo1._arandomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_lastpositionfilename,false);
cpn.dgcop.nucleo1._perimetrolatitud = BA.ObjectToNumber(cpn.dgcop.nucleo1._arandomfile.ReadEncryptedObject(_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition));
cpn.dgcop.nucleo1._perimetrolongitud = BA.ObjectToNumber(cpn.dgcop.nucleo1._arandomfile.ReadEncryptedObject(_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition));
cpn.dgcop.nucleo1._arandomfile.Close();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
 };
_l1 = new anywheresoftware.b4a.gps.LocationWrapper();
_l2 = new anywheresoftware.b4a.gps.LocationWrapper();
_zonaperimetro = new uk.co.jalmevik.b4a.circleobject.Circle();
_l1.Initialize();
_l1.Initialize2(BA.NumberToString(cpn.dgcop.nucleo1._perimetrolatitud),BA.NumberToString(cpn.dgcop.nucleo1._perimetrolongitud));
_l2.Initialize2(BA.NumberToString(cpn.dgcop.nucleo1._ultimalatitud),BA.NumberToString(cpn.dgcop.nucleo1._ultimalongitud));
// 10 metre zone around the stored position
_zonaperimetro.Initialize(_l1.getObject(),10.0);
anywheresoftware.b4a.keywords.Common.Log("Distancia entre PosicionPRevia y El Teléfono en Mts ="+BA.NumberToString(_l1.DistanceTo((android.location.Location)(_l2.getObject()))));
anywheresoftware.b4a.keywords.Common.Log("Está la el Teléfono dentro del perimetro de la ZonaPerimetor ? "+BA.ObjectToString(_zonaperimetro.Contains(_l2.getObject())));
if (_zonaperimetro.Contains(_l2.getObject())==anywheresoftware.b4a.keywords.Common.True) { 
cpn.dgcop.nucleo1._activo8minutos_sv1 = anywheresoftware.b4a.keywords.Common.True;
 }else {
cpn.dgcop.nucleo1._activo8minutos_sv1 = anywheresoftware.b4a.keywords.Common.False;
if (_ultimavelocidad>1) { 
cpn.dgcop.nucleo1._enmovimiento_sv1 = anywheresoftware.b4a.keywords.Common.True;
 }else {
cpn.dgcop.nucleo1._enmovimiento_sv1 = anywheresoftware.b4a.keywords.Common.False;
 };
 };
anywheresoftware.b4a.keywords.Common.Log("Activo8Minutos ="+BA.ObjectToString(cpn.dgcop.nucleo1._activo8minutos_sv1));
anywheresoftware.b4a.keywords.Common.Log("EnMovimiento   ="+BA.ObjectToString(cpn.dgcop.nucleo1._enmovimiento_sv1));
return "";
}
public static String  _encriptartexto(String _texto1) throws Exception{
String _resultado = "";
anywheresoftware.b4a.objects.StringUtils _s = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _kg = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper _t = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _md = null;
byte[] _data = null;
_s = new anywheresoftware.b4a.objects.StringUtils();
_kg = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
_t = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
_md = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
if ((_fileprivacyname.trim()).equals("")) { 
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
// AES key derived from the digest of the stored privacy value
_kg.Initialize("AES");
_kg.KeyFromBytes(_md.GetMessageDigest(_fileprivacyname.getBytes("UTF8"),""));
_t.Initialize("AES/ECB/PKCS5Padding");
_data = _texto1.getBytes("UTF8");
_data = _t.Encrypt(_data,_kg.getKey(),anywheresoftware.b4a.keywords.Common.False);
_resultado = _s.EncodeBase64(_data);
if (true) return _resultado;
return "";
}
public static String  _fusedlocationprovider1_connectionfailed(int _connectionresult) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_ConnectionFailed");
// Reconnect only for result code 7
switch (BA.switchObjectToInt(_connectionresult,7)) {
case 0: {
_fusedlocationprovider1.Connect();
 break; }
}
;
return "";
}
public static String  _fusedlocationprovider1_connectionsuccess() throws Exception{
uk.co.jalmevik.b4a.fusedlocationprovider.LocationRequest _locationrequest1 = null;
uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsRequestBuilder _locationsettingsrequestbuilder1 = null;
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_ConnectionSuccess");
_locationrequest1 = new uk.co.jalmevik.b4a.fusedlocationprovider.LocationRequest();
_locationrequest1.Initialize();
_locationrequest1.SetInterval((long) (120000));
// 100 = high accuracy priority
_locationrequest1.SetPriority(100);
_locationrequest1.SetSmallestDisplacement((float) (1));
_locationsettingsrequestbuilder1 = new uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsRequestBuilder();
_locationsettingsrequestbuilder1.Initialize();
_locationsettingsrequestbuilder1.AddLocationRequest(_locationrequest1.getObject());
_locationsettingsrequestbuilder1.SetAlwaysShow(anywheresoftware.b4a.keywords.Common.True);
_fusedlocationprovider1.CheckLocationSettings(_locationsettingsrequestbuilder1.Build());
_fusedlocationprovider1.RequestLocationUpdates(_locationrequest1.getObject());
return "";
}
public static String  _fusedlocationprovider1_connectionsuspended(int _suspendedcause) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_ConnectionSuspended");
switch (BA.switchObjectToInt(_suspendedcause,2,1)) {
}
;
return "";
}
public static String  _fusedlocationprovider1_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
if (_precisionmode) { 
_gpsmode = "PRECISION";
anywheresoftware.b4a.keywords.Common.Log("FUSED EN MODO PRECISION");
 }else {
_gpsmode = "AHORRO";
anywheresoftware.b4a.keywords.Common.Log("FUSED EN MODO AHORRO");
 };
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_LocationChanged");
if (_location1.getAccuracyValid()) { 
_fusedupdatecount = (int) (_fusedupdatecount+1);
if (_location1.getAccuracy()<_maxprecision_sv1) { 
_maxprecision_sv1 = _location1.getAccuracy();
anywheresoftware.b4a.keywords.Common.Log("TOMA DE FUSED1");
anywheresoftware.b4a.keywords.Common.Log("ACCURACY EN FUSED ="+BA.NumberToString(_location1.getAccuracy()));
_gpsfixed_sv1 = anywheresoftware.b4a.keywords.Common.True;
_ultimacoordenadasconocidas = anywheresoftware.b4a.keywords.Common.DateTime.Time(_location1.getTime())+" ("+BA.NumberToString(_location1.getLatitude())+", "+BA.NumberToString(_location1.getLongitude())+")";
anywheresoftware.b4a.keywords.Common.Log("UltimaCoordenadasConocidas ="+_ultimacoordenadasconocidas);
_ultimalatitud = _location1.getLatitude();
_ultimalongitud = _location1.getLongitude();
_ultimavelocidad = _location1.getSpeed();
_ultimacoordenadasconocidasfecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(_location1.getTime());
_ultimacoordenadasconocidashora = anywheresoftware.b4a.keywords.Common.DateTime.Time(_location1.getTime());
anywheresoftware.b4a.keywords.Common.Log("Fused  grabo Archivo dondeEstas");
_applyprivacitymode();
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("Fused no se puso GPSFIX true");
_gpsfixed_sv1 = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _fusedlocationprovider1_locationsettingschecked(uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsResult _locationsettingsresult1) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("FusedLocationProvider1_LocationSettingsChecked");
// 6 = RESOLUTION_REQUIRED, 8502 = SETTINGS_CHANGE_UNAVAILABLE, 0 = SUCCESS
switch (BA.switchObjectToInt(_locationsettingsresult1.GetLocationSettingsStatus().GetStatusCode(),6,8502,0)) {
case 0: {
anywheresoftware.b4a.keywords.Common.Log("RESOLUTION_REQUIRED");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(cpn.dgcop.nucleo1.mostCurrent._gps_apagado_pantalla_usuario.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Log("SETTINGS_CHANGE_UNAVAILABLE desde nucleo");
anywheresoftware.b4a.keywords.Common.ToastMessageShow("ALERTA-APP GPS INACTIVO, ENCIENDALO,  ",anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.Log("SUCCESS");
 break; }
}
;
return "";
}
public static String  _gps_gpsstatus(anywheresoftware.b4a.objects.collections.List _satellites) throws Exception{
anywheresoftware.b4a.gps.GpsSatelliteWrapper _satellite = null;
int _i = 0;
int _gpssuficientesgpsfix = 0;
_satellite = new anywheresoftware.b4a.gps.GpsSatelliteWrapper();
_i = 0;
_gpssuficientesgpsfix = 0;
_gpssuficientesgpsfix = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (_satellites.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_satellite.setObject((android.location.GpsSatellite)(_satellites.Get(_i)));
if (_satellite.getUsedInFix()==anywheresoftware.b4a.keywords.Common.True) { 
_gpssuficientesgpsfix = (int) (_gpssuficientesgpsfix+1);
 };
 }
};
if (_gpssuficientesgpsfix<3) { 
anywheresoftware.b4a.keywords.Common.Log("SuficientesSATELITESparaGPSFIX = false "+BA.NumberToString(_i));
_precisionmode = anywheresoftware.b4a.keywords.Common.False;
_pcontadorgpsnosatelite = (int) (_pcontadorgpsnosatelite+1);
anywheresoftware.b4a.keywords.Common.Log("GPScontadorNoEncuentra ="+BA.NumberToString(_pcontadorgpsnosatelite));
 };
if (_gpssuficientesgpsfix>=3) { 
anywheresoftware.b4a.keywords.Common.Log(""+BA.NumberToString(_i));
_precisionmode = anywheresoftware.b4a.keywords.Common.True;
_pcontadorgpssatelite = (int) (_pcontadorgpssatelite+1);
anywheresoftware.b4a.keywords.Common.Log("GPScontadorSiencuentra ="+BA.NumberToString(_pcontadorgpssatelite));
 };
if (_pcontadorgpssatelite>20) { 
_pcontadorgpssatelite = (int) (0);
_service_destroy();
 };
if (_pcontadorgpsnosatelite>10) { 
_pcontadorgpsnosatelite = (int) (0);
_service_destroy();
 };
return "";
}
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
_gpsmode = "PRECISION";
anywheresoftware.b4a.keywords.Common.Log("GPS1 FIXED  ponemos EN MODO PRECISION");
if (_location1.getAccuracy()<_maxprecision_sv1) { 
_maxprecision_sv1 = _location1.getAccuracy();
_ultimalatitud = _location1.getLatitude();
_ultimalongitud = _location1.getLongitude();
_ultimavelocidad = _location1.getSpeed();
_ultimacoordenadasconocidasfecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(_location1.getTime());
_ultimacoordenadasconocidashora = anywheresoftware.b4a.keywords.Common.DateTime.Time(_location1.getTime());
 };
anywheresoftware.b4a.keywords.Common.Log("-------------> GPS_LocationChanged GPS1.STOP");
_applyprivacitymode();
_service_destroy();
return "";
}
public static String  _applyprivacitymode() throws Exception{
if ((_modogeocalizacion_privacidad).equals("PRIVACIDADNORMAL")) {
_savecoordinates();
 }else {
_gpsmode = "PRIVACIDADMAXIMA";
// Store placeholder coordinates instead of the real position
cpn.dgcop.nucleo1._arandomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_coordinatesfilename,anywheresoftware.b4a.keywords.Common.False);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)("0"),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)("0"),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)("0"),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)("0"),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)("0"),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)(_gpsmode),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.Close();
 };
if ((_modogeocalizacion_privacidad).equals("PRIVACIDADMAXIMA")) {
_gpsmode = "PRIVACIDADMAXIMA";
_maxprecision_sv1 = (float) (5000);
_openfamilydatabase();
 };
return "";
}
// Blocks the calling thread for the given number of milliseconds.
public static String  _busywait(int _wait) throws Exception{
long _endtime = 0L;
_endtime = 0L;
_endtime = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_wait);
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_endtime) {
 }
;
return "";
}
public static String  _savecoordinates() throws Exception{
cpn.dgcop.nucleo1._arandomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_coordinatesfilename,anywheresoftware.b4a.keywords.Common.False);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)(_ultimalatitud),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)(_ultimalongitud),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)(_ultimavelocidad),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)(_ultimacoordenadasconocidasfecha),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)(_ultimacoordenadasconocidashora),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.WriteEncryptedObject((Object)(_gpsmode),_codigoximei,cpn.dgcop.nucleo1._arandomfile.CurrentPosition);
cpn.dgcop.nucleo1._arandomfile.Close();
anywheresoftware.b4a.keywords.Common.Log("Se grabaron las coordenadas en el archivo");
anywheresoftware.b4a.keywords.Common.Log("AccuracyFINAL QUE SE GRABO EN ARCHIVO ="+BA.NumberToString(_maxprecision_sv1));
_maxprecision_sv1 = (float) (5000);
_openfamilydatabase();
return "";
}
public static String  _leercodigoxobject() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _deviceid = null;
_deviceid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_codigoximei = _deviceid.GetDeviceId();
anywheresoftware.b4a.keywords.Common.Log("codigoxIMEI leido");
return "";
}
public static String  _openfamilydatabase() throws Exception{
_databasefilename = "FAMILIA.db";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasefilename)) {
if (_sql1.IsInitialized()) { 
_sql1.Close();};
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasefilename,anywheresoftware.b4a.keywords.Common.True,_databasepassword,anywheresoftware.b4a.keywords.Common.File.getDirAssets());
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_serviceflagfilename)) {
if (BA.ObjectToBoolean(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_serviceflagfilename))) {
_idlist.Initialize();
_loadnetworkids();
_sendemergencysms();
 };
 };
return "";
}
public static String  _loadprivacydata() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_privacyfilename)) {
try {
cpn.dgcop.nucleo1._arandomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_privacyfilename,false);
// The first stored value is skipped
BA.ObjectToString(cpn.dgcop.nucleo1._arandomfile.ReadEncryptedObject(_fileprivacysecret,cpn.dgcop.nucleo1._arandomfile.CurrentPosition));
_fileprivacyname = BA.ObjectToString(cpn.dgcop.nucleo1._arandomfile.ReadEncryptedObject(_fileprivacysecret,cpn.dgcop.nucleo1._arandomfile.CurrentPosition));
cpn.dgcop.nucleo1._arandomfile.Close();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
 };
_databasepassword = _readsimserial();
return "";
}
public static String  _readsimserial() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _deviceid = null;
_deviceid = new anywheresoftware.b4a.phone.Phone.PhoneId();
return _deviceid.GetSimSerialNumber();
}
public static String  _service_create() throws Exception{
_mtoggle.Initialize(processBA);
_mtoggle.TurnWiFiOn();
try {
_modogeocalizacion_privacidad = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MODO_GEO.CFG");
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
_modogeocalizacion_privacidad = _modogeocalizacion_privacidaddefecto;
 };
anywheresoftware.b4a.keywords.Common.Log("GEOxPRIVACIDAD ="+_modogeocalizacion_privacidad);
_gps1_sv1.Initialize("GPS");
_fusedlocationprovider1.Initialize(processBA,"FusedLocationProvider1");
_fusedlocationprovider1.Connect();
_leercodigoxobject();
_loadprivacydata();
if (_anl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_anl.Initialize(processBA);};
_anl.SendScreenView("Alerta-APP NUCLEO 1");
return "";
}
public static String  _service_destroy() throws Exception{
_loadwifistate();
anywheresoftware.b4a.keywords.Common.Log(" **** Service_Destroy de Location Monitor Parando Fused y GPS");
_fusedupdatecount = (int) (0);
anywheresoftware.b4a.keywords.Common.Log("AccuracyFinal= "+BA.NumberToString(_maxprecision_sv1));
_gps1_sv1.Stop();
_fusedlocationprovider1.Disconnect();
try {
if (mostCurrent._main._flaginternet==anywheresoftware.b4a.keywords.Common.True) { 
_mtoggle.TurnWiFiOn();
 }else {
_mtoggle.TurnWiFiOff();
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_serviceflagfilename)==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.StopService(processBA,nucleo1.getObject());
 }else {
if (BA.ObjectToBoolean(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_serviceflagfilename))==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.StopService(processBA,nucleo1.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.Log("*****--> ARRANCO NUCLEO1 <--*****");
// Schedule the next run in two minutes
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+120000,anywheresoftware.b4a.keywords.Common.False);
_simserial = _readsimserial();
_loadprivacydata();
_databasefilename = "DBTrazaRutasTomadas.db";
try {
_modogeocalizacion_privacidad = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MODO_GEO.CFG");
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
_modogeocalizacion_privacidad = _modogeocalizacion_privacidaddefecto;
 };
anywheresoftware.b4a.keywords.Common.Log("GEOxPRIVACIDAD ="+_modogeocalizacion_privacidad);
if ((_modogeocalizacion_privacidad).equals("PRIVACIDADNORMAL")) {
if (_sql1.IsInitialized()) { 
_sql1.Close();};
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasefilename,anywheresoftware.b4a.keywords.Common.True,_databasepassword,anywheresoftware.b4a.keywords.Common.File.getDirAssets());
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("");
anywheresoftware.b4a.keywords.Common.Log("Keep alive: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_phone.IsAirplaneModeOn()==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.Log("!!! MODO AVION ENCENDIDO FUSED Y GPS PAGADO !!!");
_fusedlocationprovider1.Disconnect();
_gps1_sv1.Stop();
 }else {
anywheresoftware.b4a.keywords.Common.Log("++++MODO AVION APAGADO FUSED Y GPS ENCEDIDO ++++");
if (_fusedlocationprovider1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
_fusedlocationprovider1.Initialize(processBA,"FusedLocationProvider1");
 };
_mtoggle.TurnWiFiOn();
_fusedlocationprovider1.Connect();
_gps1_sv1.Start(processBA,(long) (0),(float) (0));
anywheresoftware.b4a.keywords.Common.Log("GPS y Fused Prendido en Service_start LocationMonitor");
 };
 }}
;
return "";
}
public static String  _sendemergencysms() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneSms _s = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _acursor = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
int _i = 0;
String _sk = "";
String _ubicacion = "";
String _ubicacioncifrada = "";
String _numerobase = "";
_s = new anywheresoftware.b4a.phone.Phone.PhoneSms();
_acursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_mymap.Initialize();
_mylist.Initialize();
if (_idlist.getSize()!=0) {
anywheresoftware.b4a.keywords.Common.Log("Show entry RowNumber ="+BA.NumberToString(_rownumber));
_currentindex = _idlist.getSize();
anywheresoftware.b4a.keywords.Common.Log("show entry IDList.Size ="+BA.NumberToString(_idlist.getSize()));
{
final int step5 = 1;
final int limit5 = (int) (_rownumber+_idlist.getSize());
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (_idlist.IndexOf((Object)(_i))!=-1) { 
anywheresoftware.b4a.keywords.Common.Log("show entry IDList.IndexOf ="+BA.NumberToString(_idlist.IndexOf((Object)(_i))));
_acursor.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM DBredes WHERE ID = "+BA.NumberToString(_i))));
_acursor.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.Log("DESDE BOTONES DE EMERGENCIAS ACTIVADOS "+_acursor.GetString("Contacto"));
anywheresoftware.b4a.keywords.Common.Log("DESDE BOTONES DE EMERGENCIAS ACTIVADO  "+_acursor.GetString("Telefono"));
_sk = _acursor.GetString("Contacto");
_mylist.Add((Object)(_acursor.GetString("Contacto")));
_mymap.Put((Object)(_sk),(Object)(_sk));
_ubicacion = BA.NumberToString(_ultimalatitud)+"%"+BA.NumberToString(_ultimalongitud)+"%"+BA.NumberToString(_ultimavelocidad)+"%"+_ultimacoordenadasconocidasfecha+"%"+_ultimacoordenadasconocidashora+"%"+_gpsmode;
anywheresoftware.b4a.keywords.Common.Log("UltimaGeolocalizacion NOOO Cifrada desde Botonesdeemergencia ="+_ubicacion);
_ubicacioncifrada = _encriptartexto(""+_ubicacion);
_numerobase = _acursor.GetString("Telefono");
anywheresoftware.b4a.keywords.Common.Log("NumeroBase= "+_numerobase.substring(java.lang.Math.max(0,_numerobase.length()-4)));
if (_numerobase.length()>0) { 
_s.Send(_acursor.GetString("Telefono"),"alerta-app @"+_ubicacioncifrada);
 };
anywheresoftware.b4a.keywords.Common.Log("smsout ="+_acursor.GetString("Telefono"));
_acursor.Close();
 };
 }
};
_loadnetworkids();
if (_acursor.IsInitialized()) { 
_acursor.Close();};
 }else {
anywheresoftware.b4a.keywords.Common.Log("red ="+_databasefilename);
if ((_databasefilename).equals(_networkname)) { 
 };
 };
return "";
}
public static String  _loadnetworkids() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _acursor = null;
int _i = 0;
_acursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_acursor.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT ID FROM DBredes")));
if (_acursor.getRowCount()>0) { 
_rownumber = _acursor.getRowCount();
_idlist.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_rownumber-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_acursor.setPosition(_i);
_idlist.Add((Object)(_acursor.GetInt("ID")));
 }
};
_currentindex = (int) (0);
 };
_acursor.Close();
return "";
}
public static String  _loadwifistate() throws Exception{
_mtoggle = new com.rootsoft.togglelibrary.ToggleLibrary();
_mtoggle.Initialize(processBA);
if (_waitforinternet.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_waitforinternet._initialize(processBA);};
_waitforinternet._updatestatus();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._internetfilename)) {
_arandomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._internetfilename,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._flaginternet = BA.ObjectToBoolean(_arandomfile.ReadEncryptedObject(_codigoximei,_arandomfile.CurrentPosition));
_arandomfile.Close();
 };
return "";
}
public static String  _process_globals() throws Exception{
_configfilename = BA.__b(new byte[]{}, 212524);
_waitforinternet = new cpn.dgcop.waitforinternet();
_phone = new anywheresoftware.b4a.phone.Phone();
_networkname = BA.__b(new byte[]{}, 241512);
_coordinatesfilename = BA.__b(new byte[]{}, 52493);
_fusedupdatecount = 0;
_serviceflagfilename = BA.__b(new byte[]{}, 7102);
_fusedlocationprovider1 = new uk.co.jalmevik.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
_ultimacoordenadasconocidas_sv1 = "";
_positionfilename = BA.__b(new byte[]{}, 747367);
_lastknownlocation_sv1 = new anywheresoftware.b4a.gps.LocationWrapper();
_ultimaubicacion_sv1 = new anywheresoftware.b4a.gps.LocationWrapper();
_locationsettingsstates_sv1 = new uk.co.jalmevik.b4a.fusedlocationprovider.LocationSettingsStates();
_zonaperimetrofilename = BA.__b(new byte[]{}, 352151);
_gpsfixed_sv1 = anywheresoftware.b4a.keywords.Common.False;
_activo8minutos_sv1 = anywheresoftware.b4a.keywords.Common.False;
_enmovimiento_sv1 = anywheresoftware.b4a.keywords.Common.False;
_gps1_sv1 = new anywheresoftware.b4a.gps.GPS();
_codigoximei = "";
_ultimalatitud = 0;
_ultimalongitud = 0;
_ultimavelocidad = 0;
_latitudzonaperimetro_sv1 = 0;
_longitudzonaperimetro_sv1 = 0;
_perimetrolatitud = 0;
_perimetrolongitud = 0;
_lastpositionfilename = BA.__b(new byte[]{}, 11593);
_gpsmode = "";
_ultimacoordenadasconocidas = "";
_ultimacoordenadasconocidasfecha = "";
_ultimacoordenadasconocidashora = "";
_databasefilename = BA.__b(new byte[]{}, 645243);
_senddata_usuariodequienescucho = BA.__b(new byte[]{}, 904051);
_repositoriodeframes = new anywheresoftware.b4a.objects.collections.List();
_positionindex = 0;
_pcontadorgpsnosatelite = 0;
_pcontadorgpssatelite = 0;
_arandomfile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fileprivacykey = BA.__b(new byte[]{}, 101790);
_fileprivacysecret = BA.__b(new byte[]{}, 101625);
_fileprivacykey = BA.__b(new byte[]{}, 308017);
_privacyfilename = BA.__b(new byte[]{}, 928986);
_databasepassword = "";
_simserial = "";
_fileprivacyname = "";
_mediaparlante = new anywheresoftware.b4a.audio.Beeper();
_repositoriodeframes = new anywheresoftware.b4a.objects.collections.List();
_arandomfile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_precisionmode = false;
_sql1 = new anywheresoftware.b4a.objects.sqlcipher.SQLCipher();
_currentindex = -1;
_rownumber = 0;
_idlist = new anywheresoftware.b4a.objects.collections.List();
_modogeocalizacion_privacidad = BA.__b(new byte[]{}, 292485);
_modogeocalizacion_privacidaddefecto = BA.__b(new byte[]{}, 991764);
_anl = new anywheresoftware.b4a.objects.AnalyticsTracker();
_maxprecision_sv1 = (float) (5000);
_mtoggle = new com.rootsoft.togglelibrary.ToggleLibrary();
return "";
}
}
