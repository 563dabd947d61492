/*
 * Concrete reference to a no-argument mutable property. Its constructors fill in the receiver,
 * owner class, name, signature and flags, and reads and writes go through the getter and setter of
 * the reflected object.
 */
package kotlin.jvm.internal;

public class MutableProperty0Impl extends MutableProperty0Reference {

    public MutableProperty0Impl( reflect.KDeclarationContainer owner, String name, String signature ) {
        // Has no receiver; flags is 1 unless owner is a KClass, and an owner that is not a
        // ClassBasedDeclarationContainer makes the cast throw.
        super( CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof reflect.KClass) ? 1 : 0 );
    }

    public MutableProperty0Impl( Class owner, String name, String signature, int flags ) {
        super( CallableReference.NO_RECEIVER, owner, name, signature, flags );
    }

    public MutableProperty0Impl( Object receiver, Class owner, String name, String signature, int flags ) {
        super( receiver, owner, name, signature, flags );
    }

    @Override
    public Object get() {
        return getGetter().call();
    }

    public void set( Object value ) {
        getSetter().call( value );
    }
}
