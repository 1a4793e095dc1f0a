package unnamed;

/**
 * A data object, used to encapsulate local and remote file information
 * related to the download/upload operation.
 */
public final class FtpReplyData {

	/* local file name */
	public String fileName = null;

	/* destination file on remote PLC */
	public String targetFileName = null;

	/* status of a reply operation */
	public int replyCode = 0;

	/** key of the local file, never assigned */
	private String fileNameKey = null;

	/**
	 * Creates an <code>FtpReplyData</code> instance.
	 */
	public FtpReplyData() {
	} // constructor


	/**
	 * Creates an <code>FtpReplyData</code> instance with the same
	 * local and target file name.
	 */
	public FtpReplyData(String name, int code) {
		fileName = name;
		// Both the local and remote names get the same value.
		targetFileName = name;
		replyCode = code;
	} // constructor


	/*
	 * Returns a stringified representation of this class.
	 */
	public final String toString() {
		StringBuffer sbuf = new StringBuffer();

		// The text begins with a line break. replyCode is not included.
		sbuf.append("\nAdcFtpReplyData::");
		sbuf.append("fileNameKey=").append(fileNameKey);
		sbuf.append(", fileName=").append(fileName);
		sbuf.append(", targetFileName=").append(targetFileName);

		return sbuf.toString();
	} // toString()

} // FtpReplyData
