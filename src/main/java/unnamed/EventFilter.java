/*
 * Five filter levels; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum EventFilter {
	full, partial, none, disabled, absent
};
