/*
 * Shows a short banner message at the top of a parent panel, tinted green for success or red
 * otherwise. The banner slides down into view and slides back up after a set number of seconds, or
 * sooner when it is tapped. Initialize must run before show, because it builds the panel and label
 * that show and the timer tick move. Once dismiss has run, show still updates the text and color
 * but no longer moves the panel.
 */
package cpn.dgcop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mytoastmessageshow  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded by reflection for the first instance and reused by
     * every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cpn.dgcop.mytoastmessageshow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cpn.dgcop.mytoastmessageshow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.Timer _timerdelay = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
/**
 * Checked by show and by the timer tick before any movement.
 */
public boolean _isdismissed = false;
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
 * Creates fresh wrappers, so every call to innerInitialize discards earlier views and resets the
 * dismissed flag.
 */
public String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_timerdelay = new anywheresoftware.b4a.objects.Timer();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_isdismissed = __c.False;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"");
// The panel starts hidden just above the top edge of the parent
_parent.AddView((android.view.View)(_pnl.getObject()),(int) (0),-__c.DipToCurrent((int) (52)),_parent.getWidth(),__c.DipToCurrent((int) (52)));
_pnl.setColor(__c.Colors.White);
// The event prefix lblstop is what routes a tap on the label to _lblstop_click.
_lbl.Initialize(ba,"lblstop");
_lbl.setTextColor(__c.Colors.White);
_lbl.setTextSize((float) (14));
_lbl.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// The label is inset 30 px from the left and is 40 px narrower than the panel, so it leaves a 10
// px right margin.
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (30),(int) (0),(int) (_pnl.getWidth()-40),_pnl.getHeight());
return "";
}
/**
 * A tap runs the same code as the timer, so the banner hides early.
 */
public String  _lblstop_click() throws Exception{
_timerdelay_tick();
return "";
}
public String  _dismiss() throws Exception{
// Nothing but _class_globals sets this back to False, so later calls to show
// only update text and color.
_isdismissed = __c.True;
return "";
}
/**
 * The text gets two leading spaces, and the color is set even when the panel will not move.
 */
public String  _show(String _msg,long _delaytime,boolean _sucesso) throws Exception{
_lbl.setText((Object)("  "+_msg));
// Green for success, red otherwise
if (_sucesso) { 
_pnl.setColor(__c.Colors.RGB((int) (73),(int) (177),(int) (37)));
 }else {
_pnl.setColor(__c.Colors.RGB((int) (211),(int) (47),(int) (25)));
 };
if (_isdismissed==__c.False) { 
// Slide the panel in from above, then hide it again after delaytime seconds
_pnl.setTop((int) (-_pnl.getHeight()));
// This animates over 1200 ms to the top edge, keeping the panel's width.
_pnl.SetLayoutAnimated((int) (1200),(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
// Lets pending UI work run so the animation starts before the timer is armed.
__c.DoEvents();
// The delay is given in seconds. For example, a delaytime of 3 sets a 3000 ms interval.
_timerdelay.Initialize(ba,"timerdelay",_delaytime*1000);
_timerdelay.setEnabled(__c.True);
 };
return "";
}
public String  _timerdelay_tick() throws Exception{
if (_isdismissed) { 
 }else {
// Slide the panel back out above the top edge
_pnl.SetLayoutAnimated((int) (600),(int) (200),(int) (-_pnl.getHeight()),_pnl.getWidth(),_pnl.getHeight());
// Stops the timer after this first tick, so the hide runs once per show.
_timerdelay.setEnabled(__c.False);
__c.DoEvents();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so the called sub can read it, and always returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
