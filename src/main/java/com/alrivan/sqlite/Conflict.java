package com.alrivan.sqlite;

/**
 * SQLite の Constraint Conflict Clause の値です
 */
public enum Conflict {
	/**
	 * 何も指定しない
	 */
	NONE,
	/**
	 * ROLLBACK
	 */
	ROLLBACK,
	/**
	 * ABORT
	 */
	ABORT,
	/**
	 * FAIL
	 */
	FAIL,
	/**
	 * IGNORE
	 */
	IGNORE,
	/**
	 * REPLACE
	 */
	REPLACE;
}
