/*
 * Empty interface with no methods to implement.
 */
package com.ixvovo.ui.progress;

public interface ProgressModel {}
