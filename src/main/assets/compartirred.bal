Label|compartirlabel1|10|0|300|40|text=LISTA DE MIEMBROS DE LA RED|textcolor=#FF000000|gravity=17
Custom:progressroundbuttonwrapper.progressRoundButtonWrapper|prb1|10|44|300|40|text=COMPARTIR
ImageView|imageview1|10|88|300|40|image=logoicon.png
Spinner|spinredadmin|10|132|300|40|
Label|compartirlabel2|10|176|300|40|text=RED A COMPARTIR|textcolor=#FF000000|gravity=17
Button|button1salir|10|220|300|40|text=REGRESAR
