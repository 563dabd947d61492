/*
 * Matches only a length-three sequence whose elements equal the three stored values in order;
 * count and range checks always refuse.
 */
package app.filter;

public final class TripleMatcher extends Matcher2 {

	final int ival1;
	final int ival2;
	final int ival3;

	TripleMatcher(String text, int id, int value1, int value2, int value3) {
		super(text, id);
		ival1 = value1;
		ival2 = value2;
		ival3 = value3;
	}

	@Override
	public boolean acceptsCount(int count) {
		return false;
	}

	@Override
	public boolean acceptsRange(int countFrom, int count) {
		return false;
	}

	@Override
	public boolean matches(int[] positiveV, int count) {
		// A count other than 3 ends the test before any element is read.
		return (count == 3) && (positiveV[0] == ival1)
			&& (positiveV[1] == ival2)
			&& (positiveV[2] == ival3);
	}
}
