/*
 * Declares an empty class that defines no fields and no methods.
 */
package cpn.dgcop;

public class seguridad {}
