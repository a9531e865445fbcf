Spinner|spinred|10|0|300|40|
Custom:cpn.dgcop.customlistview|clv3|10|44|300|40|
Label|label1tab1|10|88|300|40|text=RED|textcolor=#FF000000|gravity=17
Button|button1salir|10|132|300|40|text=REGRESAR
