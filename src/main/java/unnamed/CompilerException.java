/*
 * Builds compiler errors whose messages come from the compiler message bundle by key. Each message
 * is logged at severe level when the exception is created. A stack trace is logged as well only
 * when the STACKTRACE system property is set.
 */
package unnamed;

public final class CompilerException extends RuntimeException {
	/**
	 * Passes the message and cause straight through, with no bundle lookup and no logging.
	 */
	public CompilerException(String message, CompilerException cause) {
		super(message, cause);
	}

	public CompilerException(String key) {
		super(ResourceUtil.getText("core/conf/AdcCompilerMessages", key));
		AppLogger.logAt(AppLogger.severeLevel, this.getMessage());
		this.recordStack();
	}

	public CompilerException(String key, Object ... args) {
		super(ResourceUtil.getText("core/conf/AdcCompilerMessages", key, args));
		AppLogger.logAt(AppLogger.severeLevel, this.getMessage());
		this.recordStack();
	}

	/**
	 * The cause's message fills the bundle argument. With STACKTRACE set, the cause's stack is
	 * logged rather than this exception's.
	 */
	public CompilerException(String key, Throwable cause) {
		super(ResourceUtil.getText("core/conf/AdcCompilerMessages", key, cause.getMessage()));
		AppLogger.logAt(AppLogger.severeLevel, this.getMessage());
		dumpStack(cause);
	}

	public CompilerException(String key, Object arg, Throwable cause) {
		super(ResourceUtil.getText("core/conf/AdcCompilerMessages", key, arg, cause.getMessage()));
		AppLogger.logAt(AppLogger.severeLevel, this.getMessage());
		dumpStack(cause);
	}

	/**
	 * Logs a fresh Throwable, whose stack trace marks where this exception was created.
	 */
	private void recordStack() {
		dumpStack(new Throwable());
	}

	private static void dumpStack(Throwable throwable) {
		if(System.getProperty("STACKTRACE") != null) {
			AppLogger.logError(throwable);
		}

	}
}
