/*
 * Builds the parameter table rows for one drive parameter group, picked by the runtime type of the
 * drive object, and hands the finished list to the table model in a single setRows call. Each
 * branch reads values from its packet and wraps each one in a ModuleParameterRow with bounds or an
 * option list. It then fills in label, item and range text from one resource bundle, and may link
 * the row's range to other parameters by their dotted numbers. The motor and volts-per-hertz
 * groups also read ratings for the module id, so they need a non-null drive module; only the
 * digital group adds cell spans to the data table. The PID group is built by a separate private
 * method that ends the same way, with one setRows call.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGsAnalogData;
import com.renlalio.common.model.plc.AdcGsDigitalData;
import com.renlalio.common.model.plc.AdcGsDisplayData;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcGsMotorData;
import com.renlalio.common.model.plc.AdcGsPidData;
import com.renlalio.common.model.plc.AdcGsPresetsData;
import com.renlalio.common.model.plc.AdcGsProtectionData;
import com.renlalio.common.model.plc.AdcGsRampsData;
import com.renlalio.common.model.plc.AdcGsVoltHzData;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Holds no fields, so each call builds a fresh row list and nothing carries over between calls;
 * results depend only on the arguments and on the ratings and text lookups made along the way.
 */
public final class DriveParamBuilder {
    /**
     * Dispatches on the concrete packet type through an instanceof chain, and only the first
     * matching branch runs. A drive of no listed type, or a null drive, matches nothing because
     * instanceof is false for null, so both table and model are left untouched. The table argument
     * is read only by the digital branch, and driveModule only by the motor and volts-per-hertz
     * branches.
     */
    public static void populateDriveItems(DataTable table, RowTableModel model, Copyable drive, AdcGsDriveModule driveModule) {
        if (drive instanceof AdcGsMotorData) {
            AdcGsDriveModule module = driveModule;
            AdcGsMotorData motorPkt = (AdcGsMotorData)drive;
            RowTableModel tabModel = model;
            Vector<ModuleParameterRow> itemList = new Vector<ModuleParameterRow>();

            // getModuleId dereferences driveModule, so this branch needs a non-null module. The id
            // then selects the voltage options, the amp bounds and the voltage range text below.
            final int moduleId = module.getModuleId();
            // these modules take the voltage as a min/max range instead of a list of options
            boolean isGs2 = moduleId == 4629 ||
                    moduleId == 4630 ||
                    moduleId == 4631 ||
                    moduleId == 4632 ||
                    moduleId == 4633 ||
                    moduleId == 4634;
            // Fetched once and used in one of two shapes, picked by isGs2: as a two-value range,
            // or as a full list of discrete choices.
            List<Integer> voltageOptionList =
                    ModuleRatings.getVoltageOptionList(moduleId);
            ModuleParameterRow row;

            if (isGs2) {
                // For the listed ids the list must hold at least two entries, or get throws
                // IndexOutOfBoundsException. Index 0 becomes the minimum and index 1 the maximum,
                // and any later entries are ignored; a three-entry list gives a range from its
                // first to its second value.
                int firstOption = voltageOptionList.get(0).intValue();
                int secondOption = voltageOptionList.get(1).intValue();
                row = new ModuleParameterRow(motorPkt.getVoltage(), firstOption, secondOption);
            } else {
                // Every other module gets each entry of the list as a discrete choice, whatever
                // its length.
                row = new ModuleParameterRow(motorPkt.getVoltage(), voltageOptionList);
            }
            // Resource keys follow one pattern for every row in this file, all from the
            // AdcGsConfig bundle. partNum uses the parameter number with its dot replaced by an
            // underscore, item adds _ITEM, and rangeText adds a GS2_ prefix and a _RANGE suffix.
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_00");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_00_ITEM");
            // Picks one of three range texts by the module's rated voltage. For any rating other
            // than 240, 480 or 575 no branch runs, and rangeText keeps whatever the row held after
            // construction.
            final int driveVoltage = ModuleRatings.getVoltage(moduleId);
            if (driveVoltage == 240) {
                row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                    "GS2_P0_00_RANGE_240");
            } else if (driveVoltage == 480) {
                row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                    "GS2_P0_00_RANGE_480");
            } else if (driveVoltage == 575) {
                row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                    "GS2_P0_00_RANGE_575");
            }
            // Markers name other parameters in dotted form, unlike the underscore resource keys.
            // The P2.05 row built in the volts-per-hertz branch names P0.00 as its upper marker,
            // so these two rows refer to each other and should be changed together.
            row.range.setLowerMarker("P2.05");
            // Each row's valueName matches the packet getter its value came from, minus the get
            // prefix; here that is getVoltage. Every row below keeps this pairing, so a renamed
            // getter leaves a mismatched string behind.
            row.valueName = "Voltage";
            itemList.add(row);

            // The row variable now points at a new object. The voltage row already in the list is
            // not affected. The amp bounds come from the ratings as boxed numbers narrowed with
            // floatValue, so a null rating for this id throws NullPointerException before the row
            // exists.
            row = new ModuleParameterRow(motorPkt.getRatedAmps(),
                    ModuleRatings.getMinAmps(moduleId).floatValue(),
                    ModuleRatings.getMaxAmps(moduleId).floatValue());
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_01");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_01_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P0_01_RANGE");
            row.valueName = "RatedAmps";
            itemList.add(row);

            // Base frequency offers only the three values 50, 60 and 400, not a range.
            // Arrays.asList wraps this array as a fixed-size list backed by it.
            Integer[] frequencyOptions = {50, 60, 400};
            row = new ModuleParameterRow(motorPkt.getBaseFrequency(),
                Arrays.asList(frequencyOptions));
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_02");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_02_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P0_02_RANGE");
            row.valueName = "BaseFrequency";
            // P5.00 to P5.07 are the parameter numbers of the eight preset rows built in the
            // presets branch. The upper markers of those rows name P0.02, P0.03 and P0.04, the
            // three rows that get this array, so the two groups point at each other.
            String[] mapNames = {
                "P5.00",
                "P5.01",
                "P5.02",
                "P5.03",
                "P5.04",
                "P5.05",
                "P5.06",
                "P5.07"
            };
            // One array instance goes to the base frequency, base RPM and max RPM rows. A change
            // to an element through any one row's choices shows in all three.
            row.choices = mapNames;
            itemList.add(row);

            // Both RPM rows use the fixed bounds 375 to 9999, whatever the module id.
            row = new ModuleParameterRow(motorPkt.getBaseRpm(), 375, 9999);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_03");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_03_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P0_03_RANGE");
            row.valueName = "BaseRpm";
            row.choices = mapNames;
            itemList.add(row);

            row = new ModuleParameterRow(motorPkt.getMaxRpm(), 375, 9999);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_04");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P0_04_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P0_04_RANGE");
            // Max RPM names base RPM, P0.03, as its lower marker. P0.03 is the row built just
            // before this one.
            row.range.setLowerMarker("P0.03");
            row.valueName = "MaxRpm";
            row.choices = mapNames;
            itemList.add(row);

            // The rows from createRows(10) go after the parameter rows, so the five motor
            // parameters keep list indices 0 to 4. Every group adds 10 such rows except ramps,
            // which adds 5.
            itemList.addAll(ModuleParameterRow.createRows(10));

            // The model gets the list only after every row is in it, so it is handed one complete
            // group rather than a partial one.
            tabModel.setRows(itemList);
        } else if (drive instanceof AdcGsRampsData) {
            ModuleParameterRow row;
            AdcGsRampsData rampsPkt = (AdcGsRampsData)drive;
            RowTableModel tabModel = model;
            Vector<ModuleParameterRow> itemList = new Vector<ModuleParameterRow>();

            // Integer literal bounds such as 0 and 1 and decimal ones such as 0.1 and 600.0
            // resolve to different ModuleParameterRow constructor overloads. Writing 1 where 1.0
            // stood changes which constructor runs.
            row = new ModuleParameterRow(rampsPkt.getStopMethods(), 0, 1);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_00");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_00_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_00_RANGE");
            row.valueName = "StopMethods";
            itemList.add(row);

            // The four ramp times share 0.1 to 600.0: P1.01 and P1.02 here, and P1.05 and P1.06
            // further down. The floor of 0.1 keeps zero out of their range.
            row = new ModuleParameterRow(rampsPkt.getAccelTime1(), 0.1, 600.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_01");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_01_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_01_RANGE");
            row.valueName = "AccelTime1";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getDecelTime1(), 0.1, 600.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_02");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_02_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_02_RANGE");
            row.valueName = "DecelTime1";
            itemList.add(row);

            // The S-curve settings P1.03 and P1.04 take whole numbers from 0 to 7, passed as
            // integer bounds.
            row = new ModuleParameterRow(rampsPkt.getAccelSCurve(), 0, 7);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_03");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_03_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_03_RANGE");
            row.valueName = "AccelSCurve";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getDecelSCurve(), 0, 7);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_04");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_04_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_04_RANGE");
            row.valueName = "DecelSCurve";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getAccelTime2(), 0.1, 600.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_05");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_05_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_05_RANGE");
            row.valueName = "AccelTime2";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getDecelTime2(), 0.1, 600.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_06");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_06_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_06_RANGE");
            row.valueName = "DecelTime2";
            itemList.add(row);

            // P1.07 is a 0-to-1 integer setting like P1.00. It sits between the second decel time
            // and the transition frequencies.
            row = new ModuleParameterRow(rampsPkt.getDecelTime2Sel(), 0, 1);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_07");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_07_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_07_RANGE");
            row.valueName = "DecelTime2Sel";
            itemList.add(row);

            // The transition and skip frequencies, P1.08 to P1.12, all use 0.0 to 400.0. That
            // ceiling equals the highest base frequency option.
            row = new ModuleParameterRow(rampsPkt.getAccelTrans(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_08");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_08_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_08_RANGE");
            row.valueName = "AccelTrans";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getDecelTrans(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_09");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_09_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_09_RANGE");
            row.valueName = "DecelTrans";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getSkipFrequency1(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_10");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_10_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_10_RANGE");
            row.valueName = "SkipFrequency1";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getSkipFrequency2(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_11");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_11_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_11_RANGE");
            row.valueName = "SkipFrequency2";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getSkipFrequency3(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_12");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_12_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_12_RANGE");
            row.valueName = "SkipFrequency3";
            itemList.add(row);

            // Numbering jumps from P1.12 to P1.17 and later to P1.20. Each row spells out its own
            // keys and valueName, so a new parameter in a gap needs all of them added by hand.
            row = new ModuleParameterRow(rampsPkt.getSkipFreqBand(), 0.0, 20.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_17");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_17_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_17_RANGE");
            row.valueName = "SkipFreqBand";
            itemList.add(row);

            // DC injection current takes integers from 0 to 100. The timing rows after it use
            // decimal seconds and hertz.
            row = new ModuleParameterRow(rampsPkt.getDcInjAmperage(), 0, 100);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_18");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_18_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_18_RANGE");
            row.valueName = "DcInjAmperage";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getDcInjStartSec(), 0.0, 5.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_20");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_20_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_20_RANGE");
            row.valueName = "DcInjStartSec";
            itemList.add(row);

            // The DC injection stop time allows up to 25.0 seconds, five times the 5.0 ceiling of
            // the start time above.
            row = new ModuleParameterRow(rampsPkt.getDcInjStopSec(), 0.0, 25.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_21");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_21_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_21_RANGE");
            row.valueName = "DcInjStopSec";
            itemList.add(row);

            row = new ModuleParameterRow(rampsPkt.getDcInjStartHz(), 0.0, 60.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_22");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P1_22_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P1_22_RANGE");
            row.valueName = "DcInjStartHz";
            itemList.add(row);

            // Ramps adds 5 rows from createRows, where every other group adds 10.
            itemList.addAll(ModuleParameterRow.createRows(5));

            tabModel.setRows(itemList);
        } else if (drive instanceof AdcGsVoltHzData) {
            AdcGsDriveModule driveModule1 = driveModule;
            ModuleParameterRow row;
            AdcGsVoltHzData voltHzPkt = (AdcGsVoltHzData)drive;
            RowTableModel tabModel = model;

            Vector<ModuleParameterRow> itemList = new Vector<ModuleParameterRow>();

            // P2.00 is read here for its own row, and four more times below to decide whether the
            // mid-point rows can be edited. Every read goes to the same packet during one call.
            row = new ModuleParameterRow(voltHzPkt.getVoltsHzSetting(), 0, 3);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_00");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_00_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P2_00_RANGE");
            row.valueName = "VoltsHzSetting";
            itemList.add(row);

            // Slip compensation takes decimal bounds 0.0 to 10.0, while torque boost below takes
            // integer bounds 0 to 10, so the two rows use different constructor overloads.
            row = new ModuleParameterRow(voltHzPkt.getSlipComp(), 0.0, 10.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_01");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_01_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P2_01_RANGE");
            row.valueName = "SlipComp";
            itemList.add(row);

            row = new ModuleParameterRow(voltHzPkt.getAutoTorqBoost(), 0, 10);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_02");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_02_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P2_02_RANGE");
            row.valueName = "AutoTorqBoost";
            itemList.add(row);

            row = new ModuleParameterRow(voltHzPkt.getMidPointFreq(), 0.1, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_04");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_04_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P2_04_RANGE");
            // P2.04 sits between P2.06 below and P0.02 above by marker. P2.06 names P2.04 as its
            // upper marker in return, so changing one link means changing the other.
            row.range.setLowerMarker("P2.06");
            row.range.setUpperMarker("P0.02");
            row.valueName = "MidPointFreq";
            // The mid-point rows P2.04 to P2.07 can only be edited when P2.00 reads 3, the top of
            // its 0 to 3 range. For any other reading they still appear but stay read-only.
            row.setEditable(voltHzPkt.getVoltsHzSetting() == 3);
            itemList.add(row);

            // Needs a non-null driveModule, just as the motor branch does. The rated voltage sets
            // both mid-point volt ceilings and the carrier frequency limit below.
            final int moduleId = driveModule1.getModuleId();
            final int driveVoltage = ModuleRatings.getVoltage(moduleId);
            // Ceiling for P2.05: 240.0 by default, which covers a 240 rating and any rating not
            // listed, 480.0 at 480, and 637.0 at 575. A 575 rating gives a range of 2.0 to 637.0.
            float voltMax = (float)240.0;
            if (driveVoltage == 480) {
                voltMax = (float)480.0;
            } else if (driveVoltage == 575) {
                voltMax = (float)637.0;
            }
            row = new ModuleParameterRow(voltHzPkt.getMidPointVolts(), 2.0, voltMax);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_05");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_05_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P2_05_RANGE");
            // P2.05 lies between P2.07 and P0.00 by marker. P2.07 names P2.05 as its upper marker,
            // and the motor voltage row P0.00 names P2.05 as its lower one, so each link has a
            // partner on the other row.
            row.range.setLowerMarker("P2.07");
            row.range.setUpperMarker("P0.00");
            row.valueName = "MidPointVolts";
            // Uses the same editability test as P2.04, against the same P2.00 value of 3. This
            // keeps all four mid-point rows locked or unlocked together.
            row.setEditable(voltHzPkt.getVoltsHzSetting() == 3);
            itemList.add(row);

            // The mid output frequency ceiling is fixed at 20.0 for every module. Its only link is
            // the upper marker P2.04.
            row = new ModuleParameterRow(voltHzPkt.getMidOutputFreq(), 0.1, 20.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_06");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_06_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P2_06_RANGE");
            row.range.setUpperMarker("P2.04");
            row.valueName = "MidOutputFreq";
            row.setEditable(voltHzPkt.getVoltsHzSetting() == 3);
            itemList.add(row);

            // voltMax is reused for P2.07 and reset to 50.0 first, so the P2.05 value cannot carry
            // over. A 480 rating gives 100.0, 575 gives 130.6, and any other rating keeps 50.0.
            voltMax = (float)50.0;
            if (driveVoltage == 480) {
                voltMax = (float)100.0;
            } else if (driveVoltage == 575) {
                voltMax = (float)130.6;
            }
            row = new ModuleParameterRow(voltHzPkt.getMidOutputVolts(), 2.0, voltMax);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_07");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_07_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P2_07_RANGE");
            // P2.07 names P2.05 as its upper marker, mirroring P2.05's lower marker P2.07.
            row.range.setUpperMarker("P2.05");
            row.valueName = "MidOutputVolts";
            row.setEditable(voltHzPkt.getVoltsHzSetting() == 3);
            itemList.add(row);

            // The carrier frequency ranges from 1 up to 10 for a 575 rating and up to 12 for any
            // other rating. The conditional chooses only between these two ceilings.
            row = new ModuleParameterRow(voltHzPkt.getPwmCarrierFreq(), 1, driveVoltage == 575 ? 10 : 12);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_08");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P2_08_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P2_08_RANGE");
            row.valueName = "PwmCarrierFreq";
            itemList.add(row);

            itemList.addAll(ModuleParameterRow.createRows(10));

            tabModel.setRows(itemList);
        } else if (drive instanceof AdcGsDigitalData) {
            ModuleParameterRow row;
            AdcGsDigitalData digitalPkt = (AdcGsDigitalData)drive;
            RowTableModel tabModel = model;
            // The data table is needed only here, for the two spans added below, so the digital
            // branch needs a non-null table.
            DataTable tab = table;

            Vector<ModuleParameterRow> itemList = new Vector<ModuleParameterRow>();

            // The operation command source P3.00 takes 0 to 4, and the input term P3.01 below
            // takes 0 to 2.
            row = new ModuleParameterRow(digitalPkt.getSrcOfOpCmd(), 0, 4);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_00");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_00_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_00_RANGE");
            row.valueName = "SrcOfOpCmd";
            itemList.add(row);

            row = new ModuleParameterRow(digitalPkt.getInputTerm(), 0, 2);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_01");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_01_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_01_RANGE");
            row.valueName = "InputTerm";
            itemList.add(row);

            // One list instance is shared by the four DI rows. It allows 0 to 5, 9 to 18 and 99,
            // and leaves out 6, 7 and 8. Arrays.asList makes it fixed-size, so any attempt to add
            // to it through a row throws UnsupportedOperationException.
            List<Integer> inputTermOptions = Arrays.asList(new Integer[] {0, 1, 2, 3, 4, 5, 9,
                10, 11, 12, 13, 14, 15, 16, 17, 18, 99});
            row = new ModuleParameterRow(digitalPkt.getInputTermDI3(),
                                    inputTermOptions);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_02");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_02_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_02_RANGE");
            row.valueName = "InputTermDI3";
            // Each DI row's options name the other three DI parameters and never itself. P3.02
            // lists P3.03 to P3.05, and each later row swaps its own number for P3.02.
            row.options = new String[] {"P3.03", "P3.04", "P3.05"};
            // 99 is both the last member of the shared option list and the default for each DI
            // row. The default is therefore one of the offered choices.
            row.defaultValue = new Integer(99);
            itemList.add(row);

            row = new ModuleParameterRow(digitalPkt.getInputTermDI4(), inputTermOptions);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_03");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_03_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_03_RANGE");
            row.valueName = "InputTermDI4";
            row.options = new String[] {"P3.02", "P3.04", "P3.05"};
            row.defaultValue = new Integer(99);
            itemList.add(row);

            row = new ModuleParameterRow(digitalPkt.getInputTermDI5(), inputTermOptions);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_04");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_04_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_04_RANGE");
            row.valueName = "InputTermDI5";
            row.options = new String[] {"P3.02", "P3.03", "P3.05"};
            row.defaultValue = new Integer(99);
            itemList.add(row);

            row = new ModuleParameterRow(digitalPkt.getInputTermDI6(), inputTermOptions);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_05");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_05_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_05_RANGE");
            row.valueName = "InputTermDI6";
            row.options = new String[] {"P3.02", "P3.03", "P3.04"};
            row.defaultValue = new Integer(99);
            itemList.add(row);

            // The numbers line up with list positions. P3.00 and P3.01 sit at indices 0 and 1, so
            // the four DI rows P3.02 to P3.05 take indices 2 to 5, matching the 2 and the 4 here.
            // Inserting a row before them shifts those positions.
            tab.addSpan(new Span(2, 3, 4, 1));

            // The two output rows name each other in options: P3.11 lists P3.12, and P3.12 lists
            // P3.11. Both take integers from 0 to 10.
            row = new ModuleParameterRow(digitalPkt.getOutputTermDO1(), 0, 10);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_11");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_11_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_11_RANGE");
            row.valueName = "OutputTermDO1";
            row.options = new String[] {"P3.12"};
            itemList.add(row);

            row = new ModuleParameterRow(digitalPkt.getOutputTermDO2(), 0, 10);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_12");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_12_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_12_RANGE");
            row.valueName = "OutputTermDO2";
            row.options = new String[] {"P3.11"};
            itemList.add(row);

            // The output rows P3.11 and P3.12 take list indices 6 and 7, after the four DI rows,
            // which lines up with the 6 and the 2 in this span.
            tab.addSpan(new Span(6, 3, 2, 1));

            row = new ModuleParameterRow(digitalPkt.getDesiredFreq1(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_16");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_16_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_16_RANGE");
            row.valueName = "DesiredFreq1";
            itemList.add(row);

            row = new ModuleParameterRow(digitalPkt.getDesiredAmps1(), 0.0, 10.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_17");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_17_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_17_RANGE");
            // P3.17 names the motor rated amps row P0.01 as its upper marker, which links this
            // group to the motor group.
            row.range.setUpperMarker("P0.01");
            row.valueName = "DesiredAmps1";
            itemList.add(row);

            // The PID deviation level and time, P3.18 and P3.19, use decimal bounds: 1.0 to 50.0
            // and 0.1 to 300.0.
            row = new ModuleParameterRow(digitalPkt.getPidDevLevel(), 1.0, 50.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_18");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_18_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_18_RANGE");
            row.valueName = "PidDevLevel";
            itemList.add(row);

            row = new ModuleParameterRow(digitalPkt.getPidDevTime(), 0.1, 300.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_19");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P3_19_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P3_19_RANGE");
            row.valueName = "PidDevTime";
            itemList.add(row);

            itemList.addAll(ModuleParameterRow.createRows(10));

            tabModel.setRows(itemList);
        } else if (drive instanceof AdcGsAnalogData) {
            ModuleParameterRow row;
            AdcGsAnalogData analogPkt = (AdcGsAnalogData)drive;
            RowTableModel tabModel = model;

            Vector<ModuleParameterRow> itemList = new Vector<ModuleParameterRow>();

            // The frequency command source P4.00 takes whole numbers from 0 to 5, one more value
            // than the operation command source P3.00 allows.
            row = new ModuleParameterRow(analogPkt.getSrcOfFreqCmd(), 0, 5);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_00");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_00_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P4_00_RANGE");
            row.valueName = "SrcOfFreqCmd";
            itemList.add(row);

            row = new ModuleParameterRow(analogPkt.getAnalogInputOffset(), 0, 2);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_01");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_01_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P4_01_RANGE");
            row.valueName = "AnalogInputOffset";
            itemList.add(row);

            // Input offset and gain are decimal percentages. The offset runs from 0.0 to 100.0,
            // and the gain reaches up to 300.0.
            row = new ModuleParameterRow(analogPkt.getAnalogInputOffsetPct(), 0.0, 100.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_02");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_02_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P4_02_RANGE");
            row.valueName = "AnalogInputOffsetPct";
            itemList.add(row);

            row = new ModuleParameterRow(analogPkt.getAnalogInputGainPct(), 0.0, 300.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_03");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_03_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P4_03_RANGE");
            row.valueName = "AnalogInputGainPct";
            itemList.add(row);

            row = new ModuleParameterRow(analogPkt.getAnalogInputReverseMotionEnable(), 0, 1);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_04");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_04_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P4_04_RANGE");
            row.valueName = "AnalogInputReverseMotionEnable";
            itemList.add(row);

            row = new ModuleParameterRow(analogPkt.getLossOfACI(), 0, 2);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_05");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_05_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P4_05_RANGE");
            row.valueName = "LossOfACI";
            itemList.add(row);

            // Numbering jumps from P4.05 to P4.11, so the output rows P4.11 and P4.12 follow
            // straight after P4.05 at list indices 6 and 7.
            row = new ModuleParameterRow(analogPkt.getAnalogOutputSignal(), 0, 2);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_11");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_11_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P4_11_RANGE");
            row.valueName = "AnalogOutputSignal";
            itemList.add(row);

            // Output gain uses integer bounds 0 to 200, unlike the decimal input gain above.
            row = new ModuleParameterRow(analogPkt.getAnalogOutputGain(), 0, 200);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_12");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P4_12_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P4_12_RANGE");
            row.valueName = "AnalogOutputGain";
            itemList.add(row);

            itemList.addAll(ModuleParameterRow.createRows(10));

            tabModel.setRows(itemList);
        } else if (drive instanceof AdcGsPresetsData) {
            ModuleParameterRow row;
            AdcGsPresetsData presetsPkt = (AdcGsPresetsData)drive;
            RowTableModel tabModel = model;
            Vector<ModuleParameterRow> itemList = new Vector<ModuleParameterRow>();

            // Each preset row, P5.00 to P5.07, has the fixed bounds 0.0 to 400.0 and an upper
            // marker built from a nested ParamExpression. Each row gets its own new expression, so
            // no two rows share one instance.
            row = new ModuleParameterRow(presetsPkt.getJogFreq(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_00");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_00_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P5_00_RANGE");
            // The inner expression combines P0.04 and P0.03, the max and base RPM rows, and the
            // outer one adds P0.02, the base frequency row. These are the three motor rows whose
            // choices array lists these preset numbers.
            row.range.setUpperMarker(new ParamExpression(
                new ParamExpression("P0.04", "P0.03", 4),
                "P0.02", 3));
            row.valueName = "JogFreq";
            itemList.add(row);

            row = new ModuleParameterRow(presetsPkt.getMultiSpeed1(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_01");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_01_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P5_01_RANGE");
            row.range.setUpperMarker(new ParamExpression(
                new ParamExpression("P0.04", "P0.03", 4),
                "P0.02", 3));
            row.valueName = "MultiSpeed1";
            itemList.add(row);

            row = new ModuleParameterRow(presetsPkt.getMultiSpeed2(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_02");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_02_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P5_02_RANGE");
            row.range.setUpperMarker(new ParamExpression(
                new ParamExpression("P0.04", "P0.03", 4),
                "P0.02", 3));
            row.valueName = "MultiSpeed2";
            itemList.add(row);

            row = new ModuleParameterRow(presetsPkt.getMultiSpeed3(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_03");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_03_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P5_03_RANGE");
            row.range.setUpperMarker(new ParamExpression(
                new ParamExpression("P0.04", "P0.03", 4),
                "P0.02", 3));
            row.valueName = "MultiSpeed3";
            itemList.add(row);

            row = new ModuleParameterRow(presetsPkt.getMultiSpeed4(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_04");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_04_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P5_04_RANGE");
            row.range.setUpperMarker(new ParamExpression(
                new ParamExpression("P0.04", "P0.03", 4),
                "P0.02", 3));
            row.valueName = "MultiSpeed4";
            itemList.add(row);

            row = new ModuleParameterRow(presetsPkt.getMultiSpeed5(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_05");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_05_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P5_05_RANGE");
            row.range.setUpperMarker(new ParamExpression(
                new ParamExpression("P0.04", "P0.03", 4),
                "P0.02", 3));
            row.valueName = "MultiSpeed5";
            itemList.add(row);

            row = new ModuleParameterRow(presetsPkt.getMultiSpeed6(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_06");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_06_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P5_06_RANGE");
            row.range.setUpperMarker(new ParamExpression(
                new ParamExpression("P0.04", "P0.03", 4),
                "P0.02", 3));
            row.valueName = "MultiSpeed6";
            itemList.add(row);

            row = new ModuleParameterRow(presetsPkt.getMultiSpeed7(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_07");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P5_07_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P5_07_RANGE");
            row.range.setUpperMarker(new ParamExpression(
                new ParamExpression("P0.04", "P0.03", 4),
                "P0.02", 3));
            // MultiSpeed7 joins the list before its valueName is set. The list holds the row
            // object itself, so the name set afterwards still reaches it before setRows runs.
            itemList.add(row);

            row.valueName = "MultiSpeed7";
            itemList.addAll(ModuleParameterRow.createRows(10));

            tabModel.setRows(itemList);
        } else if (drive instanceof AdcGsProtectionData) {
            ModuleParameterRow row;
            AdcGsProtectionData protectPkt = (AdcGsProtectionData)drive;
            RowTableModel tabModel = model;
            Vector<ModuleParameterRow> itemList = new Vector<ModuleParameterRow>();

            // Thermal overload is offered as a discrete list of 0, 1 and 2 rather than as bounds.
            Integer[] beepRanges = new Integer[] {0, 1, 2};
            row = new ModuleParameterRow(protectPkt.getThermalOload(),
                Arrays.asList(beepRanges));
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_00");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_00_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_00_RANGE");
            row.valueName = "ThermalOload";
            itemList.add(row);

            // The auto-restart count takes integers from 0 to 10. Momentary power loss and reverse
            // inhibit below take 0 to 2 and 0 to 1.
            row = new ModuleParameterRow(protectPkt.getAutoRestartFlt(), 0, 10);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_01");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_01_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_01_RANGE");
            row.valueName = "AutoRestartFlt";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getMomPowerLoss(), 0, 2);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_02");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_02_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_02_RANGE");
            row.valueName = "MomPowerLoss";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getReverseInhibit(), 0, 1);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_03");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_03_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_03_RANGE");
            row.valueName = "ReverseInhibit";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getAutoVoltageReg(), 0, 3);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_04");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_04_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_04_RANGE");
            row.valueName = "AutoVoltageReg";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getOvVoltProtect(), 0, 1);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_05");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_05_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_05_RANGE");
            row.valueName = "OvVoltProtect";
            itemList.add(row);

            // The auto accel/decel setting takes 0 to 4, and the over-torque detection mode below
            // takes 0 to 2.
            row = new ModuleParameterRow(protectPkt.getAutoAccelDecel(), 0, 4);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_06");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_06_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_06_RANGE");
            row.valueName = "AutoAccelDecel";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getOvTorqDetMode(), 0, 2);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_07");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_07_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_07_RANGE");
            row.valueName = "OvTorqDetMode";
            itemList.add(row);

            // Over-torque detection level and speed search current, P6.08 and P6.14, share the
            // integer range 30 to 200.
            row = new ModuleParameterRow(protectPkt.getOvTorqDetLev(), 30, 200);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_08");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_08_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_08_RANGE");
            row.valueName = "OvTorqDetLev";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getOvTorqDetTime(), 0.1, 10.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_09");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_09_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_09_RANGE");
            row.valueName = "OvTorqDetTime";
            itemList.add(row);

            // This overload takes bounds 20 to 200 plus a one-item list holding 0, a value below
            // the range's floor. P6.11 below is built the same way, with its own separate array.
            Integer[] ovAmperageAcceleratingOptions = new Integer[] {0};
            row = new ModuleParameterRow(protectPkt.getOvAmpPrevAcc(), 20, 200,
                Arrays.asList(ovAmperageAcceleratingOptions));
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_10");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_10_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_10_RANGE");
            row.valueName = "OvAmpPrevAcc";
            itemList.add(row);

            Integer[] ovAmperageOperatingOptions = new Integer[] {0};
            row = new ModuleParameterRow(protectPkt.getOvAmpPrevOper(), 20, 200,
                Arrays.asList(ovAmperageOperatingOptions));
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_11");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_11_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_11_RANGE");
            row.valueName = "OvAmpPrevOper";
            itemList.add(row);

            // The power loss and base block times, P6.12 and P6.13, share 0.3 to 5.0 seconds.
            row = new ModuleParameterRow(protectPkt.getMaxPwrLossSec(), 0.3, 5.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_12");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_12_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_12_RANGE");
            row.valueName = "MaxPwrLossSec";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getBaseBlockSec(), 0.3, 5.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_13");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_13_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_13_RANGE");
            row.valueName = "BaseBlockSec";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getSpdSearchAmpPct(), 30, 200);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_14");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_14_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_14_RANGE");
            row.valueName = "SpdSearchAmpPct";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getUpLimOutFreq(), 0.1, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_15");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_15_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_15_RANGE");
            // The upper and lower output frequency limits name each other. P6.15 names P6.16 as
            // its lower marker, and P6.16 names P6.15 as its upper one. P6.15's floor is 0.1 while
            // P6.16's floor is 0.0.
            row.range.setLowerMarker("P6.16");
            row.valueName = "UpLimOutFreq";
            itemList.add(row);

            row = new ModuleParameterRow(protectPkt.getLowLimOutFreq(), 0.0, 400.0);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_16");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_16_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_16_RANGE");
            row.range.setUpperMarker("P6.15");
            row.valueName = "LowLimOutFreq";
            itemList.add(row);

            // Numbering jumps from P6.16 to P6.30. The start-up line lockout is a 0-to-1 setting.
            row = new ModuleParameterRow(protectPkt.getStartUpLineLockout(), 0, 1);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_30");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P6_30_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P6_30_RANGE");
            row.valueName = "StartUpLineLockout";
            itemList.add(row);

            itemList.addAll(ModuleParameterRow.createRows(10));

            tabModel.setRows(itemList);
        } else if (drive instanceof AdcGsPidData) {
            RowTableModel tabModel = model;
            AdcGsPidData pidPkt = (AdcGsPidData)drive;

            // populatePidItems builds the PID rows and installs them itself, so this branch adds
            // nothing more to the model and never reads the table or driveModule.
            populatePidItems(tabModel, pidPkt);
        } else if (drive instanceof AdcGsDisplayData) {
            RowTableModel tabModel = model;
            AdcGsDisplayData displayPkt = (AdcGsDisplayData)drive;
            ModuleParameterRow row;

            Vector<ModuleParameterRow> itemList = new Vector<ModuleParameterRow>();

            // The user-defined display function takes integers from 0 to 9.
            row = new ModuleParameterRow(displayPkt.getUserDefinedDisplayFunction(), 0, 9);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P8_00");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P8_00_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P8_00_RANGE");
            row.valueName = "UserDefinedDisplayFunction";
            itemList.add(row);

            // This overload takes a fourth argument, 100, after the decimal bounds 0.01 to 160.0.
            // The PID integral and derivative rows use the same four-argument form.
            row = new ModuleParameterRow(displayPkt.getFrequencyScaleFactor(), 0.01, 160.0, 100);
            row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P8_01");
            row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "P8_01_ITEM");
            row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
                "GS2_P8_01_RANGE");
            row.valueName = "FrequencyScaleFactor";
            itemList.add(row);

            itemList.addAll(ModuleParameterRow.createRows(10));

            tabModel.setRows(itemList);
        }
    }

    /**
     * Builds the PID group, P7.00 to P7.27 with gaps, and adds the createRows(10) rows. It then
     * installs the list with setRows, just as the inline branches do. It reads only the packet and
     * the model passed in.
     */
    private static void populatePidItems(RowTableModel itemTableModel, AdcGsPidData pidPkt) {
        Vector<ModuleParameterRow> itemList = new Vector<ModuleParameterRow>();
        ModuleParameterRow row;

        // The PID input terminal takes 0 to 4, and the setpoint source P7.02 below takes 0 to 1.
        row = new ModuleParameterRow(pidPkt.getPidInputTerm(), 0, 4);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_00");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_00_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_00_RANGE");
        row.valueName = "PidInputTerm";
        itemList.add(row);

        // P7.01 caps the setpoint rows. Its lowerMarker is the list of all eight setpoint
        // parameters, P7.10 to P7.17, and each of those rows names P7.01 as its upperMarker.
        // Adding a setpoint row means extending this list as well.
        row = new ModuleParameterRow(pidPkt.getPvPctValue(), 0.0, 999.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_01");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_01_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_01_RANGE");
        // Here the markers are assigned straight to the fields: a list on this row and plain
        // strings below. The other groups go through setLowerMarker and setUpperMarker instead.
        row.range.lowerMarker = Arrays.asList("P7.10", "P7.11", "P7.12",
            "P7.13", "P7.14", "P7.15", "P7.16", "P7.17");
        row.valueName = "PvPctValue";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidSetpointSrc(), 0, 1);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_02");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_02_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_02_RANGE");
        row.valueName = "PidSetpointSrc";
        itemList.add(row);

        // The keypad setpoint P7.10 and the seven multi-setpoints P7.11 to P7.17 share the 0.0 to
        // 999.0 bounds of P7.01 itself.
        row = new ModuleParameterRow(pidPkt.getPidKeypadSetpt(), 0.0, 999.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_10");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_10_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_10_RANGE");
        row.range.upperMarker = "P7.01";
        row.valueName = "PidKeypadSetpt";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidMultipleSetpt1(), 0.0, 999.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_11");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_11_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_11_RANGE");
        row.range.upperMarker = "P7.01";
        row.valueName = "PidMultipleSetpt1";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidMultipleSetpt2(), 0.0, 999.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_12");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_12_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_12_RANGE");
        row.range.upperMarker = "P7.01";
        row.valueName = "PidMultipleSetpt2";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidMultipleSetpt3(), 0.0, 999.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_13");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_13_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_13_RANGE");
        row.range.upperMarker = "P7.01";
        row.valueName = "PidMultipleSetpt3";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidMultipleSetpt4(), 0.0, 999.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_14");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_14_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_14_RANGE");
        row.range.upperMarker = "P7.01";
        row.valueName = "PidMultipleSetpt4";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidMultipleSetpt5(), 0.0, 999.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_15");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_15_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_15_RANGE");
        row.range.upperMarker = "P7.01";
        row.valueName = "PidMultipleSetpt5";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidMultipleSetpt6(), 0.0, 999.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_16");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_16_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_16_RANGE");
        row.range.upperMarker = "P7.01";
        row.valueName = "PidMultipleSetpt6";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidMultipleSetpt7(), 0.0, 999.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_17");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_17_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_17_RANGE");
        row.range.upperMarker = "P7.01";
        row.valueName = "PidMultipleSetpt7";
        itemList.add(row);

        // Proportional gain uses plain decimal bounds 0.0 to 10.0. The integral and derivative
        // rows after it add the extra 100 argument.
        row = new ModuleParameterRow(pidPkt.getPidProportional(), 0.0, 10.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_20");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_20_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_20_RANGE");
        row.valueName = "PidProportional";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidIntegral(), 0.0, 100.0, 100);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_21");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_21_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_21_RANGE");
        row.valueName = "PidIntegral";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidDerivative(), 0.0, 1.0, 100);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_22");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_22_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_22_RANGE");
        row.valueName = "PidDerivative";
        itemList.add(row);

        // The integral upper limit and the PID frequency limit are integer ranges, 0 to 100 and 0
        // to 110.
        row = new ModuleParameterRow(pidPkt.getIntUpperLimit(), 0, 100);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_23");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_23_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_23_RANGE");
        row.valueName = "IntUpperLimit";
        itemList.add(row);

        // The derivative filter time runs from 0.0 to 2.5 seconds.
        row = new ModuleParameterRow(pidPkt.getDervFilterSec(), 0.0, 2.5);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_24");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_24_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_24_RANGE");
        row.valueName = "DervFilterSec";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidFreqLimit(), 0, 110);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_25");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_25_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_25_RANGE");
        row.valueName = "PidFreqLimit";
        itemList.add(row);

        // Feedback signal detection allows up to 3600.0, the widest decimal range in this group.
        // The feedback-loss setting after it takes 0 to 1.
        row = new ModuleParameterRow(pidPkt.getFbackSigDetect(), 0.0, 3600.0);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_26");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_26_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_26_RANGE");
        row.valueName = "FbackSigDetect";
        itemList.add(row);

        row = new ModuleParameterRow(pidPkt.getPidFbackLoss(), 0, 1);
        row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_27");
        row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "P7_27_ITEM");
        row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig",
            "GS2_P7_27_RANGE");
        row.valueName = "PidFbackLoss";
        itemList.add(row);

        // As in most groups, 10 rows from createRows follow the parameter rows, so the 19 PID
        // parameters keep indices 0 to 18.
        itemList.addAll(ModuleParameterRow.createRows(10));

        // Installs the finished list in one call, as every inline branch does.
        itemTableModel.setRows(itemList);
    }
}
