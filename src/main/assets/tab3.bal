Label|label1tab3|10|0|300|40|text=RED|textcolor=#FF000000|gravity=17
Custom:cpn.dgcop.customlistview|clv3tab3|10|44|300|40|
Button|button1borrarredes|10|88|300|40|text=TERMINAR
