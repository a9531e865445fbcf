Label|label1|10|0|300|40|
Label|mensaje|10|44|300|40|
Label|botonsalir|10|88|300|40|
