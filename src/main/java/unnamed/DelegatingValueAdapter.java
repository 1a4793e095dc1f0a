/*
 * Editor support whose value is read from and written to the combo panel of its ComboCellEditor,
 * with no copy kept here.
 */
package unnamed;

final class DelegatingValueAdapter extends CellEditorSupport
{
	private ComboCellEditor owner2;

	DelegatingValueAdapter( ComboCellEditor editor, DataViewPanel dataView )
	{
		super( editor );
		owner2 = editor;
	}

	@Override
	public final void setValue( Object o )
	{
		owner2.comboPanel.setValue( o );
	}

	@Override
	public final Object getValue()
	{
		return owner2.comboPanel.getValue();
	}
}
