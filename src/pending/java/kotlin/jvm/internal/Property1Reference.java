/*
 * Base for one-argument property references: ReflectionFacade.property1 yields the reflected form,
 * and the getter and per-receiver delegate lookups are forwarded to it.
 */
package kotlin.jvm.internal;

public abstract class Property1Reference extends PropertyReference implements reflect.KProperty1 {

    @Override
    protected reflect.KCallable computeReflected() {
        return ReflectionFacade.property1( this );
    }

    public Property1Reference() {
    }

    @Override
    public reflect.KProperty1.Getter getGetter() {
        return ((reflect.KProperty1) getReflected()).getGetter();
    }

    public Property1Reference( Object receiver ) {
        super( receiver );
    }

    public Property1Reference( Object receiver, Class owner, String name, String signature, int flags ) {
        super( receiver, owner, name, signature, flags );
    }

    @Override
    public Object getDelegate( Object receiver ) {
        return ((reflect.KProperty1) getReflected()).getDelegate( receiver );
    }

    @Override
    public Object invoke( Object receiver ) {
        return get( receiver );
    }
}
