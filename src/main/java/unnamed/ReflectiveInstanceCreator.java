/*
 * Creates an object of a requested class by invoking a stored Method on a stored receiver, with
 * the class as its single argument. Instantiation.checkInstantiable must first return null. Any
 * message it returns is thrown as an AssertionError instead, and no instance is created.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends InstanceCreator {
    public final Method factoryMethod;
    public final Object factory;

    public ReflectiveInstanceCreator(Method factoryMethod, Object factory) {
        this.factoryMethod = factoryMethod;
        this.factory = factory;
    }

    @Override
    public final Object create(Class type) throws IllegalAccessException, InvocationTargetException {
        Method method = this.factoryMethod;
        Object factory = this.factory;
        String errorMessage = Instantiation.checkInstantiable(type);
        if (errorMessage != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(errorMessage));
        } else {
            return method.invoke(factory, new Object[] {type});
        }
    }
}
