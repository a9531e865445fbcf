# iTAG screen (both languages). LS_itag places the views; the code sets the state texts.
Label|label1|10|0|300|40|text=Bluetooth:
Label|lblstate|10|44|300|40|
Button|btnscan|10|88|300|40|text=Scan & Connect
Button|btndisconnect|10|132|300|40|text=Desconectar
Button|btnreadytouse|10|176|300|40|text=Listo para Usar
ProgressBar|pbscan|10|220|300|40|visible=false
Label|label2|10|264|300|40|text=iTAG:
Label|lbldevicestatus|10|308|300|40|
ImageView|imageitagvivo|10|352|300|40|image=itagnovivo.png
Label|labelprueba|10|396|300|40|text=MODO PRUEBAS
Custom:de.torviro.SwitchButtonWrapper|switchpruebas|10|440|300|40|event=switch|TintColor=#FF1E88E5|Process=0.0|Checked=false|DrawDebugRect=false|AnimationDuration=250|BackRadius=15.0|BackMeasureRatio=1.8
Label|labelnivelrssi|10|484|300|40|
Label|label4|10|528|300|40|text=Señal
ImageView|imageviewrssilevel|10|572|300|40|image=rssinosignal.png
ImageView|imageview1|10|616|300|40|image=itagbateria.png
Label|label3|10|660|300|40|text=Batería
Custom:circleprogressmasterwrapper.circleProgressMasterWrapper|itagbaterianivel|10|704|300|40|
ImageView|imagenmanoboton|10|748|300|40|image=botonnoapretado.png
Button|button1salir|10|792|300|40|
# not positioned by the script: looked up by the code
Button|btnreaddata|0|0|80|34|text=Leer datos|textsize=10
ProgressBar|pbreaddata|0|106|80|24|visible=false
