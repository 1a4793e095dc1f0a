package unnamed;

import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcHsChannelKey;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsIoItem;
import com.renlalio.common.model.plc.hsio.AdcHsModuleOption;
import com.renlalio.common.model.plc.hsio.AdcHsOutputChannelSetup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Helper class to collect common HSIO logic.
 */
public final class HighSpeedIoHelper
{
	/**
	 * Attempts to find an HSIO channel setup from a channel name.
	 *
	 * @param channelName name of HSIO channel
	 * @return channel setup if the channel was found; <code>null</code> otherwise.
	 */
	public static AdcHsChannelSetup findChannelSetup(final String channelName)
	{
		// Stays null when the name is not found in the project lookup, so callers must test for
		// null.
		AdcHsChannelSetup channelSetup = null;

                NameValuePair k;
		if( (k = ProjectState.getHighSpeedChannelRegistry().find(channelName)) != null )
		{
			// The found value is assumed to be an AdcHsChannelKey; any other value type throws
			// ClassCastException.
			AdcHsChannelKey channelKey = (AdcHsChannelKey)k.value;
			channelSetup = channelKey.getChannel();
		}

		return channelSetup;
	}

	/**
	 * Determines if a specified name is one of the HSO module names.
	 *
	 * @param hsoName name of HSO to check for
	 * @return <code>true</code> if an HSO module with the specified name exists; <code>false</code> otherwise.
	 */
	public static boolean hasHsoModule(final String hsoName)
	{
	  boolean hsoFound = false;

	  // A null name returns false without asking the PLC for its module names.
	  if( hsoName != null )
	  {
	      Vector hsoNames;
      	Iterator i = (hsoNames = PlcManager.getPlc().getHsoModuleNames()).iterator();

      	while( i.hasNext() )
    	  {
      		String s = (String)i.next();

      		// Matching is exact and case-sensitive through String.equals.
      		if( s.equals(hsoName) )
      		{
      			hsoFound = true;
      			break;
      		}
      	}
	  }

   	return hsoFound;
	}
	
	/**
	 * Determines if a specified HSO channel has rollover enabled.
	 *
	 * @param hsoChannelName name of HSO channel
	 * @return <code>true</code> HSO channel has rollover enabled; <code>false</code> otherwise
	 */
	public static boolean isRolloverEnabled(String hsoChannelName)
	{
		boolean rolloverEnabled = false;

		AdcHsChannelSetup hsoChannelSetup;
		// An unknown channel name yields false rather than an error.
		if( (hsoChannelSetup = findChannelSetup(hsoChannelName)) != null )
		{
			rolloverEnabled = hsoChannelSetup.getRolloverOption();
        }

		return rolloverEnabled;
	}

	/**
	 * Collects input signal names (default set or user-defined) for a given HSIO.
	 *
	 * @param hsioModuleName name of HSIO module
	 * @return list of strings of available input signal names.
	 */
	public static ArrayList getInputDescriptions(final String hsioModuleName)
	{
		AdcHighSpeedIoModule hsioModel = PlcManager.getPlc().getHsModule(hsioModuleName);
		ArrayList inputsList = null;

		if( hsioModel != null )
		{
			inputsList = hsioModel.getDefaultInputDescriptions();

			// If the HSIO has a module option, its reference names are added to the
			// signal names.
			AdcHsModuleOption options = hsioModel.getModOption();
			if( options != null )
			{
				ArrayList targetList = options.getBitLevelInputOptions();
				// Only indexes present in both lists are merged, and extra descriptions keep their
				// default text. Example: "Input 1" with reference name "Home" becomes "Input 1:
				// Home".
				for( int i = 0; i < inputsList.size() && i < targetList.size(); i++ )
				{
					// Merge the standard target input description with any user defined
					// text.
					String refText;
					String inputDescription = (String)inputsList.get(i);

					if( (refText = ((AdcHsIoItem)targetList.get(i)).getRefName()) != null )
					{
						inputDescription += ": " + refText;
					}
					// The list is updated in place with set, so the same list object is returned.
					inputsList.set(i, inputDescription);
				}
			}
		}
		else
		{
			// Without a module, a one-element list holding an empty string is returned, never null
			// or empty.
			inputsList = new ArrayList();
			inputsList.add("");
		}

		return inputsList;
	}

