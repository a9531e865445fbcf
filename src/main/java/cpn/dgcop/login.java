/*
 * An empty class in package cpn.dgcop, with no fields or methods.
 */
package cpn.dgcop;

public class login {}
