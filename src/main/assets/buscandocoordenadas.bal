ImageView|imageview1|10|0|300|40|
Label|labelbuscandocoordenadas|10|44|300|40|
