/*
 * Fills a RowTableModel with one row per drive parameter for a single group of drive settings, and
 * picks the group from the runtime type of the part object. Each branch reads the part's current
 * values through its getters and wraps each value in a ModuleParameterRow that carries either
 * bounds or a list of allowed values. It then attaches texts looked up under keys in the
 * apps/uilabels/AdcGsConfig bundle, along with markers, choices or options that link the row to
 * other parameter codes. Blank rows from ModuleParameterRow.createRows are appended, and the
 * finished Vector goes to the model in a single setRows call. The module argument is read only for
 * the motor, volts-per-hertz and protection groups, and the DataTable receives cell spans only in
 * the digital group.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGsAnalogData;
import com.renlalio.common.model.plc.AdcGsDigitalData;
import com.renlalio.common.model.plc.AdcGsDisplayData;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcGsEncoderData;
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
 * Populates the parameter tables of the drive configuration screen.
 */
public final class ParameterPageBuilder
{
  /**
   * Populates a RowTableModel with the specified part data.
   *
   * @param rArg1 Table that receives cell spans.
   * @param modelArg2 RowTableModel to populate
   * @param partArg3 Part containing data
   * @param moduleArg4 Module info
   */
  public static void populate(DataTable rArg1,
                              RowTableModel modelArg2,
                              Copyable partArg3,
                              AdcGsDriveModule moduleArg4)
  {
    // The instanceof tests run from top to bottom, and at most one branch executes. A null part,
    // or a part of none of the ten tested types, fails every test, so the method returns having
    // changed neither the model nor the table. Six groups are built inline here and four are
    // handed to private helpers. Every matched branch ends with exactly one setRows call on the
    // model.
    if(partArg3 instanceof AdcGsMotorData)
    {
      // The motor group builds five rows, P0.00 to P0.04. It is one of three groups whose rows
      // depend on the drive module: driveModule is dereferenced for the voltage list, for the
      // voltage text and for both amp bounds.
      final AdcGsMotorData motorData = (AdcGsMotorData)partArg3;
      final AdcGsDriveModule driveModule = moduleArg4;

      // Rows are appended to this raw Vector in the order they are built, and that order is the
      // order handed to setRows. Every branch uses its own fresh Vector, so no rows carry over
      // from one call to the next.
      final Vector v = new Vector();
      final RowTableModel model = modelArg2;
      // The single row variable is reused for every parameter. Each row's fields must be set and
      // the row added to v before the next constructor call replaces the reference, or that row
      // never reaches the table.
      ModuleParameterRow row;

      // P0.00 is the one motor row built from a list of allowed values rather than from bounds.
      // ModuleRatings returns that list for the module id, so the selectable voltages change with
      // the module. A null module throws a NullPointerException here, before any row reaches the
      // model.
      row = new ModuleParameterRow(motorData.getVoltage(),
                                   ModuleRatings
                                   .
                                   getVoltageOptionList(
                                       driveModule.getModuleId()
                                   )
      );

      // Labels come from the apps/uilabels/AdcGsConfig bundle by key. The part number is stored
      // under P0_00 and the item text under P0_00_ITEM, and for most rows the range text is stored
      // under GS3_P0_00_RANGE. Other rows refer to this one in their markers by the same code
      // written with a dot, P0.00.
      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_00");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_00_ITEM");
      // The range text for P0.00 comes from ModuleRatings with the same module id, which keeps the
      // displayed text in step with the option list passed to the constructor above. Every other
      // row in the class reads its range text from the bundle.
      row.rangeText =
          ModuleRatings.getVoltageOptionsText(driveModule.getModuleId());
      // P2.05 in the volts-per-hertz group names P0.00 as its upper marker, so these two rows
      // point at each other across groups. Renumbering either code means editing both branches.
      row.range.lowerMarker = "P2.05";
      // Every valueName in this class is the name of the getter that supplied the row's value,
      // minus its get prefix; here getVoltage gives Voltage. A new row keeps the same pattern.
      row.valueName = "Voltage";
      v.add(row);
      // P0.01 takes its bounds from ModuleRatings.getMinAmps and getMaxAmps for the module id,
      // each narrowed to float with floatValue. Its range text, however, is the fixed bundle entry
      // GS3_P0_01_RANGE, which does not vary with the module.
      row =
          new ModuleParameterRow(motorData.getRatedAmps(),
                                 ModuleRatings.getMinAmps(driveModule.getModuleId()).floatValue(),
                                 ModuleRatings.getMaxAmps(driveModule.getModuleId()).floatValue());

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_01");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_01_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P0_01_RANGE");
      row.valueName = "RatedAmps";
      v.add(row);
      // P0.02 takes a fixed list of three allowed values, 50, 60 and 400, instead of a minimum and
      // maximum. Each entry is boxed with Integer.valueOf, so the list holds Integer objects.
      row = new ModuleParameterRow(motorData.getBaseFrequency(),
                                   Arrays.asList(new Integer[] {Integer.valueOf(50),
                                                 Integer.valueOf(60),
                                                 Integer.valueOf(400)})
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_02");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_02_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P0_02_RANGE");
      row.valueName = "BaseFrequency";

