# Yellow background behind the alert's result dialog; LS_fondoamarillo scales it (sized past 320x480 to cover tall screens).
Panel|fondo|0|0|400|720|color=#FFFFD600
