package unnamed;

import java.util.StringTokenizer;

/**
 * Utility class with static helper functions to pack/unpack PLC firmware version.
 */
public final class VersionCodec
{
	private VersionCodec()
	{
	}

	/**
	 * Parse a version string of at least five tokens separated by spaces, dashes or dots into a packed numeric value. The first token is skipped.
	 * 
	 * @param version
	 *            version text
	 * @return packed version, or 0 if it cannot be parsed
	 */
	public static long parseVersion(String version)
	{
		long result = 0L;

		// if we have an input version, parse it
		if ((version != null) && (version.length() > 0))
		{
			StringTokenizer tok = new StringTokenizer(version, " -.");
			// Fewer than five tokens yield 0, and tokens beyond the fifth are ignored.
			if (tok.countTokens() >= 5)
			{
				// skip the first token, then pack core, major, minor, maint
				tok.nextToken();
				// Bits 48-55 hold core, 44-47 major, 40-43 minor and 32-39 maint. The low 32 bits
				// stay zero.
				result |= StringUtil.shiftMask(tok.nextToken(), 0xFF000000000000L, 48);
				result |= StringUtil.shiftMask(tok.nextToken(), 0x0F00000000000L, 44);
				result |= StringUtil.shiftMask(tok.nextToken(), 0x0F0000000000L, 40);
				result |= StringUtil.shiftMask(tok.nextToken(), 0x00FF00000000L, 32);
			}
		}
		return result;
	}

	/**
	 * Put version in readable character format.
	 * 
	 * @param version
	 *            packed version
	 */
	public static String formatVersion(long version)
	{
		StringBuffer result = new StringBuffer();

		// tok0= core, tok1= major tok2 = minor tok3=maint
		int tok0 = (int) ((version & 0xFF000000000000L) >> 48);
		int tok1 = (int) ((version & 0x0F00000000000L) >> 44);
		int tok2 = (int) ((version & 0x0F0000000000L) >> 40);
		int tok3 = (int) ((version & 0x00FF00000000L) >> 32);

		result.append(Integer.toString(tok0));
		result.append(".");
		result.append(Integer.toString(tok1));
		result.append(".");
		result.append(Integer.toString(tok2));
		result.append(".");
		result.append(Integer.toString(tok3));

		return result.toString();
	}
}
