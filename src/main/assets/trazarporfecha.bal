# Date search over the route map (Spanish). LS_trazarporfecha places them.
Label|lblwheelselection|96|144|128|48|text=Fecha|textsize=16|textcolor=#FFFFFFFF|color=#FF1565C0|gravity=17
Button|porfecha_buscar|96|360|128|48|text=Buscar|textsize=14
Button|button1clavexpersonal|80|360|160|72|text=Buscar por Fecha|textsize=14|visible=false
