/*
 * Turns one block of drive-module settings into the rows of a parameter table for editing. A
 * single static method checks the runtime type of the module data against a fixed list of settings
 * groups and builds a Vector of ModuleParameterRow objects for the first type that matches. Each
 * row gets the current value read from the data object, the bounds or allowed values it is built
 * with, and part-number, item and range labels looked up from the "apps/uilabels/AdcGsConfig"
 * bundle. Some rows also get markers or choices that name other parameters by dotted id. The
 * finished Vector, with padding rows added at the end, replaces the model's rows in one setRows
 * call.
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
import java.util.Vector;

/**
 * Has no fields, so nothing carries over from one call to the next except what the table and model
 * passed in already hold.
 */
public final class GsParamListBuilder {

    /**
     * Fills the parameter table with one row per drive parameter of the given module data,
     * followed by empty padding rows.
     */
    public static void populateParams(DataTable dataTabe, RowTableModel paramTabelModel, Copyable moduleData, AdcGsDriveModule driveModule) {
        // Picks a branch with a chain of instanceof tests, so a null moduleData or a type that is
        // not listed matches nothing and the method returns without touching the table or the
        // model. Every branch that matches builds a whole new row list and hands it to setRows, so
        // the old rows are replaced rather than merged. Only this motor branch reads driveModule.
        // Passing a null driveModule with motor data throws NullPointerException at the first
        // getModuleId call.
        if (moduleData instanceof AdcGsMotorData) {
            AdcGsMotorData data = (AdcGsMotorData) moduleData;
            // The allowed voltages depend on the drive's module id, so the same motor data can
            // offer different choices on different modules. This row is built with an option list,
            // not a numeric pair.
            ModuleParameterRow motorVoltageRow = new ModuleParameterRow(data.getVoltage(), ModuleRatings.getVoltageOptionList(driveModule.getModuleId()));
            motorVoltageRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_00");
            motorVoltageRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_00_ITEM");
            // This is the only range label not read from the bundle. It comes from ModuleRatings
            // for the same module id, so the text shown matches the option list passed to the
            // constructor above.
            motorVoltageRow.rangeText = ModuleRatings.getVoltageOptionsText(driveModule.getModuleId());
            // Names P2.05, the id that the V/Hz mid-point volts row (key P2_05) carries. That
            // row's upperMarker names P0.00, so the two rows point at each other across the motor
            // and V/Hz groups.
            motorVoltageRow.range.lowerMarker = "P2.05";
            motorVoltageRow.valueName = "Voltage";
            // The list is created after the first row is built and is filled in display order. A
            // row's index in this Vector is its position in the table.
            Vector rows = new Vector();
            rows.add(motorVoltageRow);
            // The amps bounds come from ModuleRatings for this module's id and are turned into
            // floats with floatValue. The constructor therefore gets a float value pair, and the
            // bounds change from one drive module to another.
            ModuleParameterRow ratedAmpsRow = new ModuleParameterRow(data.getRatedAmps(), ModuleRatings.getMinAmps(driveModule.getModuleId()).floatValue(), ModuleRatings.getMaxAmps(driveModule.getModuleId()).floatValue());
            ratedAmpsRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_01");
            ratedAmpsRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_01_ITEM");
            // The range label comes from a fixed bundle key. It does not change with the module
            // id, even though the numeric bounds passed to the constructor do.
            ratedAmpsRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P0_01_RANGE");
            ratedAmpsRow.valueName = "RatedAmps";
            rows.add(ratedAmpsRow);
            // Base frequency takes one of three listed values. Arrays.asList autoboxes 50, 60 and
            // 400 into a List of Integer.
            ModuleParameterRow baseFreqRow = new ModuleParameterRow(data.getBaseFrequency(), Arrays.asList(50, 60, 400));
            baseFreqRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_02");
            baseFreqRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_02_ITEM");
            baseFreqRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P0_02_RANGE");
            baseFreqRow.valueName = "BaseFrequency";
            // One array holds the four ids that match, by number, the presets branch keys P5_00 to
            // P5_03. The same array object is given to the base-frequency, base-rpm and max-rpm
            // rows, so a change to its contents through any one row shows up in all three.
            String[] pl5 = {"P5.00", "P5.01", "P5.02", "P5.03"};
            baseFreqRow.choices = pl5;
            rows.add(baseFreqRow);
            // Integer literals 375 and 9999 are passed here, while other rows pass double
            // literals, and the two can select different constructor overloads. Max rpm below uses
            // the same pair.
            ModuleParameterRow baseRpmRow = new ModuleParameterRow(data.getBaseRpm(), 375, 9999);
            baseRpmRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_03");
            baseRpmRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_03_ITEM");
            baseRpmRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P0_03_RANGE");
            // Names P0.04, the max-rpm row's id. The max-rpm row's lowerMarker names P0.03 back,
            // so base rpm and max rpm refer to each other.
            baseRpmRow.range.upperMarker = "P0.04";
            baseRpmRow.valueName = "BaseRpm";
            baseRpmRow.choices = pl5;
            rows.add(baseRpmRow);
            ModuleParameterRow maxRpmRow = new ModuleParameterRow(data.getMaxRpm(), 375, 9999);
            maxRpmRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_04");
            maxRpmRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_04_ITEM");
            maxRpmRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P0_04_RANGE");
            // This is the other half of the base-rpm and max-rpm link. If either id string
            // changes, update both markers together.
            maxRpmRow.range.lowerMarker = "P0.03";
            maxRpmRow.valueName = "MaxRpm";
            maxRpmRow.choices = pl5;
            rows.add(maxRpmRow);
            // Adds ten extra rows from createRows after the five real ones, so the motor table
            // ends with 15 rows, real parameters first.
            rows.addAll(ModuleParameterRow.createRows(10));
            // setRows is called only after the Vector is complete, so the model never sees a list
            // that is half built.
            paramTabelModel.setRows(rows);
            // Each branch returns as soon as its rows are set, so only the first matching
            // instanceof test has any effect.
            return;
        } else if (moduleData instanceof AdcGsRampsData) {
            // The ramps group reads every value from the cast object and uses label keys of the
            // form P1_xx, P1_xx_ITEM and GS1_P1_xx_RANGE.
            AdcGsRampsData rampsData = (AdcGsRampsData) moduleData;
            Vector rows2 = new Vector();
            // Passes the integer pair 0 and 1, the same pair used for the other two-state settings
            // in this method, such as the decel-time-2 select and reverse inhibit.
            ModuleParameterRow stopMethodsRow = new ModuleParameterRow(rampsData.getStopMethods(), 0, 1);
            stopMethodsRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_00");
            stopMethodsRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_00_ITEM");
            stopMethodsRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_00_RANGE");
            stopMethodsRow.valueName = "StopMethods";
            rows2.add(stopMethodsRow);
            // Double literals 0.1 and 600.0 are passed for the time settings. The four accel and
            // decel time rows all use the same pair.
            ModuleParameterRow accelTime1Row = new ModuleParameterRow(rampsData.getAccelTime1(), 0.1d, 600.0d);
            accelTime1Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_01");
            accelTime1Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_01_ITEM");
            accelTime1Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_01_RANGE");
            accelTime1Row.valueName = "AccelTime1";
            rows2.add(accelTime1Row);
            ModuleParameterRow decelTime1Row = new ModuleParameterRow(rampsData.getDecelTime1(), 0.1d, 600.0d);
            decelTime1Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_02");
            decelTime1Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_02_ITEM");
            decelTime1Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_02_RANGE");
            decelTime1Row.valueName = "DecelTime1";
            rows2.add(decelTime1Row);
            // The S-curve settings take integers 0 to 7. Accel and decel use identical pairs, each
            // on its own row.
            ModuleParameterRow accelSCurveRow = new ModuleParameterRow(rampsData.getAccelSCurve(), 0, 7);
            accelSCurveRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_03");
            accelSCurveRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_03_ITEM");
            accelSCurveRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_03_RANGE");
            accelSCurveRow.valueName = "AccelSCurve";
            rows2.add(accelSCurveRow);
            ModuleParameterRow decelSCurveRow = new ModuleParameterRow(rampsData.getDecelSCurve(), 0, 7);
            decelSCurveRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_04");
            decelSCurveRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_04_ITEM");
            decelSCurveRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_04_RANGE");
            decelSCurveRow.valueName = "DecelSCurve";
            rows2.add(decelSCurveRow);
            ModuleParameterRow accelTime2Row = new ModuleParameterRow(rampsData.getAccelTime2(), 0.1d, 600.0d);
            accelTime2Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_05");
            accelTime2Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_05_ITEM");
            accelTime2Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_05_RANGE");
            accelTime2Row.valueName = "AccelTime2";
            rows2.add(accelTime2Row);
            ModuleParameterRow decelTime2Row = new ModuleParameterRow(rampsData.getDecelTime2(), 0.1d, 600.0d);
            decelTime2Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_06");
            decelTime2Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_06_ITEM");
            decelTime2Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_06_RANGE");
            decelTime2Row.valueName = "DecelTime2";
            rows2.add(decelTime2Row);
            // This select row follows the two second-ramp time rows, so all three settings for the
            // second ramp sit next to each other in the table.
            ModuleParameterRow decelTime2SelRow = new ModuleParameterRow(rampsData.getDecelTime2Sel(), 0, 1);
            decelTime2SelRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_07");
            decelTime2SelRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_07_ITEM");
            decelTime2SelRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_07_RANGE");
            decelTime2SelRow.valueName = "DecelTime2Sel";
            rows2.add(decelTime2SelRow);
            // The two transition rows use 0.0 to 400.0. That pair is also used by the skip
            // frequencies here and by several frequency rows in other groups.
            ModuleParameterRow accelTransRow = new ModuleParameterRow(rampsData.getAccelTrans(), 0.0d, 400.0d);
            accelTransRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_08");
            accelTransRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_08_ITEM");
            accelTransRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_08_RANGE");
            accelTransRow.valueName = "AccelTrans";
            rows2.add(accelTransRow);
            ModuleParameterRow decelTransRow = new ModuleParameterRow(rampsData.getDecelTrans(), 0.0d, 400.0d);
            decelTransRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_09");
            decelTransRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_09_ITEM");
            decelTransRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_09_RANGE");
            decelTransRow.valueName = "DecelTrans";
            rows2.add(decelTransRow);
            // The three skip-frequency rows differ only in getter, key suffix (P1_10 to P1_12) and
            // valueName.
            ModuleParameterRow skipFreq1Row = new ModuleParameterRow(rampsData.getSkipFrequency1(), 0.0d, 400.0d);
            skipFreq1Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_10");
            skipFreq1Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_10_ITEM");
            skipFreq1Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_10_RANGE");
            skipFreq1Row.valueName = "SkipFrequency1";
            rows2.add(skipFreq1Row);
            ModuleParameterRow skipFreq2Row = new ModuleParameterRow(rampsData.getSkipFrequency2(), 0.0d, 400.0d);
            skipFreq2Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_11");
            skipFreq2Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_11_ITEM");
            skipFreq2Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_11_RANGE");
            skipFreq2Row.valueName = "SkipFrequency2";
            rows2.add(skipFreq2Row);
            ModuleParameterRow skipFreq3Row = new ModuleParameterRow(rampsData.getSkipFrequency3(), 0.0d, 400.0d);
            skipFreq3Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_12");
            skipFreq3Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_12_ITEM");
            skipFreq3Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_12_RANGE");
            skipFreq3Row.valueName = "SkipFrequency3";
            rows2.add(skipFreq3Row);
            // The label keys jump from P1_12 to P1_17. No rows are built for the numbers in
            // between, so the table skips them as well.
            ModuleParameterRow skipFreqBandRow = new ModuleParameterRow(rampsData.getSkipFreqBand(), 0.0d, 20.0d);
            skipFreqBandRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_17");
            skipFreqBandRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_17_ITEM");
            skipFreqBandRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_17_RANGE");
            skipFreqBandRow.valueName = "SkipFreqBand";
            rows2.add(skipFreqBandRow);
            // DC injection voltage takes integers 0 to 30. The three DC-injection timing and
            // frequency rows that follow use double pairs.
            ModuleParameterRow dcInjVoltageRow = new ModuleParameterRow(rampsData.getDcInjVoltage(), 0, 30);
            dcInjVoltageRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_19");
            dcInjVoltageRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_19_ITEM");
            dcInjVoltageRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_19_RANGE");
            dcInjVoltageRow.valueName = "DcInjVoltage";
            rows2.add(dcInjVoltageRow);
            ModuleParameterRow dcInjStartSecRow = new ModuleParameterRow(rampsData.getDcInjStartSec(), 0.0d, 5.0d);
            dcInjStartSecRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_20");
            dcInjStartSecRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_20_ITEM");
            dcInjStartSecRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_20_RANGE");
            dcInjStartSecRow.valueName = "DcInjStartSec";
            rows2.add(dcInjStartSecRow);
            // The stop time allows up to 25.0, while the start time above allows up to 5.0. The
            // two rows are otherwise built the same way.
            ModuleParameterRow dcInjStopSecRow = new ModuleParameterRow(rampsData.getDcInjStopSec(), 0.0d, 25.0d);
            dcInjStopSecRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_21");
            dcInjStopSecRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_21_ITEM");
            dcInjStopSecRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_21_RANGE");
            dcInjStopSecRow.valueName = "DcInjStopSec";
            rows2.add(dcInjStopSecRow);
            ModuleParameterRow dcInjStartHzRow = new ModuleParameterRow(rampsData.getDcInjStartHz(), 0.0d, 60.0d);
            dcInjStartHzRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_22");
            dcInjStartHzRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_22_ITEM");
            dcInjStartHzRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P1_22_RANGE");
            dcInjStartHzRow.valueName = "DcInjStartHz";
            rows2.add(dcInjStartHzRow);
            // This is the only branch that adds five padding rows instead of ten. With 18 real
            // rows, the ramps table ends with 23 rows.
            rows2.addAll(ModuleParameterRow.createRows(5));
            paramTabelModel.setRows(rows2);
            return;
        } else if (moduleData instanceof AdcGsVoltHzData) {
            // The V/Hz group's labels use P2_xx keys. Four of its rows can be edited only under
            // one curve setting, and their markers point at each other and at motor-group ids.
            AdcGsVoltHzData voltHzData = (AdcGsVoltHzData) moduleData;
            Vector rows3 = new Vector();
            // The curve setting takes integers 0 to 3. The same getter is read again below to
            // decide whether the mid-point rows can be edited.
            ModuleParameterRow voltsHzSettingRow = new ModuleParameterRow(voltHzData.getVoltsHzSetting(), 0, 3);
            voltsHzSettingRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_00");
            voltsHzSettingRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_00_ITEM");
            voltsHzSettingRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P2_00_RANGE");
            voltsHzSettingRow.valueName = "VoltsHzSetting";
            rows3.add(voltsHzSettingRow);
            ModuleParameterRow slipCompRow = new ModuleParameterRow(voltHzData.getSlipComp(), 0.0d, 10.0d);
            slipCompRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_01");
            slipCompRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_01_ITEM");
            slipCompRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P2_01_RANGE");
            slipCompRow.valueName = "SlipComp";
            rows3.add(slipCompRow);
            // The key jumps from P2_01 to P2_03, so no row is built for P2_02.
            ModuleParameterRow torqueBoostRow = new ModuleParameterRow(voltHzData.getManualTorqBoost(), 0, 10);
            torqueBoostRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_03");
            torqueBoostRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_03_ITEM");
            torqueBoostRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P2_03_RANGE");
            torqueBoostRow.valueName = "ManualTorqBoost";
            rows3.add(torqueBoostRow);
            // The upper marker names the motor base-frequency id P0.02 and the lower marker names
            // P2.06. P2.06's own upperMarker names P2.04, which links the two mid-point frequency
            // rows.
            ModuleParameterRow midPointRow = new ModuleParameterRow(voltHzData.getMidPointFreq(), 0.1d, 400.0d);
            midPointRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_04");
            midPointRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_04_ITEM");
            midPointRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P2_04_RANGE");
            midPointRow.range.upperMarker = "P0.02";
            midPointRow.range.lowerMarker = "P2.06";
            midPointRow.valueName = "MidPointFreq";
            // Mid-point settings are only editable with a custom V/Hz curve (setting 3)
            midPointRow.setEditable(voltHzData.getVoltsHzSetting() == 3);
            rows3.add(midPointRow);
            // Built with a double pair, 2.0 to 255.0. Its upperMarker names the motor voltage id
            // P0.00, and the motor voltage row's lowerMarker names P2.05 back.
            ModuleParameterRow midPointRow2 = new ModuleParameterRow(voltHzData.getMidPointVolts(), 2.0d, 255.0d);
            midPointRow2.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_05");
            midPointRow2.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_05_ITEM");
            midPointRow2.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P2_05_RANGE");
            midPointRow2.range.upperMarker = "P0.00";
            midPointRow2.valueName = "MidPointVolts";
            // Editability is worked out once from the stored setting while the rows are built. If
            // the setting row is later changed in the table, this flag stays as it was until
            // populateParams runs again.
            midPointRow2.setEditable(voltHzData.getVoltsHzSetting() == 3);
            rows3.add(midPointRow2);
            // Refers upward to P2.04, the mid-point frequency row, whose lowerMarker names this
            // row's id P2.06.
            ModuleParameterRow midPointRow3 = new ModuleParameterRow(voltHzData.getMidOutputFreq(), 1.0d, 20.0d);
            midPointRow3.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_06");
            midPointRow3.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_06_ITEM");
            midPointRow3.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P2_06_RANGE");
            midPointRow3.range.upperMarker = "P2.04";
            midPointRow3.valueName = "MidOutputFreq";
            midPointRow3.setEditable(voltHzData.getVoltsHzSetting() == 3);
            rows3.add(midPointRow3);
            // Refers upward to P2.05, the mid-point volts row. Like the other three mid-point
            // rows, it can be edited only when the setting is 3.
            ModuleParameterRow midPointRow4 = new ModuleParameterRow(voltHzData.getMidOutputVolts(), 2.0d, 50.0d);
            midPointRow4.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_07");
            midPointRow4.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_07_ITEM");
            midPointRow4.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P2_07_RANGE");
            midPointRow4.range.upperMarker = "P2.05";
            midPointRow4.valueName = "MidOutputVolts";
            midPointRow4.setEditable(voltHzData.getVoltsHzSetting() == 3);
            rows3.add(midPointRow4);
            // The carrier frequency takes integers 3 to 10. It can be edited whatever the curve
            // setting is.
            ModuleParameterRow carrierFreqRow = new ModuleParameterRow(voltHzData.getPwmCarrierFreq(), 3, 10);
            carrierFreqRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_08");
            carrierFreqRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_08_ITEM");
            carrierFreqRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P2_08_RANGE");
            carrierFreqRow.valueName = "PwmCarrierFreq";
            rows3.add(carrierFreqRow);
            // The seven real rows plus ten padding rows make a 17-row table.
            rows3.addAll(ModuleParameterRow.createRows(10));
            paramTabelModel.setRows(rows3);
            return;
        } else if (moduleData instanceof AdcGsDigitalData) {
            // Besides filling the model, the digital group is the only branch that changes the
            // table view itself, by adding a span.
            AdcGsDigitalData digitalData = (AdcGsDigitalData) moduleData;
            Vector rows4 = new Vector();
            // The source of the operation command takes integers 0 to 4.
            ModuleParameterRow srcOfOpCmdRow = new ModuleParameterRow(digitalData.getSrcOfOpCmd(), 0, 4);
            srcOfOpCmdRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_00");
            srcOfOpCmdRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_00_ITEM");
            srcOfOpCmdRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P3_00_RANGE");
            srcOfOpCmdRow.valueName = "SrcOfOpCmd";
            rows4.add(srcOfOpCmdRow);
            ModuleParameterRow inputTermRow = new ModuleParameterRow(digitalData.getInputTerm(), 0, 2);
            inputTermRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_01");
            inputTermRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_01_ITEM");
            inputTermRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P3_01_RANGE");
            inputTermRow.valueName = "InputTerm";
            rows4.add(inputTermRow);
            // The DI3 terminal takes values from a list with gaps: 0 to 4, 9 to 16, and 99. Values
            // 5 to 8, and anything from 17 to 98, are not in it.
            ModuleParameterRow inputTermDI3Row = new ModuleParameterRow(digitalData.getInputTermDI3(), Arrays.asList(0, 1, 2, 3, 4, 9, 10, 11, 12, 13, 14, 15, 16, 99));
            inputTermDI3Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_02");
            inputTermDI3Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_02_ITEM");
            inputTermDI3Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P3_02_RANGE");
            inputTermDI3Row.valueName = "InputTermDI3";
            // Names P3.03, the DI4 row's id. The DI4 row names P3.02 back, so the two
            // input-terminal rows refer to each other.
            inputTermDI3Row.options = new String[]{"P3.03"};
            // Sets 99 as the default value, one of the values in this row's option list. Both
            // terminal rows get their own Integer with that value.
            inputTermDI3Row.defaultValue = new Integer(99);
            rows4.add(inputTermDI3Row);
            // The DI4 list has the same contents as the DI3 list, but Arrays.asList builds a
            // separate list object for it.
            ModuleParameterRow inputTermDI4Row = new ModuleParameterRow(digitalData.getInputTermDI4(), Arrays.asList(0, 1, 2, 3, 4, 9, 10, 11, 12, 13, 14, 15, 16, 99));
            inputTermDI4Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_03");
            inputTermDI4Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_03_ITEM");
            inputTermDI4Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P3_03_RANGE");
            inputTermDI4Row.valueName = "InputTermDI4";
            inputTermDI4Row.options = new String[]{"P3.02"};
            inputTermDI4Row.defaultValue = new Integer(99);
            rows4.add(inputTermDI4Row);
            // Adds the span to the table, not the model, so setRows below does not affect it. At
            // this point DI3 and DI4 sit at indices 2 and 3 of rows4. Nothing in this method
            // removes spans, so each call with digital data adds one more.
            dataTabe.addSpan(new Span(2, 3, 2, 1));
            // The key jumps from P3_03 to P3_11, so the output-terminal row comes straight after
            // the two input-terminal rows.
            ModuleParameterRow outputTermRow = new ModuleParameterRow(digitalData.getOutputTermDO1(), 0, 9);
            outputTermRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_11");
            outputTermRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_11_ITEM");
            outputTermRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P3_11_RANGE");
            outputTermRow.valueName = "OutputTermDO1";
            rows4.add(outputTermRow);
            ModuleParameterRow desiredFreq1Row = new ModuleParameterRow(digitalData.getDesiredFreq1(), 0.0d, 400.0d);
            desiredFreq1Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_16");
            desiredFreq1Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_16_ITEM");
            desiredFreq1Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P3_16_RANGE");
            desiredFreq1Row.valueName = "DesiredFreq1";
            rows4.add(desiredFreq1Row);
            ModuleParameterRow desiredAmps1Row = new ModuleParameterRow(digitalData.getDesiredAmps1(), 0.0d, 10.0d);
            desiredAmps1Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_17");
            desiredAmps1Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_17_ITEM");
            desiredAmps1Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P3_17_RANGE");
            // Names P0.01, the id of the motor rated-amps row, whose bounds depend on the module.
            // This ties this current setting to that motor parameter.
            desiredAmps1Row.range.upperMarker = "P0.01";
            desiredAmps1Row.valueName = "DesiredAmps1";
            rows4.add(desiredAmps1Row);
            // The seven real rows plus ten padding rows make 17. The span added above refers to
            // positions within the first four rows.
            rows4.addAll(ModuleParameterRow.createRows(10));
            paramTabelModel.setRows(rows4);
            return;
        } else if (moduleData instanceof AdcGsAnalogData) {
            // The analog group sets no markers or editability flags. Each row carries only its
            // value, its pair and its labels.
            AdcGsAnalogData analogData = (AdcGsAnalogData) moduleData;
            Vector rows5 = new Vector();
            // The frequency-command source takes integers 0 to 5.
            ModuleParameterRow srcOfFreqCmdRow = new ModuleParameterRow(analogData.getSrcOfFreqCmd(), 0, 5);
            srcOfFreqCmdRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_00");
            srcOfFreqCmdRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_00_ITEM");
            srcOfFreqCmdRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P4_00_RANGE");
            srcOfFreqCmdRow.valueName = "SrcOfFreqCmd";
            rows5.add(srcOfFreqCmdRow);
            ModuleParameterRow analogInputOffsetRow = new ModuleParameterRow(analogData.getAnalogInputOffset(), 0, 2);
            analogInputOffsetRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_01");
            analogInputOffsetRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_01_ITEM");
            analogInputOffsetRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P4_01_RANGE");
            analogInputOffsetRow.valueName = "AnalogInputOffset";
            rows5.add(analogInputOffsetRow);
            // The offset percent uses double literals 0.0 to 100.0, while the gain row below
            // allows up to 300.0.
            ModuleParameterRow analogInputOffsetPctRow = new ModuleParameterRow(analogData.getAnalogInputOffsetPct(), 0.0d, 100.0d);
            analogInputOffsetPctRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_02");
            analogInputOffsetPctRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_02_ITEM");
            analogInputOffsetPctRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P4_02_RANGE");
            analogInputOffsetPctRow.valueName = "AnalogInputOffsetPct";
            rows5.add(analogInputOffsetPctRow);
            ModuleParameterRow analogInputGainPctRow = new ModuleParameterRow(analogData.getAnalogInputGainPct(), 0.0d, 300.0d);
            analogInputGainPctRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_03");
            analogInputGainPctRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_03_ITEM");
            analogInputGainPctRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P4_03_RANGE");
            analogInputGainPctRow.valueName = "AnalogInputGainPct";
            rows5.add(analogInputGainPctRow);
            ModuleParameterRow analogInputReverseMotionEnableRow = new ModuleParameterRow(analogData.getAnalogInputReverseMotionEnable(), 0, 1);
            analogInputReverseMotionEnableRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_04");
            analogInputReverseMotionEnableRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_04_ITEM");
            analogInputReverseMotionEnableRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P4_04_RANGE");
            analogInputReverseMotionEnableRow.valueName = "AnalogInputReverseMotionEnable";
            rows5.add(analogInputReverseMotionEnableRow);
            // The valueName keeps the upper-case "ACI" exactly as it appears in the getter name
            // getLossOfACI.
            ModuleParameterRow lossOfAciRow = new ModuleParameterRow(analogData.getLossOfACI(), 0, 2);
            lossOfAciRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_05");
            lossOfAciRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_05_ITEM");
            lossOfAciRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P4_05_RANGE");
            lossOfAciRow.valueName = "LossOfACI";
            rows5.add(lossOfAciRow);
            // The six real rows plus ten padding rows make 16.
            rows5.addAll(ModuleParameterRow.createRows(10));
            paramTabelModel.setRows(rows5);
            return;
        } else if (moduleData instanceof AdcGsPresetsData) {
            // The presets group limits all four speed rows with the same nested expression built
            // from motor-group ids.
            AdcGsPresetsData presetsData = (AdcGsPresetsData) moduleData;
            Vector rows6 = new Vector();
            ModuleParameterRow jogFreqRow = new ModuleParameterRow(presetsData.getJogFreq(), 0.0d, 400.0d);
            jogFreqRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_00");
            jogFreqRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_00_ITEM");
            jogFreqRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P5_00_RANGE");
            // The inner expression combines P0.04 and P0.03 with the integer 4. The outer
            // expression adds P0.02 and the integer 3. These are the ids of the max-rpm, base-rpm
            // and base-frequency rows.
            jogFreqRow.range.upperMarker = new ParamExpression(new ParamExpression("P0.04", "P0.03", 4), "P0.02", 3);
            jogFreqRow.valueName = "JogFreq";
            rows6.add(jogFreqRow);
            ModuleParameterRow multiSpeed1Row = new ModuleParameterRow(presetsData.getMultiSpeed1(), 0.0d, 400.0d);
            multiSpeed1Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_01");
            multiSpeed1Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_01_ITEM");
            multiSpeed1Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P5_01_RANGE");
            // Each row gets its own newly built expression tree, so no expression object is shared
            // between rows, even though all four are built the same way.
            multiSpeed1Row.range.upperMarker = new ParamExpression(new ParamExpression("P0.04", "P0.03", 4), "P0.02", 3);
            multiSpeed1Row.valueName = "MultiSpeed1";
            rows6.add(multiSpeed1Row);
            ModuleParameterRow multiSpeed2Row = new ModuleParameterRow(presetsData.getMultiSpeed2(), 0.0d, 400.0d);
            multiSpeed2Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_02");
            multiSpeed2Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_02_ITEM");
            multiSpeed2Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P5_02_RANGE");
            multiSpeed2Row.range.upperMarker = new ParamExpression(new ParamExpression("P0.04", "P0.03", 4), "P0.02", 3);
            multiSpeed2Row.valueName = "MultiSpeed2";
            rows6.add(multiSpeed2Row);
            ModuleParameterRow multiSpeed3Row = new ModuleParameterRow(presetsData.getMultiSpeed3(), 0.0d, 400.0d);
            multiSpeed3Row.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_03");
            multiSpeed3Row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_03_ITEM");
            multiSpeed3Row.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P5_03_RANGE");
            multiSpeed3Row.range.upperMarker = new ParamExpression(new ParamExpression("P0.04", "P0.03", 4), "P0.02", 3);
            multiSpeed3Row.valueName = "MultiSpeed3";
            rows6.add(multiSpeed3Row);
            // The four real rows plus ten padding rows make 14.
            rows6.addAll(ModuleParameterRow.createRows(10));
            paramTabelModel.setRows(rows6);
            return;
        } else if (moduleData instanceof AdcGsProtectionData) {
            // The protection group has the most real rows here, 18, with label keys from P6_00 to
            // P6_16 and then P6_30.
            AdcGsProtectionData protectionData = (AdcGsProtectionData) moduleData;
            Vector rows7 = new Vector();
            ModuleParameterRow thermalOloadRow = new ModuleParameterRow(protectionData.getThermalOload(), 0, 2);
            thermalOloadRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_00");
            thermalOloadRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_00_ITEM");
            thermalOloadRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_00_RANGE");
            thermalOloadRow.valueName = "ThermalOload";
            rows7.add(thermalOloadRow);
            ModuleParameterRow autoRestartRow = new ModuleParameterRow(protectionData.getAutoRestartFlt(), 0, 10);
            autoRestartRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_01");
            autoRestartRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_01_ITEM");
            autoRestartRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_01_RANGE");
            autoRestartRow.valueName = "AutoRestartFlt";
            rows7.add(autoRestartRow);
            // The variable is named after its label key P6_02 rather than its getter, but it is
            // built the same way as its neighbours.
            ModuleParameterRow rowP602 = new ModuleParameterRow(protectionData.getMomPowerLoss(), 0, 2);
            rowP602.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_02");
            rowP602.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_02_ITEM");
            rowP602.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_02_RANGE");
            rowP602.valueName = "MomPowerLoss";
            rows7.add(rowP602);
            ModuleParameterRow reverseInhibitRow = new ModuleParameterRow(protectionData.getReverseInhibit(), 0, 1);
            reverseInhibitRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_03");
            reverseInhibitRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_03_ITEM");
            reverseInhibitRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_03_RANGE");
            reverseInhibitRow.valueName = "ReverseInhibit";
            rows7.add(reverseInhibitRow);
            ModuleParameterRow autoVoltageRegRow = new ModuleParameterRow(protectionData.getAutoVoltageReg(), 0, 3);
            autoVoltageRegRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_04");
            autoVoltageRegRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_04_ITEM");
            autoVoltageRegRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_04_RANGE");
            autoVoltageRegRow.valueName = "AutoVoltageReg";
            rows7.add(autoVoltageRegRow);
            ModuleParameterRow ovVoltProtectRow = new ModuleParameterRow(protectionData.getOvVoltProtect(), 0, 1);
            ovVoltProtectRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_05");
            ovVoltProtectRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_05_ITEM");
            ovVoltProtectRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_05_RANGE");
            ovVoltProtectRow.valueName = "OvVoltProtect";
            rows7.add(ovVoltProtectRow);
            ModuleParameterRow autoAccelDecelRow = new ModuleParameterRow(protectionData.getAutoAccelDecel(), 0, 4);
            autoAccelDecelRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_06");
            autoAccelDecelRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_06_ITEM");
            autoAccelDecelRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_06_RANGE");
            autoAccelDecelRow.valueName = "AutoAccelDecel";
            rows7.add(autoAccelDecelRow);
            ModuleParameterRow ovTorqDetModeRow = new ModuleParameterRow(protectionData.getOvTorqDetMode(), 0, 2);
            ovTorqDetModeRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_07");
            ovTorqDetModeRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_07_ITEM");
            ovTorqDetModeRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_07_RANGE");
            ovTorqDetModeRow.valueName = "OvTorqDetMode";
            rows7.add(ovTorqDetModeRow);
            // Integer pair 30 to 200. The speed-search current row below uses the same pair.
            ModuleParameterRow ovTorqDetLevRow = new ModuleParameterRow(protectionData.getOvTorqDetLev(), 30, 200);
            ovTorqDetLevRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_08");
            ovTorqDetLevRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_08_ITEM");
            ovTorqDetLevRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_08_RANGE");
            ovTorqDetLevRow.valueName = "OvTorqDetLev";
            rows7.add(ovTorqDetLevRow);
            ModuleParameterRow ovTorqDetTimeRow = new ModuleParameterRow(protectionData.getOvTorqDetTime(), 0.1d, 10.0d);
            ovTorqDetTimeRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_09");
            ovTorqDetTimeRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_09_ITEM");
            ovTorqDetTimeRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_09_RANGE");
            ovTorqDetTimeRow.valueName = "OvTorqDetTime";
            rows7.add(ovTorqDetTimeRow);
            // A fourth argument is passed here: a one-item list holding 0, along with the 20 to
            // 200 pair. The operating-current row below is built the same way.
            ModuleParameterRow ovAmpPrevAccRow = new ModuleParameterRow(protectionData.getOvAmpPrevAcc(), 20, 200, Arrays.asList(0));
            ovAmpPrevAccRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_10");
            ovAmpPrevAccRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_10_ITEM");
            ovAmpPrevAccRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_10_RANGE");
            ovAmpPrevAccRow.valueName = "OvAmpPrevAcc";
            rows7.add(ovAmpPrevAccRow);
            ModuleParameterRow ovAmpPrevOperRow = new ModuleParameterRow(protectionData.getOvAmpPrevOper(), 20, 200, Arrays.asList(0));
            ovAmpPrevOperRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_11");
            ovAmpPrevOperRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_11_ITEM");
            ovAmpPrevOperRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_11_RANGE");
            ovAmpPrevOperRow.valueName = "OvAmpPrevOper";
            rows7.add(ovAmpPrevOperRow);
            // Both timing rows, maximum power-loss time and base block time, use the double pair
            // 0.3 to 5.0.
            ModuleParameterRow maxPwrLossRow = new ModuleParameterRow(protectionData.getMaxPwrLossSec(), 0.3d, 5.0d);
            maxPwrLossRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_12");
            maxPwrLossRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_12_ITEM");
            maxPwrLossRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_12_RANGE");
            maxPwrLossRow.valueName = "MaxPwrLossSec";
            rows7.add(maxPwrLossRow);
            ModuleParameterRow baseBlockSecRow = new ModuleParameterRow(protectionData.getBaseBlockSec(), 0.3d, 5.0d);
            baseBlockSecRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_13");
            baseBlockSecRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_13_ITEM");
            baseBlockSecRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_13_RANGE");
            baseBlockSecRow.valueName = "BaseBlockSec";
            rows7.add(baseBlockSecRow);
            ModuleParameterRow spdSearchAmpPctRow = new ModuleParameterRow(protectionData.getSpdSearchAmpPct(), 30, 200);
            spdSearchAmpPctRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_14");
            spdSearchAmpPctRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_14_ITEM");
            spdSearchAmpPctRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_14_RANGE");
            spdSearchAmpPctRow.valueName = "SpdSearchAmpPct";
            rows7.add(spdSearchAmpPctRow);
            // The lower marker names P6.16, the lower-limit row, and that row's upperMarker names
            // P6.15. This links the two output-frequency limit rows.
            ModuleParameterRow upLimOutFreqRow = new ModuleParameterRow(protectionData.getUpLimOutFreq(), 0.1d, 400.0d);
            upLimOutFreqRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_15");
            upLimOutFreqRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_15_ITEM");
            upLimOutFreqRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_15_RANGE");
            upLimOutFreqRow.range.lowerMarker = "P6.16";
            upLimOutFreqRow.valueName = "UpLimOutFreq";
            rows7.add(upLimOutFreqRow);
            // The lower limit can start at 0.0, while the upper limit above starts at 0.1. Each
            // row is otherwise built with the same bounds.
            ModuleParameterRow lowLimOutFreqRow = new ModuleParameterRow(protectionData.getLowLimOutFreq(), 0.0d, 400.0d);
            lowLimOutFreqRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_16");
            lowLimOutFreqRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_16_ITEM");
            lowLimOutFreqRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_16_RANGE");
            lowLimOutFreqRow.range.upperMarker = "P6.15";
            lowLimOutFreqRow.valueName = "LowLimOutFreq";
            rows7.add(lowLimOutFreqRow);
            // The key jumps from P6_16 to P6_30, so this row follows the frequency limits directly
            // in the table.
            ModuleParameterRow startUpLineLockoutRow = new ModuleParameterRow(protectionData.getStartUpLineLockout(), 0, 1);
            startUpLineLockoutRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_30");
            startUpLineLockoutRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_30_ITEM");
            startUpLineLockoutRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P6_30_RANGE");
            startUpLineLockoutRow.valueName = "StartUpLineLockout";
            rows7.add(startUpLineLockoutRow);
            // The 18 real rows plus ten padding rows make a 28-row table.
            rows7.addAll(ModuleParameterRow.createRows(10));
            paramTabelModel.setRows(rows7);
            return;
        } else if (moduleData instanceof AdcGsPidData) {
            // moduleData is never cast or read here. PID data always produces only the ten padding
            // rows, whatever values it holds.
            Vector rows8 = new Vector();
            rows8.addAll(ModuleParameterRow.createRows(10));
            paramTabelModel.setRows(rows8);
            return;
        } else if (moduleData instanceof AdcGsDisplayData) {
            // The display group is the last branch tested, so it needs no return statement.
            // Control falls out of the method after setRows.
            AdcGsDisplayData displayData = (AdcGsDisplayData) moduleData;
            Vector rows9 = new Vector();
            // The display function takes one of the listed integers 0 to 6 or 9. Values 7 and 8
            // are left out.
            ModuleParameterRow userDefinedDisplayFunctionRow = new ModuleParameterRow(displayData.getUserDefinedDisplayFunction(), Arrays.asList(0, 1, 2, 3, 4, 5, 6, 9));
            userDefinedDisplayFunctionRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_00");
            userDefinedDisplayFunctionRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_00_ITEM");
            userDefinedDisplayFunctionRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P8_00_RANGE");
            userDefinedDisplayFunctionRow.valueName = "UserDefinedDisplayFunction";
            rows9.add(userDefinedDisplayFunctionRow);
            // Scale factor uses double literals 0.1 to 160.0.
            ModuleParameterRow frequencyScaleFactorRow = new ModuleParameterRow(displayData.getFrequencyScaleFactor(), 0.1d, 160.0d);
            frequencyScaleFactorRow.partNum = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_01");
            frequencyScaleFactorRow.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_01_ITEM");
            frequencyScaleFactorRow.rangeText = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS1_P8_01_RANGE");
            frequencyScaleFactorRow.valueName = "FrequencyScaleFactor";
            rows9.add(frequencyScaleFactorRow);
            // The two real rows plus ten padding rows make 12.
            rows9.addAll(ModuleParameterRow.createRows(10));
            paramTabelModel.setRows(rows9);
        }
    }
}
