package unnamed;

/*
 * An enum to define the various types of elements that can be on a rung.
 */

enum RungElementType
{
	CONTACT,
	COIL,
	FBLOCK,
	/**
	 * Stands for a position that holds none of the other three element kinds.
	 */
	NONE
}
