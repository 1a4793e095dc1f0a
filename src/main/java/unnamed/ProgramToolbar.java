/*
 * Toolbar that adds the tag database, IO overview, rung comments and cross-reference actions.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

/**
 * toolbar holding the program actions.
 *
 */
public final class ProgramToolbar extends HideTextCommandBar
{

public ProgramToolbar()
{
	super( "Program Toolbar" );

	Font font = new Font ("SanSerif", Font.PLAIN, 10 );
	setToolTipText( "Program" );
	setBorderPainted( true );

	Dimension gapSize = new Dimension (22/2, 2 );

	// Buttons appear in the order they are added here.
	add( TagDatabasePanelAction.getInstance() );
	add(IoOverviewFrame.getIoModel());
	add( RungCommentsAction.getInstance() );
	add( CrossRefAction.getInstance() );
}
}
