# The camara screen (skeleton): LS_camara places them.
Panel|panel1|0|0|320|480|color=#FF000000
Button|btntakepicture|0|0|64|96|text=TOMAR FOTO|textsize=11
