/*
 * Tests whether a point lies inside a polygon given as two parallel coordinate arrays, using
 * crossing parity. The loop walks each edge once, counts edges met to the right of the point, and
 * returns true for an odd count. A point on a vertex, or on a vertical edge through its x, is
 * reported inside. The other modules' fields are never set here.
 */
package cpn.dgcop;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class graphics {
	private static graphics mostCurrent = new graphics();
		public Common __c = null;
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
		public httputils2service _httputils2service = null;
		public static Object getObject() {
			// Calling this always throws, so callers reach the module only through its static
			// methods.
			throw new RuntimeException("Code module does not support this method.");
		}

// Ray casting: counts how many polygon edges a horizontal ray from (x, y) crosses
public static boolean  _ispointinpolygon(BA _ba,double[] _polygonx,double[] _polygony,double _x,double _y) throws Exception{
int _n = 0;
int _i = 0;
int _crossings = 0;
double _p1x = 0;
double _p1y = 0;
double _p2x = 0;
double _p2y = 0;
// Both arrays need the same length and at least one point; an empty array fails on index 0.
_n = _polygonx.length;
_p1x = _polygonx[(int) (0)];
_p1y = _polygony[(int) (0)];
{
final int step5 = 1;
final int limit5 = _n;
_i = 1 ;
// The loop runs i from 1 up to n inclusive, so the last pass closes the polygon with the edge from
// the last vertex back to the first.
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5)) ) {
if (_i<_n) { 
_p2x = _polygonx[_i];
_p2y = _polygony[_i];
 }else {
_p2x = _polygonx[(int) (0)];
_p2y = _polygony[(int) (0)];
 };
if (_y>=Common.Min(_p1y,_p2y) && _y<=Common.Max(_p1y,_p2y) && _x<=Common.Max(_p1x,_p2x)) { 
 // on a vertex, or on a vertical edge?
if ((_x==_p1x && _y==_p1y) || (_x==_p1x && _x==_p2x)) { 
return Common.True;
// A vertex on the ray counts once: an edge counts only when y lies above its lower end.
}else if(_y>Common.Min(_p1y,_p2y) && (_p1x==_p2x || _x<=(_y-_p1y)*(_p2x-_p1x)/(_p2y-_p1y)+_p1x)) { 
_crossings = (int) (_crossings+1);
 };
 };
_p1x = _p2x;
_p1y = _p2y;
 }
};
// For the square (0,0),(2,0),(2,2),(0,2) and point (1,1), only the vertical edge at x=2 counts,
// giving 1 crossing, so the point is inside.
if (_crossings%2==0) { 
return Common.False;
 }else {
return Common.True;
 }
}
public static String  _process_globals() throws Exception{
return "";
}
}
