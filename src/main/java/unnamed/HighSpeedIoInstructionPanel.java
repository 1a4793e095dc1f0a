/*
 * Base dialog for high-speed I/O instructions. Subclasses supply the channel, units and value
 * components, and updateUnitLabels reads the selected channel name to fill the other two from the
 * project's high-speed registries. buildUnitLabels turns a module channel's setup into seven unit
 * suffix strings, and puts one error text in every slot when the setup cannot be found. The shared
 * selector combo is filled by fillOptionLists, whose option set depends on supportsTargetMode and
 * two flags. restoreSelection rebuilds that list while trying to keep the previously chosen value,
 * and resetSelection is its plain case.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcHsChannelKey;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JTextField;

public abstract class HighSpeedIoInstructionPanel extends InstructionDialog
{
    /**
     * Sign-option combo that fillOptionLists and restoreSelection rebuild; it holds Integer ids
     * alongside display names.
     */
    protected ValueComboBox selector;
    /**
     * Display names paired by position with actionValues, so index 2 names value 2 ("Pulse On");
     * both arrays must keep the same length and order.
     */
    protected final String[] actionNames = {
        "Turn On", "Turn Off", "Pulse On", "Pulse Off"
    };
    protected final Integer[] actionValues = {
        0, 1, 2, 3
    };
    /**
     * Edge names paired by position with edgeValues: 0 is rising, 1 is falling.
     */
    protected final String[] edgeNames = {
        "Rising Edge", "Falling Edge"
    };
    protected final Integer[] edgeValues = {
        0, 1
    };

    public HighSpeedIoInstructionPanel(Window owner, AdcInstruction instruction)
    {
        super(owner, instruction);
    }

    /**
     * Subclasses return the channel selector; updateUnitLabels reads it only when it is a
     * ValueComboBox holding String items.
     */
    protected abstract Component getChannelComponent();

    /**
     * Target for the channel's module name; it is ignored unless it is a JTextField.
     */
    protected abstract Component getUnitsComponent();

    /**
     * Target for the registry's display number for the channel; it is ignored unless it is a
     * JTextField.
     */
    protected abstract Component getValueComponent();

    /**
     * Does nothing when no channel is selected, so the units and value fields keep their previous
     * text.
     */
    protected void updateUnitLabels()
    {
        String channel = "";
        Component c = getChannelComponent();
        if (c != null && (c instanceof ValueComboBox))
        {
            ValueComboBox combo = (ValueComboBox)c;
            Object obj = combo.getSelectedItem();
            if (obj != null)
            {
                channel = (String)obj;
            }
        }
        if (channel.length() > 0)
        {
            String channelUnits = ProjectState.getHighSpeedIoRegistry().getModuleNameForChannel(channel);
            c = getUnitsComponent();
            if (c != null && (c instanceof JTextField))
            {
                ((JTextField)c).setText(channelUnits);
            }

            // The integer is written as plain decimal text, so 3 becomes "3".
            int digitsAfterDecimal = ProjectState.getHighSpeedChannelRegistry().getChannelDisplayNumber2(channel);
            c = getValueComponent();
            if (c != null && (c instanceof JTextField))
            {
                ((JTextField)c).setText(Integer.toString(digitsAfterDecimal));
            }
        }
    }

    /**
     * Returns seven labels indexed by quantity slot: 0 to 2 hold position units, 3 position per
     * time, 4 per time squared, 6 per time cubed, and 5 a fixed tag message. With units "mm" and
     * "s", slot 4 reads (mm/s²) using an HTML superscript. A null module, an unknown channel or a
     * null setup puts "<Units Not Configured>" in every slot.
     */
    protected static Vector buildUnitLabels(AdcHighSpeedIoModule hsioModule, int channel)
    {
        boolean isNotConfigured = true;
        // Seven null slots are created up front so the set calls below can fill by index; set on
        // an empty Vector would throw.
        Vector items = new Vector(Arrays.asList(new String[7]));
        if (hsioModule != null)
        {
            NameValuePair nvp = ProjectState.getHighSpeedChannelRegistry().find(hsioModule.getChannelNameFromDisplayNumber(channel));
            if (nvp == null)
            {
                isNotConfigured = true;
            }
            else
            {
                // The registry entry's value is expected to be a channel key; any other type fails
                // this cast with ClassCastException.
                AdcHsChannelKey chanKey = (AdcHsChannelKey)nvp.value;
                AdcHsChannelSetup chanSetup = chanKey.getChannel();
                if (chanSetup != null && (chanSetup instanceof AdcHsChannelSetup))
                {
                    String units = "(" + chanSetup.getPosUnitName() + ")";
                    items.set(0, units);
                    items.set(1, units);
                    items.set(2, units);
                    items.set(3, "<html>(" + chanSetup.getPosUnitName() + "/" + chanSetup.getTimeUnitName() + ")</html/>");
                    items.set(4, "<html>(" + chanSetup.getPosUnitName() + "/" + chanSetup.getTimeUnitName() + "<sup>2</sup>)</html/>");
                    items.set(6, "<html>(" + chanSetup.getPosUnitName() + "/" + chanSetup.getTimeUnitName() + "<sup>3</sup>)</html/>");
                    items.set(5, "<Tag Not Configured>");
                    isNotConfigured = false;
                }
                else
                {
                    isNotConfigured = true;
                }
            }
        }
        else
        {
            isNotConfigured = true;
        }

        if (isNotConfigured)
        {
            String axesError = "<Units Not Configured>";
            items.set(0, axesError);
            items.set(1, axesError);
            items.set(2, axesError);
            items.set(3, axesError);
            items.set(4, axesError);
            items.set(5, axesError);
            items.set(6, axesError);
        }

        return items;
    }

    /**
     * Subclasses return true to switch the option list from the velocity-sign set to the target
     * set built in fillOptionLists.
     */
    protected boolean supportsTargetMode()
    {
        return false;
    }

    /**
     * Defaults to false; subclasses that offer a sign mode override it.
     */
    protected boolean supportsSignMode()
    {
        return false;
    }

    /**
     * Returns false only when the channel has no setup and showMsg is false; when showMsg is true,
     * the error dialog is shown instead.
     */
    protected final boolean checkChannelConfigured(String channel, boolean showMsg)
    {
        boolean isConfigured = true;
        if (HighSpeedIoHelper.findChannelSetup(channel) == null)
        {
            // when the message is shown the result stays true
            if (showMsg)
            {
                StringBuffer buf = new StringBuffer();
                buf.append("<html>The channelname selected is not a configured channel.");
                buf.append("<br><br>Add at least one HSO module to the configuration.");
                buf.append("</html>");

                MessageDialog.showError(this, buf.toString(), "Channel Not Configured");
            }
            else
            {
                isConfigured = false;
            }
        }
        return isConfigured;
    }

    /**
     * Validates with the error dialog enabled, so a missing channel is reported to the user.
     */
    protected final boolean isChannelValid(String channel)
    {
        return checkChannelConfigured(channel, true);
    }

    /**
     * With both flags true, a target-mode subclass gets all four options, ids 0 to 3.
     */
    protected final void refreshOptions()
    {
        fillOptionLists(true, true);
    }

    /**
     * Use Sign of Target always stays in the list; only Shortest depends on the flag.
     */
    protected final void refreshOptionsWith(boolean disabled)
    {
        fillOptionLists(disabled, true);
    }

    /**
     * Builds parallel id and name lists, then hands both to the selector. Without target mode the
     * ids are 0 Negative, 1 Positive and 2 Use Sign of Velocity. In target mode ids 0 and 1 are
     * always present, 2 Use Sign of Target is added when dropNegative is true, and 3 Shortest when
     * disabled is true. Ids and names are added under the same tests so that they stay aligned.
     */
    private void fillOptionLists(boolean disabled, boolean dropNegative)
    {
        try {
            this.selector.removeAllItems();

            ArrayList opIds = new ArrayList();
            opIds.add(Integer.valueOf(0));
            opIds.add(Integer.valueOf(1));
            if (supportsTargetMode())
            {
                if (dropNegative)
                {
                    opIds.add(Integer.valueOf(2));
                }
                if (disabled)
                {
                    opIds.add(Integer.valueOf(3));
                }
            }
            else
            {
                opIds.add(Integer.valueOf(2));
            }
            ArrayList opNames = new ArrayList();
            opNames.add("Negative");
            opNames.add("Positive");
            if (supportsTargetMode())
            {
                if (dropNegative)
                {
                    opNames.add("Use Sign of Target");
                }
                if (disabled)
                {
                    opNames.add("Shortest");
                }
            }
            else
            {
                opNames.add("Use Sign of Velocity");
            }
            this.selector.setItems(null, opNames, opIds);
        } catch (Exception ex) {
        }
    }

    /**
     * Rebuilds the options and reselects the prior value by looking it up in the new id list. When
     * dropNegative is set, the disabled flag swaps Use Sign of Target for Shortest in target mode.
     * When only disabled is set, the combo is reduced to one disabled N/A entry with id -1.
     * Otherwise the target-mode list is ids 0 to 2.
     */
    protected final void restoreSelection(boolean disabled, boolean dropNegative)
    {
        try {
            // The value is captured before the rebuild, because removeAllItems and setItems
            // replace the current selection.
            Integer sel = (Integer)this.selector.getValue();
            if (dropNegative)
            {
                fillOptionLists(disabled, !disabled);
                int nIndex = this.selector.values.indexOf(Integer.valueOf(sel.intValue()));
                if (nIndex >= 0)
                {
                    // Passes the position at which the old id was found.
                    this.selector.setDefaultValue(Integer.valueOf(nIndex >= 0 ? nIndex : 0));
                }
                else
                {
                    // The prior value is missing from the new list, so this falls back to the
                    // first entry and flags the combo as changed. For example, a target-mode
                    // selection of 3 (Shortest) after resetSelection finds no 3 among ids 0 to 2,
                    // so entry 0 is chosen.
                    this.selector.setDefaultValue(Integer.valueOf(0));
                    this.selector.changed = true;
                }
                this.selector.setEnabled(true);
            }
            else if (disabled)
            {
                this.selector.removeAllItems();
                List dummyValues = Arrays.asList(new String[] { "N/A" });
                List values = Arrays.asList(new Integer[] { -1 });
                this.selector.setItems(null, dummyValues, values);
                this.selector.setDefaultValue(Integer.valueOf(0));
                this.selector.setEnabled(false);
            }
            else
            {
                fillOptionLists(false, true);
                int nIndex = this.selector.values.indexOf(Integer.valueOf(sel.intValue()));
                if (nIndex >= 0)
                {
                    this.selector.setDefaultValue(Integer.valueOf(nIndex >= 0 ? nIndex : 0));
                }
                else
                {
                    this.selector.setDefaultValue(Integer.valueOf(0));
                    this.selector.changed = true;
                }
                this.selector.setEnabled(true);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Takes the final branch of restoreSelection: the list is rebuilt without Shortest, and the
     * old choice is kept when it is still offered.
     */
    protected void resetSelection()
    {
        restoreSelection(false, false);
    }
}
