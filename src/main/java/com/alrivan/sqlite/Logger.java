/*
 * Writes each given SQL string to the Android debug log under one fixed tag.
 */
package com.alrivan.sqlite;

import android.util.Log;

class Logger {

	private static final String TAG = "SQLiteDAO log";

	public static void log(String sql) {
		Log.d(TAG, sql);
	}

}
