/*
 * Shows the serial port of a clear-ASCII-in-buffer instruction as one row of two labels: a blue
 * caption and a brown label that gets the instruction's port name on every state change.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_ACRB;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;

/**
 * AdcInst_ACRB Instruction Widget 
 * 
 */
public class AdcInst_ACRB_Widget extends InstructionPanel
{
	
	public AdcInst_ACRB_Widget()
	{
		title="CLEAR ASCII IN BUFFER";
		initComponents();
	}
	
	@Override
	protected final String[] getLabels()
	{
		return new String[]{
				"Enable"
			};
	}

	@Override
	protected final boolean[] getArrowFlags()
	{
		return new boolean[]{
				true
			};
	}
	
	/**
	 * The status flag is ignored, so the port name is refreshed whatever the state; the cast
	 * assumes the inherited instruction is an AdcInst_ACRB and throws ClassCastException
	 * otherwise.
	 */
	@Override
	protected final void onStateChanged(boolean status)
	{
		AdcInst_ACRB instruction3 = (AdcInst_ACRB)instruction;
		portNameLabel.setText(instruction3.getPortName());
	}

	private JLabel serialPortLabel;
	private JLabel portNameLabel;
	
	private void initComponents() {
		
		serialPortLabel = new JLabel();
		portNameLabel = new JLabel();
		
		// jLabel4 and jLabel5 are final aliases of the two labels, and the layout below refers to
		// those aliases.
		final JLabel jLabel4 = serialPortLabel;

		this.setDoubleBuffered(false);
		this.setOpaque(false);
		this.serialPortLabel.setFont(null);
		this.serialPortLabel.setForeground(Color.blue);
		this.serialPortLabel.setText("Serial Port");
		final JLabel jLabel5 = portNameLabel;
		this.portNameLabel.setFont(null);
		this.portNameLabel.setForeground(ColorPalette.brown);
		this.portNameLabel.setText("V");
		final GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Caption and port name share a baseline on one row; the name label prefers 69 pixels and
		// may stretch up to Short.MAX_VALUE.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout
						.createSequentialGroup()
						.addComponent(jLabel4)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 69,
								Short.MAX_VALUE)));
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(jLabel4).addComponent(jLabel5)));
	
	}

	
}
