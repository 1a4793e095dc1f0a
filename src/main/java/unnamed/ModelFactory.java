/*
 * Host panel whose editor is a WordHistogramPanel built around this panel.
 */
package unnamed;

public final class ModelFactory extends ModuleHostPanel {
	public ModelFactory( final AbstractTagReferenceFrame owner ) {
		super( owner );
	}

	@Override
	protected final OperandEditor createEditor() {
		return new WordHistogramPanel( this );
	}
}
