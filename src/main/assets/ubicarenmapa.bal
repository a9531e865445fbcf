# Map of a network's area (Spanish texts; the code sets the English ones). LS_ubicarenmapa places them.
Panel|mappanel|0|0|320|430|color=#FFEDE9E0
Button|locationbutton|3|430|125|50|text=Ubicar Automáticamente|textsize=11
Button|locationbuttonmanual|192|430|125|50|text=Manualmente|textsize=12
Button|locationbuttonsalir|131|430|58|50|text=Salir|textsize=12
Button|locationcorrecto|16|358|128|40|text=Ubicación Correcta|textsize=12|visible=false
Button|locationincorrecto|176|358|128|40|text=Ubicación Incorrecta|textsize=12|visible=false
Button|locationfinalizodeubicarmanualmente|64|358|192|40|text=Cuando esté listo, pulse aquí|textsize=12|visible=false
ImageView|imageview1diana|144|192|32|34|image=diana.png
