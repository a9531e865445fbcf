/*
 * Declares an empty class that has no members and no behaviour.
 */
package cpn.dgcop;

public class register {}
