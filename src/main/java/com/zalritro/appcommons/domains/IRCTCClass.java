/*
 * Describes a train class by key, display name and priority. generateFromKey looks a key up among
 * the classes returned by Constants.getTrainClasses. equals and hashCode use all three fields, and
 * SORT_COMPARATOR orders classes by ascending priority.
 */
package com.zalritro.appcommons.domains;

import android.content.Context;

import com.zalritro.appcommons.utils.Constants;

import java.util.Comparator;

public class IRCTCClass {
    public String key;
    public String displayName;
    public int prioritySequence;

    public IRCTCClass(final String key, final String displayName,
	    final int prioritySequence) {
	this.key = key;
	this.displayName = displayName;
	this.prioritySequence = prioritySequence;
    }

    public static IRCTCClass generateFromKey(final String classKey,
	    final Context context) {
	// A linear scan that returns the first entry whose key matches, ignoring case, so "abc" finds
	// a key "ABC". It returns null when nothing matches.
	for (IRCTCClass irctcClass : Constants.getTrainClasses(context)) {
	    // A null classKey just fails to match, because equalsIgnoreCase(null) returns false.
	    if (irctcClass.key.equalsIgnoreCase(classKey)) {
		return irctcClass;
	    }
	}
	return null;
    }

    @Override
    public boolean equals(Object o) {
	if (this == o)
	    return true;
	if (o == null || getClass() != o.getClass())
	    return false;

	IRCTCClass irctcClass = (IRCTCClass) o;

	if (prioritySequence != irctcClass.prioritySequence)
	    return false;
	// Both equals and hashCode call methods on key and displayName, so those two fields must be
	// non-null or these calls throw.
	if (!key.equals(irctcClass.key))
	    return false;
	return displayName.equals(irctcClass.displayName);

    }

    @Override
    public int hashCode() {
	int result = key.hashCode();
	result = 31 * result + displayName.hashCode();
	result = 31 * result + prioritySequence;
	return result;
    }

    @Override
    public String toString() {
	return "IRCTCClass{" + "key='" + key + '\'' + ", prioritySequence="
		+ prioritySequence + ", displayName='" + displayName + '\''
		+ '}';
    }

    public static class SORT_COMPARATOR implements Comparator<IRCTCClass> {
	@Override
	public int compare(final IRCTCClass lhs, final IRCTCClass rhs) {
	    final int lhsP = lhs.prioritySequence;
	    final int rhsP = rhs.prioritySequence;
	    // Returns -1, 0 or 1 by comparison, so it cannot overflow the way lhsP - rhsP could. For
	    // example, priorities 2 and 5 give -1, so priority 2 sorts first.
	    return lhsP < rhsP ? -1 : (lhsP == rhsP ? 0 : 1);
	}
    }
}
