/*
 * Declares an activity with a static running-instance reference and empty process globals.
 */
package com.qualador.love.ehsan;

/** The picture-cropping screen: only its running instance and process globals are used. */
public class cropimg extends android.app.Activity{
	public static cropimg mostCurrent;

public static String  _process_globals() throws Exception{
return "";
}
}
