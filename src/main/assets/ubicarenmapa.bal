Panel|mappanel|10|0|300|40|
Button|locationbutton|10|44|300|40|
Button|locationbuttonmanual|10|88|300|40|
Button|locationbuttonsalir|10|132|300|40|
Button|locationcorrecto|10|176|300|40|
Button|locationincorrecto|10|220|300|40|
Button|locationfinalizodeubicarmanualmente|10|264|300|40|
ImageView|imageview1diana|10|308|300|40|
