package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BMOVE_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * This class handles the events for the BmoveEditor
 */
public final class BmoveEditorListener implements ActionListener {

    // A reference to the Bmove editor
    private AdcInst_BMOVE_Editor editor;

    /**
     * Constructor
     * @param editor A reference to the bmove editor
     */
    public BmoveEditorListener( AdcInst_BMOVE_Editor editor ) {
        super();
	    this.editor = editor;
    }

    /**
     * ActionPerformed method
     * @param event The ActionEvent
     */
    @Override
    public final void actionPerformed( ActionEvent event ) {

	    // Handle a combo box change
	    if( event.getSource() instanceof ValueComboBox ) {

			// Combos are told apart only by getName(), so component names must match these strings
			// exactly. Any other name is ignored.
			String comboName = ((ValueComboBox)event.getSource()).getName();
			// "cbOutputSelect" and "turnOnOutputChkbx" both end in updateOutputControls.
			if( "cbChannelName".equals( comboName ) )
			    this.editor.updateChannel( true );		    			
			else if( "cbOutputSelect".equals( comboName ))
			    this.editor.updateOutputControls();			

	    }
	    // Handle a Checkbox change
	    else if( event.getSource() instanceof BoolCheckBox ) {

			// Checkbox events arrive from BoolCheckBox sources. Names are tested first, so the
			// identity test against optionCheckBox runs only when no name above matches.
			String compName = ((BoolCheckBox)event.getSource()).getName();
			if( "sCurveChkbx".equals( compName ))
			    this.editor.profileGraph.repaint();			
			else if( "enableRegChkbx".equals( compName ))
			    this.editor.updateRegistrationControls();
			else if( "turnOnOutputChkbx".equals( compName ))
			    this.editor.updateOutputControls();
			else if( "decelToStopChkbx".equals( compName ))
			    this.editor.updateDecelToStopControls();			
			else if( "chkboxEnableRegDelay".equals( compName ))
			    this.editor.updateRegistrationDelayControls();		
			else if( event.getSource() == this.editor.optionCheckBox )
			    this.editor.optionCheckBoxChanged();			
	    }
	    // Handle a radio button change
	    else if( event.getSource() instanceof JRadioButton ) {

		// Only the editor's two radio buttons react, each by updating the selection and then
		// repainting the profile graph; other radio buttons are ignored.
		JRadioButton radioButton = (JRadioButton)event.getSource();
			if( radioButton.equals( this.editor.firstRadioButton ) || radioButton.equals( this.editor.secondRadioButton ) ) {
		    this.editor.radioSelectionChanged();
		    this.editor.profileGraph.repaint();
		}
	    }
	}
}
