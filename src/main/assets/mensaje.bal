Label|label1titulo|10|0|300|40|
Label|justifytextview1mensajemoyejuo|10|44|300|40|
Button|button1salir|10|88|300|40|
