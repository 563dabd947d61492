/*
 * Static entry point that turns function, class, package and property references into reflection
 * objects, and functions and lambdas into type names. Every call is forwarded to one
 * ReflectionFactory, which is chosen once when the class loads.
 */
package kotlin.jvm.internal;

public class ReflectionFacade {

    private static final reflect.KClass[] emptyArray = new reflect.KClass[0];

    private static final kotlin.jvm.internal.ReflectionFactory factory;

    static {
        // use the full reflection implementation when it is on the classpath
        ReflectionFactory loaded = null;
        try {
            // The class is looked up by name and created reflectively; a missing class, a failed
            // instantiation or a class of the wrong type leaves loaded null.
            loaded = (ReflectionFactory) Class.forName( "kotlin.reflect.jvm.internal.ReflectionFactoryImpl" ).newInstance();
        } catch( ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored ) {
        }
        // The fallback is the base factory, which hands references back unchanged or wraps them in
        // ClassReference and PackageReference.
        factory = loaded != null ? loaded : new ReflectionFactory();
    }

    public static reflect.KFunction function( FunctionReference functionReference ) {
        return factory.function( functionReference );
    }

    public static reflect.KClass kClass( Class javaClass ) {
        return factory.kClass( javaClass );
    }

    public static reflect.KDeclarationContainer packageOf( Class jClass ) {
        return factory.packageOf( jClass, "" );
    }

    public static reflect.KMutableProperty0 mutableProperty0( MutableProperty0Reference reference ) {
        return factory.mutableProperty0( reference );
    }

    public static reflect.KProperty1 property1( Property1Reference reference ) {
        return factory.property1( reference );
    }

    public static reflect.KProperty0 property0( Property0Reference reference ) {
        return factory.property0( reference );
    }

    public static String lambdaTypeName( Lambda l ) {
        return factory.lambdaTypeName( l );
    }

    public static String typeName( FunctionBase f ) {
        return factory.typeName( f );
    }

}
