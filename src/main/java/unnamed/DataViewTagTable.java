package unnamed;

/**
 * The data view's tag table. Its columns are held in a TrackingColumnModel, so the panel can
 * show a range of them (setVisibleRange).
 */
public class DataViewTagTable extends DataTable {

	public DataViewTagTable(DataViewPanel owner) {
		super();
		setColumnModel(new TrackingColumnModel());
	}
}
