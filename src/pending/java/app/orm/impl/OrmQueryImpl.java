/*
 * Self-typed subclass whose newInstance returns a fresh OrmQueryImpl.
 */
package app.orm.impl;

public class OrmQueryImpl extends SelfTypedBase<OrmQueryImpl>{

    private boolean enabled = false;


    @Override
    protected OrmQueryImpl newInstance() {
        // Each new instance starts with enabled set to false.
        return new OrmQueryImpl();
    }
}
