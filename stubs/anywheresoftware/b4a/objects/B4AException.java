// Stand-in for B4A's B4AException: wraps the last exception caught in a sub.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject().getMessage();
    }
}
