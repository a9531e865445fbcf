# GPS-off notice (Spanish); LS_gps_apagado_pantalla_usuario places the views.
ImageView|imageview1gps_apagado_layout|10|0|300|40|image=logoicon.png
ImageView|imageview2gps_apagado_layout|10|44|300|40|image=Advertencia.png
Label|label1_gps_apagado_layaout|10|88|300|40|text=La ubicación (GPS) del teléfono está apagada. Enciéndala para que su red Familia reciba su posición.
Label|masinfo|10|132|300|40|text=Más información
Label|botonexit|10|176|300|40|text=Salir
