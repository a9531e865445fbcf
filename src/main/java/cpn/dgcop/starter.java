/*
 * Android service that boots the B4A process. On its first creation it builds the shared
 * processBA, runs main's process-global initialiser by reflection and loads its own event-handler
 * table. It then raises service_create, service_start and service_destroy into that table as the
 * platform calls onCreate, onStartCommand and onDestroy. onStartCommand frees the waiting screens
 * and services only after the start event has run. The class also holds the static sender that
 * reads an encrypted report file field by field and passes the result to
 * firebase.ReportUploadTarget.
 */
package cpn.dgcop;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public class starter extends Service {
    static starter mostCurrent;
    public static BA processBA;
    public static String _id_ram = "";
    public static String _reportpassword = "";
    private ServiceHelper _service;
    public Common __c = null;

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        mostCurrent = this;
        // processBA is static and survives later instances of the service, so this process-wide
        // setup runs only for the first starter in the process; later onCreate calls reuse it.
        if (processBA == null) {
            processBA = new BA(this, null, null, "cpn.dgcop", "cpn.dgcop.starter");
            try {
                // Finds main.initializeProcessGlobals through the package name and calls it by
                // reflection; any failure, including a missing class or method, aborts creation as
                // a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs from this class's methods; handleStart looks up service_start
            // in that table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Every instance gets a new ServiceHelper, and processBA.service is pointed at the live
        // instance so events reach it.
        _service = new ServiceHelper(this);
        processBA.service = this;
        // The starter never waits: it is what the others wait for.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (starter) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        // The oncreate hook runs on every creation, even when the create event was skipped.
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The legacy entry point forwards to onStartCommand so both start paths share one handler;
        // flags and startId are passed as zero.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleStart(intent);
        // Releases the activities and services that waited for the starter.
        ServiceHelper.StarterHelper.runWaitForLayouts();
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: if the system kills the process, the starter is not recreated until
        // something starts it again.
        return Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // This is null when the app defines no service_start handler, and then nothing is raised.
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // The handler's own parameter count decides the call: with a parameter it gets an
            // IntentWrapper, otherwise it gets no arguments.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = new IntentWrapper();
                // A null intent leaves the wrapper without an object, and the event is still
                // raised.
                if (intent != null) {
                    // An intent that carries another under b4a_internal_intent is unwrapped, so
                    // the handler sees the inner intent.
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        // After destroy the process is marked paused and no longer points at a service; processBA
        // itself is kept for a later starter to reuse.
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Resets both static strings to empty and returns the empty string, as every sub here does.
     */
    public static String _process_globals() throws Exception {
        _id_ram = "";
        _reportpassword = "";
        return "";
    }

    // Sends the report that denunciasanonimas has just written, in the order it wrote the fields.
    public static String _enviardenunciaafirebase() throws Exception {
        RandomAccessFile _raf = new RandomAccessFile();
        LinkedHashMap<String, Object> _report = new LinkedHashMap<>();
        // Each ReadEncryptedObject below starts at CurrentPosition, which the read before it
        // advanced. Reordering or skipping a key would therefore decode the wrong bytes.
        _raf.Initialize(File.getDirInternal(), denunciasanonimas._datafilename, true);
        // estado comes from denunciasanonimas's static field, not from the file, and is put first
        // so it leads the map's insertion order.
        _report.put("estado", denunciasanonimas._selectedstate);
        for (String _key : new String[] {"calleavsector", "parroquiaurbanizacion", "ciudadmunicipio", "denuncia", "photolistsaved", "hasphoto"})
            _report.put(_key, _raf.ReadEncryptedObject(_reportpassword, _raf.CurrentPosition));
        _raf.Close();
        // The stored flags are turned into booleans by BA.ObjectToBoolean; when photolistsaved is
        // true, the whole photo-list file is attached as text under archivos.
        if (BA.ObjectToBoolean(_report.get("photolistsaved")))
            _report.put("archivos", File.ReadString(File.getDirInternal(), denunciasanonimas._photolistfilename));
        // The single photo is attached only when hasphoto is true and UNAFOTO.TXT exists in the
        // internal cache; a true flag with no file sends the report without foto.
        if (BA.ObjectToBoolean(_report.get("hasphoto")) && File.Exists(File.getDirInternalCache(), "UNAFOTO.TXT"))
            _report.put("foto", File.ReadString(File.getDirInternalCache(), "UNAFOTO.TXT"));
        // The map keeps insertion order: estado, then the six file fields, then archivos and foto
        // when they are present.
        firebase.ReportUploadTarget.send(_report);
        return "";
    }
}
