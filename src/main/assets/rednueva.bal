Label|label1rednueva|10|0|300|40|text=INGRESE EL NOMBRE DE LA NUEVA RED.|textcolor=#FF000000|gravity=17
EditText|edittext1rednueva|10|44|300|40|
Button|button1rednueva|10|88|300|40|text=LISTO
# Only the code uses it (a hidden field that takes the focus for a moment).
EditText|edittext2rednueva|32|130|256|40|visible=false
