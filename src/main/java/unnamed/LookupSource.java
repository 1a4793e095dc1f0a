package unnamed;

/**
 * Abstracts lookup of an object by a string key.
 *
 *
 */
interface LookupSource
{
	/**
	 * Locates the object for a key.
	 *
	 * @param theLocal the key to look up
	 */
	public abstract Object lookup(final String theLocal);
}
