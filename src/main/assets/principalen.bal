# Main screen (English). Type|name|left|top|width|height|key=value... (dip on 320x480); LS_principalen places them.
Label|imagepolicia|0|24|156|206|image=principal_policia.png|text=POLICE|textsize=16|textcolor=#FFFFFFFF|gravity=17
Label|imagebomberos|0|230|156|206|image=principal_bomberos.png|text=FIREFIGHTERS|textsize=16|textcolor=#FFFFFFFF|gravity=17
Label|imageambulancia|163|24|156|206|image=principal_ambulancia.png|text=AMBULANCE|textsize=16|textcolor=#FFFFFFFF|gravity=17
Label|imagegrua|163|230|156|206|image=principal_grua.png|text=TOW TRUCK|textsize=16|textcolor=#FFFFFFFF|gravity=17
ImageView|imageview1lineahorizontal|0|24|320|2|image=principal_linea.png
ImageView|imageview1lineaverticalsuperior|157|24|3|221|image=principal_linea.png
ImageView|imageview1lineahorizontalmedio|0|226|320|2|image=principal_linea.png
ImageView|imageview1lineaverticalinferior|157|230|3|202|image=principal_linea.png
ImageView|imageview1lineahorizontalinferior|0|432|320|2|image=principal_linea.png
Label|label4|0|48|320|96|text=Touch a service to ask for help|textsize=13|textcolor=#FFFFFFFF|gravity=49
Label|tituloreddeproteccionlabel1|32|0|192|24|text=PROTECTION NETWORK|textsize=14|textcolor=#FFFFFFFF|color=#FF263238|gravity=17
ImageView|imageview1modo|0|0|32|24|image=principal_modo.png
Label|pais|208|5|26|14|text=COUNTRY|textsize=6|textcolor=#FFFFFFFF|color=#FF455A64|gravity=17
Button|button1salir|96|422|128|43|image=principal_salir.png|text=EXIT|textsize=12|textcolor=#FFFFFFFF|gravity=49
Button|coordenadas|112|442|96|29|image=principal_coordenadas.png|text=COORDINATES|textsize=11|textcolor=#FFFFFFFF
Button|unosieteuno|240|442|64|29|image=principal_llamar.png|text=999|textsize=13|textcolor=#FFFFFFFF
Label|imagechatred|16|442|64|29|image=principal_chat.png|text=CHAT|textsize=13|textcolor=#FFFFFFFF|gravity=17
ImageView|imageview1lineamenuinferiorizqfamilia|96|446|2|19|image=principal_linea.png
ImageView|imageview1lineamenuinferiorderfamilia|210|446|2|19|image=principal_linea.png
