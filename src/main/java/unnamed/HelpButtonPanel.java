/*
 * Abstract panel base that owns a help button. The button carries the IO_OVERVIEW tooltip and,
 * with this panel as its action listener, opens that help topic when clicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public abstract class HelpButtonPanel extends JPanel implements ActionListener
{
protected abstract void refreshContent();
protected abstract void buildContent();

protected JButton helpButton = new JButton();

public HelpButtonPanel()
{
	HelpManager.setToolTip( helpButton, "IO_OVERVIEW" );
	helpButton.addActionListener( this );
}

public void actionPerformed(ActionEvent evt)
{
	if( evt.getSource() == helpButton )
		HelpManager.showTopic( "IO_OVERVIEW" );
}
}
