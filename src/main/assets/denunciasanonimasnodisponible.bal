# Anonymous reports not available in the SIM's country (the code sets the Spanish text). LS_denunciasanonimasnodisponible places them.
EditText|edittext1|16|24|288|216|text=Report a Crime anonymously is not available in your country.|textsize=15|gravity=51
ImageView|bandera|128|288|64|48|
Button|button1salirdenunciasnodisponible|96|432|128|48|text=SALIR|textsize=14
