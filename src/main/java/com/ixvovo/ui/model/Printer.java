/*
 * Writes its output to a given Writer and may throw IOException.
 */
package com.ixvovo.ui.model;

import java.io.IOException;
import java.io.Writer;

public interface Printer {

	public void print(Writer writer) throws IOException;
	
}
