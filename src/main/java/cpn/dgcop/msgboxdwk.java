/*
 * Shows one-button message dialogs in two styles: coloured dialogs through _colordialog and typed
 * prompts (help, info, success, warning, wrong) through _promptdialog, each with a caller-supplied
 * title and body. _initialize must run first, because it builds the BA and reaches _class_globals,
 * which creates both dialog objects that every show method reuses. Each show method re-initializes
 * its shared dialog with an event name, and that name decides which _<name>_click method in this
 * class reacts to OK. Depending on the name, OK exits the app, starts another activity, or does
 * nothing.
 */
package cpn.dgcop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class msgboxdwk extends B4AClass.ImplB4AClass implements BA.SubDelegator {
   /**
    * Static, so every instance shares one name-to-method map, which is filled by reflection only
    * when the first instance is initialized.
    */
   private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
      // The null check keeps the first BA, so calling _initialize again on the same object does
      // not rebuild it.
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "cpn.dgcop.msgboxdwk");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
      }
      // In shell-mode runtime the globals setup is reached through reflection; otherwise it is
      // raised as the class_globals event through the BA.
      if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cpn.dgcop.msgboxdwk.class).invoke(this, new Object[] {null});
		}
      else
          ba.raiseEvent2(null, true, "class_globals", false);
   }
/**
 * Left null; the code calls Common's static members directly instead.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Of the module references below, only _mensajemoyejuo and _camara are read, by click handlers
 * that start those activities, and this class assigns none of them.
 */
public smm.smmpromptdialogwrapper.promptdialogwrapper _promptdialog = null;
public smm.smmcolordialogwrapper.colordialogwrapper _colordialog = null;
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
/**
 * Receives OK from the blue dialog of _showbluedialog and returns without acting.
 */
public String  _anexarfotosvideos_click(String _tag) throws Exception{
return "";
}
/**
 * Creates fresh dialog objects. Every later show call reconfigures these same two instances, so
 * showing a new dialog overwrites the previous one's colour, text and event name.
 */
public String  _class_globals() throws Exception{
_promptdialog = new smm.smmpromptdialogwrapper.promptdialogwrapper();
_colordialog = new smm.smmcolordialogwrapper.colordialogwrapper();
return "";
}
public String  _dialog_click(String _tag) throws Exception{
 // Confirming the red "dialog" message closes the app
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _mensajegpshabilitar_click(String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_mensajemoyejuo.getObject()));
return "";
}
public String  _showbluedialog(String _title,String _bodytext) throws Exception{
// Binding to "anexarfotosvideos" sends OK to the no-op handler, so this blue dialog is purely
// informative.
_colordialog.Initialize(ba,"anexarfotosvideos");
_colordialog.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_colordialog.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_colordialog.setContentText(_bodytext);
_colordialog.setTitle(_title);
_colordialog.Show("OK","");
return "";
}
public String  _showgpsmessagedialog(String _title,String _bodytext) throws Exception{
// The event name is matched to _mensajegpshabilitar_click ignoring case, so OK opens the
// _mensajemoyejuo activity. Unlike _showreddialog, this red dialog does not exit the app.
_colordialog.Initialize(ba,"MENSAJEGPSHABILITAR");
_colordialog.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_colordialog.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_colordialog.setContentText(_bodytext);
_colordialog.setTitle(_title);
_colordialog.Show("OK","");
return "";
}
public String  _showreddialog(String _title,String _bodytext) throws Exception{
// The "dialog" event name routes OK to _dialog_click.
_colordialog.Initialize(ba,"dialog");
_colordialog.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_colordialog.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_colordialog.setContentText(_bodytext);
_colordialog.setTitle(_title);
_colordialog.Show("OK","");
return "";
}
/**
 * The five prompt methods differ only in the dialog-type constant. All of them use the event name
 * "prompt", and this class has no _prompt_click method.
 */
public String  _showhelpprompt(String _title,String _bodytext) throws Exception{
_promptdialog.Initialize(ba,"prompt");
_promptdialog.setDialogType(_promptdialog.getDIALOG_TYPE_HELP());
_promptdialog.setTitle(_title);
_promptdialog.setContentText(_bodytext);
_promptdialog.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_promptdialog.Show("OK","");
return "";
}
public String  _showinfoprompt(String _title,String _bodytext) throws Exception{
_promptdialog.Initialize(ba,"prompt");
_promptdialog.setDialogType(_promptdialog.getDIALOG_TYPE_INFO());
_promptdialog.setTitle(_title);
_promptdialog.setContentText(_bodytext);
_promptdialog.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_promptdialog.Show("OK","");
return "";
}
public String  _showphotodialog(String _title,String _bodytext) throws Exception{
// Binding to "unafoto" sends OK to _unafoto_click, which opens the _camara activity; otherwise
// this dialog looks the same as the blue one.
_colordialog.Initialize(ba,"unafoto");
_colordialog.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_colordialog.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_colordialog.setContentText(_bodytext);
_colordialog.setTitle(_title);
_colordialog.Show("OK","");
return "";
}
public String  _showsuccessprompt(String _title,String _bodytext) throws Exception{
_promptdialog.Initialize(ba,"prompt");
_promptdialog.setDialogType(_promptdialog.getDIALOG_TYPE_SUCCESS());
_promptdialog.setTitle(_title);
_promptdialog.setContentText(_bodytext);
_promptdialog.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_promptdialog.Show("OK","");
return "";
}
public String  _showwarningprompt(String _title,String _bodytext) throws Exception{
_promptdialog.Initialize(ba,"prompt");
_promptdialog.setDialogType(_promptdialog.getDIALOG_TYPE_WARNING());
_promptdialog.setTitle(_title);
_promptdialog.setContentText(_bodytext);
_promptdialog.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_promptdialog.Show("OK","");
return "";
}
public String  _showwrongprompt(String _title,String _bodytext) throws Exception{
_promptdialog.Initialize(ba,"prompt");
_promptdialog.setDialogType(_promptdialog.getDIALOG_TYPE_WRONG());
_promptdialog.setTitle(_title);
_promptdialog.setContentText(_bodytext);
_promptdialog.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_promptdialog.Show("OK","");
return "";
}
/**
 * Starts the activity wrapped by _camara, so it needs that module reference to be usable when OK
 * is pressed.
 */
public String  _unafoto_click(String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_camara.getObject()));
return "";
}
/**
 * The stored sender is what a handler later sees as its event sender. Returning SubNotFound makes
 * the BA fall back to its reflected htSubs map to find the method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 // Only records the sender; sub lookup is left to the runtime
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
