// Stand-in for B4A's Map: wraps an insertion-ordered java.util.Map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<>());
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public BA.IterableList Keys() {
        java.util.List<Object> keys = new ArrayList<>(getObject().keySet());
        return new BA.IterableList() {
            public Object Get(int index) {
                return keys.get(index);
            }

            public int getSize() {
                return keys.size();
            }
        };
    }
}
