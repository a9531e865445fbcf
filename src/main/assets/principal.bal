# Main screen (Spanish). Type|name|left|top|width|height|key=value... (dip on 320x480); LS_principal places them.
Label|imagepolicia|0|24|156|206|image=principal_policia.png|text=POLICÍA|textsize=16|textcolor=#FFFFFFFF|gravity=51
Label|imagebomberos|0|230|156|206|image=principal_bomberos.png|text=BOMBEROS\n|textsize=16|textcolor=#FFFFFFFF|gravity=83
Label|imageambulancia|163|24|156|206|image=principal_ambulancia.png|text=AMBULANCIA|textsize=16|textcolor=#FFFFFFFF|gravity=53
Label|imagegrua|163|230|156|206|image=principal_grua.png|text=GRÚA\n|textsize=16|textcolor=#FFFFFFFF|gravity=85
ImageView|imageview1lineahorizontal|0|24|320|2|image=principal_linea.png
ImageView|imageview1lineaverticalsuperior|157|24|3|221|image=principal_linea.png
ImageView|imageview1lineahorizontalmedio|0|226|320|2|image=principal_linea.png
ImageView|imageview1lineaverticalinferior|157|230|3|202|image=principal_linea.png
ImageView|imageview1lineahorizontalinferior|0|432|320|2|image=principal_linea.png
Label|label4|0|48|320|96|text=Toque un servicio para pedir ayuda|textsize=13|textcolor=#FFFFFFFF|gravity=49
Button|botonpanico|48|120|224|240|image=principal_panico.png|text=EMERGENCIA|textsize=24|textcolor=#FFFFFFFF
Label|tituloreddeproteccionlabel1|32|0|192|24|text=RED DE PROTECCIÓN|textsize=14|textcolor=#FFFFFFFF|color=#FF263238|gravity=17
ImageView|imageview1modo|0|0|32|24|image=principal_modo.png
Label|pais|208|5|26|14|text=PAÍS|textsize=7|textcolor=#FFFFFFFF|color=#FF455A64|gravity=17
Button|button1salir|96|422|128|43|image=principal_salir.png|text=SALIR|textsize=12|textcolor=#FFFFFFFF|gravity=49
Button|coordenadas|112|442|96|29|image=principal_coordenadas.png|text=COORDENADAS|textsize=11|textcolor=#FFFFFFFF
Button|unosieteuno|240|442|64|29|image=principal_llamar.png|text=911|textsize=13|textcolor=#FFFFFFFF
Label|imagechatred|16|442|64|29|image=principal_chat.png|text=CHAT|textsize=13|textcolor=#FFFFFFFF|gravity=17
ImageView|imageview1lineamenuinferiorizqfamilia|96|446|2|19|image=principal_linea.png
ImageView|imageview1lineamenuinferiorderfamilia|210|446|2|19|image=principal_linea.png
