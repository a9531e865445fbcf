Spinner|spinredtab2|10|0|300|40|
Custom:cpn.dgcop.customlistview|clv3tab2|10|44|300|40|
Label|label1tab2|10|88|300|40|text=RED|textcolor=#FF000000|gravity=17
Button|button1tab2salir|10|132|300|40|text=REGRESAR
