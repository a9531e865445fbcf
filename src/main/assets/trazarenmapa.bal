Panel|mappanel|10|0|300|40|
Button|locationbutton|10|44|300|40|
Button|locationultimaubicacion|10|88|300|40|
Button|porfecha|10|132|300|40|
Button|salir|10|176|300|40|
ImageView|imageview1diana|10|220|300|40|
