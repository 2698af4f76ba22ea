/*
 * Holds one set as seven plain int fields with a getter and setter each, plus a read-only _id; the
 * field names are the column names that rows are matched against when sets are stored and read
 * back.
 */
package Beans;

import java.io.Serializable;

/**
 * One saved set: six numbers from the range (N1 to N6) and the power number (N7). _id is the row
 * id that SQLiteDAO fills when the set is read back.
 */
public class Seria implements Serializable {

	/**
	 * Has no setter, and SQLiteDAO's column scan skips a field with this name, so inserts and
	 * updates never write it.
	 */
	private int _id;
	private int N1;
	private int N2;
	private int N3;
	private int N4;
	private int N5;
	private int N6;
	private int N7;

	public int get_id() {
		return _id;
	}

	public int getN1() {
		return N1;
	}

	public void setN1(int n1) {
		N1 = n1;
	}

	public int getN2() {
		return N2;
	}

	public void setN2(int n2) {
		N2 = n2;
	}

	public int getN3() {
		return N3;
	}

	public void setN3(int n3) {
		N3 = n3;
	}

	public int getN4() {
		return N4;
	}

	public void setN4(int n4) {
		N4 = n4;
	}

	public int getN5() {
		return N5;
	}

	public void setN5(int n5) {
		N5 = n5;
	}

	public int getN6() {
		return N6;
	}

	public void setN6(int n6) {
		N6 = n6;
	}

	public int getN7() {
		return N7;
	}

	public void setN7(int n7) {
		N7 = n7;
	}
}
