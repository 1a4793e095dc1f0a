package unnamed;

/**
 * Module host panel that uses a BitHistogramSeries as its editor.
 *
 */
public final class ModelDelegateView extends ModuleHostPanel {
	
	/**
	 * Ctor constructs a view of the given module.
	 * @param theModule The module to display
	 */
    public ModelDelegateView(AbstractTagReferenceFrame theModule) {
        super(theModule);
    }

    /**
     * Create the editor for this view.
     * @return A BitHistogramSeries bound to this view.
     */
    @Override
    protected final OperandEditor createEditor() {
        // Each call returns a new BitHistogramSeries bound to this view.
        return new BitHistogramSeries(this);
    }
}
