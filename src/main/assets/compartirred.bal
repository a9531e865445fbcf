Label|compartirlabel1|10|0|300|40|
Custom:progressroundbuttonwrapper.progressRoundButtonWrapper|prb1|10|44|300|40|
ImageView|imageview1|10|88|300|40|
Spinner|spinredadmin|10|132|300|40|
Label|compartirlabel2|10|176|300|40|
Button|button1salir|10|220|300|40|
