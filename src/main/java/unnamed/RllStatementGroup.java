/*
 * Holds one group's statements, a lazily created END statement and child StageBlocks kept in a
 * TreeMap, and computes sizes, positions, element order and text over them. Each of adjust,
 * layout, getElements and toString handles the group's own statements first, then END, then each
 * child in key order. clear passes the children map to every editor in rungs and then refreshes
 * each one.
 */
package unnamed;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.statement.coil.AdcRllStatement_END;
import com.renlalio.core.compile.statement.stage.AdcRllStatement_SETSTAGE;

import java.util.Collection;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A RllStatementGroup is a collection of Statement objects.
 *
 */

public final class RllStatementGroup
	extends ElementList
{

	// private data ------------------------------------------------------
	
	private   AdcRllStatement_END  endStatement;
	/**
	 * A sorted map, so values come back in key order, and every walk over the children follows
	 * that order.
	 */
	private   TreeMap              children = new TreeMap();
	/**
	 * clear casts each element to InstructionEditorBase, so only editors of that type may be
	 * stored here.
	 */
	public    Vector               rungs    = new Vector();
	private   AdcCompiler          compiler = null;
	
	// constructors ------------------------------------------------------
	
	/** Constructor, creates a group of statements for the given compiler */
	public RllStatementGroup( AdcCompiler compiler )
		{ this.compiler = compiler; }
	
	// private method ---------------------------------------------------------
	
	/** Lazily creates the END statement */
	private AdcRllStatement_END endStatement()
	{
		if( endStatement == null )
			this.endStatement = new AdcRllStatement_END( this.compiler );
		return endStatement;	
	}

	// public method -----------------------------------------------------------
	
	/** Applies the children to every rung, then refreshes every rung */
	@Override
	public final void clear()
	{
		for( Object o : rungs )
			((InstructionEditorBase)o).apply( children );
		// Refreshing happens in a separate pass, after every rung has been given the children.
		for( Object o : rungs )
			((InstructionEditorBase)o).refresh();
	}
	
	//-------------------------------------------------------------------------------
	
	/** Adjusts the rows of this group and its children, starting at rowOffset */
	@Override
	public final int adjust( int rowOffset )
	{
		int rowCount = rowOffset;
		
   	// Adds own rows plus END rows to the offset; e.g. offset 10, own layout 4 and END size 1 start
   	// the first child at row 15, and each child's return value becomes the next child's start.
   	rowCount += (super.layout( rowCount ) + this.endStatement().countSize());
   	
   	for( StageBlock child : (Collection<StageBlock>)children.values() )
   		rowCount = child.adjust( rowCount );
   	
   	return rowCount;
	}
	
	/** One entry per child */
	public final Collection stageList()
	{
		final Vector ans = new Vector();
		
		for( StageBlock child : (Collection<StageBlock>)children.values() )
		   ans.add( null );
		
		return ans;
	}
	public final int totalStageCount()
	{
		int ans = 0;
		for( AdcRllStatement_SETSTAGE s : (Collection<AdcRllStatement_SETSTAGE>)this.stageList() )
			ans += s.countSize();
		return ans;
	}

	
	@Override
	public final int layout( int y )
	{
		// Unlike adjust, this returns a height relative to y, and each child is laid out at y plus
		// the height so far.
		int h = super.layout( y ) + this.endStatement().countSize();
		
		for( StageBlock child : (Collection<StageBlock>)children.values() )
			h += child.layout( y + h );
	   return h;
	}
	@Override
	public final Vector getElements()
	{
		Vector ans = new Vector();
		
		ans.addAll( super.getElements() );
		ans.add( endStatement() );
		
		for( ElementList et : (Collection<ElementList>)children.values() )
			ans.addAll( et.getElements() );
		
		return ans;
	}
	
	@Override
	public final String toString()
	{
		StringBuffer ans = new StringBuffer();
		
		ans.append( super.toString() );
		ans.append( this.endStatement().toString() );
		
		for( ElementList et : (Collection<ElementList>)children.values() )
			ans.append( et.toString() );
		
		return ans.toString();
	}
}
