package unnamed;

import java.util.HashMap;

/**
 * This class provides methods for serializing and deserializing objects through the mapping store.
 */
public final class ObjectMarshaller {

	/**
	 * Creates an ObjectMarshaller.
	 */
	public ObjectMarshaller() {
		super();
		new HashMap();
	}

	/**
	 * Retrieves an object from a file.
	 *
	 * @param filename the file to read the object from
	 * @return the object read from the specified file, or null if not unmarshallable
	 */
	public static Object unmarshal(final String filename) {
		// The mapping store is reloaded from the defaults file on every call. A failed load
		// returns null without logging.
		XmlMappingStore store = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.defaultsFile);
		if (store == null) {
			return null;
		}
		// Only a failed unmarshal of the file itself is logged, at severe level.
		Object retObj = store.unmarshalFile(filename);
		if (retObj != null) {
			return retObj;
		} else {
			AppLogger.logAt(AppLogger.severeLevel, "Cannot unmarshall " + filename);
			return null;
		}
	}

	/**
	 * Stores an object externally.
	 *
	 * @param object the object to serialize
	 * @param filename the root output filename
	 * @return 0 if successful, nonzero if error occurred
	 */
	public static int marshal(final Object object, final String filename) {
		// A store that cannot be loaded returns 1 without a log entry. Only 0 means the object was
		// written.
		XmlMappingStore store = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.defaultsFile);
		if (store == null) {
			return 1;
		}
		if (!store.marshalToFile(object, filename)) {
			AppLogger.logAt(AppLogger.severeLevel, "Cannot marshal " + filename);
			return 1;
		} else {
			return 0;
		}
	}
}
