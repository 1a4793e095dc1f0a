/*
 * Modal dialog for editing a ladder rung's comment. It sizes itself to the workspace width and
 * preloads the rung's current comment into a length-limited text area. When a button closes it, it
 * stores the text in comment for OK and null otherwise. The rung is only read here; whoever shows
 * the dialog reads comment after it closes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public final class CommentEditDialog extends BaseDialog implements ActionListener {
	private JTextArea commentArea;
	private JButton okButton;
	private JButton cancelButton;
	private LadderRung instruction;
	String comment;

	public CommentEditDialog(Frame owner, LadderRung rung) {
		super(owner);
		this.setModal(true);
		this.instruction = rung;
		this.setTitle(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "CURR_RUNGCOMMENT_TITLE"));
		// Width follows the docking workspace at construction time and height is fixed at 150.
		// Resizing is off, so later workspace changes do not affect the dialog.
		int width = MainFrame.getInstance().getDockingManager().getWorkspace().getWidth();
		Dimension size = new Dimension(width, 150);
		this.setSize(size);
		this.setResizable(false);
		CommentEditDialog dialog = this;
		this.okButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "OK"));
		this.okButton.addActionListener(dialog);
		dialog.cancelButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "CANCEL"));
		dialog.cancelButton.addActionListener(dialog);
		dialog.commentArea = new JTextArea(3, 60);
		dialog.commentArea.setLineWrap(true);
		dialog.commentArea.setWrapStyleWord(true);
		Font fnt = new Font("SansSerif", Font.PLAIN, 12);
		dialog.commentArea.setFont(fnt);
		int maxRungCommentLength = SystemSettings.getMaxRungCommentSize();
		LengthLimitedDocument doc = new LengthLimitedDocument(maxRungCommentLength);
		dialog.commentArea.setDocument(doc);
		// Line wrap keeps the horizontal bar from normally appearing.
		JScrollPane scrollPane = new JScrollPane(dialog.commentArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JLabel lbl = new JLabel(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "COMMENT"));
		lbl.setHorizontalAlignment(SwingConstants.LEADING);
		JPanel pnl = new JPanel(new BorderLayout());
		pnl.add(lbl, "North");
		pnl.add(scrollPane, "Center");
		dialog.getContentPane().add(pnl, "Center");
		dialog.showWithButtons(dialog.okButton);
		dialog.configureDefaultButton(dialog.okButton);     
		dialog.showWithButtons(dialog.cancelButton);
		dialog.bindEscapeToClose(dialog.cancelButton);
		// The text is set after setDocument so the initial comment goes into the limited document.
		// Set earlier, it would be lost along with the replaced default document.
		dialog.commentArea.setText(dialog.instruction.getComment());
	}

	public final void actionPerformed(ActionEvent event) {
		// Any source other than okButton, including Cancel, yields null. comment also starts as
		// null, so a close without a button leaves it null too.
		this.comment = event.getSource() == this.okButton ? this.commentArea.getText() : null;
		this.dispose();
	}
}
