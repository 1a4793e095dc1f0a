package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsInputChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsOutputChannelSetup;

//====
// Class containing common methods to support HS input and output
// channel writers.
//====
public class HsChannelConfigWriter extends InstructionBase
{

	public DataBlock getDefaultSetup()
	{
		// Default not used for write instructions
		return(null);
	}

	/**
	 * Write instructions have no default config either; callers get null.
	 */
	public DataBlock getDefaultConfig()
	{
		return(null);
	}

	public int getLength()
	{
		// Must override in sub-class if we expect results.
		return(0);
	}

	public int getVersion()
	{
		// Must override in sub-class.
		return(0);
	}

  /**
   * Header layout: int config version at bytes 0-3, short initial offset at 4-5. The offset
   * parameter is not applied, so the header always starts at byte 0. Without a module version, the
   * latest for the module id is written.
   */
  protected final void writeConfigHeader(byte[] bytes, int offset)
  {
	  // Write the version information, if any
	  AdcVersionId configVersion = module.getConfigVersion();

	  // Check if the configuration version is available
	  if (configVersion == null)
	  {
		// The configuration version is not available write the most recent for this
		// module type.
		configVersion = VersionInfo.getModuleConfigVersion(Integer.valueOf(module.getModuleId()));
	  }

	  writeInt(bytes, 0, configVersion.getIntValue());
	  // Initial offset is 0 (default) in header.
	  writeShort(bytes, 4, 0);
  }

