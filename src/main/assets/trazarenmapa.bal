# Stored routes on the map (Spanish). LS_trazarenmapa places them.
Panel|mappanel|0|0|320|430|color=#FFEDE9E0
Button|locationbutton|3|430|91|50|text=Siguiente Punto|textsize=12
Button|locationultimaubicacion|224|430|93|50|text=Última Ubicación|textsize=12
Button|porfecha|96|430|64|50|text=Por Fecha|textsize=12
Button|salir|162|430|61|50|text=Salir|textsize=12
ImageView|imageview1diana|144|192|32|34|image=diana.png
