/*
 * Panel with a collapsible comment area and an OK, Cancel and Help row for an instruction dialog.
 * It exposes the comment through ValueControl by passing calls to its TextAreaEditor. The static
 * showComment flag decides whether the comment area shows, so each new panel opens in the state
 * last chosen in any panel. toggleComment updates that flag and repacks the window. bindListeners
 * hooks the buttons to a dialog after construction.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;

public final class CommentPanel extends JPanel implements ValueControl {
	/**
	 * Shared by all instances and changed only in toggleComment.
	 */
	static boolean showComment = false;
	private JButton cancelButton;
	JScrollPane commentScroll;
	private JButton helpButton;
	private TextAreaEditor commentArea;
	private JPanel buttonPanel;
	private JButton okButton;
	private JCheckBox showCommentCheck;

	public CommentPanel() {
		CommentPanel panel = this;
		this.showCommentCheck = new JCheckBox();
		this.buttonPanel = new JPanel();
		this.cancelButton = new JButton();
		this.okButton = new JButton();
		this.helpButton = new JButton();
		this.commentScroll = new JScrollPane();
		this.commentArea = new TextAreaEditor();
		this.setAlignmentX(0.0F);
		this.showCommentCheck.setText("Show Instruction Comment");
		this.showCommentCheck.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.showCommentCheck.setMargin(new Insets(0, 0, 0, 0));
		this.showCommentCheck.addActionListener(new ActionForwarder(panel));
		this.buttonPanel.setAlignmentX(0.0F);
		this.cancelButton.setText("Cancel");
		this.okButton.setText("OK");
		this.helpButton.setText("Help");
		GroupLayout groupLayout = new GroupLayout(this.buttonPanel);
		this.buttonPanel.setLayout(groupLayout);
		// In this GroupLayout, 1 is LEADING, 2 TRAILING and 3 BASELINE. The buttons sit
		// right-aligned in the order OK, Cancel, Help. linkSize gives them one width, and the
		// vertical group lines them up on their baseline.
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(1).add(2, groupLayout.createSequentialGroup().add(0, 0, 0).add(this.okButton).addPreferredGap(0).add(this.cancelButton).addPreferredGap(0).add(this.helpButton).add(0, 0, 0)));
		groupLayout.linkSize(new Component[]{this.cancelButton, this.helpButton, this.okButton}, 1);
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(1).add(groupLayout.createParallelGroup(3).add(this.cancelButton).add(this.okButton).add(this.helpButton)));
		this.commentArea.setColumns(20);
		this.commentArea.setLineWrap(true);
		this.commentArea.setRows(5);
		this.commentScroll.setViewportView(this.commentArea);
		GroupLayout group = new GroupLayout(panel);
		panel.setLayout(group);
		// The comment area prefers 329 pixels and may grow up to Short.MAX_VALUE. The
		// button panel stays at preferred size, with a leading gap of at least 122.
		group.setHorizontalGroup(group.createParallelGroup(1).add(this.showCommentCheck).add(2, this.commentScroll, GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE).add(2, group.createSequentialGroup().addContainerGap(122, Short.MAX_VALUE).add(this.buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
		// From top to bottom: the check box fixed at 15 pixels, a 2 pixel gap, the comment scroll
		// taking the spare height, a 4 pixel gap, then the buttons at preferred height.
		group.setVerticalGroup(group.createParallelGroup(1).add(group.createSequentialGroup().add(this.showCommentCheck, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).add(2, 2, 2).add(this.commentScroll).add(4, 4, 4).add(this.buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
		// Check box and scroll pane both start from the shared flag, so they agree from the first
		// display.
		this.showCommentCheck.setSelected(showComment);
		this.commentScroll.setVisible(showComment);
		// The state is read once here. OK is disabled whenever it equals 2, and it is not updated
		// if the state changes later.
		this.okButton.setEnabled(PlcManager.getStateOrIdle() != 2);
	}
	
	public final void bindListeners(InstructionDialog dialog) {
		this.okButton.addActionListener(dialog.getKeyListener());
      this.cancelButton.addActionListener(dialog.okListener);
      this.helpButton.addActionListener(dialog.cancelListener);
		// OK becomes the dialog's default button, and Escape triggers the cancel button.
		dialog.configureDefaultButton(this.okButton);
		dialog.bindEscapeToClose(this.cancelButton);		
	}
	
	/**
	 * These ValueControl methods pass straight through to the comment area; addActionListener and
	 * refresh do nothing.
	 */
	public final Object getValue() {
		return this.commentArea.getValue();
	}
	public final Object getDefaultValue() {
		return this.commentArea.getDefaultValue();
	}
	public final void setDefaultValue(Object obj) {
		this.commentArea.setDefaultValue(obj);
	}
	public final void setValue(Object obj) {
		this.commentArea.setValue(obj);		
	}
	public final boolean isEnabled3() {
		return this.commentArea.isEnabled3();
	}
	public final void addActionListener(ActionListener listener) {}
	public final void refresh() {}
	public final JButton getHelpButton() {
		return this.helpButton;
	}	

	// Shows or hides the comment area when the check box is toggled and resizes the window
	static void toggleComment(CommentPanel panel, ActionEvent event) {
		// The event source must be the JCheckBox, since its selection becomes the flag for every
		// panel. The panel must already sit inside a window for pack to be called.
		showComment = ((JCheckBox) event.getSource()).isSelected();
		panel.commentScroll.setVisible(showComment);
		SwingUtilities.windowForComponent(panel).pack();
	}
}
