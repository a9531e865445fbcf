package cpn.dgcop;

public class configurargeolocalizacion {}
