Label|label1|10|0|300|40|
Spinner|spinner1edo|10|44|300|40|
Button|botoncontinuar|10|88|300|40|
