Label|label1|10|0|300|40|
Label|materiallockview1|10|44|300|40|