	/**
	 * Collects input signal bit locations for a given HSIO.
	 *
	 * @param hsioModuleName name of HSIO module
	 * @return list of integers of available input bit locations.
	 */
	public static ArrayList getInputPoints(final String hsioModuleName)
	{
		AdcHighSpeedIoModule hsioModel = PlcManager.getPlc().getHsModule(hsioModuleName);
		ArrayList pointsList = null;

		if( hsioModel != null )
		{
			pointsList = hsioModel.getInputPointList();
		}
		else
		{
			// Without a module, the list holds a single 0, so callers always get at least one
			// point.
			pointsList = new ArrayList();
			pointsList.add(Integer.valueOf(0));
		}

		return pointsList;
	}

	/**
	 * Collects output signal names (default set or user-defined) for a given HSIO.
	 *
	 * @param hsioModuleName name of HSIO module
	 * @return list of strings of available output signal names.
	 */
	public static ArrayList getOutputDescriptions(final String hsioModuleName)
	{
		AdcHighSpeedIoModule hsioModel = PlcManager.getPlc().getHsModule(hsioModuleName);
		ArrayList outputsList = null;

		if( hsioModel != null )
		{
			outputsList = hsioModel.getDefaultOutputDescriptions();

			// If the HSIO has a module option, its reference names are added to the
			// signal names.
			AdcHsModuleOption options = hsioModel.getModOption();
			if( options != null )
			{
				ArrayList targetList = options.getBitLevelOutputOptions();

				// As with inputs, only indexes present in both lists are merged; a null reference
				// name leaves the text unchanged.
				for( int i = 0; i < outputsList.size() && i < targetList.size(); i++ )
				{
					// Merge the standard target output description with any user defined
					// text.
					String refText;
					String outputDescription = (String)outputsList.get(i);

					if( (refText = ((AdcHsIoItem)targetList.get(i)).getRefName()) != null )
					{
						outputDescription += ": " + refText;
					}
					outputsList.set(i, outputDescription);
				}
			}
		}
		else
		{
			// Same single empty-string fallback as for inputs.
			outputsList = new ArrayList();
			outputsList.add("");
		}

		return outputsList;
	}

	public static String getOutputDescription(String moduleName, int pointIndex)
	{
		// An empty string is returned when the one-based index is above the list size.
		String outputDesc = "";
		ArrayList descrips = getOutputDescriptions(moduleName);

		if( ((pointIndex > 0) ? pointIndex - 1 : 0) < descrips.size() )
		{
			// Point indexes are treated as one-based: point 3 reads element 2, and 0 or a negative
			// index reads element 0.
			outputDesc = (String)descrips.get((pointIndex > 0) ? pointIndex - 1 : 0);
		}

		return outputDesc;
	}

	public static String getInputDescription(String moduleName, int pointIndex)
	{
		String outputDesc = "";
		ArrayList descrips = getInputDescriptions(moduleName);

		if( ((pointIndex > 0) ? pointIndex - 1 : 0) < descrips.size() )
		{
			// Same one-based mapping as getOutputDescription.
			outputDesc = (String)descrips.get((pointIndex > 0) ? pointIndex - 1 : 0);
		}

		return outputDesc;
	}

	/**
	 * Determines if the first output points of a HSIO are taken by its HSO1 channel, so its
	 * plain outputs are numbered after them (output offset above 0).
	 */
	public static boolean hasHso1Points(final String hsioModuleName)
	{
		AdcHighSpeedIoModule hsioModel = PlcManager.getPlc().getHsModule(hsioModuleName);

		return hsioModel != null && hsioModel.getOutputOffset() > 0;
	}

	/**
	 * Collects output signal bit locations for a given HSIO.
	 *
	 * @param hsioModuleName name of HSIO module
	 * @return list of integers of available output bit locations.
	 */
	public static ArrayList getOutputPoints(final String hsioModuleName)
	{
		AdcHighSpeedIoModule hsioModel = PlcManager.getPlc().getHsModule(hsioModuleName);
		ArrayList pointsList = null;

		if( hsioModel != null )
		{
			pointsList = hsioModel.getOutputPointList();
		}
		else
		{
			// Same single 0 fallback as getInputPoints.
			pointsList = new ArrayList();
			pointsList.add(Integer.valueOf(0));
		}

		return pointsList;
	}

