/*
 * Gives access to the function delegate object of an implementing object.
 */
package kotlin.jvm.internal;

public interface FunctionDelegateProvider {
    functions.Function<?> getFunctionDelegate();
}
