/*
 * Base for references to no-argument mutable properties. ReflectionFacade.mutableProperty0
 * supplies the reflected form, and getter, setter and delegate lookups are all forwarded to it.
 */
package kotlin.jvm.internal;

public abstract class MutableProperty0Reference extends MutablePropertyReference implements reflect.KMutableProperty0 {

    @Override
    protected reflect.KCallable computeReflected() {
        return ReflectionFacade.mutableProperty0( this );
    }

    public MutableProperty0Reference() {
    }

    @Override
    public reflect.KProperty0.Getter getGetter() {
        return ((reflect.KMutableProperty0) getReflected()).getGetter();
    }

    @Override
    public reflect.KMutableProperty0.Setter getSetter() {
        return ((reflect.KMutableProperty0) getReflected()).getSetter();
    }

    public MutableProperty0Reference( Object receiver ) {
        super( receiver );
    }

    public MutableProperty0Reference( Object receiver, Class owner, String name, String signature, int flags ) {
        super( receiver, owner, name, signature, flags );
    }

    @Override
    public Object getDelegate() {
        return ((reflect.KMutableProperty0) getReflected()).getDelegate();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
