/*
 * Persists the tag editor panel's filter check boxes, its search text, and its table column and
 * sort layout. save writes them to a user preferences node, and load reads them back, with every
 * filter on by default. capture and restore keep only the two table layout strings, held in this
 * object's fields.
 */
package unnamed;

import com.jidesoft.grid.TableUtils;

import java.util.prefs.Preferences;

public final class TagDatabasePrefs {

	public TagDatabasePrefs( final TagEditorPanel owner ) {
		super();
	}

	public final void save( final TagEditorPanel owner ) {
		// load reads the same node and keys, so the key names in both methods must match.
		final Preferences prefs = PreferencesUtil.userNode( "com.renlalio.apps.pac.desktop.tagdatabasepanel" );
		prefs.putBoolean( "includeanalogins", owner.analogInputsBox.isSelected() );
		prefs.putBoolean( "includeanalogouts", owner.analogOutputsBox.isSelected() );
		prefs.putBoolean( "includediscreteins", owner.discreteInputsBox.isSelected() );
		prefs.putBoolean( "includediscreteouts", owner.discreteOutputsBox.isSelected() );

		prefs.putBoolean( "includefloats", owner.floatsBox.isSelected() );
		prefs.putBoolean( "includeiftextfound", owner.searchBox.isSelected() );
		prefs.putBoolean( "includeinternalbools", owner.booleansBox.isSelected() );
		prefs.putBoolean( "includeinternalints", owner.integersBox.isSelected() );

		prefs.putBoolean( "includestrings", owner.stringsBox.isSelected() );
		prefs.putBoolean( "includesystemdata", owner.systemDataBox.isSelected() );
		prefs.put( "filtertext", owner.searchField.getText() );
		// TableUtils encodes the column layout and the sort state as strings, which are stored as
		// they are.
		prefs.put( "tableprefsbyname", TableUtils.getTablePreferenceByName( owner.table ) );
		prefs.put( "tablesortprefs", TableUtils.getSortableTablePreference( owner.table ) );
	}

	public final void load( final TagEditorPanel owner ) {
		String tablePrefs = null;
		String sortPrefs = null;
		// Refresh suppression is switched on for the whole load and switched off again in finally,
		// even when a step throws.
		try {
			( (TableChangeHandler) owner.table ).setSuppressRefresh( true );

			final Preferences prefs = PreferencesUtil.userNode( "com.renlalio.apps.pac.desktop.tagdatabasepanel" );
			owner.analogInputsBox.setSelected( prefs.getBoolean( "includeanalogins", true ) );
			owner.analogOutputsBox.setSelected( prefs.getBoolean( "includeanalogouts", true ) );
			owner.discreteInputsBox.setSelected( prefs.getBoolean( "includediscreteins", true ) );
			owner.discreteOutputsBox.setSelected( prefs.getBoolean( "includediscreteouts", true ) );
			owner.floatsBox.setSelected( prefs.getBoolean( "includefloats", true ) );
			owner.searchBox.setSelected( prefs.getBoolean( "includeiftextfound", true ) );
			owner.booleansBox.setSelected( prefs.getBoolean( "includeinternalbools", true ) );
			owner.integersBox.setSelected( prefs.getBoolean( "includeinternalints", true ) );
			owner.stringsBox.setSelected( prefs.getBoolean( "includestrings", true ) );
			owner.systemDataBox.setSelected( prefs.getBoolean( "includesystemdata", true ) );
			// With no saved text, the field shows the placeholder "<enter text>".
			owner.searchField.setText( prefs.get( "filtertext", "<enter text>" ) );

			// A null default marks a node with no saved layout; finally reads tablePrefs to decide
			// whether to auto-size the columns.
			tablePrefs = prefs.get( "tableprefsbyname", null );
			sortPrefs = prefs.get( "tablesortprefs", null );

			TagEditorPanel.restoreColumnLayout( (TableChangeHandler) owner.table, tablePrefs );
			TableUtils.setSortableTablePreference( owner.table, sortPrefs );
		} finally {
			( (TableChangeHandler) owner.table ).setSuppressRefresh( false );
			// tablePrefs is also still null when an exception occurred before it was read, so that
			// path auto-sizes the columns too.
			if( tablePrefs == null ) {
				// No saved table prefs, so size the columns to fit
				TableUtils.autoResizeAllColumns( owner.table );
			}
		}
	}

	public final void capture( final TagEditorPanel owner ) {
		// Takes the same two strings that save stores, but keeps them only in memory.
		this.tablePreference = TableUtils.getTablePreferenceByName( owner.table );
		this.sortPreference = TableUtils.getSortableTablePreference( owner.table );
	}

	public final void restore( final TagEditorPanel owner ) {
		// restore must follow capture. With assertions enabled, a missing capture fails here.
		assert this.tablePreference != null;
		assert this.sortPreference != null;

		TagEditorPanel.restoreColumnLayout( (TableChangeHandler) owner.table, this.tablePreference );
		TableUtils.setSortableTablePreference( owner.table, this.sortPreference );
		// Unlike load, restore always auto-sizes the columns after applying the layout, which can
		// change the restored widths.
		TableUtils.autoResizeAllColumns( owner.table );
	}

	/**
	 * Layout strings kept by capture for restore; both are null until capture runs.
	 */
	private String tablePreference = null;
	private String sortPreference = null;
}
