/*
 * Base for no-argument property references: ReflectionFacade.property0 supplies the reflected
 * form, and invoking the reference with no arguments returns get().
 */
package kotlin.jvm.internal;

public abstract class Property0Reference extends PropertyReference implements reflect.KProperty0 {

    @Override
    protected reflect.KCallable computeReflected() {
        return ReflectionFacade.property0( this );
    }

    public Property0Reference() {
    }

    public Property0Reference( Object receiver, Class owner, String name, String signature, int flags ) {
        super( receiver, owner, name, signature, flags );
    }

    @Override
    public Object invoke() {
        return get();
    }
}
