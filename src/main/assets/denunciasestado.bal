# Anonymous reports, first step: the state where it happened. LS_denunciasestado places them.
Label|label1|32|48|256|48|text=Seleccione el estado donde ocurrió el hecho|textsize=16|gravity=17
Spinner|spinner1edo|16|144|288|48|
Button|botoncontinuar|96|432|128|48|text=CONTINUAR|textsize=14
