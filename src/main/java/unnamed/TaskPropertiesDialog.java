/*
 * Modal dialog that shows one AdcTask's name, comment, author, run rule and creation and
 * modification times. The constructor builds every control, fills it from the task and lays
 * everything out with swing-layout's GroupLayout. It attaches OK, Cancel and Help listeners, each
 * constructed with the dialog itself. The editable controls and the task are package-visible, so
 * those listener classes in the same package can reach them. OK starts enabled only when
 * PlcManager.getStateOrIdle() does not return 2.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;
import com.jidesoft.dialog.ButtonPanel;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public final class TaskPropertiesDialog extends JDialog {
	
	/**
	 * Task the controls are filled from; package-visible like the editable controls below.
	 */
	AdcTask task;

	private JPanel contentPanel;
	private JScrollPane commentScrollPane;
	JTextField nameField;
	JTextArea commentArea;
	JTextField authorField;
	/**
	 * Run-rule selector; its labels and integer values are set in the constructor.
	 */
	ValueComboBox scanOptionPanel;
	private JLabel runRuleLabel;
	private ButtonPanel buttonPanel;
	private JButton okButton;
	private JButton cancelButton;
	private JButton helpButton;
	
	/** Creates new form TaskProperties */
	public TaskPropertiesDialog(java.awt.Frame parent, AdcTask task) {
		
		super(parent);
		TaskPropertiesDialog tpd = this;
		
		this.task = task;
		
		setTitle("Task Properties");

		contentPanel = new JPanel();
		JLabel nameLabel = new JLabel();
		nameField = new JTextField();
		// Each text control gets its LengthLimitedDocument before its text is set, so the initial
		// text is inserted through that document.
		nameField.setDocument(new LengthLimitedDocument(32));
		JLabel authorLabel = new JLabel();
		authorField = new JTextField();
		authorField.setDocument(new LengthLimitedDocument(128));
		JLabel commentLabel = new JLabel();
		JLabel createdLabel = new JLabel();
		JLabel createTimeLabel = new JLabel();
		JLabel modifiedLabel = new JLabel();
		JLabel modifyTimeLabel = new JLabel();
		commentScrollPane = new JScrollPane();
		commentArea = new JTextArea();
		commentArea.setDocument(new LengthLimitedDocument(2048));
		scanOptionPanel = new ValueComboBox();
		runRuleLabel = new JLabel();
		buttonPanel = new ButtonPanel();
		okButton = new JButton();
		cancelButton = new JButton();
		helpButton = new JButton();

		// Closing the window disposes the dialog, and being modal it blocks the caller of
		// setVisible(true) until it closes.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setModal(true);
		setName("TaskProperties"); // NOI18N

		nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		nameLabel.setLabelFor(nameField);
		nameLabel.setText("Name"); // NOI18N

		// This replaces the document installed above, so the name field's limit comes from
		// LengthLimitedDocument.MAX_LENGTH rather than 32.
		nameField.setDocument(new LengthLimitedDocument(LengthLimitedDocument.MAX_LENGTH));
		// toString() is called on each task getter here and below, so a null name, author, time or
		// comment throws NullPointerException and the dialog is never built.
		nameField.setText(task.getTaskName().toString());

		authorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		authorLabel.setLabelFor(authorField);
		authorLabel.setText("Author"); // NOI18N

		authorField.setText(task.getAuthor().toString());

		commentLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		commentLabel.setLabelFor(commentArea);
		commentLabel.setText("Comment"); // NOI18N

		createdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		createdLabel.setLabelFor(createTimeLabel);
		createdLabel.setText("Created"); // NOI18N

		createTimeLabel.setText(task.getCreateTime().toString());

		modifiedLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		modifiedLabel.setLabelFor(modifyTimeLabel);
		modifiedLabel.setText("Modified"); // NOI18N

		modifyTimeLabel.setText(task.getLastModifyTime().toString());

		// Horizontal scrolling is off and lines wrap at word boundaries, so long comments grow
		// only downward.
		commentScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		commentArea.setLineWrap(true);
		commentArea.setTabSize(4);
		commentArea.setText(task.getComment().toString());
		commentArea.setWrapStyleWord(true);
		commentScrollPane.setViewportView(commentArea);

		// Labels and values pair by position, so display order differs from numeric order: the
		// fourth label, WHEN_CALLED, maps to 4 and the fifth, DISABLE_TASK, to 3.
		scanOptionPanel.setItems(null, Arrays.asList(
				new String[] {
					ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EVERY_SCAN_LBL"), 
					ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EVERY_SEC_LBL"), 
					ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "FIRST_SCAN_LBL"), 
					ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "WHEN_CALLED_LBL"), 
					ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLE_TASK_LBL")}),
				Arrays.asList(new Integer[] {0, 1, 2, 4, 3}));
		scanOptionPanel.setDefaultValue(this.task.getScanOption());

		runRuleLabel.setText("Run Rule"); // NOI18N

		// Horizontally, the labels share a right-aligned column and the fields a left-aligned one
		// with a 242 px default width that stretches; author sits on its own row, indented 21 px,
		// with a field whose minimum width is 0.
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(contentPanelLayout.createSequentialGroup()
				.add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
					.add(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.add(contentPanelLayout.createParallelGroup(GroupLayout.TRAILING)
							.add(commentLabel)
							.add(nameLabel, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
							.add(createdLabel)
							.add(modifiedLabel, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
							.add(runRuleLabel))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
							.add(commentScrollPane, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
							.add(nameField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
							.add(createTimeLabel, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
							.add(modifyTimeLabel, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
							.add(scanOptionPanel, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)))
					.add(GroupLayout.TRAILING, contentPanelLayout.createSequentialGroup()
						.add(21, 21, 21)
						.add(authorLabel, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(authorField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
				.addContainerGap())
		);
		// Vertically the order is name, comment, author, run rule, created, modified; the comment
		// scroll pane, default 113 px high, can take extra height, and the author label is dropped
		// 5 px to sit level with its field.
		contentPanelLayout.setVerticalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(contentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.add(contentPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(nameLabel)
					.add(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
					.add(commentLabel)
					.add(commentScrollPane, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING, false)
					.add(contentPanelLayout.createSequentialGroup()
						.add(5, 5, 5)
						.add(authorLabel))
					.add(authorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(contentPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(scanOptionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(runRuleLabel))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(contentPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(createdLabel)
					.add(createTimeLabel))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
					.add(GroupLayout.TRAILING, modifyTimeLabel)
					.add(GroupLayout.TRAILING, modifiedLabel)))
		);

		okButton.setText("OK"); // NOI18N
		// Each button listener is constructed with this dialog, which gives it the task and the
		// package-visible controls.
		okButton.addActionListener(new TaskOkListener(tpd));
		buttonPanel.add(okButton);

		cancelButton.setText("Cancel"); // NOI18N
		cancelButton.addActionListener(new TaskPropertiesCancelListener(tpd));
		buttonPanel.add(cancelButton);

		helpButton.setText("Help"); // NOI18N
		helpButton.addActionListener(new TaskPropertiesListener(tpd));
		buttonPanel.add(helpButton);

		// Outer layout: the content panel fills the space above the button panel, which sits 40 px
		// from the left with at least 36 px to its right.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.add(layout.createSequentialGroup()
				.add(40, 40, 40)
				.add(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(36, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, layout.createSequentialGroup()
				.add(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// pack() sizes the dialog from the layouts; it must come before setLocationRelativeTo,
		// which centers the dialog using its current size.
		pack();
		// The state is read once, at construction; nothing in this class re-enables or disables OK
		// later.
		okButton.setEnabled(PlcManager.getStateOrIdle() != 2);
		setLocationRelativeTo(parent);
	}
}