  /**
   * Encodes one channel from offset. Output channels take 76 bytes and input channels 16; any
   * other setup type writes nothing. Distances and rates are converted from user units to pulses.
   */
  public static void encodeChannelSetup(byte[] bytes, int offset, AdcHsChannelSetup channelSetup)
  {
	// Get common values to both input and output channels.
	int pulseTrainConfig = channelSetup.getPulseTrainConfig();
	float pulsesPerUnit = channelSetup.getPulsesPerUnit();
	float secondsPerUnit = channelSetup.getSecondsPerUnit();
	// Cache values for quick access.
	float pulsesPerSec = pulsesPerUnit / secondsPerUnit;
	// Example: 1000 pulses per unit and 0.5 s per unit give 2000 pulses/s, 4000 pulses/s² and 8000
	// pulses/s³. A zero secondsPerUnit yields infinity, not an exception.
	float pulsesPerSec2 = pulsesPerSec / secondsPerUnit;
	float pulsesPerSec3 = pulsesPerSec2 / secondsPerUnit;
	int index = offset;

	// See if we have an output channel.
	if (channelSetup instanceof AdcHsOutputChannelSetup)
	{
	  // Convert pulse train selection from ADC enum to f/w encoding.
	  switch(pulseTrainConfig)
	  {
		// Values 0-3 pass through unchanged; anything else is encoded as 0.
		case(0):
		{
		  pulseTrainConfig = 0;
		  break;
		}
		case(1):
		{
		  pulseTrainConfig = 1;
		  break;
		}
		case(2):
		{
		  pulseTrainConfig = 2;
		  break;
		}
		case(3):
		{
		  pulseTrainConfig = 3;
		  break;
		}
		default:
		{
		  pulseTrainConfig = 0;
		  break;
		}
	  }
	  writeShort(bytes, index, pulseTrainConfig);
	  index += 2;

	  // Skip Error Pulse field.
	  writeShort(bytes, index, 0);
	  index += 2;

	  int rotationConvention = channelSetup.getRotationConvention();
	  // Convert rotation convention from ADC enum to f/w encoding.
	  switch(rotationConvention)
	  {
		case(0):
		{
		  rotationConvention = 0;
		  break;
		}
		case(1):
		{
		  rotationConvention = 1;
		  break;
		}
		default:
		{
		  rotationConvention = 0;
		  break;
		}
	  }
	  // Rotation convention goes at index+4, between the int direction setup time at
	  // index..index+3 and the backlash flag at index+6. All three are covered by one 8-byte
	  // advance.
	  writeShort(bytes, index + 4, rotationConvention);

	  AdcHsOutputChannelSetup hsOutChannelSetup =
	  	(AdcHsOutputChannelSetup) channelSetup;

	  writeInt(bytes, index, hsOutChannelSetup.getDirSetupTime());
	  // Convert backlash compensation option to short.
	  boolean boolOption = hsOutChannelSetup.getBacklashCompOption();
	  writeShort(bytes, index + 6, (boolOption ? 1 : 0));
	  index += 8;

	  // Rate and time values.
	  float fTimeValue = (float) hsOutChannelSetup.getBacklashCompensation();
	  // Scaled values are stored as raw float bits. For example, a backlash of 0.2 units at 1000
	  // pulses per unit is written as float 200.
	  writeInt(bytes, index, Float.floatToRawIntBits(fTimeValue * pulsesPerUnit));
	  index += 4;

	  // Rate and time values.
	  fTimeValue = (float) hsOutChannelSetup.getBacklashVelocity();
	  writeInt(bytes, index, Float.floatToRawIntBits(fTimeValue * pulsesPerSec));
	  index += 4;

	  // Rate and time values.
	  fTimeValue = (float) hsOutChannelSetup.getMaxPulseRate();
	  writeInt(bytes, index, Float.floatToRawIntBits(fTimeValue * pulsesPerSec));
	  index += 4;

	  // Rate and time values.
	  fTimeValue = (float) hsOutChannelSetup.getMaxAccelRate();
	  // Acceleration and deceleration scale by pulsesPerSec2, and jerk by pulsesPerSec3.
	  writeInt(bytes, index, Float.floatToRawIntBits(fTimeValue * pulsesPerSec2));
	  index += 4;

	  // Rate and time values.
	  fTimeValue = (float) hsOutChannelSetup.getMaxDecelRate();
	  writeInt(bytes, index, Float.floatToRawIntBits(fTimeValue * pulsesPerSec2));
	  index += 4;

	  // Rate and time values.
	  fTimeValue = (float) hsOutChannelSetup.getMaxJerkRate();
	  writeInt(bytes, index, Float.floatToRawIntBits(fTimeValue * pulsesPerSec3));
	  index += 4;

	  // Rate and time values.
	  fTimeValue = (float) hsOutChannelSetup.getStartPulseRate();
	  writeInt(bytes, index, Float.floatToRawIntBits(fTimeValue * pulsesPerSec));
	  index += 4;

	  // Initialize Backlash.
	  // Convert short time values from hs setup object to f/w values.
	  writeShort(bytes, index, hsOutChannelSetup.getInitBacklashDir());
	  // Rate and time values.
	  writeShort(bytes, index + 2, hsOutChannelSetup.getMaxPulseOnError());
	  // Rate and time values.
	  writeShort(bytes, index + 4, hsOutChannelSetup.getMaxAccelOnError());
	  // Rate and time values.
	  writeShort(bytes, index + 6, hsOutChannelSetup.getMaxDecelOnError());
	  // Rate and time values.
	  writeShort(bytes, index + 8, hsOutChannelSetup.getMaxJerkOnError());
	  // Skip Start Delay.
	  writeShort(bytes, index + 10, 0);
	  // Six shorts: backlash direction, four on-error values, then a start delay written as 0.
	  index += 12;

	  // Rollover & Limits.
	  // Rollover option.
	  boolean rolloverOption = channelSetup.getRolloverOption();
	  writeShort(bytes, index, (rolloverOption ? 1 : 0));
	  // Input index values.
	  writeShort(bytes, index + 2, hsOutChannelSetup.getPositiveLimitInput());
	  // Input index values.
	  writeShort(bytes, index + 4, hsOutChannelSetup.getNegativeLimitInput());
	  // Input index values.
	  writeShort(bytes, index + 6, hsOutChannelSetup.getPositiveHomeInput());
	  index += 8;

	  // Rollover option.
	  double dRolloverPosition = channelSetup.getRolloverPosition();
	  // Rollover position is the only 64-bit field. It is scaled as a double and written as raw
	  // long bits.
	  writeLong(bytes, index, Double.doubleToRawLongBits(dRolloverPosition * pulsesPerUnit));
	  index += 8;

	  // Input index values.
	  writeShort(bytes, index, hsOutChannelSetup.getNegativeHomeInput());
	  // Input enable booleans represented as int's.
	  writeShort(bytes, index + 2, (hsOutChannelSetup.getPositivePassiveLimitEnable() ? 1 : 0));
	  writeShort(bytes, index + 4, (hsOutChannelSetup.getNegativePassiveLimitEnable() ? 1 : 0));
	  // The last short of this 8-byte group is always 0.
	  writeShort(bytes, index + 6, 0);
	  index += 8;
	}
	// Must be an input channel.
	else if (channelSetup instanceof AdcHsInputChannelSetup)
	{
	  // Convert pulse train selection from ADC enum to f/w encoding.
	  switch(pulseTrainConfig)
	  {
		case(0):
		{
		  pulseTrainConfig = 0;
		  break;
		}
		case(1):
		{
		  pulseTrainConfig = 1;
		  break;
		}
		case(2):
		{
		  pulseTrainConfig = 2;
		  break;
		}
		case(3):
		{
		  pulseTrainConfig = 3;
		  break;
		}
		default:
		{
		  pulseTrainConfig = 0;
		  break;
		}
	  }
	  // Input layout, one short each: pulse train, rollover, Z reset, rotation convention (written
	  // unmapped, unlike outputs), inhibit flag, inhibit input, sample mode, sample period.
	  writeShort(bytes, index, pulseTrainConfig);
	  index += 2;

	  // Cast object.
	  AdcHsInputChannelSetup hsInChannelSetup = (AdcHsInputChannelSetup) channelSetup;

	  // Rollover option boolean represented as short.
	  boolean rolloverOption = hsInChannelSetup.getRolloverOption();
	  writeShort(bytes, index, (rolloverOption ? 1 : 0));
	  index += 2;

	  // Use Z option boolean represented as short.
	  boolean useZOption = hsInChannelSetup.getUseZInputReset();
	  writeShort(bytes, index, (useZOption ? 1 : 0));
	  index += 2;

	  // Input index values.
	  writeShort(bytes, index, hsInChannelSetup.getRotationConvention());
	  index += 2;

	  // Use Inhibit option boolean represented as short.
	  boolean useInhibitOption = hsInChannelSetup.getUseInhibit();
	  writeShort(bytes, index, (useInhibitOption ? 1 : 0));
	  index += 2;

	  // Input index values.
	  writeShort(bytes, index, hsInChannelSetup.getInhibitInput());
	  index += 2;

	  // Sample mode and period.
	  writeShort(bytes, index, hsInChannelSetup.getSampleMode());
	  writeShort(bytes, index + 2, hsInChannelSetup.getSamplePeriod());
	  index += 4;
	}
  }
}
