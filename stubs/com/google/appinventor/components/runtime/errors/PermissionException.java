// Stand-in for App Inventor's PermissionException, written for this project from its callers.
package com.google.appinventor.components.runtime.errors;

/**
 * Thrown where an operation needs a permission that the app was not granted.
 */
public class PermissionException extends RuntimeException {
  private final String permissionNeeded;

  public PermissionException(final String permissionNeeded) {
    super("The operation needs the permission " + permissionNeeded);
    this.permissionNeeded = permissionNeeded;
  }

  public String getPermissionNeeded() {
    return this.permissionNeeded;
  }
}
