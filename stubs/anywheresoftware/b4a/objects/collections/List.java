// Stand-in for B4A's List: wraps a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void Clear() {
        getObject().clear();
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int getSize() {
        return getObject().size();
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    /** Sorts items of a Type by one of their public fields. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortType(String field, boolean ascending) {
        Comparator<Object> c = Comparator.comparing(o -> {
            try {
                return (Comparable) o.getClass().getField(field).get(o);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        getObject().sort(ascending ? c : c.reversed());
    }
}
