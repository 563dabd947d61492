/*
 * Concrete reference to a one-argument property; reading the value for a given receiver calls the
 * reflected getter with that receiver.
 */
package kotlin.jvm.internal;

public class Property1Impl extends Property1Reference {

    public Property1Impl( reflect.KDeclarationContainer owner, String name, String signature ) {
        // Has no receiver; flags is 1 unless owner is a KClass, and owner is cast to
        // ClassBasedDeclarationContainer.
        super( CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof reflect.KClass) ? 1 : 0 );
    }

    public Property1Impl( Class owner, String name, String signature, int flags ) {
        super( CallableReference.NO_RECEIVER, owner, name, signature, flags );
    }

    public Property1Impl( Object receiver, Class owner, String name, String signature, int flags ) {
        super( receiver, owner, name, signature, flags );
    }

    @Override
    public Object get( Object receiver ) {
        return getGetter().call( receiver );
    }
}
