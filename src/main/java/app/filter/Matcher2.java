/*
 * Base for matchers that test an int sequence of a given length; subclasses decide by count, range
 * or content. Equality is identity, and hashCode returns id, so an object always hashes the same.
 */
package app.filter;

public abstract class Matcher2 {
	protected final String text;
	protected final int id;

	protected Matcher2(String text, int id) {
		this.text = text;
		this.id = id;
	}

	public String getLabel() {
		return text;
	}

	@Override
	public final int hashCode() {
		return this.id;
	}

	@Override
	public String toString() {
		return text;
	}

	public abstract boolean acceptsCount(int count);

	public abstract boolean acceptsRange(int lowerBound, int upperBound);

	public abstract boolean matches(int[] sortedInput, int size);

	@Override
	public boolean equals(Object obj) {
		return (obj == this);
	}
}
