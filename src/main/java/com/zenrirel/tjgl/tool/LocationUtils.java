/*
 * Holds one public Context field and has no methods of its own.
 */
package com.zenrirel.tjgl.tool;

import android.content.Context;

public class LocationUtils {

	public Context context;

}
