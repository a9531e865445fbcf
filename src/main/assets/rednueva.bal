Label|label1rednueva|10|0|300|40|
EditText|edittext1rednueva|10|44|300|40|
Button|button1rednueva|10|88|300|40|
