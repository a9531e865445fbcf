# Anonymous report form (Spanish; the code sets English texts). LS_denunciasanonimas places them.
Label|label4|6|0|308|48|text=Use nuestro formulario anónimo para informar de un crimen con seguridad|textsize=13|gravity=17
Label|label1|6|48|90|38|text=Calle/Avenida Sector:|textsize=12|gravity=16
Label|label2|6|86|90|38|text=Parroquia/Urbanización:|textsize=12|gravity=16
Label|label3|6|124|90|38|text=Ciudad/Municipio:|textsize=12|gravity=16
EditText|calleavsector|96|48|218|38|textsize=13
EditText|parroquiaurbanizacion|96|86|218|38|textsize=13
EditText|ciudadmunicipio|96|124|218|38|textsize=13
EditText|denuncia|6|163|308|149|textsize=13|gravity=51
Button|tomarfoto|6|317|308|48|text=TOMAR FOTO|textsize=14
Button|fotosvideos|6|370|308|48|text=ANEXAR FOTOS / VÍDEOS|textsize=14
Button|enviar|6|422|308|48|text=ENVIAR|textsize=14
