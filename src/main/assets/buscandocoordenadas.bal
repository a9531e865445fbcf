# Looking for the location (botonesdeemergenciasactivados, botoncoordenadas); LS_buscandocoordenadas places both views.
ImageView|imageview1|16|96|288|360|image=buscandoubicacion.png
Label|labelbuscandocoordenadas|16|24|288|62|text=BUSCANDO SU UBICACIÓN.|textsize=20|textcolor=#FF000000|gravity=17
