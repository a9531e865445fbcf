EditText|edittext1|10|0|300|40|
ImageView|bandera|10|44|300|40|
Button|button1salirdenunciasnodisponible|10|88|300|40|
