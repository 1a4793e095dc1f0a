/*
 * Shows an extract-string instruction as labelled operands (source, start index, number of
 * characters, destination) plus its byte swap option; each operand has a tag line and an indented
 * live-value line. onStateChanged reads the instruction, writes the tag texts and records in the
 * has* flags which operands are set. When status is true it also resizes the value labels of set
 * operands and shows them. refresh then writes current tag values into the flagged labels only, so
 * it shows nothing until onStateChanged has run at least once.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AEX;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * AdcInst_AEX Instruction Widget
 * 
 */
public class AdcInst_AEX_Widget extends InstructionPanel
{
	
	/**
	 * Typed view of the inherited instruction, assigned by both onStateChanged and refresh.
	 */
	private AdcInst_AEX instruction9;
	
	private JLabel sourceLabel;
	private JLabel sourceTagLabel;
	private JLabel sourceValueLabel;
	
	private JLabel destinationLabel;
	private JLabel destinationTagLabel;
	private JLabel destinationValueLabel;
	
	private JLabel byteCountLabel;
	private JLabel byteCountTagLabel;
	private JLabel byteCountValueLabel;
	
	private JLabel startIndexLabel;
	private JLabel indexTagLabel;
	private JLabel indexValueLabel;
	
	private JLabel byteSwapLabel;
	private JLabel byteSwapValueLabel;
	
	/**
	 * Each has* flag is true only when the matching operand is non-null and its display text is
	 * non-empty. All start false, so refresh writes nothing before the first onStateChanged.
	 */
	private boolean hasSource = false;
	private boolean hasIndex = false;
	private boolean hasByteCount = false;
	private boolean hasDestination = false;
	
	public AdcInst_AEX_Widget()
	{
		title="EXTRACT STRING";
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
		return new boolean[]{false, false};
	}

	@Override
	protected final void onStateChanged(boolean status)
	{	
		// The cast assumes instruction holds an AdcInst_AEX; any other type throws
		// ClassCastException.
		instruction9 = (AdcInst_AEX)instruction;
		
		sourceTagLabel.setText(toDisplayText(instruction9.getSourceTag()));
		indexTagLabel.setText(toDisplayText(instruction9.getIndexNumber()));
		byteCountTagLabel.setText(toDisplayText(instruction9.getNumberOfBytes()));
		destinationTagLabel.setText(toDisplayText(instruction9.getDestTag()));
	
		// The swap option has no tag or live value, only the text the instruction derives from its
		// swap type.
		byteSwapValueLabel.setText(instruction9.getSwapTypeText(instruction9.getSwapType()));
	
	
		// The null test comes first so && short-circuits, and it guarantees that getTag() below is
		// reached only on a non-null operand.
		hasSource = ((instruction9.getSourceTag()!=null)&&(!toDisplayText(instruction9.getSourceTag()).isEmpty()));
		hasIndex= ((instruction9.getIndexNumber()!= null)&&(!toDisplayText(instruction9.getIndexNumber()).isEmpty()));
		hasByteCount= ((instruction9.getNumberOfBytes()!= null)&&(!toDisplayText(instruction9.getNumberOfBytes()).isEmpty()));
		hasDestination= ((instruction9.getDestTag()!= null)&&(!toDisplayText(instruction9.getDestTag()).isEmpty()));
		
		// Value labels are resized only when status is true. replaceLabel's result is stored back
		// in the field, so the visibility calls below and later refresh calls act on the returned
		// label. Example: with status true and a destination whose display text is empty, only the
		// source, index and count labels are replaced.
		if(status==true){
			if(hasSource){
				sourceValueLabel=replaceLabel(sourceValueLabel, TagUtils.getFormattedWidth(instruction9.getSourceTag().getTag()));
			}
			if(hasIndex){
				indexValueLabel=replaceLabel(indexValueLabel, TagUtils.getFormattedWidth(instruction9.getIndexNumber().getTag()));
			}
			if(hasByteCount){
				byteCountValueLabel=replaceLabel(byteCountValueLabel, TagUtils.getFormattedWidth(instruction9.getNumberOfBytes().getTag()));
			}
			if(hasDestination){
				destinationValueLabel=replaceLabel(destinationValueLabel, TagUtils.getFormattedWidth(instruction9.getDestTag().getTag()));
			}
		}
		// status ? hasX : false behaves as status && hasX. With status false, every value label is
		// hidden even for set operands, while the tag labels keep their text.
		sourceValueLabel.setVisible(status==true? hasSource:false);
		indexValueLabel.setVisible(status==true? hasIndex:false);
		byteCountValueLabel.setVisible(status==true? hasByteCount:false);
		destinationValueLabel.setVisible(status==true? hasDestination:false);
	
	}
	
