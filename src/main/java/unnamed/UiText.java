package unnamed;

/**
 * Auxiliary resource bundle string functions.
 */
public final class UiText {
	private UiText() {}
	
	/**
	 * Returns resource bundle text string for the specified key.
	 */
	public static String getText(String bundle, String key) {
		return ResourceUtil.getText(bundle, key);
	}
	
	/**
	 * Returns resource bundle text string for the specified key or null
	 * if key is not found.
	 */
	public static String getTextOrNull(String bundle, String key) {
		String text = ResourceUtil.getText(bundle, key);
		// Both null and the text "UI Text Not Found" count as a missing key.
		if (text == null || text.compareTo("UI Text Not Found") == 0)
			return null;
		return text;
	}
	
	/**
	 * Returns integer value of the resource bundle text string for the specified
	 * key or the specified default value if key is not found.
	 */
	public static int getInt(String bundle, String key, int defaultValue) {
		String text = ResourceUtil.getText(bundle, key);
		if (text == null || text.compareTo("UI Text Not Found") == 0)
			return defaultValue;
		// Text that is not a decimal integer throws NumberFormatException instead of returning the
		// default.
		return new Integer(text).intValue();
	}
	
	/**
	 * Returns boolean value of the resource bundle text string for the specified
	 * key or the specified default value if key is not found. "off", "false" and
	 * "no" are false, any other text is true.
	 */
	public static boolean getBoolean(String bundle, String key, boolean defaultValue) {
		String text = ResourceUtil.getText(bundle, key);
		if (text == null || text.compareTo("UI Text Not Found") == 0)
			return defaultValue;
		// The comparison ignores case. Any other text, including an empty one, is true.
		return (text.equalsIgnoreCase("off") || text.equalsIgnoreCase("false") || text.equalsIgnoreCase("no")) ? false : true;
	}
}
