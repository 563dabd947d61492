/*
 * Default factory: references come back unchanged, classes and packages are wrapped in
 * ClassReference and PackageReference, and type names come from the first generic interface.
 */
package kotlin.jvm.internal;

public class ReflectionFactory {

    public reflect.KFunction function(FunctionReference f) {
        return f;
    }

    public reflect.KClass kClass(Class javaClass) {
        return new ClassReference(javaClass);
    }

    public reflect.KDeclarationContainer packageOf(Class jClass, String string) {
        return new PackageReference(jClass, string);
    }

    public String typeName(FunctionBase f) {
        String realName = f.getClass().getGenericInterfaces()[0].toString();
        // strip the "kotlin.jvm.functions." prefix
        return realName.startsWith("kotlin.jvm.functions.") ? realName.substring(21) : realName;
    }

    public String lambdaTypeName(Lambda l) {
        return typeName(l);
    }

    public reflect.KMutableProperty0 mutableProperty0(MutableProperty0Reference p) {
        return p;
    }

    public reflect.KProperty1 property1(Property1Reference p) {
        return p;
    }

    public reflect.KProperty0 property0(Property0Reference f) {
        return f;
    }
}
