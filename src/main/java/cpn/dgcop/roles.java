/*
 * Declares an empty class that has no state and no methods.
 */
package cpn.dgcop;

public class roles {}
