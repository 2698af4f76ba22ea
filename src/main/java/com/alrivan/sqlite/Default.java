package com.alrivan.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SQLite DEFAULT
 * <pre>
 * &#064;Entity
 * class MyEntity{
 * 	&#064;Default("Hello(Default)")
 * 	String message;
 * }
 * 
 * //Convert to
 * 
 * CREATE TABLE MyEntity(
 * _id INTEGER PRIMARY KEY AUTOINCREMENT,
 * message TEXT DEFAULT 'Hello(Default)'
 * );
 * </pre>
 * {@link java.lang.annotation.Retention}: RUNTIME
 * {@link java.lang.annotation.Target}: FIELD
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Default {

	/**
	 * The example shows the value written as a quoted text literal after DEFAULT.
	 */
	String value();

}
