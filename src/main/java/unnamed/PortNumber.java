/*
 * Eight port constants whose ordinals run from 0 to 7 in declared order, starting with P1A.
 */
package unnamed;

public enum PortNumber {

	P1A, P1B, P2A, P2B, P3, P4, P5, P6;
}