	/**
	 * Gathers the positive and negative limit inputs of a specified HSIO output channel.
	 *
	 * @param hsioChannelName name of HSIO channel
	 * @return List of input bit locations -- <code>Integer</code> objects; a single 0 if
	 * the channel is not an output channel.
	 */
	public static ArrayList getLimitInputs(final String hsioChannelName)
	{
		ArrayList limitInputs = new ArrayList();
		AdcHsChannelSetup hsioChannel;

		// Input channels and unknown names both take the else branch.
		if( (hsioChannel = findChannelSetup(hsioChannelName)) != null &&
				hsioChannel instanceof AdcHsOutputChannelSetup )
		{
			// The positive limit comes first and the negative limit second.
			limitInputs.add(Integer.valueOf(((AdcHsOutputChannelSetup)hsioChannel).getPositiveLimitInput()));
			limitInputs.add(Integer.valueOf(((AdcHsOutputChannelSetup)hsioChannel).getNegativeLimitInput()));
		}
		else
		{
			limitInputs = new ArrayList();
			limitInputs.add(Integer.valueOf(0));
		}

		return limitInputs;
	}

	/**
	 * Checks to see if any limit inputs for a specified HSIO on either channel
	 * match a specified value.
	 *
	 * @param hsioModelName name of the HSIO module
	 * @param inputBitLocation input bit location
	 * @return <code>true</code> if specified input location is configured as a limit input for the module's current channel configuration; <code>false</code> otherwise.
	 */
	public static boolean hasLimitInput(final String hsioModelName, final Object inputBitLocation)
	{
		return hasLimitInput(PlcManager.getPlc().getHsModule(hsioModelName), inputBitLocation);
	}

	/**
	 * Simplified form of {@link #hasLimitInput(String, Object)}.
	 *
	 * @param hsioModel model object of HSIO
	 * @param inputBitLocation_plc {@link Integer} object containing the input bit location
	 * @return <code>true</code> if specified input location is configured as a limit input for the module's current channel configuration; <code>false</code> otherwise.
	 */
	public static boolean hasLimitInput(AdcHighSpeedIoModule hsioModel, Object inputBitLocation_plc)
	{
		boolean hasLimitInput = false;

		if( hsioModel != null )
		{
			ArrayList hsioLimitInputs;

			// A null channel setup makes these calls throw; the catch below turns that into false.
			try
			{
				// Collect the limit inputs of both channels of the specified HSIO model.
				hsioLimitInputs = getLimitInputs(hsioModel.getCh1Setup().getChannelName());
				hsioLimitInputs.addAll(getLimitInputs(hsioModel.getCh2Setup().getChannelName()));

				for( Integer input: (ArrayList<Integer>)hsioLimitInputs )
				{
					// Integer.equals matches only Integer values, so a location of another type
					// never matches.
					if( input.equals(inputBitLocation_plc) )
					{
						hasLimitInput = true;
						break;
					}
				}
			}
			catch( Exception e )
			{
				// any failure counts as no limit input
			}
		}

		return hasLimitInput;
	}

	/**
	 * Converts polarity ID of HSIO output to polarity name.
	 *
	 * @param id integer identifier for HSIO polarity
	 * @return string representation of polarity
	 */
	public static String getPolarityName(final int id)
	{
		String polarity = null;

		// Ids outside 0 to 3 map to "N/A".
		switch(id)
		{
			case 0:
			  polarity = "Negative";
			  break;
			case 1:
				polarity = "Positive";
				break;
			case 2:
				polarity = "Use Sign of Target";
				break;
			case 3:
				polarity = "Shortest";
				break;
			default:
				polarity = "N/A";
		}

		return polarity;
	}

	/**
	 * Converts state ID of HSIO output channel to action name.
	 *
	 * @param id integer identifier for HSIO action
	 * @return string representation of action
	 */
	public static String getOutputActionName(final int id)
	{
		// Any id outside 0 to 3 keeps this default.
		String outputActionName = "<unknown>";

		switch( id )
		{
			case 0:
				outputActionName = "Turn On Output";
				break;
			case 1:
				outputActionName = "Turn Off Output";
				break;
			case 2:
				outputActionName = "Pulse On Output";
				break;
			case 3:
				outputActionName = "Pulse Off Output";
				break;
		}

		return outputActionName;
	}
}
