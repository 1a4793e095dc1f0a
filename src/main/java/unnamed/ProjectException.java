/*
 * An exception with the three usual constructor forms, each passing its argument to
 * ProcessingException.
 */
package unnamed;

public final class ProjectException extends ProcessingException
{
	public ProjectException()
	{
		super();
	}

	public ProjectException(String s)
	{
		super(s);
	}

	public ProjectException(Throwable t)
	{
		super(t);
	}
	//end of CLASS ProjectException
}
