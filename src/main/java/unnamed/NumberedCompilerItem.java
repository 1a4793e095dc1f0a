/*
 * Compiled statement that writes two words, the tag registry code for its name followed by value,
 * which matches the size of 2 that countSize reports.
 */
package unnamed;

import com.renlalio.core.compile.AdcCompiler;

public class NumberedCompilerItem extends RllStatement
{
	public int value = 0;

	public NumberedCompilerItem( AdcCompiler compiler, String name )
	{ 
		super( compiler, name );
		resetCounters();
	}

	@Override
	public final int countSize()
	{ 
		return 2;
	}

	@Override
	public final void write( IntWordList list )
	{
		list.appendWord( getTagRegistry().getCode( getName2() ) );
		list.appendWord( new Integer( value ) );
	}

	@Override
	public final String toString()
	{
		StringBuffer string = new StringBuffer();
		// Name and value separated by a tab, on one line.
		string.append( name ).append( "\t" ).append( value ).append( "\n" );
		return string.toString();
	}
}
