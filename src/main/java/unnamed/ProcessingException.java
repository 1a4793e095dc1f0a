/*
 * Checked exception with the usual empty, message and cause constructors.
 */
package unnamed;

public class ProcessingException extends Exception
{
  public ProcessingException()
  {
  }

  public ProcessingException(String paramString)
  {
    super(paramString);
  }

  public ProcessingException(Throwable paramThrowable)
  {
    super(paramThrowable);
  }
}
