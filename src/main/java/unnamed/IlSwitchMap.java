/*
 * Maps each ChannelStatus constant's ordinal to a case number from 1 to 4 for use in switches. A
 * constant missing at run time is skipped by its catch, and its slot keeps the default of 0.
 */
package unnamed;

// ordinal lookup table for switches over IL
final class IlSwitchMap { 
	static final int[] $SwitchMap$unnamed$IL = new int[ChannelStatus.values().length];

	static {
		try {
			$SwitchMap$unnamed$IL[ChannelStatus.full.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$IL[ChannelStatus.partial.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$IL[ChannelStatus.none.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$IL[ChannelStatus.disabled.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
