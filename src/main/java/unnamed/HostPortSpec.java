package unnamed;

/**
 * Convenience class for retaining an address specification with optional pair of port numbers.
 */
final class HostPortSpec
{
	/** address portion */
	public String address;

	/** last port suffix */
	public int port;

	/** port suffix before it */
	public int altPort;

	/**
	 * Parses up to two port numbers in parentheses off the end of the address.
	 */
	public HostPortSpec(TagDefinition tag, String addr)
	{
		this.address = addr;
		// Order matters: the first call strips the last parenthesis, so "host(502)(503)" gives
		// port 503, altPort 502 and address "host".
		this.port = parsePortSuffix();
		this.altPort = parsePortSuffix();
	}

	/**
	 * Parse port number in suffix and strip out.
	 */
	private int parsePortSuffix()
	{
		int port = 0;

		// parse off suffix in parentheses
		int start = this.address.lastIndexOf('(');
		if (start >= 0)
		{
			int end = this.address.indexOf(')', start);
			if (end < 0)
			{
				// A missing ')' or non-numeric text throws NumberFormatException. Without a '('
				// the port is 0.
				throw new NumberFormatException();
			}
			port = Integer.parseInt(this.address.substring(start + 1, end));
			// Text after the ')' is dropped together with the suffix.
			this.address = this.address.substring(0, start);
		}
		return port;
	}

	/**
	 * Verify port values are within valid range.
	 * 
	 * @return true if specification is valid.
	 */
	public final boolean isValid()
	{
		// Both ports must lie in 0..65535.
		return (0 <= this.altPort) && (this.altPort <= 0xFFFF) && (0 <= this.port) && (this.port <= 0xFFFF);
	}
}
