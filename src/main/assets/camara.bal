Panel|panel1|10|0|300|40|
Button|btntakepicture|10|44|300|40|
