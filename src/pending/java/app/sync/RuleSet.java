/*
 * Named, versioned set of rules with a source and region; equals and hashCode cover all five
 * fields, so two sets built from the same rules in any order compare equal.
 */
package app.sync;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RuleSet {
    private final long version;
    private final Set<Rule> rules;
    private final String name;
    private final String source;
    private final String region;

    public RuleSet(long version, Collection<Rule> rules, String name, String source, String region) {
        this.version = version;
        // Copying into a HashSet drops duplicates and order, and later changes to the caller's
        // collection do not reach this set; a null collection throws NullPointerException.
        this.rules = new HashSet<>(rules);
        this.name = name;
        this.source = source;
        this.region = region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RuleSet ruleSet = (RuleSet) o;

        if (version != ruleSet.version) return false;
        if (rules != null ? !rules.equals(ruleSet.rules) : ruleSet.rules != null) return false;
        if (name != null ? !name.equals(ruleSet.name) : ruleSet.name != null) return false;
        if (source != null ? !source.equals(ruleSet.source) : ruleSet.source != null) return false;
        return region != null ? region.equals(ruleSet.region) : ruleSet.region == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit version into 32 bits: version 1L<<32 has high word 1 and low word 0, so
        // the starting value is 1.
        int result = (int) (version ^ (version >>> 32));
        result = 31 * result + (rules != null ? rules.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        return result;
    }

    public long getVersion() {
        return version;
    }

    public String getSource() {
        return source;
    }

    public Collection<Rule> getRules() {
        // Callers get a read-only view, so no rule can be added or removed after construction.
        return Collections.unmodifiableCollection(rules);
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }
}
