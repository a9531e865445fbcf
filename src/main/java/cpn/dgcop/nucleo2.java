/*
 * Declares an empty class that holds no fields and defines no methods.
 */
package cpn.dgcop;

public class nucleo2 {}
