/*
 * Text document that drops any insertion containing characters outside Basic Latin and cuts the
 * remaining text off at maxLength characters.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class LengthLimitedDocument extends PlainDocument
{
	/** Longest task name the task dialogs accept. */
	public static final int MAX_LENGTH = 32;

	public LengthLimitedDocument()
	{
		// Integer.MAX_VALUE, so in practice there is no limit.
		maxLength = 0x7fffffff;
	}

	public LengthLimitedDocument( int maxLengthId )
	{
		maxLength = maxLengthId;
	}

	@Override
	public final void insertString( int offset, String str, AttributeSet a ) throws BadLocationException
	{
		if( str == null )
			return;
		// One bad character rejects the whole string, not just that character.
		if( !isBasicLatin( str ) )
		{
			return;
		} else
		{
			int maximum = maxLength;
			int l = getLength();
			int allowed = maximum - l;
			if( str.length() <= allowed )
			{
				super.insertString( offset, str, a );
			} else
			{
				// Insert only as many characters as still fit
				StringBuffer buf = new StringBuffer( maxLength );
				// Example: with maxLength 32, length 30 and "hello" inserted, the loop runs while
				// 30 + o < 32, so it keeps "he".
				int o = 0;
				for( int i = l; i + o < maxLength; o++ )
					buf.append( str.charAt( o ) );

				super.insertString( offset, buf.toString(), a );
			}
			return;
		}
	}

	public static boolean isBasicLatin( String s )
	{
		char ac[];
		int k = (ac = s.toCharArray()).length;
		for( int i = 0; i < k; i++ )
		{
			char c = ac[i];
			// Tab, carriage return and line feed are the only control characters let through.
			if( java.lang.Character.UnicodeBlock.of( c ) != java.lang.Character.UnicodeBlock.BASIC_LATIN || java.lang.Character.isISOControl( c ) && (c != '\t' && c != '\r' && c != '\n') )
				return false;
		}

		return true;
	}

	private boolean enabled = false;
	public int maxLength;
}
