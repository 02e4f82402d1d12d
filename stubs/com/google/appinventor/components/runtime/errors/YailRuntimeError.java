// Stand-in for App Inventor's YailRuntimeError, written for this project from its callers.
package com.google.appinventor.components.runtime.errors;

/**
 * An error of the blocks program, with the type that titles its alert.
 */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(final String message, final String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return this.errorType;
  }
}
