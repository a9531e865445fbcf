# Shared by administradorredes (tabs only) and botoncoordenadas, which shows its own buttons.
TabHost|tabhost1|0|0|320|480|
Button|button2coordenadasdondeestoy|10|44|300|40|text=DÓNDE ESTOY|visible=false
Button|button3coordenadassoloauno|10|88|300|40|text=LOCALIZAR|visible=false
Button|button4coordenadastodalafamilia|10|132|300|40|text=TODA LA FAMILIA|visible=false
Button|button1chatboxsoloauno|10|176|300|40|text=A UN CONTACTO|visible=false
Button|button2chatboxaunared|10|220|300|40|text=A UNA RED|visible=false
Label|chatboxbubble1|10|264|300|40|text=Mensaje|visible=false
EditText|chatboxedittext1|10|308|300|40|visible=false
Label|chatboxsmsrecibido1|10|352|300|40|text=SMS recibido|visible=false
Label|chatboxcontacto|10|396|300|40|text=Contacto|visible=false
Button|button3chatboxcontestar|10|440|300|40|text=CONTESTAR|visible=false
Button|button1salir|10|484|300|40|text=REGRESAR|visible=false
