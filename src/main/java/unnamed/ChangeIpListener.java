/*
 * Opens a modal dialog for editing the network settings of the connection selected in the owning
 * ConnectionsPanel, and refreshes the panel's connection list when the dialog reports a change.
 * The ChangeIpDialogHandler holds the dialog, buttons and fields, and is itself registered as the
 * listener of its buttons, so this listener only builds the layout, loads the selected
 * AdcProjectLink into the right-hand fields and shows the dialog. The link is stored in the
 * handler before the dialog becomes visible, and the change check runs only after the modal dialog
 * closes.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

final class ChangeIpListener implements ActionListener
{
    private ConnectionsPanel owner;

    ChangeIpListener(ConnectionsPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        ConnectionsPanel panel = this.owner;
        // The link is looked up by the panel's selected model row and can be null, which the
        // fill-in step below tolerates.
        int row = panel.getSelectedModelRow();
        AdcProjectLink link = panel.connectionModel.getLink(row);
        ChangeIpDialogHandler handler;
        // The layout is built only while the freshly created handler has no dialog, and this block
        // is what sets every widget field used further down.
        if ((handler = new ChangeIpDialogHandler()).dialog == null)
        {
            // The dialog is parented to the main frame, modal and fixed in size; being modal is
            // what makes setVisible below wait until the user closes it.
            handler.dialog = new BaseDialog(WindowUtils.getMainFrame());
            handler.dialog.setTitle(
                    ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "CHANGE_IP_TITLE"));
            handler.dialog.setModal(true);
            handler.dialog.setResizable(false);
            handler.okButton = new JButton(
                    ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "OK"));
            // Each button is wired to the handler, so the handler's actionPerformed receives every
            // button press of the dialog.
            handler.okButton.addActionListener(handler);
            handler.dialog.showWithButtons(handler.okButton);
            handler.cancelButton = new JButton(
                    ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "CANCEL"));
            handler.cancelButton.addActionListener(handler);
            handler.dialog.showWithButtons(handler.cancelButton);
            // The third button carries the HELP label text but is stored as changeIpButton and
            // gets the CHANGE_IP tooltip key.
            handler.changeIpButton = new JButton(
                    ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "HELP"));
            handler.changeIpButton.addActionListener(handler);
            handler.dialog.showWithButtons(handler.changeIpButton);
            HelpManager.setToolTip(handler.changeIpButton, "CHANGE_IP");
            // Escape is bound through the Cancel button and OK is set as the default button, so
            // both keyboard paths reach the same handler logic as the buttons.
            handler.dialog.bindEscapeToClose((AbstractButton) handler.cancelButton);
            handler.dialog.configureDefaultButton(handler.okButton);
            // Two equal columns with a 5-pixel horizontal gap; the PC panel is added first and so
            // sits left, the PLC panel right.
            JPanel contentPanel = new JPanel(new GridLayout(1, 2, 5, 0));
            JPanel pcPanel;
            (pcPanel = new JPanel(new BorderLayout()))
                    .setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED),
                            ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "PC_IP_LABEL")),
                            new EmptyBorder(5, 5, 6, 6)));
            FormRowPanel pcFields = new FormRowPanel();
            handler.addressField = new EditableLabelField();
            handler.addressField.setNameText(ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "IP_ADDR"));
            // The PC-side address, mask and gateway fields are made read-only.
            handler.addressField.setEditable(false);
            pcFields.addRow(handler.addressField.getNameLabel(), handler.addressField.getComponent());
            handler.maskField = new EditableLabelField();
            handler.maskField.setNameText(
                    ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "SUBNET_MASK"));
            handler.maskField.setEditable(false);
            pcFields.addRow(handler.maskField.getNameLabel(), handler.maskField.getComponent());
            handler.gatewayField = new EditableLabelField();
            handler.gatewayField.setNameText(
                    ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "GATEWAY"));
            handler.gatewayField.setEditable(false);
            pcFields.addRow(handler.gatewayField.getNameLabel(), handler.gatewayField.getComponent());
            pcPanel.add(pcFields, "South");
            JPanel plcPanel;
            (plcPanel = new JPanel(new BorderLayout()))
                    .setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED),
                            ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "PLC_IP_LABEL")),
                            new EmptyBorder(5, 5, 6, 6)));
            // The DHCP checkbox gets its own row at the top of the PLC panel, with the box before
            // its label unlike the other rows; setParentEditor ties it to the handler.
            FormRowPanel dhcpRow = new FormRowPanel();
            handler.toggle = new BooleanCheckBoxField();
            handler.toggle.setNameText(ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "USE_DHCP"));
            handler.toggle.setParentEditor(handler);
            dhcpRow.addRow(handler.toggle.getComponent(), handler.toggle.getNameLabel());
            plcPanel.add(dhcpRow, "North");
            FormRowPanel plcFields = new FormRowPanel();
            // These three fields are labelled IP address, subnet mask and gateway and are filled
            // from the link's matching getters below; they stay editable unless DHCP mode disables
            // them.
            handler.dhcpField = new EditableLabelField();
            handler.dhcpField.setNameText(ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "IP_ADDR"));
            plcFields.addRow(handler.dhcpField.getNameLabel(), handler.dhcpField.getComponent());
            handler.dnsField = new EditableLabelField();
            handler.dnsField.setNameText(
                    ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "SUBNET_MASK"));
            plcFields.addRow(handler.dnsField.getNameLabel(), handler.dnsField.getComponent());
            handler.portField = new EditableLabelField();
            handler.portField.setNameText(ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "GATEWAY"));
            plcFields.addRow(handler.portField.getNameLabel(), handler.portField.getComponent());
            handler.panel = new TextFieldWidget();
            // The PLC name field is 15 columns wide but accepts up to 16 characters.
            handler.panel.setColumnCount(15);
            handler.panel.setMaxLength(16);
            handler.panel.setNameText(
                    ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "CHG_PLC_NAME"));
            plcFields.addRow(handler.panel.getNameLabel(), handler.panel.getComponent());
            plcPanel.add(plcFields, "South");
            contentPanel.add(pcPanel);
            contentPanel.add(plcPanel);
            handler.dialog.getContentPane().add(contentPanel, "Center");
            // Packing after all rows are added sizes the fixed-size dialog to its content.
            handler.dialog.pack();
        }

        // With a null link the fields are not filled and keep whatever they already hold.
        handler.newLink = link;
        if (handler.newLink != null)
        {
            handler.dhcpField.setValue((Object) handler.newLink.getIpAddress());
            handler.dnsField.setValue((Object) handler.newLink.getSubnetMask());
            handler.portField.setValue((Object) handler.newLink.getDefaultGateway());
            handler.panel.setValue((Object) handler.newLink.getPlcName());
            // The checkbox mirrors the link's DHCP mode and the fields are enabled only when DHCP
            // is off, e.g. dhcpMode true gives setFieldsEnabled(false).
            boolean dhcpMode = handler.newLink.getDhcpMode();
            handler.toggle.setValue(new Boolean(dhcpMode));
            handler.setFieldsEnabled(!dhcpMode);
        }

        // setVisible blocks here until the modal dialog closes, so changed is read only after the
        // user has finished and the panel reloads its connections only then.
        handler.dialog.setVisible(true);
        if (handler.changed)
        {
            panel.refreshConnections();
        }

    }
}
