package cpn.dgcop;

public class configrobohurtocelular {}
