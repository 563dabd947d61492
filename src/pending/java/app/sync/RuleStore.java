/*
 * Contract for storing a rule set and reading it back.
 */
package app.sync;

public interface RuleStore {

    void setRuleSet(RuleSet rules);

    RuleSet getRuleSet();
}
