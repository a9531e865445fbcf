/*
 * Declares an empty class that has no state or behaviour of its own.
 */
package cpn.dgcop;

public class noenviargeo {}
