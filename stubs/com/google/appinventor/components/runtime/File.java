// Stand-in for App Inventor's File, written for this project from its callers: the blocks
// program makes one and calls none of its methods.
package com.google.appinventor.components.runtime;

/**
 * Reads and writes files.
 */
public class File extends AndroidNonvisibleComponent {
  public File(final ComponentContainer container) {
    super(container.$form());
  }
}
