/*
 * Matches an int sequence exactly against a stored array of at least three values; count and range
 * checks always refuse, so only an element-by-element match can succeed.
 */
package app.filter;

public final class ArrayMatcher extends Matcher2 {

	final int[] value;
	final int n;

	ArrayMatcher(String uniqueName, int uniqueId, int[] words, int wordCount) {
		super(uniqueName, uniqueId);
		if (wordCount < 3)
			throw new IllegalArgumentException("Qlen must >= 3");
		value = words;
		n = wordCount;
	}

	@Override
	public boolean matches(int[] inputArray, int inputLength) {
		// The length must equal n first, so a prefix or a longer input never matches.
		if (inputLength != n)
			return false;
		int i = 0;
		while (i < inputLength) {
			if (inputArray[i] != value[i]) {
				break;
			}
			++i;
		}
		return (i >= inputLength);
	}

	@Override public boolean acceptsCount(int startWordCount) {
		return false;
	}

	@Override public boolean acceptsRange(int startWordCount, int hiInclude) {
		return false;
	}
}
