package unnamed;

/**
 * Creates objects from class names.
 */
public final class ClassInstantiator {

	/**
	 * Creates instance of the class with the specified name
	 *
	 * @param ref class name
	 * @return Object, or null on failure
	*/
	public static Object newInstanceOf(String ref) {
		try{
			// Needs a public no-argument constructor; any failure, including a throwing
			// constructor, returns null.
			Class c = Class.forName(ref);
				return c.newInstance();
		}catch(ClassNotFoundException e) { return null;}
		catch(Exception e) {return null;}
	} // end newInstanceOf

} // end ClassInstantiator
