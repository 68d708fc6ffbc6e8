/*
 * Holds the version string that Main appends to the window title.
 */
package eu.selrafen.budget;

public class Configuration
{
    public static final String VERSION = "1.0";
}
