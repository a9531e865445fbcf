Label|lblwheelselection|10|0|300|40|
Button|porfecha_buscar|10|44|300|40|
Button|button1clavexpersonal|10|88|300|40|
