package unnamed;

/**
 * The 0D/51 request sent by ModuleStatusResponseHandler; it carries no data and is answered by 8D/51
 * (ModuleStatusResultCodeResponse).
 */
public final class ModuleStatusMessage extends ProtocolFrame {

	public ModuleStatusMessage() {
		super((short) 13, (short) 81, 0);
		rewind();
	}
}