      // These sixteen codes, P5.00 to P5.15, are the codes of the rows that populatePresets
      // builds. The same array instance is assigned to the choices of P0.02, P0.03 and P0.04, so a
      // change to its elements made through one row is seen by the other two.
      String[] choices = new String[]
          {
          "P5.00", "P5.01", "P5.02",
          "P5.03", "P5.04", "P5.05",
          "P5.06", "P5.07", "P5.08",
          "P5.09", "P5.10", "P5.11",
          "P5.12", "P5.13", "P5.14",
          "P5.15"
      };
      row.choices = choices;
      v.add(row);
      // P0.03 and P0.04 are both bounded by the integers 375 and 24000. Unlike P0.02 above, they
      // take a minimum and maximum rather than a list, even though all three receive the same
      // choices array.
      row = new ModuleParameterRow(motorData.getBaseRpm(),
                                   375, 24000);
      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_03");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_03_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P0_03_RANGE");
      row.valueName = "BaseRpm";
      row.choices = choices;
      v.add(row);
      row = new ModuleParameterRow(motorData.getMaxRpm(),
                                   375, 24000);
      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_04");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P0_04_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P0_04_RANGE");
      // P0.04 names P0.03, the row built just before it, as its lower marker. The marker is stored
      // as a plain code string in the row's range object, the same form P0.00 uses.
      row.range.lowerMarker = "P0.03";
      row.valueName = "MaxRpm";
      row.choices = choices;
      v.add(row);

      // Five blank rows from createRows follow the five parameter rows, for ten rows in all. The
      // number of blank rows differs by group, from two in the ramp and preset tables to ten in
      // the encoder table, so the tables end at different lengths.
      v.addAll(ModuleParameterRow.createRows(5));

      // setRows is the only call that touches the model, and it is made once, after every row is
      // built. If any lookup above throws, control never reaches this call and the model keeps its
      // earlier rows.
      model.setRows(v);
    }
    else if(partArg3 instanceof AdcGsRampsData)
    {
      // The ramp group needs neither the module nor the DataTable. Each of its twenty rows gets
      // fixed bounds, running from P1.00 to P1.14 and then P1.17, P1.18 and P1.20 to P1.22.
      final AdcGsRampsData rampsData = (AdcGsRampsData)partArg3;
      final RowTableModel model = modelArg2;
      final Vector v = new Vector();
      ModuleParameterRow row;

      // P1.00 and P1.07 are two-way settings with integer bounds 0 and 1. The time rows below pass
      // decimal bounds such as .1 and 600d instead.
      row = new ModuleParameterRow(rampsData.getStopMethods(),
                                   0, 1);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_00");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_00_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_00_RANGE");
      row.valueName = "StopMethods";
      v.add(row);

      // P1.01, P1.02, P1.05 and P1.06 all share the bounds .1 to 600, so zero lies below the
      // lowest value these rows are given.
      row = new ModuleParameterRow(rampsData.getAccelTime1(),
                                   .1, 600d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_01");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_01_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_01_RANGE");
      row.valueName = "AccelTime1";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getDecelTime1(),
                                   .1, 600d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_02");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_02_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_02_RANGE");
      row.valueName = "DecelTime1";
      v.add(row);

      // The two S-curve rows, P1.03 and P1.04, take integer bounds 0 to 7, which puts eight whole
      // values in range.
      row = new ModuleParameterRow(rampsData.getAccelSCurve(),
                                   0, 7);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_03");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_03_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_03_RANGE");
      row.valueName = "AccelSCurve";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getDecelSCurve(),
                                   0, 7);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_04");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_04_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_04_RANGE");
      row.valueName = "DecelSCurve";
      v.add(row);

      // The second acceleration and deceleration pair repeats the .1 to 600 bounds of the first
      // pair. These rows differ from the first pair only in getter, keys and valueName.
      row = new ModuleParameterRow(rampsData.getAccelTime2(),
                                   .1, 600d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_05");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_05_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_05_RANGE");
      row.valueName = "AccelTime2";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getDecelTime2(),
                                   .1, 600d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_06");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_06_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_06_RANGE");
      row.valueName = "DecelTime2";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getDecelTime2Sel(),
                                   0, 1);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_07");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_07_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_07_RANGE");
      row.valueName = "DecelTime2Sel";
      v.add(row);

      // P1.08, P1.09 and the five skip rows after them, P1.10 to P1.14, all span 0 to 400. The
      // same span is given to P3.16, P3.20, P4.17, P7.28 and every preset row.
      row = new ModuleParameterRow(rampsData.getAccelTrans(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_08");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_08_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_08_RANGE");
      row.valueName = "AccelTrans";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getDecelTrans(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_09");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_09_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_09_RANGE");
      row.valueName = "DecelTrans";
      v.add(row);

      // The five skip-frequency rows are read through five separate getters, getSkipFrequency1 to
      // getSkipFrequency5. Apart from their keys and valueName, the rows are built identically.
      row = new ModuleParameterRow(rampsData.getSkipFrequency1(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_10");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_10_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_10_RANGE");
      row.valueName = "SkipFrequency1";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getSkipFrequency2(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_11");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_11_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_11_RANGE");
      row.valueName = "SkipFrequency2";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getSkipFrequency3(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_12");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_12_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_12_RANGE");
      row.valueName = "SkipFrequency3";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getSkipFrequency4(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_13");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_13_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_13_RANGE");
      row.valueName = "SkipFrequency4";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getSkipFrequency5(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_14");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_14_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_14_RANGE");
      row.valueName = "SkipFrequency5";
      v.add(row);

      // The table jumps from P1.14 to P1.17 here, and later from P1.18 to P1.20, because rows
      // exist only for the getters this branch calls. P1.17 gets the narrower span 0 to 20.
      row = new ModuleParameterRow(rampsData.getSkipFreqBand(),
                                   0d, 20d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_17");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_17_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_17_RANGE");
      row.valueName = "SkipFreqBand";
      v.add(row);

      // P1.18 takes integer bounds 0 to 100, while the time and frequency rows around it use
      // double bounds.
      row = new ModuleParameterRow(rampsData.getDcInjAmperage(),
                                   0, 100);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_18");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_18_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_18_RANGE");
      row.valueName = "DcInjAmperage";
      v.add(row);

      // P1.20 and P1.21 have double bounds of different widths: 0 to 5 for P1.20 and 0 to 25 for
      // P1.21. P1.22 below runs 0 to 60.
      row = new ModuleParameterRow(rampsData.getDcInjStartSec(),
                                   0d, 5d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_20");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_20_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_20_RANGE");
      row.valueName = "DcInjStartSec";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getDcInjStopSec(),
                                   0d, 25d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_21");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_21_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_21_RANGE");
      row.valueName = "DcInjStopSec";
      v.add(row);

      row = new ModuleParameterRow(rampsData.getDcInjStartHz(),
                                   0d, 60d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_22");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P1_22_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P1_22_RANGE");
      row.valueName = "DcInjStartHz";
      v.add(row);

      // Two blank rows follow the twenty parameter rows, for twenty-two rows in all.
      v.addAll(ModuleParameterRow.createRows(2));

      model.setRows(v);
    }
    else if(partArg3 instanceof AdcGsVoltHzData)
    {
      // The volts-per-hertz group builds ten rows, P2.00 to P2.08 and then P2.10. It is the only
      // group that switches rows between editable and not, and two of its upper bounds depend on
      // the module's voltage rating.
      final AdcGsVoltHzData voltHzData = (AdcGsVoltHzData)partArg3;
      final AdcGsDriveModule module = moduleArg4;

      final Vector v = new Vector();
      final RowTableModel model = modelArg2;
      ModuleParameterRow row;

      // P2.00 has integer bounds 0 to 3. Each row from P2.04 to P2.07 calls getVoltsHzSetting on
      // the data again rather than reading anything from this row.
      row = new ModuleParameterRow(voltHzData.getVoltsHzSetting(),
                                   0, 3);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_00");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_00_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_00_RANGE");
      row.valueName = "VoltsHzSetting";
      v.add(row);

      // P2.01 and P2.02 share the span 0 to 10, but P2.01 gets double bounds and P2.02 gets
      // integer bounds.
      row = new ModuleParameterRow(voltHzData.getSlipComp(),
                                   0d, 10d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_01");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_01_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_01_RANGE");
      row.valueName = "SlipComp";
      v.add(row);

      row = new ModuleParameterRow(voltHzData.getAutoTorqBoost(),
                                   0, 10);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_02");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_02_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_02_RANGE");
      row.valueName = "AutoTorqBoost";
      v.add(row);

      // P2.03 passes a trailing 100 after its double bounds, the same four-argument form used by
      // P7.21, P7.22, P8.01 and P10.03. Its item text is read from P2_03_ITEM_GS3 rather than from
      // the plain _ITEM key.
      row = new ModuleParameterRow(voltHzData.getTorqCompTime(),
                                   0d, 10d, 100);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_03");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_03_ITEM_GS3");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_03_RANGE");
      row.valueName = "TorqCompTime";
      v.add(row);

      row = new ModuleParameterRow(voltHzData.getMidPointFreq(),
                                   .1, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_04");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_04_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_04_RANGE");
      // P2.04 names P2.06 as its lower marker and P0.02 as its upper marker, and P2.06 names P2.04
      // as its upper marker. Together, P2.06, P2.04 and P0.02 form one chain across the two
      // groups.
      row.range.lowerMarker = "P2.06";
      row.range.upperMarker = "P0.02";
      row.valueName = "MidPointFreq";
      // The flag is computed once, from the P2.00 value held when the table is built. 3 is the top
      // of P2.00's 0 to 3 range. P2.04 to P2.07 all get this call.
      row.setEditable(voltHzData.getVoltsHzSetting() == 3);
      v.add(row);

      // The voltage rating is looked up once for the module id and reused for both
      // voltage-dependent bounds below. A null module fails here with a NullPointerException after
      // five rows are built, so the model is left unchanged.
      final int voltage = ModuleRatings.getVoltage(module.getModuleId());

      // Only an exact rating of 240 selects 240, and every other value falls to 480. For a 240
      // rating P2.05 is bounded .1 to 240; for a 480 rating it is bounded .1 to 480.
      final double maxPointVolts = ((voltage == 240)
          ? 240d
          : 480d);

      row = new ModuleParameterRow(voltHzData.getMidPointVolts(),
                                   .1, maxPointVolts);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_05");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_05_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_05_RANGE");
      // P2.05 names P2.07 as its lower marker and P0.00 as its upper marker. P0.00 in turn names
      // P2.05 as its lower marker, and P2.07 names P2.05 as its upper marker, so each link is
      // recorded at both ends.
      row.range.lowerMarker = "P2.07";
      row.range.upperMarker = "P0.00";
      row.valueName = "MidPointVolts";
      row.setEditable(voltHzData.getVoltsHzSetting() == 3);
      v.add(row);

      // P2.06 runs .1 to 20, far below P2.04's ceiling of 400. Its only marker is the upper one,
      // which points back to P2.04.
      row = new ModuleParameterRow(voltHzData.getMidOutputFreq(),
                                   .1d, 20d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_06");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_06_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_06_RANGE");
      row.range.upperMarker = "P2.04";
      row.valueName = "MidOutputFreq";
      row.setEditable(voltHzData.getVoltsHzSetting() == 3);
      v.add(row);

      // The same 240 test picks P2.07's ceiling: 50 for a 240 rating, otherwise 100. For either
      // rating this ceiling stays below P2.05's ceiling of 240 or 480.
      final double maxOutputVolts = ((voltage == 240)
          ? 50d
          : 100d);

      row = new ModuleParameterRow(voltHzData.getMidOutputVolts(),
                                   .1, maxOutputVolts);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_07");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_07_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_07_RANGE");
      row.range.upperMarker = "P2.05";
      row.valueName = "MidOutputVolts";
      row.setEditable(voltHzData.getVoltsHzSetting() == 3);
      v.add(row);

      // P2.08 takes integer bounds 1 to 15, so unlike most setting rows in this group it does not
      // start at 0.
      row = new ModuleParameterRow(voltHzData.getPwmCarrierFreq(),
                                   1, 15);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_08");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_08_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_08_RANGE");
      row.valueName = "PwmCarrierFreq";
      v.add(row);

      // P2.10 follows P2.08 directly, so the table has no P2.09 row. Its integer bounds are 0 to
      // 3, the same as P2.00.
      row = new ModuleParameterRow(voltHzData.getControlMode(),
                                   0, 3);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_10");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_10_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P2_10_RANGE");
      row.valueName = "ControlMode";
      v.add(row);

      // Three blank rows follow the ten parameter rows, for thirteen rows in all.
      v.addAll(ModuleParameterRow.createRows(3));
      model.setRows(v);
    }
    else if(partArg3 instanceof AdcGsDigitalData)
    {
      // The digital group builds twenty-two rows: P3.00 to P3.14, P3.16 to P3.20, P3.30 and P3.31.
      // It is the only branch that writes spans into the DataTable, and those spans are placed by
      // the index each row will have in v, so the row order here is part of the layout.
      final AdcGsDigitalData digitalData = (AdcGsDigitalData)partArg3;
      final RowTableModel model = modelArg2;
      final DataTable table = rArg1;
      final Vector v = new Vector();
      ModuleParameterRow row;

      // P3.00 has integer bounds 0 to 4, the same as P3.31 near the end of this branch.
      row = new ModuleParameterRow(digitalData.getSrcOfOpCmd(),
                                   0, 4);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_00");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_00_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_00_RANGE");
      row.valueName = "SrcOfOpCmd";
      v.add(row);

      // P3.01 takes integer bounds 0 to 2 and, like P3.00, carries no options or default value.
      row = new ModuleParameterRow(digitalData.getInputTerm(),
                                   0, 2);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_01");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_01_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_01_RANGE");
      row.valueName = "InputTerm";
      v.add(row);

      // Function codes allowed on the multi-function inputs; 99 means no function
      final List inputTermOptions =
          Arrays
          .
          asList(new Integer[]
                 {0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16, 17,
                  18, 19, 20, 99});

      // All nine input-terminal rows, P3.02 to P3.10, receive this one list instance as their
      // allowed values. Each reads its own getter, from getInputTermDI3 to getInputTermDI11, and
      // each getter's number is one above the last digits of its row's code.
      row =
          new ModuleParameterRow(digitalData.getInputTermDI3(),
                                 inputTermOptions
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_02");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_02_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_02_RANGE");
      row.valueName = "InputTermDI3";
      // P3.02 lists the other eight input codes, P3.03 to P3.10. Each later input row keeps this
      // order but puts P3.02 in the slot its own code would take, so every row lists exactly its
      // eight siblings. Adding another input row means extending every one of these lists.
      row.options = new String[] {"P3.03", "P3.04", "P3.05", "P3.06", "P3.07",
          "P3.08", "P3.09", "P3.10"};
      // defaultValue is set to a boxed Integer 99, the last entry of inputTermOptions. Every input
      // row from P3.02 to P3.10 sets the same value.
      row.defaultValue = new Integer(99);
      v.add(row);
      row =
          new ModuleParameterRow(digitalData.getInputTermDI4(),
                                 inputTermOptions
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_03");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_03_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_03_RANGE");
      row.valueName = "InputTermDI4";
      row.options = new String[] {"P3.02", "P3.04", "P3.05", "P3.06", "P3.07",
          "P3.08", "P3.09", "P3.10"};
      row.defaultValue = new Integer(99);
      v.add(row);
      row =
          new ModuleParameterRow(digitalData.getInputTermDI5(),
                                 inputTermOptions
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_04");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_04_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_04_RANGE");
      row.valueName = "InputTermDI5";
      // For P3.04, the second slot, where its own code would be, holds P3.02 instead.
      row.options = new String[] {"P3.03", "P3.02", "P3.05", "P3.06", "P3.07",
          "P3.08", "P3.09", "P3.10"};
      row.defaultValue = new Integer(99);
      v.add(row);
      row =
          new ModuleParameterRow(digitalData.getInputTermDI6(),
                                 inputTermOptions
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_05");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_05_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_05_RANGE");
      row.valueName = "InputTermDI6";
      row.options = new String[] {"P3.03", "P3.04", "P3.02", "P3.06", "P3.07",
          "P3.08", "P3.09", "P3.10"};
      row.defaultValue = new Integer(99);
      v.add(row);
      row =
          new ModuleParameterRow(digitalData.getInputTermDI7(),
                                 inputTermOptions
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_06");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_06_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_06_RANGE");
      row.valueName = "InputTermDI7";
      row.options = new String[] {"P3.03", "P3.04", "P3.05", "P3.02", "P3.07",
          "P3.08", "P3.09", "P3.10"};
      row.defaultValue = new Integer(99);
      v.add(row);
      row =
          new ModuleParameterRow(digitalData.getInputTermDI8(),
                                 inputTermOptions
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_07");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_07_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_07_RANGE");
      row.valueName = "InputTermDI8";
      row.options = new String[] {"P3.03", "P3.04", "P3.05", "P3.06", "P3.02",
          "P3.08", "P3.09", "P3.10"};
      row.defaultValue = new Integer(99);
      v.add(row);
      row =
          new ModuleParameterRow(digitalData.getInputTermDI9(),
                                 inputTermOptions
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_08");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_08_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_08_RANGE");
      row.valueName = "InputTermDI9";
      row.options = new String[] {"P3.03", "P3.04", "P3.05", "P3.06", "P3.07",
          "P3.02", "P3.09", "P3.10"};
      row.defaultValue = new Integer(99);
      v.add(row);
      row =
          new ModuleParameterRow(digitalData.getInputTermDI10(),
                                 inputTermOptions
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_09");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_09_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_09_RANGE");
      row.valueName = "InputTermDI10";
      row.options = new String[] {"P3.03", "P3.04", "P3.05", "P3.06", "P3.07",
          "P3.08", "P3.02", "P3.10"};
      row.defaultValue = new Integer(99);
      v.add(row);
      row =
          new ModuleParameterRow(digitalData.getInputTermDI11(),
                                 inputTermOptions
      );

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_10");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_10_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_10_RANGE");
      row.valueName = "InputTermDI11";
      row.options = new String[] {"P3.03", "P3.04", "P3.05", "P3.06", "P3.07",
          "P3.08", "P3.09", "P3.02"};
      row.defaultValue = new Integer(99);
      v.add(row);

      // The input rows P3.02 to P3.10 sit at indices 2 to 10 of v, after P3.00 and P3.01 at
      // indices 0 and 1, which matches the 2 and the 9 passed here. Inserting or removing a row
      // before P3.11 shifts these indices, and the span no longer lines up. A null table throws a
      // NullPointerException here, after eleven rows are built and before setRows.
      final Span s = new Span(2, 3, 9, 1);
      table.addSpan(s);

      // The four output-terminal rows, P3.11 to P3.14, share integer bounds 0 to 16, and each one
      // lists the other three output codes as its options.
      row = new ModuleParameterRow(digitalData.getOutputTermR1(),
                                   0, 16);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_11");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_11_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_11_RANGE");
      row.valueName = "OutputTermR1";
      row.options = new String[] {"P3.12", "P3.13", "P3.14"};
      v.add(row);

      row = new ModuleParameterRow(digitalData.getOutputTermDO1(),
                                   0, 16);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_12");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_12_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_12_RANGE");
      row.valueName = "OutputTermDO1";
      row.options = new String[] {"P3.11", "P3.13", "P3.14"};
      v.add(row);

      row = new ModuleParameterRow(digitalData.getOutputTermDO2(),
                                   0, 16);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_13");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_13_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_13_RANGE");
      row.valueName = "OutputTermDO2";
      row.options = new String[] {"P3.11", "P3.12", "P3.14"};
      v.add(row);

      row = new ModuleParameterRow(digitalData.getOutputTermDO3(),
                                   0, 16);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_14");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_14_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_14_RANGE");
      row.valueName = "OutputTermDO3";
      // P3.14 lists its three siblings in the order P3.12, P3.13, P3.11, unlike the ascending
      // order used by P3.12 and P3.13.
      row.options = new String[] {"P3.12", "P3.13", "P3.11"};
      v.add(row);

      // The output rows take indices 11 to 14 of v, which matches the 11 and the 4 passed here.
      // Like the first span, this one depends on every row above it staying where it is.
      final Span s2 = new Span(11, 3, 4, 1);
      table.addSpan(s2);

      // P3.16 follows P3.14 directly, and it shares the span 0 to 400 with P3.20 below.
      row = new ModuleParameterRow(digitalData.getDesiredFreq1(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_16");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_16_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_16_RANGE");
      row.valueName = "DesiredFreq1";
      v.add(row);

      row = new ModuleParameterRow(digitalData.getDesiredAmps1(),
                                   0d, 10d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_17");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_17_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_17_RANGE");
      // P3.17's upper marker names P0.01, the rated-amps row of the motor group, while its own
      // fixed bounds stop at 10.
      row.range.upperMarker = "P0.01";
      row.valueName = "DesiredAmps1";
      v.add(row);

      // P3.18 runs 1 to 50 with double bounds, and P3.19 below runs .1 to 300.
      row = new ModuleParameterRow(digitalData.getPidDevLevel(),
                                   1d, 50d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_18");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_18_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_18_RANGE");
      row.valueName = "PidDevLevel";
      v.add(row);

      row = new ModuleParameterRow(digitalData.getPidDevTime(),
                                   .1, 300d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_19");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_19_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_19_RANGE");
      row.valueName = "PidDevTime";
      v.add(row);

      row = new ModuleParameterRow(digitalData.getDesiredFreq2(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_20");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_20_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_20_RANGE");
      row.valueName = "DesiredFreq2";
      v.add(row);

      // P3.30 follows P3.20 directly and takes integer bounds 1 to 20.
      row = new ModuleParameterRow(digitalData.getFreqOutputMultiplier(),
                                   1, 20);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_30");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_30_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_30_RANGE");
      row.valueName = "FreqOutputMultiplier";
      v.add(row);

      // P3.31 repeats P3.00's integer bounds 0 to 4 and reads its value from getSrcOfOpCmd2.
      row = new ModuleParameterRow(digitalData.getSrcOfOpCmd2(),
                                   0, 4);
      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_31");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P3_31_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P3_31_RANGE");
      row.valueName = "SrcOfOpCmd2";
      v.add(row);

      // Three blank rows follow the twenty-two parameter rows, for twenty-five rows in all.
      // Because they come after index 21, they leave both span positions unchanged.
      v.addAll(ModuleParameterRow.createRows(3));
      model.setRows(v);
    }
    else if(partArg3 instanceof AdcGsAnalogData)
    {
      // The analog group builds fourteen rows, P4.00 to P4.05 and P4.11 to P4.18, all with fixed
      // bounds, and it uses neither the module nor the table.
      final AdcGsAnalogData analogData = (AdcGsAnalogData)partArg3;
      final RowTableModel model = modelArg2;
      final Vector v = new Vector();
      ModuleParameterRow row;

      row = new ModuleParameterRow(analogData.getSrcOfFreqCmd(),
                                   1, 6);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_00");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_00_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_00_RANGE");
      row.valueName = "SrcOfFreqCmd";
      // P4.00 lists P4.13 as its only option and P4.13 lists P4.00, so these two rows, each
      // bounded 1 to 6, point only at each other.
      row.options = new String[] {"P4.13"};
      v.add(row);

      // P4.01 has integer bounds 0 to 2, while its counterpart P4.14 starts at 1.
      row = new ModuleParameterRow(analogData.getAnalogInputOffset(),
                                   0, 2);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_01");
      // P4.01 to P4.04 read their item text from keys ending in _ITEM_GS3, whereas P4.00, P4.05
      // and P4.11 onward use the plain _ITEM key.
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_01_ITEM_GS3");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_01_RANGE");
      row.valueName = "AnalogInputOffset";
      v.add(row);

      row = new ModuleParameterRow(analogData.getAnalogInputOffsetPct(),
                                   0d, 100d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_02");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_02_ITEM_GS3");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_02_RANGE");
      row.valueName = "AnalogInputOffsetPct";
      v.add(row);

      // Both gain rows, P4.03 and P4.16, span 0 to 300. That is three times the 0 to 100 span of
      // the offset-percent rows P4.02 and P4.15.
      row = new ModuleParameterRow(analogData.getAnalogInputGainPct(),
                                   0d, 300d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_03");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_03_ITEM_GS3");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_03_RANGE");
      row.valueName = "AnalogInputGainPct";
      v.add(row);

      row = new ModuleParameterRow(analogData
                                   .
                                   getAnalogInputReverseMotionEnable()
                                   ,
                                   0, 1);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_04");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_04_ITEM_GS3");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_04_RANGE");
      row.valueName = "AnalogInputReverseMotionEnable";
      v.add(row);

      row = new ModuleParameterRow(analogData.getLossOfACI(),
                                   0, 2);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_05");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_05_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_05_RANGE");
      row.valueName = "LossOfACI";
      v.add(row);

      // The table skips from P4.05 to P4.11. P4.11 has integer bounds 0 to 2, and P4.12 below has
      // 0 to 200.
      row = new ModuleParameterRow(analogData.getAnalogOutputSignal(),
                                   0, 2);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_11");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_11_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_11_RANGE");
      row.valueName = "AnalogOutputSignal";
      v.add(row);

      row = new ModuleParameterRow(analogData.getAnalogOutputGain(),
                                   0, 200);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_12");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_12_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_12_RANGE");
      row.valueName = "AnalogOutputGain";
      v.add(row);

      row = new ModuleParameterRow(analogData.getSrcOfFreqCmd2(),
                                   1, 6);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_13");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_13_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_13_RANGE");
      row.valueName = "SrcOfFreqCmd2";
      row.options = new String[] {"P4.00"};
      v.add(row);

      // P4.14 uses bounds 1 to 2 where P4.01 uses 0 to 2, so the two offset rows have different
      // lowest values.
      row = new ModuleParameterRow(analogData.getAnalogInputOffset2(),
                                   1, 2);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_14");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_14_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_14_RANGE");
      row.valueName = "AnalogInputOffset2";
      v.add(row);

      row = new ModuleParameterRow(analogData.getAnalogInputOffsetPct2(),
                                   0d, 100d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_15");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_15_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_15_RANGE");
      row.valueName = "AnalogInputOffsetPct2";
      v.add(row);

      row = new ModuleParameterRow(analogData.getAnalogInputGainPct2(),
                                   0d, 300d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_16");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_16_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_16_RANGE");
      row.valueName = "AnalogInputGainPct2";
      v.add(row);

      row = new ModuleParameterRow(analogData.getTimeRefFreq(),
                                   0d, 400d);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_17");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_17_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_17_RANGE");
      row.valueName = "TimeRefFreq";
      v.add(row);

      // P4.18 takes integer bounds 0 to 4, the last parameter row of the analog table.
      row = new ModuleParameterRow(analogData.getTimeModeSelect(),
                                   0, 4);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_18");
      row.item =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_18_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P4_18_RANGE");
      row.valueName = "TimeModeSelect";
      v.add(row);

      // Fourteen parameter rows plus three blank rows give seventeen.
      v.addAll(ModuleParameterRow.createRows(3));
      model.setRows(v);
    }
    else if(partArg3 instanceof AdcGsPresetsData)
    {
      // The preset, protection, PID and encoder groups are built by private helpers that take the
      // model directly. None of them receives the DataTable, and only populateProtection receives
      // the module.
      populatePresets(modelArg2, (AdcGsPresetsData)partArg3);
    }
    else if(partArg3 instanceof AdcGsProtectionData)
    {
      // The module is passed on to populateProtection because its voltage lookup needs it. A null
      // module reaches that lookup and throws there.
      populateProtection(modelArg2, (AdcGsProtectionData)partArg3,
                         moduleArg4);
    }
    else if(partArg3 instanceof AdcGsPidData)
    {
      populatePid(modelArg2, (AdcGsPidData)partArg3);
    }
    else if(partArg3 instanceof AdcGsDisplayData)
    {
      // The display group builds three rows, P8.00 to P8.02, inline and with fixed bounds.
      final AdcGsDisplayData displayData = (AdcGsDisplayData)partArg3;
      final RowTableModel model = modelArg2;
      final Vector v = new Vector();
      ModuleParameterRow row;

      // P8.00 has integer bounds 0 to 9.
      row =
          new ModuleParameterRow(displayData.getUserDefinedDisplayFunction(),
                                 0, 9);

      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_00");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_00_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P8_00_RANGE");
      row.valueName = "UserDefinedDisplayFunction";
      v.add(row);

      // P8.01 runs 0.01 to 160.00 and passes the trailing 100 also seen on P2.03, P7.21, P7.22 and
      // P10.03.
      row =
          new ModuleParameterRow(displayData.getFrequencyScaleFactor(),
                                 0.01, 160.00, 100);
      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_01");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_01_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P8_01_RANGE");
      row.valueName = "FrequencyScaleFactor";
      v.add(row);
      // P8.02 is a two-way setting with integer bounds 0 and 1.
      row =
          new ModuleParameterRow(displayData.getBacklightTimer(),
                                 0, 1);
      row.partNum =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_02");
      row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P8_02_ITEM");
      row.rangeText =
          ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P8_02_RANGE");
      row.valueName = "BacklightTimer";
      v.add(row);

      // Five blank rows follow the three parameter rows, for eight rows in all, the shortest table
      // built here.
      v.addAll(ModuleParameterRow.createRows(5));
      model.setRows(v);
    }
    else if(partArg3 instanceof AdcGsEncoderData)
    {
      // The encoder group goes to populateEncoder with only the model and the data.
      populateEncoder(modelArg2, (AdcGsEncoderData)partArg3);
    }
  }

  /**
   * Builds sixteen rows, P5.00 to P5.15, each spanning 0 to 400 and each carrying an upper marker
   * with the same nested expression shape. It then appends two blank rows and hands eighteen rows
   * to the model, reading nothing but presetsData.
   */
  private static void populatePresets(RowTableModel modelArg1,
                                      AdcGsPresetsData presetsDataArg2)
  {
    final RowTableModel model = modelArg1;
    final AdcGsPresetsData presetsData = presetsDataArg2;

    final Vector v = new Vector();
    ModuleParameterRow row;

    row = new ModuleParameterRow(presetsData.getJogFreq(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_00");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_00_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_00_RANGE");

    // The upper marker here is a nested ParamExpression rather than a code string. The inner
    // expression combines P0.04 and P0.03 with 4, and the outer one combines that result with
    // P0.02 and 3; all three codes belong to rows of the motor group.
    final ParamExpression upperExpr =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = upperExpr;
    row.valueName = "JogFreq";
    v.add(row);

    // Each multi-speed row builds its own ParamExpression pair instead of reusing upperExpr, so no
    // two rows share a marker object. This differs from the motor group, where three rows share
    // one choices array.
    row = new ModuleParameterRow(presetsData.getMultiSpeed1(),
                                 0d, 400d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_01");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_01_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_01_RANGE");

    // lowerExpr1 is assigned to upperMarker, as is each later lowerExprN. Every preset row
    // therefore gets an upper marker, and none gets a lower marker here.
    final ParamExpression lowerExpr1 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr1;
    row.valueName = "MultiSpeed1";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed2(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_02");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_02_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_02_RANGE");
    final ParamExpression lowerExpr2 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr2;
    row.valueName = "MultiSpeed2";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed3(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_03");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_03_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_03_RANGE");
    final ParamExpression lowerExpr3 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr3;
    row.valueName = "MultiSpeed3";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed4(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_04");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_04_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_04_RANGE");
    final ParamExpression lowerExpr4 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr4;
    row.valueName = "MultiSpeed4";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed5(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_05");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_05_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_05_RANGE");
    final ParamExpression lowerExpr5 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr5;
    row.valueName = "MultiSpeed5";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed6(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_06");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_06_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_06_RANGE");
    final ParamExpression lowerExpr6 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr6;
    row.valueName = "MultiSpeed6";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed7(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_07");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_07_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_07_RANGE");
    final ParamExpression lowerExpr7 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr7;
    row.valueName = "MultiSpeed7";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed8(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_08");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_08_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_08_RANGE");
    final ParamExpression lowerExpr8 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr8;
    row.valueName = "MultiSpeed8";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed9(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_09");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_09_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_09_RANGE");
    final ParamExpression lowerExpr9 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr9;
    row.valueName = "MultiSpeed9";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed10(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_10");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_10_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_10_RANGE");
    final ParamExpression lowerExpr10 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr10;
    row.valueName = "MultiSpeed10";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed11(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_11");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_11_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_11_RANGE");
    final ParamExpression lowerExpr11 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr11;
    row.valueName = "MultiSpeed11";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed12(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_12");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_12_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_12_RANGE");
    final ParamExpression lowerExpr12 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr12;
    row.valueName = "MultiSpeed12";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed13(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_13");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_13_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_13_RANGE");
    final ParamExpression lowerExpr13 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr13;
    row.valueName = "MultiSpeed13";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed14(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_14");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_14_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_14_RANGE");
    final ParamExpression lowerExpr14 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr14;
    row.valueName = "MultiSpeed14";
    v.add(row);

    row = new ModuleParameterRow(presetsData.getMultiSpeed15(),
                                 0d, 400d);
    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_15");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P5_15_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P5_15_RANGE");
    final ParamExpression lowerExpr15 =
        new ParamExpression(new ParamExpression(
                                "P0.04"
                                , "P0.03"
                                , 4),
                            "P0.02"
                            , 3);
    row.range.upperMarker = lowerExpr15;
    row.valueName = "MultiSpeed15";
    v.add(row);
    // Two blank rows follow the sixteen preset rows, for eighteen rows in all.
    v.addAll(ModuleParameterRow.createRows(2));

    model.setRows(v);
  }

  /**
   * Builds twenty protection rows, P6.00 to P6.18 and then P6.30, where the bounds of P6.17 and
   * P6.18 depend on the module's voltage rating. Three blank rows bring the table to twenty-three.
   */
  private static void populateProtection(RowTableModel modelArg1,
                                         AdcGsProtectionData protectionDataArg2,
                                         AdcGsDriveModule moduleArg3)
  {
    final RowTableModel model = modelArg1;
    final AdcGsProtectionData protectionData = protectionDataArg2;
    final AdcGsDriveModule module = moduleArg3;

    final Vector v = new Vector();
    ModuleParameterRow row;

    // P6.00 to P6.07 all start at 0 and differ only in their integer upper bounds, which run from
    // 1 to 10.
    row = new ModuleParameterRow(protectionData.getThermalOload(),
                                 0, 2);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_00");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_00_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_00_RANGE");
    row.valueName = "ThermalOload";
    v.add(row);

    row = new ModuleParameterRow(protectionData.getAutoRestartFlt(),
                                 0, 10);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_01");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_01_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_01_RANGE");
    row.valueName = "AutoRestartFlt";
    v.add(row);

    row = new ModuleParameterRow(protectionData.getMomPowerLoss(),
                                 0, 2);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_02");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_02_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_02_RANGE");
    row.valueName = "MomPowerLoss";
    v.add(row);

    row = new ModuleParameterRow(protectionData.getReverseInhibit(),
                                 0, 1);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_03");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_03_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_03_RANGE");
    row.valueName = "ReverseInhibit";
    v.add(row);

    row = new ModuleParameterRow(protectionData.getAutoVoltageReg(),
                                 0, 3);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_04");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_04_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_04_RANGE");
    row.valueName = "AutoVoltageReg";
    v.add(row);

    row = new ModuleParameterRow(protectionData.getOvVoltProtect(),
                                 0, 1);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_05");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_05_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_05_RANGE");
    row.valueName = "OvVoltProtect";
    v.add(row);

    row = new ModuleParameterRow(protectionData.getAutoAccelDecel(),
                                 0, 4);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_06");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_06_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_06_RANGE");
    row.valueName = "AutoAccelDecel";
    v.add(row);

    row = new ModuleParameterRow(protectionData.getOvTorqDetMode(),
                                 0, 2);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_07");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_07_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_07_RANGE");
    row.valueName = "OvTorqDetMode";
    v.add(row);

    // P6.08 and P6.14 both take integer bounds 30 to 200.
    row = new ModuleParameterRow(
        protectionData.getOvTorqDetLev(),
        30, 200);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_08");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_08_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_08_RANGE");
    row.valueName = "OvTorqDetLev";
    v.add(row);

    // P6.09 spans .1 to 10 with double bounds.
    row = new ModuleParameterRow(
        protectionData.getOvTorqDetTime(),
        .1d, 10d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_09");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_09_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_09_RANGE");
    row.valueName = "OvTorqDetTime";
    v.add(row);

    // Besides its 20 to 200 bounds, P6.10 receives a one-element list holding 0, and P6.11 does
    // the same. These two are the only rows in the class given both bounds and a list.
    row = new ModuleParameterRow(
        protectionData.getOvAmpPrevAcc(),
        20, 200, Arrays.asList(new Integer[]
                               {
        Integer.valueOf(0)}));

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_10");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_10_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_10_RANGE");
    row.valueName = "OvAmpPrevAcc";
    v.add(row);

    row = new ModuleParameterRow(
        protectionData.getOvAmpPrevOper(),
        20, 200, Arrays.asList(new Integer[]
                               {
        Integer.valueOf(0)}));

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_11");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_11_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_11_RANGE");
    row.valueName = "OvAmpPrevOper";
    v.add(row);

    // P6.12 and P6.13 share double bounds .3 to 5.
    row = new ModuleParameterRow(
        protectionData.getMaxPwrLossSec(),
        .3d, 5d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_12");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_12_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_12_RANGE");
    row.valueName = "MaxPwrLossSec";
    v.add(row);

    row = new ModuleParameterRow(
        protectionData.getBaseBlockSec(),
        .3d, 5d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_13");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_13_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_13_RANGE");
    row.valueName = "BaseBlockSec";
    v.add(row);

    row = new ModuleParameterRow(
        protectionData.getSpdSearchAmpPct(),
        30, 200);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_14");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_14_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_14_RANGE");
    row.valueName = "SpdSearchAmpPct";
    v.add(row);

    // P6.15 spans .1 to 400, while P6.16 below spans 0 to 400.
    row = new ModuleParameterRow(
        protectionData.getUpLimOutFreq(),
        .1d, 400d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_15");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_15_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_15_RANGE");
    // P6.15 names P6.16 as its lower marker, and P6.16 names P6.15 as its upper marker, so the
    // pair refer to each other.
    row.range.lowerMarker = "P6.16";
    row.valueName = "UpLimOutFreq";
    v.add(row);

    row = new ModuleParameterRow(protectionData.getLowLimOutFreq(),
                                 0d, 400d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_16");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_16_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_16_RANGE");
    row.range.upperMarker = "P6.15";
    row.valueName = "LowLimOutFreq";
    v.add(row);

    // The voltage rating is read once and reused for all four bounds below. A null module throws a
    // NullPointerException here after seventeen rows are built, before setRows is reached.
    final int voltage = ModuleRatings.getVoltage(module.getModuleId());

    // An exact 240 rating gives P6.17 the range 330 to 450, and any other rating, 480 included,
    // gives 600 to 900.
    final int minOvVoltage = ((voltage == 240)
        ? 330
        : 600);

    final int maxOvVoltage = ((voltage == 240)
        ? 450
        : 900);

    row = new ModuleParameterRow(protectionData.getOvVoltProtectLevel(),
                                 minOvVoltage, maxOvVoltage);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_17");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_17_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_17_RANGE");
    row.valueName = "OvVoltProtectLevel";
    v.add(row);

    // P6.18 uses the same test: 370 to 450 for a 240 rating, otherwise 740 to 900, which is double
    // each 240 figure. For either rating its lower bound sits above P6.17's, while both rows share
    // the same ceiling.
    final int minBrakingVoltage = ((voltage == 240)
        ? 370
        : 740);

    final int maxBrakingVoltage = ((voltage == 240)
        ? 450
        : 900);

    row = new ModuleParameterRow(protectionData.getBrakingVoltLevel(),
                                 minBrakingVoltage, maxBrakingVoltage);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_18");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_18_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_18_RANGE");
    row.valueName = "BrakingVoltLevel";
    v.add(row);

    // P6.30 follows P6.18 directly and is a two-way setting with integer bounds 0 and 1.
    row = new ModuleParameterRow(protectionData.getStartUpLineLockout(),
                                 0, 1);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_30");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P6_30_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P6_30_RANGE");
    row.valueName = "StartUpLineLockout";
    v.add(row);

    // Three blank rows follow the twenty parameter rows, for twenty-three rows in all.
    v.addAll(ModuleParameterRow.createRows(3));
    model.setRows(v);
  }

  /**
   * Builds twenty-four PID rows in three runs: P7.00 to P7.06, P7.10 to P7.17 and P7.20 to P7.28.
   * It then adds three blank rows, hands twenty-seven rows to the model, and reads nothing but
   * pidData.
   */
  private static void populatePid(RowTableModel modelArg1,
                                  AdcGsPidData pidDataArg2)
  {
    final RowTableModel model = modelArg1;
    final AdcGsPidData pidData = pidDataArg2;

    final Vector v = new Vector();
    ModuleParameterRow row;

    row = new ModuleParameterRow(pidData.getPidInputTerm(),
                                 0, 4);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_00");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_00_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_00_RANGE");
    row.valueName = "PidInputTerm";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPvPctValue(),
                                 0d, 999d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_01");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_01_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_01_RANGE");
    // P7.01 spans 0 to 999, and its lower marker is a List of the eight codes P7.10 to P7.17. Each
    // of those rows names P7.01 as its upper marker, so the link is kept at both ends. The marker
    // field holds a String in most rows, a List here and a ParamExpression in the preset rows.
    row.range.lowerMarker = Arrays.asList(new String[]
        {"P7.10",
        "P7.11",
        "P7.12",
        "P7.13",
        "P7.14",
        "P7.15",
        "P7.16",
        "P7.17"});
    row.valueName = "PvPctValue";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidSetpointSrc(),
                                 0, 3);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_02");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_02_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_02_RANGE");
    row.valueName = "PidSetpointSrc";
    v.add(row);

    // P7.03 and P7.06 share the span 0 to 300, the same span given to the analog gain rows P4.03
    // and P4.16.
    row = new ModuleParameterRow(pidData.getPidFeedbackGain(),
                                 0d, 300d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_03");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_03_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_03_RANGE");
    row.valueName = "PidFeedbackGain";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidSetpointOffsetPolarity(),
                                 0, 2);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_04");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_04_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_04_RANGE");
    row.valueName = "PidSetpointOffsetPolarity";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidSetpointOffset(),
                                 0d, 100d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_05");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_05_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_05_RANGE");
    row.valueName = "PidSetpointOffset";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidSetpointGain(),
                                 0d, 300d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_06");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_06_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_06_RANGE");
    row.valueName = "PidSetpointGain";
    v.add(row);

    // P7.10 and the seven multiple-setpoint rows P7.11 to P7.17 share P7.01's span 0 to 999, and
    // each names P7.01 as its upper marker.
    row = new ModuleParameterRow(pidData.getPidKeypadSetpt(),
                                 0d, 999d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_10");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_10_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_10_RANGE");
    row.range.upperMarker = "P7.01";
    row.valueName = "PidKeypadSetpt";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidMultipleSetpt1(),
                                 0d, 999d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_11");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_11_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_11_RANGE");
    row.range.upperMarker = "P7.01";
    row.valueName = "PidMultipleSetpt1";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidMultipleSetpt2(),
                                 0d, 999d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_12");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_12_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_12_RANGE");
    row.range.upperMarker = "P7.01";
    row.valueName = "PidMultipleSetpt2";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidMultipleSetpt3(),
                                 0d, 999d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_13");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_13_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_13_RANGE");
    row.range.upperMarker = "P7.01";
    row.valueName = "PidMultipleSetpt3";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidMultipleSetpt4(),
                                 0d, 999d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_14");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_14_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_14_RANGE");
    row.range.upperMarker = "P7.01";
    row.valueName = "PidMultipleSetpt4";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidMultipleSetpt5(),
                                 0d, 999d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_15");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_15_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_15_RANGE");
    row.range.upperMarker = "P7.01";
    row.valueName = "PidMultipleSetpt5";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidMultipleSetpt6(),
                                 0d, 999d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_16");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_16_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_16_RANGE");
    row.range.upperMarker = "P7.01";
    row.valueName = "PidMultipleSetpt6";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidMultipleSetpt7(),
                                 0d, 999d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_17");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_17_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_17_RANGE");
    row.range.upperMarker = "P7.01";
    row.valueName = "PidMultipleSetpt7";
    v.add(row);

    // The table skips from P7.17 to P7.20, and P7.20 spans 0 to 10.
    row = new ModuleParameterRow(pidData.getPidProportional(),
                                 0d, 10d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_20");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_20_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_20_RANGE");
    row.valueName = "PidProportional";
    v.add(row);

    // P7.21 and P7.22 pass the trailing 100 after their bounds, which are 0 to 100 and 0 to 1.
    row = new ModuleParameterRow(pidData.getPidIntegral(),
                                 0d, 100d, 100);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_21");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_21_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_21_RANGE");
    row.valueName = "PidIntegral";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidDerivative(),
                                 0d, 1d, 100);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_22");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_22_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_22_RANGE");
    row.valueName = "PidDerivative";
    v.add(row);

    // P7.23 has integer bounds 0 to 100, and P7.24 below has double bounds 0 to 2.5.
    row = new ModuleParameterRow(pidData.getIntUpperLimit(),
                                 0, 100);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_23");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_23_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_23_RANGE");
    row.valueName = "IntUpperLimit";
    v.add(row);

    row = new ModuleParameterRow(pidData.getDervFilterSec(),
                                 0d, 2.5d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_24");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_24_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_24_RANGE");
    row.valueName = "DervFilterSec";
    v.add(row);

    // P7.25 takes integer bounds 0 to 110, and P7.26 below has the widest span of this group, 0 to
    // 3600.
    row = new ModuleParameterRow(pidData.getPidFreqLimit(),
                                 0, 110);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_25");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_25_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_25_RANGE");
    row.valueName = "PidFreqLimit";
    v.add(row);

    row = new ModuleParameterRow(pidData.getFbackSigDetect(),
                                 0d, 3600d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_26");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_26_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_26_RANGE");
    row.valueName = "FbackSigDetect";
    v.add(row);

    row = new ModuleParameterRow(pidData.getPidFbackLoss(),
                                 0, 3);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_27");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_27_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_27_RANGE");
    row.valueName = "PidFbackLoss";
    v.add(row);

    // P7.28 spans 0 to 400, the last parameter row before the blank rows.
    row = new ModuleParameterRow(pidData.getPidFbackLossPreset(),
                                 0d, 400d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_28");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P7_28_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P7_28_RANGE");
    row.valueName = "PidFbackLossPreset";
    v.add(row);

    // Three blank rows follow the twenty-four PID rows, for twenty-seven rows in all, the longest
    // table built here.
    v.addAll(ModuleParameterRow.createRows(3));
    model.setRows(v);
  }

  /**
   * Builds six encoder rows, P10.00 to P10.05, then ten blank rows, for sixteen rows in all; ten
   * is the largest blank-row count of any group. It reads nothing but encoderData.
   */
  private static void populateEncoder(RowTableModel modelArg1,
                                      AdcGsEncoderData encoderDataArg2)
  {
    final RowTableModel model = modelArg1;
    final AdcGsEncoderData encoderData = encoderDataArg2;

    final Vector v = new Vector();
    ModuleParameterRow row;

    // P10.00 takes integer bounds 1 to 20000.
    row = new ModuleParameterRow(
        encoderData.getEncoderPpr(),
        1, 20000);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_00");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_00_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P10_00_RANGE");
    row.valueName = "EncoderPpr";
    v.add(row);

    row = new ModuleParameterRow(
        encoderData.getEncoderType(),
        0, 3);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_01");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_01_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P10_01_RANGE");
    row.valueName = "EncoderType";
    v.add(row);

    // P10.02 spans 0 to 10 with double bounds, as P7.20 does.
    row = new ModuleParameterRow(
        encoderData.getProportionGain(),
        0d, 10d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_02");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_02_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P10_02_RANGE");
    row.valueName = "ProportionGain";
    v.add(row);

    // P10.03 spans 0 to 100 and passes the trailing 100, like P7.21.
    row = new ModuleParameterRow(
        encoderData.getIntegralGain(),
        0d, 100d, 100);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_03");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_03_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P10_03_RANGE");
    row.valueName = "IntegralGain";
    v.add(row);

    row = new ModuleParameterRow(
        encoderData.getEncCntrllimit(),
        0d, 20d);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_04");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_04_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P10_04_RANGE");
    row.valueName = "EncCntrllimit";
    v.add(row);

    // P10.05 has integer bounds 0 to 2.
    row = new ModuleParameterRow(encoderData.getEncLossDetect(),
                                 0, 2);

    row.partNum =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_05");
    row.item = ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P10_05_ITEM");
    row.rangeText =
        ResourceUtil.getText("apps/uilabels/AdcGsConfig", "GS3_P10_05_RANGE");
    row.valueName = "EncLossDetect";
    v.add(row);

    // Ten blank rows follow the six encoder rows before the single setRows call.
    v.addAll(ModuleParameterRow.createRows(10));
    model.setRows(v);
  }
}