	@Override
	public final void refresh()
	{
		// The local variable shadows the inherited field. The right side still reads that field
		// through this and also refreshes instruction9.
		AdcInst_AEX instruction = null;

		instruction = instruction9 = (AdcInst_AEX)this.instruction;
	
		// Each block reads getCurnValue() from the operand's tag. A null value is shown as four
		// spaces instead of an empty string; otherwise toFormattedString() supplies the text.
		if(hasSource){
			AdcDataType tempValue=instruction.getSourceTag().getTag().getCurnValue();
			sourceValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
		
		if(hasIndex){
			AdcDataType tempValue=instruction.getIndexNumber().getTag().getCurnValue();
			indexValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
			
		if(hasByteCount){
			AdcDataType tempValue=instruction.getNumberOfBytes().getTag().getCurnValue();
			byteCountValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
		
		if(hasDestination){
			AdcDataType tempValue=instruction.getDestTag().getTag().getCurnValue();
			destinationValueLabel.setText(tempValue==null ? "    ":tempValue.toFormattedString());
		}
	}	

	private void initComponents()
	{
		sourceLabel = new JLabel();
		sourceTagLabel = new JLabel();
		sourceValueLabel = new JLabel();
		startIndexLabel = new JLabel();
		byteCountLabel = new JLabel();
		destinationLabel = new JLabel();
		indexValueLabel = new JLabel();
		byteCountValueLabel = new JLabel();
		destinationValueLabel = new JLabel();
		destinationTagLabel = new JLabel();
		indexTagLabel = new JLabel();
		byteCountTagLabel = new JLabel();
		byteSwapLabel = new JLabel();
		byteSwapValueLabel = new JLabel();
		// setFont(null) leaves each label's font unset, so Swing takes it from the parent.
		// Captions are blue and value lines brown, and the T and V texts are placeholders that
		// onStateChanged and refresh overwrite.
		this.setDoubleBuffered(false);
		this.setOpaque(false);
		sourceLabel.setFont(null);
		sourceLabel.setForeground(Color.blue);
		sourceLabel.setText("Source");
		
		sourceTagLabel.setFont(null);
		sourceTagLabel.setText("T");
		
		sourceValueLabel.setFont(null);
		sourceValueLabel.setForeground(ColorPalette.brown);
		sourceValueLabel.setText("V");
		
		startIndexLabel.setFont(null);
		startIndexLabel.setForeground(Color.blue);
		startIndexLabel.setText("Start Index");
		
		byteCountLabel.setFont(null);
		byteCountLabel.setForeground(Color.blue);
		byteCountLabel.setText("Number of Characters");
		
		destinationLabel.setFont(null);
		destinationLabel.setForeground(Color.blue);
		destinationLabel.setText("Destination");
		
		indexValueLabel.setFont(null);
		indexValueLabel.setForeground(ColorPalette.brown);
		indexValueLabel.setText("V");
		
		byteCountValueLabel.setFont(null);
		byteCountValueLabel.setForeground(ColorPalette.brown);
		byteCountValueLabel.setText("V");
		
		destinationValueLabel.setFont(null);
		destinationValueLabel.setForeground(ColorPalette.brown);
		destinationValueLabel.setText("V");
		
		destinationTagLabel.setFont(null);
		destinationTagLabel.setText("T");
		
		indexTagLabel.setFont(null);
		indexTagLabel.setText("T");
		
		byteCountTagLabel.setFont(null);
		byteCountTagLabel.setText("T");
		
		byteSwapLabel.setFont(null);
		byteSwapLabel.setForeground(Color.blue);
		byteSwapLabel.setText("Byte Swap Option");
		
		byteSwapValueLabel.setFont(null);
		byteSwapValueLabel.setText("V");
		
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally, the source block and the destination block sit side by side, separated by
		// an unrelated gap, with index, count and swap rows left-aligned under the source. Most
		// value labels are indented 10 pixels under their caption, while the index value starts
		// after a container gap.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
					.addGroup(layout.createSequentialGroup()
						.addComponent(startIndexLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(indexTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
						.addGap(0, 0, 0)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addGroup(layout.createSequentialGroup()
								.addComponent(byteCountLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(byteCountTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addGroup(layout.createSequentialGroup()
								.addComponent(byteSwapLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(byteSwapValueLabel))
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(byteCountValueLabel)))))
					.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(indexValueLabel))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addComponent(sourceLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(sourceTagLabel))
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(sourceValueLabel)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(destinationValueLabel))
							.addGroup(layout.createSequentialGroup()
								.addComponent(destinationLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(destinationTagLabel))))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(sourceLabel)
						.addComponent(sourceTagLabel))
					.addGap(0, 0, 0)
					.addComponent(sourceValueLabel)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(startIndexLabel)
						.addComponent(indexTagLabel))
					.addGap(0, 0, 0)
					.addComponent(indexValueLabel)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(byteCountLabel)
						.addComponent(byteCountTagLabel))
					.addGap(0, 0, 0)
					.addComponent(byteCountValueLabel)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(byteSwapLabel)
						.addComponent(byteSwapValueLabel)))
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(destinationLabel)
						.addComponent(destinationTagLabel))
					.addGap(0, 0, 0)
					.addComponent(destinationValueLabel))
		);
	}
	

	
}
