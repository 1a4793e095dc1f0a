/*
 * Modal dialog that asks for a task name in one text field with OK and Cancel buttons. The
 * constructor builds the content and then blocks in setVisible(true) until actionPerformed calls
 * dispose(), so getName() can be read as soon as construction returns. OK with a null or empty
 * value shows an error and keeps the dialog open; Cancel stores null.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.text.PlainDocument;

/**
 * Allows the user to enter a name to a new task.
 */
public final class NameInputDialog extends BaseDialog implements ActionListener {

    private TextFieldWidget plcNameField;
    private String name;
    private JButton okButton;
    private JButton cancelButton;

    /**
     * Constructs the dialog.
     */
    public NameInputDialog(Frame frame, String title, String initialName, PlainDocument plaindocument) {
        super(frame, title);
        Container contentPane = getContentPane();
        JPanel jpAll = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 6));

        plcNameField = new TextFieldWidget(24);
        plcNameField.applyValue(initialName);
        if (plaindocument != null) {
            plcNameField.setDocument(plaindocument);
        }

        jpAll.add(plcNameField.getNameLabel());
        jpAll.add(plcNameField.getPanel());
        contentPane.add(jpAll, BorderLayout.CENTER);

        okButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcAppsUi", "OK"));
        okButton.addActionListener(this);
        configureDefaultButton(okButton);
        showWithButtons(okButton);

        cancelButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcAppsUi", "CANCEL"));
        cancelButton.addActionListener(this);
        bindEscapeToClose(cancelButton);
        showWithButtons(cancelButton);

        pack();
        // setModal must come before setVisible, since setVisible(true) on a modal dialog is what
        // blocks the constructor until dispose().
        setModal(true);
        setResizable(false);
        setVisible(true);
    }

    /**
     * Returns the name which was entered, or null if the dialog was canceled.
     */
    @Override
    public final String getName() {
        // Overrides Component.getName, so any code asking this component for its name gets the
        // entered name.
        return name;
    }

    /**
     * Invoked when an action occurs.
     */
    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        if (actionevent.getSource() == okButton) {
            // name is set before the check, so an empty entry stays in name while the dialog
            // remains open until a later OK or Cancel overwrites it.
            name = (String) plcNameField.getValue();
            if (name == null || name.length() <= 0) {
                MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcActionMessages",
                        "EMPTY_TASK_NAME"), ResourceUtil.getText("apps/uilabels/AdcActionMessages", "BAD_NAME_TITLE"));
            } else {
                dispose();
            }
        } else if (actionevent.getSource() == cancelButton) {
            name = null;
            dispose();
        }
    }
}
