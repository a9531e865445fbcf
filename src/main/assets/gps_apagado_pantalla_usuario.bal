ImageView|imageview1gps_apagado_layout|10|0|300|40|
ImageView|imageview2gps_apagado_layout|10|44|300|40|
Label|label1_gps_apagado_layaout|10|88|300|40|
Label|masinfo|10|132|300|40|
Label|botonexit|10|176|300|40|
