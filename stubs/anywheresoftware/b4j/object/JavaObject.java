package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Constructor;

// Stand-in for JavaObject: creates an object of a named class with java.lang.reflect.
public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c.getParameterTypes(), a)) {
                setObject(c.newInstance(a));
                return this;
            }
        }
        throw new NoSuchMethodException(className + " has no constructor for these arguments");
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (args[i] != null && !t.isInstance(args[i])) return false;
        }
        return true;
    }
}
