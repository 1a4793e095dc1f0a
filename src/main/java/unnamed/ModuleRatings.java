package unnamed;

import com.renlalio.common.model.plc.AdcModuleFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * ModuleRatings class is used as a way to obtain the module ratings from the
 * resource file.
 */

public final class ModuleRatings {
	/**
	 * Returns the HP rating string for the specified module.
	 * 
	 * @param modId
	 *            - module ID
	 * @return String - the HP rating text
	 */
	public static String getHpRating(final int modId) {
		// Use the module Id to determine the part number.
		final String part = AdcModuleFactory.GetPartNumberForId(modId);

		// Replace all '-' with '_'
		String _part = part.replace('-', '_');

		String ratingString;

		// The key is the part number with '-' turned into '_' plus a suffix: "P3-08DA-2" gives
		// "P3_08DA_2_HP". The other lookups build their keys the same way.
		ratingString = ResourceUtil.getText("apps/uilabels/AdcGsRating", _part + "_HP");

		return ratingString;

	}

	/**
	 * Returns the Voltage for the specified module.
	 * 
	 * @param modId
	 *            - module ID
	 * @return int - the voltage
	 */
	public static int getVoltage(final int modId) {
		// Use the module Id to determine the part number.
		final String part = AdcModuleFactory.GetPartNumberForId(modId);

		// Replace all '-' with '_'
		String _part = part.replace('-', '_');

		String ratingString;

		ratingString = ResourceUtil.getText("apps/uilabels/AdcGsRating", _part + "_VOLT");

		// Text that isn't an integer throws NumberFormatException, which is not caught here.
		return new Integer(ratingString).intValue();

	}

	/**
	 * Returns the AMPS for the specified module.
	 * 
	 * @param modId
	 *            - module ID
	 * @return Float - the amps
	 */
	public static Float getAmps(final int modId) {
		// Use the module Id to determine the part number.
		final String part = AdcModuleFactory.GetPartNumberForId(modId);

		// Replace all '-' with '_'
		String _part = part.replace('-', '_');

		String ratingString;

		ratingString = ResourceUtil.getText("apps/uilabels/AdcGsRating", _part + "_AMPS");

		// Text that isn't a number throws NumberFormatException to the caller. The same holds in
		// getMinAmps and getMaxAmps.
		return new Float(ratingString);
	}

	/**
	 * Returns the MIN_AMPS for the specified module.
	 * 
	 * @param modId
	 *            - module ID
	 * @return Float - the minimum amps
	 */
	public static Float getMinAmps(final int modId) {
		// Use the module Id to determine the part number.
		final String part = AdcModuleFactory.GetPartNumberForId(modId);

		// Replace all '-' with '_'
		String _part = part.replace('-', '_');

		String ratingString;

		ratingString = ResourceUtil.getText("apps/uilabels/AdcGsRating", _part + "_MIN_AMPS");

		return new Float(ratingString);
	}

	/**
	 * Returns the MAX_AMPS for the specified module.
	 * 
	 * @param modId
	 *            - module ID
	 * @return Float - the maximum amps
	 */
	public static Float getMaxAmps(final int modId) {
		// Use the module Id to determine the part number.
		final String part = AdcModuleFactory.GetPartNumberForId(modId);

		// Replace all '-' with '_'
		String _part = part.replace('-', '_');

		String ratingString;

		ratingString = ResourceUtil.getText("apps/uilabels/AdcGsRating", _part + "_MAX_AMPS");

		return new Float(ratingString);
	}

	/**
	 * Return list of valid voltage options (Integers).
	 * 
	 * @param modId
	 *            - module ID
	 * @return List - a list of voltages as Integers
	 */
	public static List getVoltageOptionList(final int modId) {
		// The option text is a comma-separated list.
		String voltageOptions = ModuleRatings.getVoltageOptionsText(modId);

		List voltLst = new ArrayList();

		StringTokenizer st = new StringTokenizer(voltageOptions, ",");
		while (st.hasMoreTokens()) {
			// Tokens that don't parse are logged at debug and skipped, so "110, 220,x" gives [110,
			// 220]; empty text gives an empty list.
			try {
				Integer voltFromString = Integer.valueOf(st.nextToken().trim());
				voltLst.add(voltFromString);
			}
			catch (Throwable t) {
				AppLogger.logDebug(t);
			}
		}
		return voltLst;
	}

	/**
	 * 
	 * @param modId
	 *            - module ID
	 * @return String - the voltage options as a String
	 */
	public static String getVoltageOptionsText(final int modId) {
		// Use the module Id to determine the part number.
		final String part = AdcModuleFactory.GetPartNumberForId(modId);

		// Replace all '-' with '_'
		String _part = part.replace('-', '_');

		String voltageOptions;

		voltageOptions = ResourceUtil.getText("apps/uilabels/AdcGsRating",
				_part + "_VOLT_OPTS");

		return voltageOptions;
	}
}
