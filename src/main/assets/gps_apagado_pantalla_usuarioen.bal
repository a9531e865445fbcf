# GPS-off notice (English); LS_gps_apagado_pantalla_usuarioen places the views.
ImageView|imageview1gps_apagado_layout|10|0|300|40|image=logoicon.png
ImageView|imageview2gps_apagado_layout|10|44|300|40|image=Advertencia.png
Label|label1_gps_apagado_layaout|10|88|300|40|text=The phone's location (GPS) is off. Turn it on so that your Family network receives your position.
Label|masinfo|10|132|300|40|text=More information
Label|botonexit|10|176|300|40|text=Exit
