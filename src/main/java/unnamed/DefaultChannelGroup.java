package unnamed;

/**
 * Encoder with a single sized string stage registered under key 8.
 *
 */
public final class DefaultChannelGroup extends PayloadEncoder {

	public DefaultChannelGroup(String className, boolean primary) {
		// primary is ignored; the superclass always receives true.
		super(className, true);

		SizedStringType type;
		stages.add(type = new SizedStringType(className, true));
		stagesByKey.put(new Integer(8), type);
	}
}
